/*
 * Fills a search-result list cell with a disclaimer: the message text always, plus an underlined
 * tappable link only when the disclaimer has link text. ButterKnife looks up both text views in
 * the constructor, so bind can only work after construction.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.IntentHelper;
import com.ellaro.rosie.wsclient.model.dto.v5.Disclaimer;

public class SrpCellDisclaimerViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.disclaimerMessage)
  TextView message;

  @BindView(R.id.disclaimerLink)
  TextView link;

  public SrpCellDisclaimerViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Holders are reused across rows, so every call must set the link's visibility either way;
   * otherwise a link from an earlier disclaimer would stay on screen.
   */
  public void bind(Context context, Disclaimer disclaimer) {
    message.setText(disclaimer.getMessage());
    if (disclaimer.getLinkText() != null) {
      SpannableString content = new SpannableString(disclaimer.getLinkText());
      // The span runs from index 0 to the string's length, so the whole label is underlined; a
      // five-character label gets the span over 0..5.
      content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
      link.setText(content);
      link.setVisibility(View.VISIBLE);
      link.setOnClickListener(v -> {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The href is read only when the user taps, from the disclaimer captured here, and
        // IntentHelper receives it as a view intent.
        intent.setData(Uri.parse(disclaimer.getLinkHref()));
        IntentHelper.forwardToBrowser(context, intent);
      });
    } else {
      link.setVisibility(View.GONE);
    }
  }
}
