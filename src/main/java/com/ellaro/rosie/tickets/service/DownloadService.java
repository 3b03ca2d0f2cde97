/*
 * Returns ticket files as local File objects. It uses a non-empty copy in the app's private
 * "tickets" directory when one exists, and otherwise downloads the file and streams the response
 * body into that directory. fetchFile picks the route by file type: print and voucher tickets are
 * fetched by ticket file id, and all other types go through the mobile-ticket route. That route
 * tries the booking API first and then the ticket's own file URL. Each file is stored under the id
 * it was downloaded with, so a later call with the same id finds it in the cache. A failed
 * download is logged and its file is deleted.
 */
package com.ellaro.rosie.tickets.service;

import android.content.Context;
import android.net.Uri;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.data.model.TicketFileDto;
import com.ellaro.rosie.tickets.data.model.TicketType;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Response;

public class DownloadService {
	/**
	 * Subdirectory of context.getFilesDir(), the app's internal storage.
	 */
	private static final String TICKETS_DIR = "tickets";
	private final DownloadWebService downloadWebService;
	private final Context context;
	private final LoggerService loggerService;
	private final EnvironmentURLsService environmentURLsService;

	public DownloadService(DownloadWebService downloadWebService, Context context, LoggerService loggerService,
			EnvironmentURLsService environmentURLsService) {
		this.downloadWebService = downloadWebService;
		this.context = context;
		this.loggerService = loggerService;
		this.environmentURLsService = environmentURLsService;
	}

	/**
	 * Creates the tickets directory if it is missing, then returns a path inside it. The file
	 * itself may not exist yet.
	 */
	public static File getFileFromStorage(String fileName, Context context) {
		File dir = getTicketsDir(context);

		if (!dir.isDirectory()) {
			dir.mkdirs();
		}

		return new File(dir, fileName);
	}

	public static File getTicketsDir(Context context) {
		return new File(context.getFilesDir(), TICKETS_DIR);
	}

	/**
	 * Neither route sets schedulers here, so the caller's subscription decides which threads the
	 * download and write run on.
	 */
	public Single<File> fetchMTicketFile(String ticketFileUrl, String ticketFileId) {
		File cachedFile = getTicketFileFromCache(ticketFileId);
		if(cachedFile != null) {
			return Single.just(cachedFile);
		}

		return getTicketFileFromServer(ticketFileUrl, ticketFileId);

	}

	public Single<File> fetchMobileTicket(TicketFileDto ticket, String bookingTransactionId, String email) {
		File cachedMobileTicket = getMobileTicketFromCache(bookingTransactionId, ticket);
		if (cachedMobileTicket != null && cachedMobileTicket.exists()) {
			return Single.just(cachedMobileTicket);
		}

		return getMobileTicketFromServer(bookingTransactionId, email, ticket);
	}

	public Single<File> fetchFile(TicketFileDto ticket, String bookingTransactionId, String email) {
		String ticketFileType = ticket.getFileType();

		// Matching ignores case, so "print" or "Voucher" also take the file-id route. A null file
		// type matches neither name and falls through to the mobile-ticket route.
		if (TicketType.PRINT.name().equalsIgnoreCase(ticketFileType)||
				TicketType.VOUCHER.name().equalsIgnoreCase(ticketFileType)) {
			return fetchTicketFileByFileId(ticket);
		}

		return fetchMobileTicket(ticket, bookingTransactionId, email);
	}

	private Single<File> getTicketFileFromServer(String ticketFileUrl, String ticketFileId) {
		// The target path is fixed before the download starts. On any error in the download or the
		// write, doOnError deletes whatever was written, so a partial file is never served from
		// the cache later.
		File ticketfile = getFileFromStorage(ticketFileId, context);

		return downloadWebService.downloadFileWithDynamicUrl(ticketFileUrl)
				.flatMap(response -> writeResponseBodyToDisk(ticketfile, response.body()))
				.doOnError(throwable -> {
					logKibanaError(ticketFileUrl, throwable.getMessage(), ticketFileId);
					if (ticketfile.exists()) {
						ticketfile.delete();
					}
				});
	}

	private Single<File> fetchTicketFileByFileId(TicketFileDto ticket) {
		File cachedTicketFile = getTicketFileFromCache(ticket.getTicketFileID());
		if (cachedTicketFile != null) {
			return Single.just(cachedTicketFile);
		}

		// Schedulers.single() runs the download and the disk write on one shared background
		// thread, so such downloads run one after another. The result is delivered on the Android
		// main thread.
		return getTicketFileFromServer(ticket.getFileURL(), ticket.getTicketFileID())
				.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
	}

	private Single<File> getMobileTicketFromServer(String bookingTransactionId, String email,
			TicketFileDto ticket) {
		String mobileTicketUrl = environmentURLsService.getEnv().getBookingApiURL() +
				"v1/booking-transaction/" + bookingTransactionId + "/tickets?email=" +
				Uri.encode(email);

		// falls back to the ticket's own file URL if the booking API download fails
		return getTicketFileFromServer(mobileTicketUrl, bookingTransactionId).onErrorResumeNext(
				getTicketFileFromServer(ticket.getFileURL(), ticket.getTicketFileID()))
				.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Checks both ids because getMobileTicketFromServer stores a file under the booking
	 * transaction id when the booking API succeeds, and under the ticket file id when the fallback
	 * URL is used.
	 */
	private File getMobileTicketFromCache(String bookingTransactionId, TicketFileDto ticket) {
		File cachedMobileTicket = getTicketFileFromCache(bookingTransactionId);
		if (cachedMobileTicket == null) {
			cachedMobileTicket = getTicketFileFromCache(ticket.getTicketFileID());
		}
		return cachedMobileTicket;
	}

	private File getTicketFileFromCache(String id) {
		File file = getFileFromStorage(id, context);
		// A zero-length file counts as a miss, so an empty earlier result is downloaded again
		// instead of being returned.
		return file.exists() && (file.length() > 0) ? file : null;
	}

	/**
	 * The copy runs only when the Single is subscribed. Each loop reads at most 8192 bytes into
	 * the sink's buffer, and emit pushes them to the file, so the whole body is never held in
	 * memory. An exception becomes the Single's error and triggers the caller's doOnError cleanup.
	 */
	private Single<File> writeResponseBodyToDisk(File ticketFile, ResponseBody body) {

		return Single.fromCallable(() -> {
			BufferedSink sink = Okio.buffer(Okio.sink(ticketFile));
			Buffer sinkBuffer = sink.buffer();

			BufferedSource source = body.source();

			while (!source.exhausted()) {
				source.read(sinkBuffer, 8192);
				sink.emit();
			}

			sink.flush();
			sink.close();
			source.close();

			return ticketFile;
		});

	}

	/**
	 * Sends a network error in the user-bookings module with the URL and message. The id goes into
	 * the booking id field whether it is a booking transaction id or a ticket file id.
	 */
	private void logKibanaError(String fileUrl, String message, String id) {
		KibanaErrorLoggerModel errorLoggerModel = new KibanaErrorLoggerModel(
				KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
				KibanaErrorLoggerModel.MODULE.USER_BOOKINGS, fileUrl);
		errorLoggerModel.setMessage(message);
		errorLoggerModel.setBooking_id(id);

		loggerService.sendLog(errorLoggerModel);

	}
}
