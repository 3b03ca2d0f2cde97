/*
 * Connects a TicketContainerView to its inflated layout by filling its view fields and wiring six
 * of those views to its click methods. The constructor looks up every view by id, checks its type
 * and assigns it. For the clickable ones it also installs a debouncing listener that calls the
 * matching method on the target. Each clickable view is kept in a private field so that unbind can
 * later strip its listener. unbind nulls the target's fields, then removes those listeners, and
 * may be called only once.
 */
package com.ellaro.rosie.tickets.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.journeydetail.Grid;

public class TicketContainerView_ViewBinding implements Unbinder {
  private TicketContainerView target;

  /**
   * Views that carry a click listener are held here as well, because unbind must reach them after
   * the target's own fields are nulled; openPdfContainer has no target field at all.
   */
  private View viewPdfTxt;

  private View viewTxtSupport;

  private View viewTxtCancel;

  private View viewPastTicketContainer;

  private View viewPdfTxtButton;

  private View viewOpenPdfContainer;

  /**
   * Any required id missing from source makes construction throw, so the layout must contain every
   * id below.
   */
  public TicketContainerView_ViewBinding(final TicketContainerView target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because it is both cast into a field and given
    // a listener.
    View view;
    target.background = Utils.findRequiredView(source, R.id.ticket_containers, "field 'background'");
    target.ticketContainerLayout = Utils.findRequiredViewAsType(source, R.id.ticket_container_layout, "field 'ticketContainerLayout'", ViewGroup.class);
    target.mLegDetailView = Utils.findRequiredViewAsType(source, R.id.leg_detail_view_programmable_view, "field 'mLegDetailView'", Grid.class);
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.pdfTxt, "field 'txtPdf' and method 'onPdfTextClicked'");
    // castView checks that the found view really is a TicketTextContainer before the assignment.
    target.txtPdf = Utils.castView(view, R.id.pdfTxt, "field 'txtPdf'", TicketTextContainer.class);
    viewPdfTxt = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been released on the next frame; doClick forwards to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfTextClicked();
      }
    });
    target.confirmationPdfHeader = Utils.findRequiredViewAsType(source, R.id.confirmationPdfHeader, "field 'confirmationPdfHeader'", CustomTextView.class);
    // Same pattern as pdfTxt: look up, cast, remember and wire to onSupportClicked.
    view = Utils.findRequiredView(source, R.id.txtSupport, "field 'txtSupport' and method 'onSupportClicked'");
    target.txtSupport = Utils.castView(view, R.id.txtSupport, "field 'txtSupport'", TicketTextContainer.class);
    viewTxtSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClicked();
      }
    });
    // Same pattern again, wired to onCancellationClicked.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onCancellationClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TicketTextContainer.class);
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancellationClicked();
      }
    });
    target.txtCancelHeader = Utils.findRequiredViewAsType(source, R.id.txtCancelHeader, "field 'txtCancelHeader'", CustomTextView.class);
    target.dontForgetHeader = Utils.findRequiredViewAsType(source, R.id.dontForgetHeader, "field 'dontForgetHeader'", CustomTextView.class);
    target.txtTripDetailGrid = Utils.findRequiredViewAsType(source, R.id.txtTripDetailGridText, "field 'txtTripDetailGrid'", CustomTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // qrCodeContainer and space are plain Views, so they need no type check.
    target.qrCodeContainer = Utils.findRequiredView(source, R.id.qr_container, "field 'qrCodeContainer'");
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr, "field 'qrCodeView'", ImageView.class);
    target.ticketPNR = Utils.findRequiredViewAsType(source, R.id.ticketPNR, "field 'ticketPNR'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.pastTicketInfo = Utils.findRequiredViewAsType(source, R.id.past_ticket_valid, "field 'pastTicketInfo'", CustomTextView.class);
    // Unlike most containers here, this one is clickable, and its clicks go to
    // onTicketContainerClicked.
    view = Utils.findRequiredView(source, R.id.pastTicketContainer, "field 'pastTicketContainer' and method 'onTicketContainerClicked'");
    target.pastTicketContainer = Utils.castView(view, R.id.pastTicketContainer, "field 'pastTicketContainer'", LinearLayout.class);
    viewPastTicketContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketContainerClicked();
      }
    });
    target.txtPdfRequired = Utils.findRequiredViewAsType(source, R.id.txtPdfRequired, "field 'txtPdfRequired'", CustomTextView.class);
    target.txtPdfRequiredLayout = Utils.findRequiredViewAsType(source, R.id.txtPdfRequiredLayout, "field 'txtPdfRequiredLayout'", LinearLayout.class);
    target.txtPdfRequiredImage = Utils.findRequiredViewAsType(source, R.id.txtPdfRequiredImage, "field 'txtPdfRequiredImage'", ImageView.class);
    target.pdfViewContainer = Utils.findRequiredViewAsType(source, R.id.pdfContainer, "field 'pdfViewContainer'", LinearLayout.class);
    target.txtTicketContainerFooter = Utils.findRequiredViewAsType(source, R.id.txtTicketContainerFooter, "field 'txtTicketContainerFooter'", CustomTextView.class);
    target.txtValidId = Utils.findRequiredViewAsType(source, R.id.txtValidId, "field 'txtValidId'", CustomTextView.class);
    target.txtBonusCard = Utils.findRequiredViewAsType(source, R.id.txtBonusCard, "field 'txtBonusCard'", CustomTextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", CustomTextView.class);
    target.voucherContainer = Utils.findRequiredViewAsType(source, R.id.voucherContainer, "field 'voucherContainer'", LinearLayout.class);
    target.imageAttention = Utils.findRequiredViewAsType(source, R.id.imageAttention, "field 'imageAttention'", ImageView.class);
    target.text1Attention = Utils.findRequiredViewAsType(source, R.id.text1Attention, "field 'text1Attention'", TextView.class);
    target.text2Attention = Utils.findRequiredViewAsType(source, R.id.text2Attention, "field 'text2Attention'", TextView.class);
    // pdfTxtButton must be a FrameLayout, and its clicks go to onPdfButtonClicked.
    view = Utils.findRequiredView(source, R.id.pdfTxtButton, "field 'pdfTxtButton' and method 'onPdfButtonClicked'");
    target.pdfTxtButton = Utils.castView(view, R.id.pdfTxtButton, "field 'pdfTxtButton'", FrameLayout.class);
    viewPdfTxtButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfButtonClicked();
      }
    });
    // openPdfContainer is bound only for its click; it is never stored on the target, so only
    // viewOpenPdfContainer keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.openPdfContainer, "method 'onPdfClicked'");
    viewOpenPdfContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfClicked();
      }
    });
  }

  /**
   * Clears the target first so that a second call throws, then nulls each view field, then drops
   * the listeners.
   */
  @Override
  public void unbind() {
    TicketContainerView target = this.target;
    // Calling unbind twice ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.ticketContainerLayout = null;
    target.mLegDetailView = null;
    target.txtPdf = null;
    target.confirmationPdfHeader = null;
    target.txtSupport = null;
    target.txtCancel = null;
    target.txtCancelHeader = null;
    target.dontForgetHeader = null;
    target.txtTripDetailGrid = null;
    target.scrollView = null;
    target.qrCodeContainer = null;
    target.qrCodeView = null;
    target.ticketPNR = null;
    target.space = null;
    target.pastTicketInfo = null;
    target.pastTicketContainer = null;
    target.txtPdfRequired = null;
    target.txtPdfRequiredLayout = null;
    target.txtPdfRequiredImage = null;
    target.pdfViewContainer = null;
    target.txtTicketContainerFooter = null;
    target.txtValidId = null;
    target.txtBonusCard = null;
    target.voucherNumber = null;
    target.voucherContainer = null;
    target.imageAttention = null;
    target.text1Attention = null;
    target.text2Attention = null;
    target.pdfTxtButton = null;

    // Each anonymous listener holds the target, so removing the listeners from the six clickable
    // views releases those references as well.
    viewPdfTxt.setOnClickListener(null);
    viewPdfTxt = null;
    viewTxtSupport.setOnClickListener(null);
    viewTxtSupport = null;
    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
    viewPastTicketContainer.setOnClickListener(null);
    viewPastTicketContainer = null;
    viewPdfTxtButton.setOnClickListener(null);
    viewPdfTxtButton = null;
    viewOpenPdfContainer.setOnClickListener(null);
    viewOpenPdfContainer = null;
  }
}
