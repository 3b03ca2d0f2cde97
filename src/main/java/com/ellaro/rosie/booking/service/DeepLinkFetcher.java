/*
 * Works out where a booking should open. The constructor rewrites the deeplink and booking URLs
 * for the current environment once, and startDeeplinkFetching then acts on those stored values. It
 * either asks DeeplinkService for a DeepLinkDto or falls straight back to the booking URL. The
 * service result is observed on the Android main thread and routed by form method. GET results go
 * to onDeeplinkReturned, other methods become transfer-page HTML passed to onInsertHtmlPost, and a
 * network error goes to onFailure.
 */
package com.ellaro.rosie.booking.service;

import android.content.Context;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.shared.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.dto.ClickoutTrackingDto;
import com.ellaro.rosie.wsclient.model.dto.DeepLinkDto;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

public class DeepLinkFetcher {

    private Context context;
    private DeeplinkService deeplinkService;
    private String deeplinkUrl;
    private String bookingUrl;
    private OnDeeplinkFetchedInterface onDeeplinkFetchedInterface;
    private EnvironmentURLsService envURLsService;

    /**
     * Receives the outcome of a fetch. Which method fires depends on whether a deeplink exists, on
     * the DTO's form method and on where an error occurs.
     */
    public interface OnDeeplinkFetchedInterface {
        void onTransferPageUrlReturned(String bookingURL);

        void onInsertHtmlPost(String transferPageHtml);

        void onDeeplinkReturned(String url, Map<String, String> params, ClickoutTrackingDto clickoutTrackingDto);

        void onFailure(Throwable e);
    }

    public DeepLinkFetcher(Context context,
                           DeeplinkService deeplinkService,
                           String deeplinkUrl,
                           String bookingUrl,
                           OnDeeplinkFetchedInterface onDeeplinkFetchedInterface,
                           EnvironmentURLsService envURLsService
    ) {
        this.context = context;
        this.deeplinkService = deeplinkService;
        this.envURLsService = envURLsService;

        Timber.i("DeepLinkFetcher %s , %s", deeplinkUrl, bookingUrl);
        // The environment mapping runs before the rebrand rewrite, so a base URL that itself
        // contains travel-search is also renamed in the stored value.
        this.deeplinkUrl = checkDeeplinkURLForQA(deeplinkUrl);
        // The rebrand step reads and writes the field rather than taking a parameter, so it must
        // run after the field has been assigned on the line above.
        checkDeeplinkURLForRebrand();
        this.bookingUrl = checkBookingURLForQA(bookingUrl);
        checkBookingURLForRebrand();
        Timber.i("DeepLinkFetcher %s , %s", this.deeplinkUrl, this.bookingUrl);

        this.onDeeplinkFetchedInterface = onDeeplinkFetchedInterface;
    }

    private void checkDeeplinkURLForRebrand() {
        if (deeplinkUrl == null) {
            return;
        }
        // Every occurrence is renamed, so a URL containing "/travel-search/x" ends up with
        // "/search-frontend/x".
        if (deeplinkUrl.contains("travel-search")) {
            deeplinkUrl = deeplinkUrl.replaceAll("travel-search", "search-frontend");
        }
    }

    private void checkBookingURLForRebrand() {
        if (bookingUrl == null) {
            return;
        }
        if (bookingUrl.contains("travel-search")) {
            bookingUrl = bookingUrl.replaceAll("travel-search", "search-frontend");
        }
    }

    /**
     * Swaps the fixed production API prefix for the environment's base URL with a literal
     * (non-regex) replace. For example, that prefix followed by "deeplink?id=1" becomes
     * "<base>deeplink?id=1". Null is returned untouched, and any other URL is returned as given.
     */
    private String checkDeeplinkURLForQA(String inputURL) {
        if (inputURL == null) {
            return inputURL;
        }
        String url;
        url = envURLsService.getEnv().getBaseURL();
        if (inputURL.contains("https://www.travelsite.example/EllaRoAPI/rest/api/")) {
            inputURL = inputURL.replace("https://www.travelsite.example/EllaRoAPI/rest/api/", url);
        }

        return inputURL;
    }

    /**
     * Swaps the fixed host prefix in the booking URL for the current environment's base URL minus
     * its API path. Null comes back unchanged, and a URL without that prefix is returned as given.
     */
    private String checkBookingURLForQA(String inputURL) {
        if (inputURL == null) {
            return null;
        }
        return inputURL.replaceAll("http://travelsite.example/", envURLsService.getEnv().getBaseURL().replaceAll("EllaRoAPI/rest/api/", ""));
    }

    public void startDeeplinkFetching() {
        // A null or empty deeplink skips the network entirely and hands the booking URL (possibly
        // null) straight to the listener.
        if (!Strings.isNullOrEmpty(deeplinkUrl)) {
            fetchUrl();
        } else if (onDeeplinkFetchedInterface != null) {
            onDeeplinkFetchedInterface.onTransferPageUrlReturned(bookingUrl);
        }
    }

    public void fetchUrl() {
        Timber.i("Deeplink fetching ");
        // Work is subscribed on the IO scheduler and results are delivered on the main thread, so
        // every listener callback below runs on the UI thread.
        deeplinkService.getDeepLink(deeplinkUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DeepLinkDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeepLinkDto deepLinkDto) {
                        handleDeeplinkDtoResponse(deepLinkDto);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onDeeplinkFetchedInterface != null) {
                            onDeeplinkFetchedInterface.onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleDeeplinkDtoResponse(DeepLinkDto deepLinkDto) {
        // A null DTO produces no callback at all. The form method is compared case-sensitively
        // with "GET", so any other value, including null, takes the POST path.
        if (deepLinkDto != null) {
            if ("GET".equals(deepLinkDto.getFormMethod())) {
                if (onDeeplinkFetchedInterface != null) {
                    onDeeplinkFetchedInterface.onDeeplinkReturned(deepLinkDto.getDeepLink(), deepLinkDto.getParams(), deepLinkDto.getClickoutTracking());
                }
            } else {
                handlePostCall(deepLinkDto);
            }
        }
    }

    private void handlePostCall(DeepLinkDto deepLinkDto) {
        try {
            // A relative redirect path is made absolute with the environment's booking URL. That
            // URL is concatenated directly, so it is expected to end in a slash: "<booking>/"
            // gives "<booking>/booking/redirect".
            if ("/book/booking/redirect".equals(deepLinkDto.getDeepLink())) {

                String url = envURLsService.getEnv().getBookingURL();
                deepLinkDto.setDeepLink(url + "booking/redirect");
            }

            String transferPageHtml = ViewUtil.INSTANCE.getTransferPage(deepLinkDto.getDeepLink(), deepLinkDto.getParams());
            onDeeplinkFetchedInterface.onInsertHtmlPost(transferPageHtml);
        } catch (Exception e) {
            Timber.e(e);
            if (onDeeplinkFetchedInterface != null) {
                onDeeplinkFetchedInterface.onTransferPageUrlReturned(bookingUrl);
            }
        }
    }
}
