/*
 * Holds a rebate card's id and a JSON object of descriptions keyed by locale strings, and picks
 * the display name for a given Locale. provider and groupName are transient, so Gson skips them
 * and writeToParcel leaves them out; both are lost in a parcel round trip. Parcelling writes id
 * and then the descriptions as Gson JSON, and the parcel constructor reads them back in the same
 * order.
 */
package com.ellaro.rosie.rebateCards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;

import java.util.Locale;

import org.json.JSONObject;

public class RebateCard implements Parcelable {

  public static final Creator<RebateCard> CREATOR = new Creator<RebateCard>() {
    @Override
    public RebateCard createFromParcel(Parcel in) {
      return new RebateCard(in);
    }

    @Override
    public RebateCard[] newArray(int size) {
      return new RebateCard[size];
    }
  };
  private String id;
  @JsonAdapter(JSONObjectAdapter.class) private JSONObject descriptions;


  /**
   * Set after loading; transient keeps them out of Gson output, and they are not parcelled.
   */
  private transient String provider = null;
  private transient String groupName = null;


  public RebateCard() {
  }

  protected RebateCard(Parcel in) {
    id = in.readString();
    String descriptionsJson = in.readString();
    Gson gson = new Gson();
    descriptions = gson.fromJson(descriptionsJson, JSONObject.class);
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Tries keys in this order, for example with Locale de_AT: "de_AT", then "de", then the first
   * key starting with "de", such as "de_DE", and finally "en_GB". If descriptions is null or no
   * key matches, the exception is printed and "" is returned.
   */
  public String getName(Locale locale) {
    String name = "";
    try {
      if (descriptions.has(locale.toString())) {
        name = descriptions.getString(locale.toString());
      } else if (descriptions.has(locale.getLanguage())) {
        name = descriptions.getString(locale.getLanguage());
      } else {
        // names() returns null for an empty object, which throws here and ends in the catch with
        // "".
        for (int i = 0; i < descriptions.names().length(); i++) {
          String descLocale = descriptions.names().getString(i);
          if (descLocale.startsWith(locale.getLanguage())) {
            return descriptions.getString(descLocale);
          }
        }
        return descriptions.getString(Locale.UK.toString());
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return name;
  }

  public String getProvider() {
    return provider;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    Gson gson = new Gson();
    String descriptionsJson = gson.toJson(descriptions);
    dest.writeString(descriptionsJson);

  }
}
