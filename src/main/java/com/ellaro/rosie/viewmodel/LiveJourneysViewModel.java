/*
 * Holds the live journey for one ticket and exposes it, a connection status string and a companion
 * model as LiveData for the screen. init must run first: it stores the services and ticket,
 * creates the disposable container and starts loading, first from the local database and then from
 * the network through companionService. Both sources, and later refreshes through
 * updatePlatformsAndDisruptions, deliver into the single companionV2Observer, which turns segments
 * into a SimplifiedLiveJourney and updates the status and companion model. destroy disposes the
 * pending database load.
 */
package com.ellaro.rosie.viewmodel;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellaro.rosie.companion.v2.dto.SegmentResponse;
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.LocationAwareService;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.ellaro.rosie.tracking.model.CompanionModel;
import com.ellaro.rosie.tracking.model.ExceptionModel;

import hirondelle.date4j.BetterDateTime;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.HttpException;

import timber.log.Timber;

public class LiveJourneysViewModel extends ViewModel {

    private final MutableLiveData<SimplifiedLiveJourney> simplifiedLiveJourney;

    /**
     * Carries the strings STATUS_LOADING, STATUS_LOADING_END, STATUS_SUCCESS and STATUS_ERROR.
     */
    private final MutableLiveData<String> internetStatus;
    private final MutableLiveData<CompanionModel> companionModel;
    private CompanionService companionService;
    /**
     * Created only in init, which is why destroy checks it for null.
     */
    CompositeDisposable disposable;
    String uuid;
    Context context;

    ConfigService configService;

    EventsAware eventsAware;

    private States states = States.CLOSE;
    SimplifiedTicketDto simplifiedTicketDto;
    private EncryptedSharedPreferenceService encryptedSharedPreferenceService;
    private LocationAwareService locationAwareService;


    public LiveJourneysViewModel() {
        simplifiedLiveJourney = new MutableLiveData<>();

        internetStatus = new MutableLiveData<>();
        companionModel = new MutableLiveData<>();
    }

    /**
     * Every other public method dereferences configService, context or companionService without
     * checks, so this must be called before them.
     */
    public void init(Context context, CompanionService companionService, SimplifiedTicketDto simplifiedTicketDto, String uuid, ConfigService configService, EventsAware eventsAware, EncryptedSharedPreferenceService encryptedSharedPreferenceService, LocationAwareService locationAwareService) {
        this.context = context;
        this.companionService = companionService;
        this.simplifiedTicketDto = simplifiedTicketDto;
        this.uuid = uuid;
        this.configService = configService;
        this.eventsAware = eventsAware;
        this.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
        this.locationAwareService = locationAwareService;
        disposable = new CompositeDisposable();
        getLiveJourney();
    }

    private void getLiveJourney() {
        if (configService.isLiveJourneysAvailable(simplifiedTicketDto)) {
            // Show the cached journey first, then fetch fresh segment information
            Disposable dbLoadDisposable = companionService.getLiveJourneyFromDB(simplifiedTicketDto.getBookingUuid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((segmentsResponse, throwable) -> {
                        // The database result, or its error, goes through the same observer as
                        // network results, so cached segments can reach the LiveData before the
                        // network call finishes.
                        if (throwable == null) {
                            companionV2Observer.onSuccess(segmentsResponse);
                        } else {
                            companionV2Observer.onError(throwable);
                        }
                        // The network request is issued on both the success and the error path, so
                        // a missing cache still leads to a fresh fetch.
                        companionService.getSegmentInformation(simplifiedTicketDto, context.getResources(), companionV2Observer);
                    });
            // Adding the subscription to the composite lets destroy cancel a pending database
            // load.
            disposable.add(dbLoadDisposable);
        } else {
            // When live journeys are not available for the ticket, the screen still receives a
            // companion model built without segments, plus a null journey.
            setCompanionModel(null);
            simplifiedLiveJourney.postValue(null);
        }
    }

    public void updatePlatformsAndDisruptions() {
        // Uses the journey currently held, so the one-minute window is measured from the refresh
        // time of the last delivered journey.
        updatePlatformsAndDisruptions(simplifiedLiveJourney.getValue());
    }

    public void updatePlatformsAndDisruptions(SimplifiedLiveJourney simplifiedLiveJourney) {
        internetStatus.postValue("STATUS_LOADING");
        // A refresh is requested if there is no journey, no successful refresh yet, or the last
        // successful refresh is more than one minute old; otherwise the loading indicator ends after 2000 ms.
        if (configService.isLiveJourneysAvailable(simplifiedTicketDto) && (simplifiedLiveJourney == null || simplifiedLiveJourney.getRefreshTime() == null || simplifiedLiveJourney.getRefreshTime().compareTo(BetterDateTime.now(TimeZone.getDefault()).minusMins(1)) < 0)) {
            companionService.getSegmentInformation(simplifiedTicketDto, context.getResources(), companionV2Observer);
        } else {
            // Example: a request 30 seconds after a successful refresh skips the network and ends
            // the loading state two seconds later; new Handler() binds to the calling thread's
            // looper, so this path needs a thread that has one.
            new Handler().postDelayed(() -> internetStatus.postValue("STATUS_LOADING_END"), 2000);
        }
    }

    SingleObserver<SegmentsResponse> companionV2Observer = new SingleObserver<SegmentsResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(SegmentsResponse segmentsResponse) {
            Timber.tag("COMPANION_LOG").d("LIVE " + "setLiveJourneyDisruption ");
            // Keeps only segments whose direction matches the ticket.
            SimplifiedLiveJourney simplifiedLiveJourney = addSegmentsToSimplifiedLiveJourney(segmentsResponse);
            Timber.tag("COMPANION_LOG").d("LIVE " + "getPlatformsResponse ");
            // A null journey means the response had no segments or none in this direction;
            // returning here leaves the status and companion model untouched, so a loading state
            // is not ended by this call.
            if (simplifiedLiveJourney == null) {
                LiveJourneysViewModel.this.simplifiedLiveJourney.setValue(null);
                return;
            }
            if (segmentsResponse.getSegments() != null) {
                // A 500 response code still keeps its segments but is shown as an error.
                if (segmentsResponse.getResponseCode() != 500) {
                    internetStatus.postValue("STATUS_SUCCESS");
                } else {
                    internetStatus.postValue("STATUS_ERROR");
                }
                setCompanionModel(segmentsResponse);
            }

            if (simplifiedLiveJourney != null) {
                // setValue makes the value visible immediately and must run on the main thread; it
                // is used only for the first value, later ones go through postValue, which hands
                // the value to the main thread.
                if (LiveJourneysViewModel.this.simplifiedLiveJourney.getValue() == null) {
                    LiveJourneysViewModel.this.simplifiedLiveJourney.setValue(simplifiedLiveJourney);
                } else {
                    LiveJourneysViewModel.this.simplifiedLiveJourney.postValue(simplifiedLiveJourney);
                }
            }
        }

        @Override
        public void onError(Throwable exception) {
            Timber.tag("COMPANION_LOG").e(exception, "LIVE " + " ");
            // When several failures were combined, only the first one decides the status.
            if (exception instanceof CompositeException) {
                exception = ((CompositeException) exception).getExceptions().get(0);
            }

            // Maps failures to codes for loadingFailed: an HTTP error keeps its status, an
            // IOException counts as 500 and anything else as 0.
            if (exception instanceof HttpException) {
                loadingFailed(((HttpException) exception).code());
            } else if (exception instanceof IOException) {
                loadingFailed(500);
            } else {
                loadingFailed(0);
            }
            // The journey is cleared after any failure, so the screen drops previously delivered
            // segments too.
            LiveJourneysViewModel.this.simplifiedLiveJourney.postValue(null);
            eventsAware.nonFatalException(new ExceptionModel(uuid, Locale.getDefault(), LiveJourneysViewModel.class.getName(), "getDisruptionsByBookingID", "travel/{booking-id}/disruptions", exception));
        }
    };

    private SimplifiedLiveJourney addSegmentsToSimplifiedLiveJourney(SegmentsResponse response) {
        ArrayList<SegmentResponse> segments = new ArrayList<>();
        ArrayList<SegmentResponse> segmentsResponse = response.getSegments();
        if (segmentsResponse == null) {
            return null;
        }

        // Sorts the response's own list in place by real departure time, earliest first, so the
        // segments kept by the direction filter stay in departure order.
        Collections.sort(segmentsResponse, (o1, o2) -> o1.getDeparture().getRealDepartureDate().compareTo(o2.getDeparture().getRealDepartureDate()));

        for (SegmentResponse segmentResponse : segmentsResponse) {
            if (segmentResponse.getDirection().equals(simplifiedTicketDto.getDirection())) {
                segments.add(segmentResponse);
            }
        }
        // The refresh time is left null for a 500 response, which makes
        // updatePlatformsAndDisruptions request a refresh on the next call.
        return segments.size() > 0 ? new SimplifiedLiveJourney(simplifiedTicketDto.getBookingUuid(), simplifiedTicketDto.getDirection(), segments, response.getResponseCode() != 500 ? BetterDateTime.now(TimeZone.getDefault()) : null) : null;
    }

    public void destroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void loadingFailed(int statusCode) {
        internetStatus.postValue("STATUS_LOADING_END");
        // Every failure ends the loading state, but only codes outside 0, 400, 404 and 500 also
        // post STATUS_ERROR; for example 503 shows an error, while 404 or a network IOException
        // does not. Both values are posted back to back, and LiveData dispatches only the latest
        // pending post, so observers may see STATUS_ERROR alone.
        if (statusCode != 0 && statusCode != 400 && statusCode != 404 && statusCode != 500) {
            internetStatus.postValue("STATUS_ERROR");
        }
    }

    public SimplifiedTicketDto getSimplifiedTicketDto() {
        return simplifiedTicketDto;
    }

    public LiveData<SimplifiedLiveJourney> getTravelData() {
        return simplifiedLiveJourney;
    }

    public LiveData<String> getInternetStatus() {
        return internetStatus;
    }

    public LiveData<CompanionModel> getCompanionModel() {
        return companionModel;
    }

    private void setCompanionModel(SegmentsResponse segmentsResponse) {
        // The notification flag is true only when a preference exists and has notifications
        // enabled; permission is passed as granted by negating the not-granted check.
        CompanionModel companionModelData = CompanionModel.getCompanionModel(simplifiedTicketDto, segmentsResponse, encryptedSharedPreferenceService.getNotificationPreference() != null && encryptedSharedPreferenceService.getNotificationPreference().getNotificationsEnabled() ? true : false, locationAwareService.isGpsOn(), !locationAwareService.isLocationPermissionNotGranted(), configService.isLiveJourneysAvailable(simplifiedTicketDto),encryptedSharedPreferenceService.getUniqueKey());
        // Follows the same first-value setValue and later postValue pattern as the journey.
        if (companionModel.getValue() == null) {
            companionModel.setValue(companionModelData);
        } else {
            companionModel.postValue(companionModelData);
        }
    }

    public enum States {
        OPEN,
        CLOSE
    }
}
