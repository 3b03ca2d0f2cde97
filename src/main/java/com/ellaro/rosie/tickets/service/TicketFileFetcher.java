/*
 * Downloads a single ticket file through DownloadService and passes the result to the caller's
 * subscriber, or to a no-op subscriber when none is given.
 */
package com.ellaro.rosie.tickets.service;

import java.io.File;

import rx.Subscriber;

import timber.log.Timber;

public class TicketFileFetcher {
    private DownloadService downloadService;

    public TicketFileFetcher(DownloadService downloadService) {
        this.downloadService = downloadService;
    }

    public void fetchTicketFile(Subscriber<File> subscriber, String fileURL, String ticketFileID) {
        Timber.i("Ticket File fetching ");

        Subscriber<File> ticketFileSubscriber = subscriber;

        // A null subscriber lets callers start a download without handling the result or the
        // error.
        if (ticketFileSubscriber == null) ticketFileSubscriber = new Subscriber<File>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(File file) {

            }
        };

        final Subscriber<File> fileSubscriber = ticketFileSubscriber;
        downloadService.fetchMTicketFile(fileURL, ticketFileID).subscribe(file -> {
            fileSubscriber.onNext(file);
            fileSubscriber.onCompleted();
        }, fileSubscriber::onError);
    }
}
