/*
 * Renders one booked ticket as a card in a ticket listing and lets the user open its ticket files,
 * the cancellation page and the support page. The constructor injects dependencies and inflates
 * and binds the layout. with() then positions the card, and build() stores the ticket, fragment
 * type and listener and sets the collapsed state. populateSubElements() expands the card later and
 * hideSubElements() collapses it. Ticket files are looked up in the DTO's ticket list by file-type
 * substring, fetched through TicketFileFetcher and handed to a PDF viewer, the mobile ticket
 * viewer or a browser. build() must run before any click handler or populate call, because they
 * all read the stored DTO and fragment type.
 */
package com.ellaro.rosie.tickets.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.content.res.AppCompatResources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaro.BaseSession;
import com.ellaro.rosie.EllaRoBaseApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.FAQSectionActivity;
import com.ellaro.rosie.component.EllaRoGraph;
import com.ellaro.rosie.model.ListViewCellParams;
import com.ellaro.rosie.tickets.TicketDetailsDto;
import com.ellaro.rosie.tickets.TicketFileDto;
import com.ellaro.rosie.tickets.TicketListingFragment;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.TicketSegmentDto;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.TicketFileFetcher;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.util.BaseActivityUtil;
import com.ellaro.rosie.util.InstantAppsUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public class TicketContainerView extends RelativeLayout {

    @BindView(R.id.vgTicketContainerLayout)
    public ViewGroup ticketContainerLayout;
    @BindView(R.id.txt_pdf)
    TicketTextContainer txtPdf;
    @BindView(R.id.dont_forget_header)
    CustomTextView dontForgetHeader;
    @BindView(R.id.txt_pdf_required)
    CustomTextView txtPdfRequired;
    @BindView(R.id.txt_pdf_required_image)
    ImageView txtPdfRequiredImage;
    @BindView(R.id.txt_pdf_required_layout)
    LinearLayout txtPdfRequiredLayout;
    @BindView(R.id.txt_ticket_container_footer)
    CustomTextView txtTicketContainerFooter;
    @BindView(R.id.pdf_view_container)
    LinearLayout pdfViewContainer;
    @BindView(R.id.past_ticket_container)
    LinearLayout pastTicketContainer;
    @BindView(R.id.txt_valid_id)
    CustomTextView txtValidId;
    @BindView(R.id.txt_bonus_card)
    CustomTextView txtBonusCard;
    @BindView(R.id.image_attention)
    ImageView imageAttention;
    @BindView(R.id.text_attention_1)
    TextView text1Attention;
    @BindView(R.id.text_attention_2)
    TextView text2Attention;
    @BindView(R.id.txt_past_ticket_bookings_info)
    CustomTextView pastTicketInfo;
    @BindView(R.id.txtSupport)
    TicketTextContainer txtSupport;
    @BindView(R.id.background_past_ticket)
    View background;
    @BindView(R.id.txt_trip_details_grid)
    CustomTextView txtTripDetailGrid;
    @BindView(R.id.txtPdfRequired)
    CustomTextView confirmationPdfHeader;
    @BindView(R.id.view_space)
    View space;
    @BindView(R.id.voucherContainer)
    LinearLayout voucherContainer;
    @BindView(R.id.txtCancelHeader)
    CustomTextView txtCancelHeader;
    @BindView(R.id.txtCancel)
    TicketTextContainer txtCancel;
    @BindView(R.id.qr_code_container)
    View qrCodeContainer;
    @BindView(R.id.qr_view)
    ImageView qrCodeView;
    @BindView(R.id.svTicket)
    ScrollView scrollView;
    @BindView(R.id.vDetailsGrid)
    Grid mLegDetailView;
    @BindView(R.id.pdf_txt_button)
    FrameLayout pdfTxtButton;
    @BindView(R.id.ticket_pnr)
    TextView ticketPNR;
    @BindView(R.id.voucher_number)
    CustomTextView voucherNumber;
    @Inject
    BaseActivityUtil activityUtil;
    @Inject
    DownloadService downloadService;
    /**
     * Not injected: the constructor builds it from the injected downloadService, so it only exists
     * once graph.inject has run.
     */
    TicketFileFetcher ticketFileFetcher;
    @Inject
    BaseSession mSession;
    @Inject
    Locale mLocale;
    /**
     * Set by build(); it chooses between the upcoming and past branches in build(),
     * populateSubElements() and hideSubElements().
     */
    private TicketListingFragment.TicketFragmentType ticketFragmentType;
    /**
     * Set by build(); the click handlers, file lookups and populateSubElements() all read this
     * DTO, so none of them may run before build().
     */
    private SimplifiedTicketDto simplifiedTicketDto;

    /**
     * May be null; every callback site checks it before use.
     */
    private TicketInformationListener listener;
    /**
     * Holds the last state passed to toggleTicketContainerStates(), or true once a past ticket is
     * populated. It is reported to the listener when the past-ticket container is clicked.
     */
    private boolean isExpanded;

    public TicketContainerView(Context context) {
        this(context, null);
    }

    public TicketContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so injection, inflation and binding happen once for
     * any construction path.
     */
    public TicketContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EllaRoGraph graph;
        // Instant apps inject from the base application graph and the full app from the
        // application graph. Either way, injection must come before the TicketFileFetcher is built
        // below, or downloadService would still be null.
        if (InstantAppsUtil.isInstantApp(context))
            graph = ((EllaRoBaseApplication) context.getApplicationContext()).getBaseApplicationGraph();
        else
            graph = ((EllaRoBaseApplication) context.getApplicationContext()).getApplicationGraph();
        graph.inject(this);

        // The layout is inflated with this view as its root before ButterKnife.bind. Binding first
        // would find none of the bound views.
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_container, this);
        ButterKnife.bind(this);
        // The leg grid, footer and spacer start hidden; populateSubElements() reveals them when
        // the card expands.
        mLegDetailView.setVisibility(GONE);
        txtTicketContainerFooter.setVisibility(GONE);
        space.setVisibility(GONE);

        ticketFileFetcher = new TicketFileFetcher(downloadService);
    }

    public static class ViewLayoutParams {
    }

    /**
     * Moves the card to the list cell's x/y and sizes it to the given width and the cell height.
     * It replaces any existing layout params and returns this, so a call like with(params,
     * w).build(...) can be chained.
     */
    public TicketContainerView with(ListViewCellParams params, int width) {
        setX(params.getListViewX());
        setY(params.getListViewY());
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, params.getListViewHeight());
        setLayoutParams(params1);
        return this;
    }

    /**
     * Only a canceled booking changes pastTicketInfo's text; otherwise the layout's text stays.
     * Highlighting is applied before the type-specific setup.
     */
    public void build(SimplifiedTicketDto journeyResultDto, TicketListingFragment.TicketFragmentType ticketFragmentType, TicketInformationListener listener) {
        this.simplifiedTicketDto = journeyResultDto;
        this.ticketFragmentType = ticketFragmentType;
        this.listener = listener;
        if (journeyResultDto.isCanceled()) {
            pastTicketInfo.setText(R.string.my_bookings_cancelled_info);
        }

        updateHighlight(journeyResultDto);

        // A null fragment type makes this switch throw NullPointerException.
        switch (ticketFragmentType) {
            case UPCOMING:
                pastTicketContainer.setVisibility(GONE);
                // For an upcoming ticket with QR enabled, the QR block is shown, but fetchQrCode()
                // hides it again unless a QR_PNG file entry exists. Without QR, the card gets the
                // collapsed ticket state.
                if (simplifiedTicketDto.isHasQrEnabled()) {
                    qrCodeContainer.setVisibility(VISIBLE);
                    fetchQrCode();
                } else {
                    toggleTicketContainerStates(simplifiedTicketDto, false);
                }
                break;
            case PAST:
                // Past tickets show the past container and hide both attention texts and the
                // attention image.
                qrCodeContainer.setVisibility(GONE);
                pastTicketContainer.setVisibility(VISIBLE);
                showAttention(false, false);
                break;
        }
    }

    /**
     * Swaps the card's middle background between the highlighted and normal drawable; it can be
     * called again on its own when the highlight flag changes.
     */
    public void updateHighlight(SimplifiedTicketDto journeyResultDto){
        if (journeyResultDto.isShouldHighlight()) {
            background.setBackgroundResource(R.drawable.ic_ticket_card_background_middle_yellow);
        } else {
            background.setBackgroundResource(R.drawable.ic_ticket_card_background_middle);
        }
    }
    /**
     * The container is hidden first so that it only reappears when a QR_PNG entry is found.
     */
    private void fetchQrCode() {
        qrCodeContainer.setVisibility(GONE);
        // Get the File Type
        TicketFile ticketFile = getFileType("QR_PNG");
        if (ticketFile != null) {
            qrCodeContainer.setVisibility(VISIBLE);
            // The cached copy is named by the file's uuid inside the "tickets" directory.
            File file = DownloadService.getTicketFile(ticketFile.uuId, "tickets", getContext());
            if (file.exists()) {
                // The offline-only policy forces Picasso to read the local file without going to
                // the network. If that load fails, onError falls back to the remote URL.
                Picasso.with(getContext())
                        .load(file)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(qrCodeView, new Callback() {
                            @Override
                            public void onSuccess() {
                                Timber.d("Picasso loaded image from file");
                            }

                            @Override
                            public void onError() {
                                Timber.d("Picasso Could not load image from file");
                                Picasso.with(getContext()).load(ticketFile.url).into(qrCodeView);
                            }
                        });
            } else {
                Timber.d("Picasso didn't find the file");
                // With no cached file the image comes straight from the remote URL; a failure here
                // is only logged and the container stays visible.
                Picasso.with(getContext()).load(ticketFile.url).into(qrCodeView, new Callback() {
                    @Override
                    public void onSuccess() {
                        Timber.d("Picasso fetched image online");
                    }

                    @Override
                    public void onError() {
                        Timber.d("Picasso Could not fetch image");
                    }
                });
            }
        }
    }

    /**
     * Returns the first entry whose file type contains the given text, so the match is a substring
     * match. For example, with types "QR_PNG" and "PDF", asking for "PDF" returns the second
     * entry. Null entries are skipped, and the result is null when the list is null or nothing
     * matches.
     */
    protected TicketFile getFileType(String fileType) {
        if (simplifiedTicketDto.getTicketList() != null) {
            for (TicketFileDto ticketFileDto : simplifiedTicketDto.getTicketList()) {
                if (ticketFileDto != null && ticketFileDto.getFileType().contains(fileType)) {
                    TicketFile ticketFile = new TicketFile();
                    ticketFile.url = ticketFileDto.getUri();
                    ticketFile.uuId = ticketFileDto.getTicketFileUuid();
                    return ticketFile;
                }
            }
        }
        return null;
    }

    /**
     * Prefers the mobile ticket image whenever containsMobileTickets() finds one in the list;
     * otherwise it opens the PDF.
     */
    @OnClick(2131493124)
    public void onPdfClicked() {
        String fileType = "PDF";
        if (containsMobileTickets(simplifiedTicketDto.getTicketList(), "MOBILE_TICKET_PNG"))
            fileType = "MOBILE_TICKET_PNG";
        openFile(fileType);
    }

    /**
     * Makes the same file-type choice as onPdfClicked for the demo button.
     */
    @OnClick(R.id.demo_pdf_button)
    public void onPdfButtonClicked() {
        String fileType = "PDF";
        if (containsMobileTickets(simplifiedTicketDto.getTicketList(), "MOBILE_TICKET_PNG"))
            fileType = "MOBILE_TICKET_PNG";
        openFile(fileType);
    }

    /**
     * Passes the current expansion state so the host can decide whether to expand or collapse this
     * card.
     */
    @OnClick(R.id.past_ticket_container)
    public void onTicketContainerClicked() {
        if (listener != null)
            listener.onTicketContainerClicked(TicketContainerView.this, simplifiedTicketDto, isExpanded);
    }

    /**
     * Always asks for the PDF, even when a mobile ticket image exists.
     */
    @OnClick(R.id.ticket_pdf_info)
    public void onPdfTextClicked() {
        openFile("PDF");
    }

    /**
     * Does nothing when no matching entry exists. An entry without a uuid has only a remote URL,
     * so the user is offered the browser dialog through a Google Drive viewer URL wrapping it. An
     * entry with a uuid is fetched first and then dispatched by type.
     */
    public void openFile(final String fileType) {
        final TicketFile ticketFile = getFileType(fileType);
        if (ticketFile == null) {
            return;
        }
        final String url = ticketFile.url;
        final String googleDriveUrl = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
        if (ticketFile != null && ticketFile.uuId == null) {
            if (ticketFile.url != null) {
                openPDFFromURL(googleDriveUrl);
            }
        } else {
            // The external viewer receives this content URI, built from the package name, the
            // provider path and the uuid, rather than the local file path.
            final String fileContentURI = "content://" + getContext().getPackageName() + ".tickets.PdfContentProvider/" + ticketFile.uuId;
            Subscriber<File> ticketFetchResult = new Subscriber<File>() {
                @Override
                public void onCompleted() {
                }

                // A failed fetch falls back to the browser dialog for PDFs; for mobile tickets it
                // does nothing.
                @Override
                public void onError(Throwable e) {
                    if (!fileType.contains("MOBILE_TICKET_PNG"))
                        openPDFFromURL(googleDriveUrl);
                }

                @Override
                public void onNext(File file) {
                    // The requested type, not the fetched file, decides the viewer: mobile ticket
                    // types go to openMotFile and everything else to openPDFFile.
                    if (fileType.contains("MOBILE_TICKET_PNG"))
                        openMotFile(file);
                    else {
                        openPDFFile(file, googleDriveUrl, fileContentURI, url);
                    }
                }
            };

            // The fetcher gets the remote URL and uuid and reports the file or the error through
            // the subscriber above.
            ticketFileFetcher.fetchTicketFile(ticketFetchResult, url, ticketFile.uuId);
        }
    }

    protected void openPDFFile(File file, final String URL, String fileContentURI, String ticketURL) {

        // The view intent carries the content URI with the PDF MIME type; FLAG_ACTIVITY_NO_HISTORY
        // keeps the viewer off the back stack.
        final Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        Timber.i("Opening pdf file in " + file.getAbsolutePath());
        Timber.i("Opening pdf file url " + ticketURL);

        pdfIntent.setDataAndType(Uri.parse(fileContentURI), "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            // Only activities that accept this intent by default are counted. When none exist, the
            // browser dialog is shown instead.
            List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                // In an instant app the PDF opens from the web viewer URL in the browser instead
                // of in a local viewer.
                if (InstantAppsUtil.isInstantApp(getContext())) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.fromFile(file);
                    Timber.d("PDF "+uri.toString());
                    intent.setDataAndType(uri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    openPDFinBrowser(URL);
                } else {
                    getContext().startActivity(pdfIntent);
                }

            } else {
                openPDFFromURL(URL);
            }
            // The listener hears about the click after any of the three paths. An exception skips
            // this call and is only printed.
            if (listener != null)
                listener.onPdfClicked(simplifiedTicketDto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instant apps open a URL carrying the title and local file path as query parameters. The full
     * app starts MobileTicketViewerActivity with the same two values as PARAM_TITLE and PARAM_URL
     * extras.
     */
    protected void openMotFile(File file) {
        Timber.i("Opening pdf file in " + file.getAbsolutePath());
        try {
            if (InstantAppsUtil.isInstantApp(getContext())) {
                final String url = "https://app.example/openpdfInstant?PARAM_TITLE=" + getResources().getString(R.string.my_bookings_section_label_eticket) + "&PARAM_URL=" + file.getAbsolutePath();
                Timber.d(url);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(i);
            } else {
                final Intent motIntent = new Intent(getContext(), MobileTicketViewerActivity.class);
                motIntent.putExtra("PARAM_TITLE", getResources().getString(R.string.my_bookings_section_label_eticket));
                motIntent.putExtra("PARAM_URL", file.getAbsolutePath());
                getContext().startActivity(motIntent);
            }
            // This is reached only if starting the viewer did not throw; exceptions are printed
            // and swallowed.
            if (listener != null)
                listener.onMotPdfClicked(simplifiedTicketDto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the user before leaving the app. Yes opens the URL in the browser and dismisses the
     * dialog; No or a touch outside just dismisses it.
     */
    private void openPDFFromURL(final String URL) {

        final ErrorDialog errorDialog = new ErrorDialog(
                getContext(),
                getResources().getString(R.string.my_bookings_pdf_viewer_notification_body),
                getResources().getString(R.string.my_bookings_pdf_viewer_notification_ok),
                getResources().getString(R.string.my_bookings_pdf_viewer_notification_cancel));
        errorDialog.setCanceledOnTouchOutside(true);
        errorDialog.setYesClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Timber.i("Opening pdf file in browser " + URL);
                openPDFinBrowser(URL);
                errorDialog.dismiss();
            }
        });

        errorDialog.setNoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                errorDialog.dismiss();
            }
        });

        errorDialog.show();
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it; openPDFFile and the confirm dialog
     * both use it.
     */
    public void openPDFinBrowser(String URL) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        getContext().startActivity(browserIntent);
    }

    /**
     * The listener is told first. An instant app then opens the cancellation URL directly, while
     * the full app shows the same URL inside FAQSectionActivity with a cancellation title.
     */
    @OnClick(R.id.txtCancel)
    public void onCancellationClicked() {

        if (listener != null)
            listener.onCancelClicked(simplifiedTicketDto);

        if (InstantAppsUtil.isInstantApp(getContext())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Intent instantAppCancellationIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getResources().getString(R.string.cancellation_page_url)));
                    getContext().startActivity(instantAppCancellationIntent);
                }
            }).start();
        } else {
            Intent faqIntent = new Intent(getContext(), FAQSectionActivity.class);
            faqIntent.putExtra("PARAM_TITLE", getResources().getString(R.string.header_ticket_cancellation));
            faqIntent.putExtra("PARAM_URL", getResources().getString(R.string.cancellation_page_url));
            getContext().startActivity(faqIntent);
        }
    }

    /**
     * Follows the same order as cancellation, using the customer service URL. In the full app the
     * page title is the fifth navigation drawer entry (index 4).
     */
    @OnClick(R.id.txtSupport)
    public void onSupportClicked() {
        if (listener != null)
            listener.onSupportClicked(simplifiedTicketDto);

        if (InstantAppsUtil.isInstantApp(getContext())) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Intent instantAppCustomerSupportIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getResources().getString(R.string.customer_service_url)));
                    getContext().startActivity(instantAppCustomerSupportIntent);
                }
            }).start();
        } else {

            Intent faqIntent = new Intent(getContext(), FAQSectionActivity.class);
            faqIntent.putExtra("PARAM_TITLE", getResources().getStringArray(R.array.navigation_drawer_items)[4]);
            faqIntent.putExtra("PARAM_URL", getResources().getString(R.string.customer_service_url));
            getContext().startActivity(faqIntent);
        }
    }

    /**
     * Fills the leg grid with the ticket's route cells and shows it. The remaining visibility
     * changes are posted to the view's queue so they run after the grid has been populated and
     * made visible; legDetailsListener is called from there.
     */
    public void populateSubElements(final LegDetailsListener legDetailsListener, Locale locale) {
        mLegDetailView.populateWithCells(simplifiedTicketDto.getJourneyDetailsRouteCells(), SearchMode.directtrain, "", true, locale);
        mLegDetailView.setVisibility(VISIBLE);
        mLegDetailView.post(new Runnable() {
            @Override
            public void run() {
                space.setVisibility(VISIBLE);
                if (legDetailsListener != null)
                    legDetailsListener.onLegDetailsFormed();

                txtTripDetailGrid.setVisibility(VISIBLE);
                txtSupport.setVisibility(VISIBLE);

                //For upcoming tickets
                if (ticketFragmentType == TicketListingFragment.TicketFragmentType.UPCOMING) {
                    txtCancel.setVisibility(VISIBLE);
                    txtCancelHeader.setVisibility(VISIBLE);
                    if (!simplifiedTicketDto.isHasQrEnabled()) {
                        toggleTicketContainerStates(simplifiedTicketDto, true);
                    } else {
                        qrCodeContainer.setVisibility(VISIBLE);
                        txtPdf.setVisibility(VISIBLE);
                        confirmationPdfHeader.setVisibility(VISIBLE);
                        pdfViewContainer.setVisibility(GONE);
                    }
                } else {  // for past tickets
                    // Past tickets count as expanded from here on and show the PDF link labelled
                    // as the original PDF.
                    isExpanded = true;
                    txtPdf.setLabelText(R.string.my_bookings_section_label_pdf_original);
                    txtPdf.setVisibility(VISIBLE);
                    confirmationPdfHeader.setVisibility(VISIBLE);
                    pdfViewContainer.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Stores the state and then picks a layout. A ticket list with a mobile ticket PNG, or any
     * entry displayable on a mobile device, gets the mobile layout; anything else gets the print
     * or voucher layout. The ID and bonus card hints act only when expanded.
     */
    public void toggleTicketContainerStates(SimplifiedTicketDto simplifiedTicketDto, boolean isExpanded) {
        this.isExpanded = isExpanded;

        if (containsMobileTickets(simplifiedTicketDto.getTicketList(), "MOBILE_TICKET_PNG")) { // Display mot image
            handleDisplayOnMobile(simplifiedTicketDto, isExpanded);
        }
        // tickets that can be shown on a mobile device use the mobile ticket layout
        else if (containsMobileTickets(simplifiedTicketDto.getTicketList(), "CAN_BE_DISPLAYED_ON_MOBILE_DEVICE")) {
            handleDisplayOnMobile(simplifiedTicketDto, isExpanded);
        } else {
            handleRequiresPrintingPdf(simplifiedTicketDto, isExpanded);
        }

        toggleValidIdView(simplifiedTicketDto, isExpanded);
        toggleBonusCardView(simplifiedTicketDto, isExpanded);
    }

    /**
     * When expanded, the first ticket detail whose ID requirement contains "ID_REQUIRED" fills the
     * hint, formatted with the first segment's provider name, and shows the reminder header. When
     * collapsed, or when no detail matches, nothing is shown or hidden.
     */
    @SuppressLint("StringFormatInvalid")
    private void toggleValidIdView(SimplifiedTicketDto simplifiedTicketDto, boolean isExpanded) {
        if (isExpanded) {
            for (TicketDetailsDto detailsDto : simplifiedTicketDto.getTicketDetailsDtos()) {
                if (!Strings.isNullOrEmpty(detailsDto.getIdDocumentRequirement()) && detailsDto.getIdDocumentRequirement().contains("ID_REQUIRED")) {
                    final String msg = getResources().getString(R.string.my_bookings_id_required);
                    final String providerName = ((TicketSegmentDto) simplifiedTicketDto.getSegmentDto().get(0)).getProviderName();
                    txtValidId.setText(String.format(msg, providerName));
                    txtValidId.setVisibility(VISIBLE);
                    dontForgetHeader.setVisibility(VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Acts only when expanded and the journey's provider code, lowercased, contains "2a"; that
     * check is the same on every pass of the loop. The first detail with a bonus card type that is
     * neither empty nor "NONE" sets the hint and stops the loop.
     */
    private void toggleBonusCardView(SimplifiedTicketDto simplifiedTicketDto, boolean isExpanded) {
        if (isExpanded) {

            for (TicketDetailsDto ticketDetailsDto : simplifiedTicketDto.getTicketDetailsDtos()) {
                if (simplifiedTicketDto.getJourneyHeaderVMDto().getProviderCode().toLowerCase().contains("2a")) {
                    if (!Strings.isNullOrEmpty(ticketDetailsDto.getBonusCardType()) && !ticketDetailsDto.getBonusCardType().equals("NONE")) {
                        String bonusTest;
                        String rebateDiscountCard = getRebateCardName(ticketDetailsDto.getBonusCardType());
                        // An unresolved card name falls back to the generic hint; a resolved name
                        // is inserted in bold, which is why the text goes through Html.fromHtml.
                        if (rebateDiscountCard == null)
                            bonusTest = getResources().getString(R.string.my_bookings_discount_card_required);
                        else
                            bonusTest = getResources().getString(R.string.my_bookings_named_discount_card_required, "<b>".concat(rebateDiscountCard).concat("</b>"));
                        txtBonusCard.setText(Html.fromHtml(bonusTest));
                        txtBonusCard.setVisibility(VISIBLE);
                        break;
                    }
                }


            }

        }
    }

    /**
     * Any exception from the lookup is logged and turned into null, so the caller shows the
     * generic discount card text.
     */
    private String getRebateCardName(String bonusCardType) {
        String rebateName = null;
        try {
            rebateName = activityUtil.getRebateCardName(bonusCardType, mSession, mLocale);
        } catch (Exception ex) {
            Timber.e(ex, "getRebateCardName is null");
        }
        return rebateName;
    }

    /**
     * Shows the two attention texts without the image, in black and green, and hides the
     * print-required block. The PDF container, link and email footer appear only when expanded.
     */
    public void handleDisplayOnMobile(SimplifiedTicketDto simplifiedTicketDto, boolean isExpanded) {
        showAttention(true, false);
        text1Attention.setText(getResources().getText(R.string.my_bookings_this_is_a));
        text1Attention.setTextColor(getResources().getColor(R.color.black));
        text2Attention.setText(getResources().getText(R.string.my_bookings_mobile_ticket));
        text2Attention.setTextColor(getResources().getColor(R.color.ticket_type_green_color));
        txtPdfRequired.setVisibility(GONE);
        txtPdfRequiredLayout.setVisibility(GONE);

        if (isExpanded) {
            pdfViewContainer.setVisibility(VISIBLE);
            if (simplifiedTicketDto.isRoundTrip()) {
                if (isTypePdf(simplifiedTicketDto)) {
                    txtTicketContainerFooter.setVisibility(VISIBLE);
                    txtTicketContainerFooter.setText(R.string.my_bookings_roundtrip_pdf);
                }
            } else {
                txtTicketContainerFooter.setVisibility(GONE);
            }

            // For mobile tickets the PDF is offered as a text link with the "not required" label,
            // not as a button.
            showPdfLink(isExpanded, false, R.string.my_bookings_action_open_pdf, R.string.my_bookings_section_label_pdf_not_required, false);
            txtTicketContainerFooter.setVisibility(VISIBLE);
            setTicketFooterForRoundTrip(simplifiedTicketDto);
        }
    }

    /**
     * Vouchers get the collect-at-station wording and a text link with no label; other tickets get
     * the print-to-travel wording and a button. Both cases show the attention image.
     */
    public void handleRequiresPrintingPdf(SimplifiedTicketDto simplifiedTicketDto, boolean isExpanded) { // Original PDF required
        boolean voucherCheck = TicketRules.containsVoucher(simplifiedTicketDto.getTicketList());

        if (voucherCheck) {
            showAttention(true, true);
            text1Attention.setText(getResources().getText(R.string.my_bookings_collect_tickets));
            text1Attention.setTextColor(getResources().getColor(R.color.ticket_type_orange_color));
            text2Attention.setText(getResources().getText(R.string.my_bookings_at_station));
            text2Attention.setTextColor(getResources().getColor(R.color.black));
            showPdfLink(isExpanded, true, R.string.my_bookings_voucher_button, -1, false);
        } else {
            showAttention(true, true);
            text1Attention.setText(getResources().getText(R.string.my_bookings_print_this_ticket));
            text1Attention.setTextColor(getResources().getColor(R.color.ticket_type_orange_color));
            text2Attention.setText(getResources().getText(R.string.my_bookings_to_travel));
            text2Attention.setTextColor(getResources().getColor(R.color.black));
            showPdfLink(isExpanded, true, R.string.my_bookings_eticket_print_required_pdf_button, -1, true);
        }

        //Refresh other components
        pdfViewContainer.setVisibility(GONE);
        // Only an expanded card shows the print or collect description, its icon and the email
        // footer.
        if (isExpanded) {
            Drawable drawable;
            if (voucherCheck) { // when its a voucher
                txtPdfRequired.setText(R.string.this_is_a_collect_ticket);
                drawable = AppCompatResources.getDrawable(txtPdfRequired.getContext(), R.drawable.ic_c_a_s);
                String voucherNumberTemp = "";
                // The loop does not stop at the first hit, so the last non-empty provider ticket
                // identifier wins. For example, identifiers "A", "" and "B" give "B". The voucher
                // box appears only if some identifier was found.
                for (TicketDetailsDto detailsDto : simplifiedTicketDto.getTicketDetailsDtos()) {
                    if (!Strings.isNullOrEmpty(detailsDto.getProviderTicketIdentifier())) {
                        voucherNumberTemp = detailsDto.getProviderTicketIdentifier();
                    }
                }

                if (!Strings.isNullOrEmpty(voucherNumberTemp)) {
                    voucherNumber.setText(voucherNumberTemp);
                    voucherContainer.setVisibility(VISIBLE);
                }
            } else { // when its not a voucher
                txtPdfRequired.setText(R.string.print_ticket_description);
                drawable = AppCompatResources.getDrawable(txtPdfRequired.getContext(), R.drawable.ic_ticket_print);
            }
            txtPdfRequiredImage.setImageDrawable(drawable);
            txtPdfRequired.setVisibility(VISIBLE);
            txtPdfRequiredLayout.setVisibility(VISIBLE);
            txtTicketContainerFooter.setVisibility(VISIBLE);
            setTicketFooterForRoundTrip(simplifiedTicketDto);
        }
    }

    /**
     * Both attention texts share one visibility flag; the image has its own.
     */
    private void showAttention(boolean showText, boolean showImage) {
        text2Attention.setVisibility(showText ? VISIBLE : GONE);
        text1Attention.setVisibility(showText ? VISIBLE : GONE);
        imageAttention.setVisibility(showImage ? VISIBLE : GONE);
    }

    /**
     * Chooses the round-trip or single-ticket email footer text; callers make the footer visible
     * themselves.
     */
    public void setTicketFooterForRoundTrip(SimplifiedTicketDto simplifiedTicketDto) {
        if (simplifiedTicketDto.isRoundTrip()) {
            txtTicketContainerFooter.setText(R.string.my_bookings_in_email_roundtrip);

        } else {
            txtTicketContainerFooter.setText(R.string.my_bookings_eticket_in_email);
        }
    }

    /**
     * A label resource of -1 leaves the label untouched unless shdHideLabel hides it. The main
     * text is always set, but visibility changes only when expanded: as a button via pdfTxtButton,
     * otherwise as the text link plus its header. Nothing is hidden when collapsed.
     */
    public void showPdfLink(boolean isExpanded, boolean shdHideLabel, int printableTicketString, int labelString, boolean isButton) {
        if (shdHideLabel)
            txtPdf.hideLabel();
        else if (labelString != -1)
            txtPdf.setLabelText(labelString);

        txtPdf.setMainText(printableTicketString);
        if (isExpanded) {
            if (isButton)
                pdfTxtButton.setVisibility(VISIBLE);
            else {
                txtPdf.setVisibility(VISIBLE);
                confirmationPdfHeader.setVisibility(VISIBLE);

            }
        }
    }

    /**
     * Returns true at the first entry whose displayability or file type contains the marker,
     * except PKPASS file types, which are skipped. Example: a PKPASS entry displayable on mobile
     * followed by a plain "PDF" entry gives false for the mobile display marker. An exception on
     * one entry is logged and that entry is skipped.
     */
    public static boolean containsMobileTickets(List<TicketFileDto> ticketList, String mobileTicketType) {

        for (TicketFileDto ticketFileDto : ticketList) {
            try {
                if (ticketFileDto.getDisplayability().contains(mobileTicketType)
                        || ticketFileDto.getFileType().contains(mobileTicketType)) {
                    if (ticketFileDto.getFileType().toUpperCase().equals("PKPASS"))
                        continue;
                    return true;
                }
            } catch (Exception exp) {
                Timber.e(exp);
            }

        }
        return false;
    }

    /**
     * True only when every file type contains "pdf" in any letter case; one non-PDF entry makes it
     * false, and an empty list gives true.
     */
    public boolean isTypePdf(SimplifiedTicketDto simplifiedTicketDto) {
        boolean isPdf = true;
        for (TicketFileDto ticketFileDto : simplifiedTicketDto.getTicketList()) {
            if (!ticketFileDto.getFileType().toLowerCase().contains("pdf")) {
                isPdf = false;
            }
        }
        return isPdf;
    }

    /**
     * Collapses the footer, PDF header and spacer. txtPdf is hidden only for past tickets; for
     * upcoming tickets it keeps its current visibility.
     */
    public void hideSubElements() {
        txtTicketContainerFooter.setVisibility(GONE);
        confirmationPdfHeader.setVisibility(GONE);
        space.setVisibility(GONE);
        if (ticketFragmentType == TicketListingFragment.TicketFragmentType.PAST) {
            txtPdf.setVisibility(GONE);
        }
    }

    /**
     * Scrolls only when the view is not already at the top.
     */
    public void scrollTop() {
        if (scrollView.getScrollY() != 0)
            scrollView.scrollTo(0, 0);
    }

    /**
     * Holds a ticket file's uuid and URL as returned by getFileType(). A null uuid sends openFile
     * to the browser path; otherwise the uuid names the cached file and the content URI.
     */
    class TicketFile {

        String uuId;
        String url;
    }

    /**
     * Called once the posted expansion in populateSubElements() runs, after the leg grid has been
     * filled and made visible.
     */
    public interface LegDetailsListener {
        void onLegDetailsFormed();
    }

    /**
     * Host callbacks for user actions on this card. Cancel and support are reported before their
     * page is opened, while PDF and mobile ticket clicks are reported only after a viewer was
     * started without an exception.
     */
    public interface TicketInformationListener {
        void onTicketContainerClicked(View viewContainer, SimplifiedTicketDto simplifiedTicketDto, boolean isExpanded);

        void onMotPdfClicked(SimplifiedTicketDto simplifiedTicketDto);

        void onPdfClicked(SimplifiedTicketDto simplifiedTicketDto);

        void onCancelClicked(SimplifiedTicketDto simplifiedTicketDto);

        void onSupportClicked(SimplifiedTicketDto simplifiedTicketDto);
    }

}
