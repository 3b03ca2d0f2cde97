/*
 * Supplies canned, in-process implementations of the app's web service interfaces by overriding
 * each provider method of RetrofitModule, and none of them uses the RetrofitBuilderProvider it is
 * handed. Most stubs open a JSON file from the app's raw resources through the inherited context,
 * parse it with Gson into the declared response type, and emit it through an RxJava Observable,
 * Single or Completable only once something subscribes. Request arguments such as tokens, ids,
 * bodies and locales are accepted to satisfy the interfaces but mostly play no part in the answer.
 * Helpers at the bottom hold the shared parsing for user profiles, search results, position lists
 * and access tokens, and the search helpers choose a resource from a string key.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingRequestDto;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto;
import com.ellaro.rosie.booking.service.DeeplinkService;
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.companion.v2.service.CompanionWebService;
import com.ellaro.rosie.model.internal.DetailedJourneyDtoV5;
import com.ellaro.rosie.model.internal.TicketConfigDto;
import com.ellaro.rosie.rebateCards.RebateGroupDto;
import com.ellaro.rosie.rebateCards.RebateWebService;
import com.ellaro.rosie.rebateCards.RouteRebateListResponseDto;
import com.ellaro.rosie.service.GrowthWebService;
import com.ellaro.rosie.srp.api.SearchWebService;
import com.ellaro.rosie.tickets.JourneyResultDto;
import com.ellaro.rosie.tickets.data.api.TicketsApi;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.wsclient.model.dto.AccessTokenDto;
import com.ellaro.rosie.wsclient.model.dto.DeepLinkDto;
import com.ellaro.rosie.wsclient.model.dto.GrowthPositionsDto;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.ellaro.rosie.wsclient.model.dto.SearchInitiationResponseDto;
import com.ellaro.rosie.wsclient.model.dto.SearchOptions;
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5;
import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.LookupWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.SortBy;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import timber.log.Timber;

/**
 * Subclass that keeps every provider signature of RetrofitModule, so any code that obtains its
 * services through a RetrofitModule reference gets these stubs when handed an instance of this
 * class instead.
 */
public class MockRetrofitModule extends RetrofitModule {


    /**
     * Hands the application to RetrofitModule; the stubs read resources through the context field
     * they inherit, since this class declares no field of its own.
     */
    public MockRetrofitModule(EllaRoApplication context) {
        super(context);
    }

    @Override
    OAuthService provideOAuthService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // All three sign-in routes ignore their credentials and codes and answer with a token
        // built by getAccessTokenDto, so password, Google and Facebook sign-in all produce the
        // same kind of token.
        return new OAuthService() {
            @Override
            public Observable<AccessTokenDto> getAccessToken(@Field("username") String email, @Field("password") String password,
                                                             @Field("scope") String scope, @Field("client_secret") String tokenSecret,
                                                             @Field("grant_type") String grantType, @Field("client_id") String clientId) {
                Timber.i("Mock service: provideOAuthService getAccessToken");
                // The username, password, scope, secret, grant type and client id are never read;
                // each call builds a new DTO.
                return getAccessTokenDto();
            }

            @Override
            public Observable<AccessTokenDto> getGoogleSignIn(@Query("code") String authToken) {
                // Logged at error level as not implemented, yet it still returns the same token as
                // password sign-in, so callers receive a normal AccessTokenDto.
                Timber.e("Mock service: provideOAuthService getGoogleSignIn --- not implemented  ---");
                return getAccessTokenDto();

            }

            @Override
            public Observable<AccessTokenDto> getFacebookSignIn(@Query("token") String authToken) {
                Timber.e("Mock service: provideOAuthService getFacebookSignIn --- not implemented  ---");
                return getAccessTokenDto();
            }
        };
    }

    @Override
    UserProfileWebService providerUserProfileService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // createUser, getUser and updateUser answer from local data; getUser and updateUser both
        // go through getUserRaw and so return the same example profile.
        return new UserProfileWebService() {
            @Override
            public Completable createUser(@Field("Email") String email, @Field("Password") String password, @Field("Locale") String locale, @Field("DataProtectionPolicyAccepted") boolean policyAccepted, @Field("RequiresVerification") boolean verify) {
                Timber.i("Mock service: UserProfileWebService createUser");
                // Completable.create defers the work until subscription; every subscriber gets
                // only a completion signal, and no user data is stored anywhere.
                return Completable.create(emitter -> {
                    Timber.i("Mock user created");
                    emitter.onComplete();
                });
            }

            @Override
            public Observable<UserProfileDto> getUser(@Header("Authorization") String authorizationToken) {
                Timber.i("Mock service: UserProfileWebService getUser");
                return getUserRaw();
            }

            @Override
            public Observable<UserProfileDto> updateUser(@Body UserProfileDto userProfileDto, @Header("Authorization") String authorizationToken) {
                Timber.i("Mock service: UserProfileWebService updateUser");
                // The submitted userProfileDto is not applied; subscribers receive the example
                // profile parsed from users_example, exactly as getUser returns it.
                return getUserRaw();
            }

            @Override
            public Observable<ResponseBody> resetPasswordRequest(@Field("Email") String email) {
                Timber.e("Mock service: UserProfileWebService resetPasswordRequest --- not implemented  ---");
                return null;
            }

            @Override
            public Observable<ResponseBody> resetPassword(@Field("Email") String email, @Field("Token") String token, @Field("NewPassword") String newPassword) {
                Timber.e("Mock service: UserProfileWebService resetPassword --- not implemented  ---");
                return null;
            }
        };
    }

    @Override
    GrowthWebService provideGrowthWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // A lambda is allowed here because GrowthWebService has a single abstract method; its two
        // arguments, the authorization token and locale, are unused, and the result is the
        // whitelist_example file.
        return (authorizationToken, locale) -> {
            Timber.e("Mock service: provideGrowthWebService whiteList --- not implemented  ---");
            // Observable.create runs this block anew on each subscription, so every subscriber
            // causes a fresh open and parse of the raw resource.
            return Observable.create(subscriber -> {
                try {
                    InputStream is = context.getResources().openRawResource(R.raw.whitelist_example);
                    Reader bugsStream = new InputStreamReader(is);
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass carries the target type to Gson; for a
                    // non-generic class like GrowthPositionsDto it yields the same Type as
                    // GrowthPositionsDto.class.
                    subscriber.onNext(gson.fromJson(bugsStream, new TypeToken<GrowthPositionsDto>() {
                    }.getType()));
                    subscriber.onComplete();
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            });
        };
    }

    @Override
    BookingWebService provideBookingService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return new BookingWebService() {
            @Override
            public Observable<ArrayList<PaymentMethodDto>> addPaymentNonce(@Path("authToken") String nonceFromTheClient, @Header("Authorization") String jumptoToken) {
                Timber.e("Mock service: BookingWebService addPaymentNonce --- not implemented  ---");
                return null;
            }

            @Override
            public Observable<ArrayList<PaymentMethodDto>> getPaymentMethods(@Header("Authorization") String jumptoToken) {
                Timber.e("Mock service: BookingWebService getPaymentMethods --- not implemented  ---");
                return null;
            }

            @Override
            public Observable<String> getClientToken() {
                Timber.e("Mock service: BookingWebService getClientToken --- not implemented  ---");
                return null;
            }

            @Override
            public Observable<ArrayList<PaymentMethodDto>> deletePaymentMethods(@Path("paymentToken") String nonce, @Header("Authorization") String jumptoToken) {
                Timber.e("Mock service: BookingWebService deletePaymentMethods --- not implemented  ---");
                return null;
            }
        };
    }

    @Override
    DownloadWebService provideDownloadWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return url -> {
            Timber.e("Mock service: provideDownloadWebService downloadFileWithDynamicUrlSync --- not implemented  ---");
            return null;
        };
    }

    @Override
    LoggerWebService provideLoggerWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // Lambda over the logger interface's single method; the post id, content type and log
        // model are ignored, nothing is sent, and each subscriber just receives completion.
        return (postId, contentType, kibanaLoggerModel) -> Completable.create(emitter -> {
            Timber.i("Mock Logger");
            emitter.onComplete();
        });
    }

    @Override
    DeeplinkService provideDeeplinkService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return new DeeplinkService() {
            @Override
            public Observable<DeepLinkDto> getDeepLink(@Url String locale) {
                Timber.i("Mock service: DeeplinkService getDeepLink ");
                // The @Url argument is not used to choose content; every call parses the single
                // deeplink_example file into a DeepLinkDto.
                return Observable.create(subscriber -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.deeplink_example);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        DeepLinkDto carouselItemDtoList = gson.fromJson(bugsStream, new TypeToken<DeepLinkDto>() {
                        }.getType());
                        subscriber.onNext(carouselItemDtoList);
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            @Override
            public Call<ResponseBody> deeplinkPostRequest(@Url String url, @Body Map<String, String> header) {
                Timber.e("Mock service: DeeplinkService deeplinkPostRequest --- not implemented  ---");
                return null;
            }
        };
    }

    @Override
    SearchWebService provideSearchWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return new SearchWebService() {

            @Override
            public Observable<DetailedJourneyDtoV5> getJourneyDetail(String locale, String currencyCode, String journeyId, boolean zft, Boolean zapUnsaturatedResults, Boolean allowSeatSelection, String partnerTrackingCode) {
                Timber.i("Mock service: SearchWebServiceAPI5 getJourneyDetail");
                return Observable.create(subscriber -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.journey_details_dto);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        subscriber.onNext(gson.fromJson(bugsStream, new TypeToken<DetailedJourneyDtoV5>() {
                        }.getType()));
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            @Override
            public Observable<TicketConfigDto> getTicketConfig(String locale, String currencyCode, String ticketConfigUrl) {
                // Unlike its neighbours this stub logs nothing; whatever ticketConfigUrl is given,
                // subscribers get the TicketConfigDto parsed from seat_reservation_example.
                return Observable.create(subscriber -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.seat_reservation_example);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        subscriber.onNext(gson.fromJson(bugsStream, new TypeToken<TicketConfigDto>() {
                        }.getType()));
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            @Override
            public Observable<SearchInitiationResponseDto> search(@Body SearchTriggerQueryDtoV5 query) {
                Timber.i("Mock service: SearchWebServiceAPI5 search");
                return Observable.create(subscriber -> {
                    try {
                        // Math.random() lies in [0, 1), so the cast gives an int from 0 to
                        // 999,999,999, well inside the int range; for example 0.25 becomes
                        // 250000000 and the search id "250000000". The query body is not read.
                        subscriber.onNext(new SearchInitiationResponseDto(String.valueOf((int) (Math.random() * 1000000000))));
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            // Outbound result requests and their extensions delegate to getSearchRawForType,
            // inbound ones to getOutboundSearchRawForType; the sort, paging, filter and flag
            // parameters play no part in which JSON comes back.
            @Override
            public Observable<SearchResultDtoV5> getSearchResults(String searchToken, String locale,
                                                                  DirectionDto userCurrency,
                                                                  String city, SortBy sortBy, Boolean dev, boolean omm,
                                                                  boolean isRosie, boolean cxn, boolean sch, int wlc) {
                Timber.i("Mock service: SearchWebServiceAPI5 getSearchResults");
                return getSearchRawForType(locale);
            }

            @Override
            public Observable<SearchResultDtoV5> getInboundSearchResults(String searchId, String currency,
                                                                         String outboundJourneyId, DirectionDto sourceAndDestination, String locale,
                                                                         SortBy sortBy, Boolean dev, boolean omm, boolean isRosie, boolean cxn, boolean sch, int wlc) {

                Timber.i("Mock service: SearchWebServiceAPI5 getInboundSearchResults");
                return getOutboundSearchRawForType(outboundJourneyId);
            }

            @Override
            public Observable<SearchResultDtoV5> extendSearchResults(String searchId, String currency, DirectionDto sourceAndDestination, DirectionDto dayRange, String locale,
                                                                     SortBy sortBy, String extendId, String filterConfig, Boolean dev, boolean omm, boolean isRosie, boolean cxn, boolean sch, int wlc) {
                return getSearchRawForType(currency);
            }

            @Override
            public Observable<SearchResultDtoV5> extendInboundSearchResults(String searchId, String currency, String outboundJourneyId, String mode,
                                                                            DirectionDto sourceAndDestination, DirectionDto dayRange, String locale,
                                                                            SortBy sortBy, String extendId, String filterConfig, Boolean dev, boolean omm, boolean isRosie, boolean cxn, boolean sch, int wlc) {
                return getOutboundSearchRawForType(mode);
            }

            @Override
            public Observable<SearchResultDtoV5> extendEarlierInboundSearchResults(String searchId, String currency, String outboundJourneyId, String mode,
                                                                                   DirectionDto sourceAndDestination, DirectionDto dayRange, String locale,
                                                                                   SortBy sortBy, String extendId, String filterConfig, Boolean dev, boolean omm, boolean isRosie, boolean cxn, boolean sch, int wlc) {
                return getOutboundSearchRawForType(mode);
            }

        };
    }


    @Override
    TicketsApi provideTicketsApiService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // All three ticket lookups parse the same journeys_example_db file into a List of
        // JourneyResultDto, so the token, booking id and PNR arguments never narrow the list.
        return new TicketsApi() {
            @Override
            public Single<List<JourneyResultDto>> getTickets(@Header("Authorization") String token) {
                Timber.i("Mock service: provideTicketsApiService getTickets");
                // Single.create delivers one value through onSuccess, which also terminates the
                // Single, so no separate completion call is needed here.
                return Single.create(emitter -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.journeys_example_db);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        // A TypeToken is needed because List erases its element type at runtime;
                        // passing List.class alone would leave Gson without JourneyResultDto and
                        // give generic maps as elements.
                        List<JourneyResultDto> carouselItemDtoList = gson.fromJson(bugsStream, new TypeToken<List<JourneyResultDto>>() {
                        }.getType());
                        emitter.onSuccess(carouselItemDtoList);

                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            @Override
            public Single<List<JourneyResultDto>> getTicketsWithBookingId(String bookingId, String token) {
                // Returns the full example list as getTickets does; bookingId is not used to pick
                // or filter entries.
                return Single.create(emitter -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.journeys_example_db);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        List<JourneyResultDto> carouselItemDtoList = gson.fromJson(bugsStream, new TypeToken<List<JourneyResultDto>>() {
                        }.getType());
                        emitter.onSuccess(carouselItemDtoList);

                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            @Override
            public Single<List<JourneyResultDto>> getTicketsWithPnr(String pnr, String token) {
                // Same full list again; the pnr argument is ignored.
                return Single.create(emitter -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.journeys_example_db);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        List<JourneyResultDto> carouselItemDtoList = gson.fromJson(bugsStream, new TypeToken<List<JourneyResultDto>>() {
                        }.getType());
                        emitter.onSuccess(carouselItemDtoList);

                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }
        };
    }


    @Override
    CompanionWebService provideCompanionV2Service(RetrofitBuilderProvider builderProvider) {
        // The two subscription-style reads return different example files, so a subscribe call and
        // a later segment fetch show different companion data.
        return new CompanionWebService() {

            @Override
            public Single<SegmentsResponse> subscribeToBookingByBookingId(String bookingId, String email) {
                // Single.fromObservable succeeds with the one item once the Observable completes;
                // emitting exactly one onNext followed by onComplete is what lets the Single
                // succeed.
                return Single.fromObservable(Observable.create(emitter -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.one_segment_one_delay_before_departure);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        SegmentsResponse companionDto = gson.fromJson(bugsStream, new TypeToken<SegmentsResponse>() {
                        }.getType());
                        emitter.onNext(companionDto);
                        emitter.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }));
            }

            @Override
            public Single<ResponseBody> unSubscribeNotificationBySegmentId(String companionAuthHeader, String segmentId, ArrayList<String> tokens) {
                return null;
            }

            @Override
            public Single<SegmentsResponse> getAllSegmentsByBookingId(String companionAuthHeader, String bookingId) {
                // Reads live_journeys_one_segment rather than the file used by
                // subscribeToBookingByBookingId; the auth header and booking id are unused.
                return Single.fromObservable(Observable.create(emitter -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.live_journeys_one_segment);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        SegmentsResponse companionDto = gson.fromJson(bugsStream, new TypeToken<SegmentsResponse>() {
                        }.getType());
                        emitter.onNext(companionDto);
                        emitter.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }));
            }

            @Override
            public Completable unSubscribleNotificationByBookingId(String companionId, String companionAuthHeader) {
                return null;
            }
        };
    }

    @Override
    BookingAPIWebService provideNewBookingService(RetrofitBuilderProvider builderProvider) {
        // Booking sessions are answered from two fixed files: creation always returns the parsed
        // new_booking_post_results, and any session id reads back as the status stored in
        // new_booking_status_booked.
        return new BookingAPIWebService() {
            @Override
            public Observable<BookingResponseDto> createBookingSession(BookingRequestDto request, String sessionId) {
                // The request body and session id are not inspected, so every booking request
                // yields the same BookingResponseDto.
                return Observable.create(subscriber -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.new_booking_post_results);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        subscriber.onNext(gson.fromJson(bugsStream, new TypeToken<BookingResponseDto>() {
                        }.getType()));
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            @Override
            public Observable<FrontendBookingResponseDto> getExistingBookingSession(String sessionId) {
                // The sessionId is ignored; each subscription re-reads and parses the
                // booked-status example.
                return Observable.create(subscriber -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.new_booking_status_booked);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        subscriber.onNext(gson.fromJson(bugsStream, new TypeToken<FrontendBookingResponseDto>() {
                        }.getType()));
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }
        };
    }

    @Override
    RebateWebService provideRebateWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // getRebates returns the discount-card groups as a Single list, while getRebateForRoute
        // returns the rebate_example response as an Observable whatever search options are sent.
        return new RebateWebService() {
            @Override
            public Single<List<RebateGroupDto>> getRebates() {
                Timber.i("Mock service: RebateWebService getRebates");
                return Single.fromObservable(Observable.create(subscriber -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.discountcards_example);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        // The list type is captured through TypeToken for the same erasure reason
                        // as the ticket list, so elements come out as RebateGroupDto.
                        List<RebateGroupDto> carouselItemDtoList = gson.fromJson(bugsStream, new TypeToken<List<RebateGroupDto>>() {
                        }.getType());
                        subscriber.onNext(carouselItemDtoList);
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }));
            }

            @Override
            public Observable<RouteRebateListResponseDto> getRebateForRoute(@Body SearchOptions searchOptions) {
                Timber.i("Mock service: RebateWebService getRebateForRoute");
                return Observable.create(subscriber -> {
                    try {
                        InputStream is = context.getResources().openRawResource(R.raw.rebate_example);
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        RouteRebateListResponseDto routeRebateListResponseDto = gson.fromJson(bugsStream, new TypeToken<RouteRebateListResponseDto>() {
                        }.getType());
                        subscriber.onNext(routeRebateListResponseDto);
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }
        };
    }

    @Override
    LookupWebService provideLookupWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // Both listPositions overloads and getDestinationsByPositionId share getPositionsListRaw,
        // so a name search, a coordinate search and a destination lookup all return the same list.
        return new LookupWebService() {
            @Override
            public Observable<List<PositionDto>> listPositions(@Path("locale") String locale, @Path("term") String name) {
                Timber.i("Mock service: LookupWebService listPositions");
                return getPositionsListRaw();
            }

            // Overload told apart from the name search by its (String, double, double) parameters;
            // latitude and longitude are not used.
            @Override
            public Observable<List<PositionDto>> listPositions(@Path("locale") String term, @Path("latitude") double latitude, @Path("longitude") double longitude) {
                Timber.i("Mock service: LookupWebService listPositions");
                return getPositionsListRaw();
            }

            @Override
            public Observable<PositionDto> getPositionById(@Path("locale") String term, @Path("positionId") long positionId) {
                // Timber formats its message with String.format, so %d prints the long positionId.
                Timber.i("Mock service: LookupWebService getPositionById %d", positionId);
                return Observable.create(subscriber -> {
                    try {
                        InputStream is;
                        // one specific position id is served from its own example file
                        if (positionId == 369233) {
                            is = context.getResources().openRawResource(R.raw.position_example_2);
                        } else {
                            is = context.getResources().openRawResource(R.raw.position_example);
                        }

                        // Whichever file was opened, it is parsed as a single PositionDto; the int
                        // literal in the comparison is widened to long, so only that exact id
                        // takes the other branch.
                        Reader bugsStream = new InputStreamReader(is);
                        Gson gson = new Gson();
                        PositionDto position = gson.fromJson(bugsStream, new TypeToken<PositionDto>() {
                        }.getType());
                        subscriber.onNext(position);
                        subscriber.onComplete();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });
            }

            @Override
            public Observable<List<PositionDto>> getDestinationsByPositionId(@Path("locale") String term, @Path("positionId") long positionId) {
                Timber.i("Mock service: LookupWebService getDestinationsByPositionId");
                // The positionId is ignored; the destinations are the same example list served by
                // listPositions.
                return getPositionsListRaw();
            }
        };
    }

    /**
     * Shared by getUser and updateUser; each call builds a new Observable that opens and parses
     * users_example only when subscribed.
     */
    private Observable<UserProfileDto> getUserRaw() {
        return Observable.create(subscriber -> {
            try {
                InputStream is = context.getResources().openRawResource(R.raw.users_example);
                Reader bugsStream = new InputStreamReader(is);
                Gson gson = new Gson();
                subscriber.onNext(gson.fromJson(bugsStream, new TypeToken<UserProfileDto>() {
                }.getType()));
                subscriber.onComplete();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        });
    }

    /**
     * Maps a key to a raw search example: "train", "flight" and "bus" each pick a file, for
     * example "bus" gives search_bus_example. Any other string leaves res at 0, which is not a
     * generated resource id, and a null key makes the switch throw NullPointerException at once,
     * before any Observable is built.
     */
    final Observable<SearchResultDtoV5> getSearchRawForType(String type) {
        int res = 0;
        switch (type) {
            case "train":
                res = R.raw.search_train_example;
                break;
            case "flight":
                res = R.raw.search_fligth_example;
                break;
            case "bus":
                res = R.raw.search_bus_example;
                break;
        }
        return getSearchRawForId(res);
    }

    /**
     * Counterpart used by the inbound search stubs, drawing on the outbound example files; the
     * same null and unknown-key behaviour as getSearchRawForType applies.
     */
    final Observable<SearchResultDtoV5> getOutboundSearchRawForType(String type) {
        int res = 0;
        switch (type) {
            case "train":
                res = R.raw.search_outbound_train_example;
                break;
            case "flight":
                res = R.raw.search_outbound_train_example;
                break;
            case "bus":
                res = R.raw.search_outbound_bus_example;
                break;
        }
        return getSearchRawForId(res);
    }

    /**
     * The resource id is captured by the lambda and only opened when someone subscribes, so an id
     * that names no resource is not noticed until subscription.
     */
    private Observable<SearchResultDtoV5> getSearchRawForId(int resId) {
        return Observable.create(subscriber -> {
            try {
                InputStream is = context.getResources().openRawResource(resId);
                Reader bugsStream = new InputStreamReader(is);
                Gson gson = new Gson();
                // Every search example is parsed into a single SearchResultDtoV5, whichever file
                // the id points to.
                subscriber.onNext(gson.fromJson(bugsStream, new TypeToken<SearchResultDtoV5>() {
                }.getType()));
                subscriber.onComplete();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        });
    }

    /**
     * Package-level helper shared by the lookup stubs; each call returns a new Observable that
     * reads positions_example as a List of PositionDto on subscription.
     */
    final Observable<List<PositionDto>> getPositionsListRaw() {
        return Observable.create(subscriber -> {
            try {
                InputStream is = context.getResources().openRawResource(R.raw.positions_example);
                Reader bugsStream = new InputStreamReader(is);
                Gson gson = new Gson();
                // The TypeToken keeps the PositionDto element type that erasure would otherwise
                // drop from List.
                List<PositionDto> position = gson.fromJson(bugsStream, new TypeToken<List<PositionDto>>() {
                }.getType());
                subscriber.onNext(position);
                subscriber.onComplete();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        });
    }

    /**
     * Unlike the file-backed helpers, the DTO is built eagerly when the method is called, not on
     * subscription; Observable.just hands this one instance to every subscriber of the returned
     * Observable, while each call makes a fresh DTO with scope read and token type bearer.
     */
    private Observable<AccessTokenDto> getAccessTokenDto() {
        AccessTokenDto accessTokenDto = new AccessTokenDto();
        accessTokenDto.setAccess_token("00000000-0000-0000-0000-000000000000");
        accessTokenDto.setScope("read");
        accessTokenDto.setToken_type("bearer");

        return Observable.just(accessTokenDto);
    }
}
