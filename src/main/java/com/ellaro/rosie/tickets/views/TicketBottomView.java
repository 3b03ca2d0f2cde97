/*
 * Draws the bottom strip of a ticket card by inflating a footer layout into itself and binding an
 * arrow image and a background view. Callers place and size it with with, then call build with the
 * card's open state, the list's fragment type and the ticket data. build always refreshes the
 * background through updateHighlight before any arrow rotation.
 */
package com.ellaro.rosie.tickets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.ListViewCellParams;
import com.ellaro.rosie.tickets.TicketsListFragment;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.ellaro.rosie.util.ViewUtil;

public class TicketBottomView extends LinearLayout
{
  public static class ViewHolder
  {
  }

  public static class ViewLayoutParams
  {
  }

  @BindView(R.id.footer_button)
  ImageView                    txtFooter;

  @BindView(R.id.background)
  View background;

  public TicketBottomView(Context context) {
    this(context, null);
  }

  public TicketBottomView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TicketBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflation must run before ButterKnife.bind, because binding looks up footer_button and
    // background among the children this inflate adds.
    LayoutInflater.from(context).inflate(com.ellaro.rosie.lib.R.layout.layout_footer, this);
    ButterKnife.bind(this);
  }

  /**
   * Copies the list cell's X, Y and height onto this view and takes the width from the caller; it
   * returns this so build can be chained on.
   */
  public TicketBottomView with(final ListViewCellParams params, int width) {
    setX(params.getListViewX());
    setY(params.getListViewY());
    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, params.getListViewHeight());
    setLayoutParams(layoutParams);
    return this;
  }

  /**
   * Only ARCHIVED and UPCOMING cards rotate the arrow; other fragment types keep the background update
   * alone.
   */
  public void build(boolean isOpen, TicketsListFragment.TicketFragmentType fragmentType, SimplifiedTicketDto viewModel) {
    updateHighlight(viewModel);
    switch (fragmentType) {
      case ARCHIVED:
      case UPCOMING:
        // Open cards pass 0 and 180 to rotateView, and closed cards pass -180 and 0.
        if (isOpen)
          ViewUtil.rotateView(txtFooter, 0.0F, 180.0F);
        else
          ViewUtil.rotateView(txtFooter, -180.0F, 0.0F);
        break;
      default:
    }
  }

  public void updateHighlight(SimplifiedTicketDto viewModel) {
    // A null view model falls through to the plain background, as does one whose isShouldHighlight
    // is false.
    if (viewModel != null && viewModel.isShouldHighlight()) {
      background.setBackgroundResource(com.ellaro.rosie.lib.R.drawable.ic_ticket_card_background_bottom_yellow);
    } else {
      background.setBackgroundResource(com.ellaro.rosie.lib.R.drawable.ic_ticket_card_background_bottom);
    }
  }
}
