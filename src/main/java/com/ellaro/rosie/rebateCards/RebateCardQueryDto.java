/*
 * Carries six strings that describe a rebate card query across Android parcel boundaries.
 * writeToParcel and the parcel constructor must keep the same order: cardId, provider, name,
 * group, key, type. Parcel reads values by position, so a new field has to go in the same place in
 * both. Null fields survive the round trip because writeString and readString keep null.
 */
package com.ellaro.rosie.rebateCards;

import android.os.Parcel;
import android.os.Parcelable;

public class RebateCardQueryDto implements Parcelable {
  public String cardId;
  public String provider;
  public String name;
  public String group;
  public String key;
  public String type;

  public RebateCardQueryDto(String cardId, String provider, String name, String group, String key, String type) {
    this.cardId = cardId;
    this.provider = provider;
    this.name = name;
    this.group = group;
    this.key = key;
    this.type = type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.cardId);
    dest.writeString(this.provider);
    dest.writeString(this.name);
    dest.writeString(this.group);
    dest.writeString(this.key);
    dest.writeString(this.type);
  }

  public static final Creator<RebateCardQueryDto> CREATOR = new Creator<RebateCardQueryDto>() {
    @Override
    public RebateCardQueryDto createFromParcel(Parcel source) {
      return new RebateCardQueryDto(source);
    }

    @Override
    public RebateCardQueryDto[] newArray(int size) {
      return new RebateCardQueryDto[size];
    }
  };

  /**
   * Reads must follow writeToParcel's order exactly, or the values land in the wrong fields.
   */
  protected RebateCardQueryDto(Parcel in) {
    this.cardId = in.readString();
    this.provider = in.readString();
    this.name = in.readString();
    this.group = in.readString();
    this.key = in.readString();
    this.type = in.readString();
  }
}
