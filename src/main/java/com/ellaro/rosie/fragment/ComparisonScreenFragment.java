/*
 * Shows a Google map with a walking route drawn between the first and last destinations of a
 * SearchResultsActivity. The view inflates its own layout and ButterKnife binds the map views once
 * inflation finishes; initView must then be called to set both end points and start the map. Setup
 * is asynchronous: getMapAsync delivers the GoogleMap, then a one-shot layout listener starts a
 * background AsyncTask for the route and frames the camera, and onPostExecute draws the polyline
 * and markers on the UI thread. refreshMap re-frames the camera later, and removeView destroys the
 * MapView once a map has arrived.
 */
package com.ellaro.rosie.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.service.RouteDirectionService;
import com.ellaro.rosie.ui.view.OverlayMapView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import net.tribe7.common.base.Optional;

import org.w3c.dom.Document;

import timber.log.Timber;

/**
 * This is a FrameLayout subclass, so nothing forwards lifecycle events to the MapView. The MapView
 * calls it needs are made by hand in initializeMap and removeView.
 */
public class ComparisonScreenFragment extends FrameLayout {

    @BindView(R.id.comparison_screen_map)
    MapView mapView;
    @BindView(R.id.custom_map_view)
    OverlayMapView mOverlayMapView;
    @BindView(R.id.linearMapContainer)
    LinearLayout linearMapContainer;
    @BindView(R.id.mapShadow)
    View mapShadow;
    /**
     * Both points are set in initView before initializeMap runs. So by the time map is non-null,
     * the points are set too.
     */
    LatLng fromPosition;
    LatLng toPosition;
    /**
     * map stays null until onMapReady runs. refreshMap and removeView use that as the sign that a
     * map exists.
     */
    GoogleMap map;
    RouteDirectionService routeDirectionService;
    private float density;

    public ComparisonScreenFragment(Context context) {
        this(context, null);
    }

    public ComparisonScreenFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fragment_comparison_screen, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Posting to mapShadow runs the Runnable on the UI thread, revealing the shadow 300 ms
        // after inflation rather than at once.
        mapShadow.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapShadow.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    public void initView(SearchResultsActivity searchResultsActivity) {
        density = searchResultsActivity.getResources().getDisplayMetrics().density;
        linearMapContainer.setVisibility(View.VISIBLE);
        // The first destination is the start and the last is the end. An empty list throws at
        // get(0), and with a single destination both points are equal.
        fromPosition = new LatLng(searchResultsActivity.getDestinations().get(0).getPosition().latitude,
                searchResultsActivity.getDestinations().get(0).getPosition().longitude);
        // For example, with 3 destinations idLastPosition is 2, so the third one becomes
        // toPosition.
        int idLastPosition = searchResultsActivity.getDestinations().size() - 1;
        toPosition = new LatLng(searchResultsActivity.getDestinations().get(idLastPosition).getPosition().latitude,
                searchResultsActivity.getDestinations().get(idLastPosition).getPosition().longitude);
        // This must come after both points are set, because the layout listener, the route task
        // and the camera code all read them.
        initializeMap();
    }


    public void initializeMap() {
        // Unless Play Services reports SUCCESS nothing happens here: no map, no route, and map
        // stays null.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext()) == ConnectionResult.SUCCESS) {
            routeDirectionService = new RouteDirectionService();
            try {
                MapsInitializer.initialize(this.getContext());
                // The MapView is driven manually, with onCreate given no saved state followed by
                // onResume, before the map is requested.
                mapView.onCreate(null);
                mapView.onResume();
                mapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        try {
                            map = googleMap;
                            try {
                                // Without location permission the SecurityException is swallowed
                                // and the my-location layer simply stays off.
                                map.setMyLocationEnabled(false);
                            } catch (SecurityException e) {
                            }
                            UiSettings mapSettings;
                            mapSettings = map.getUiSettings();
                            mapSettings.setMyLocationButtonEnabled(true);
                            mapSettings.setAllGesturesEnabled(true);
                            mapSettings.setZoomControlsEnabled(true);
                            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            map.setTrafficEnabled(false);
                            // Missing end points skip only the route and camera work; the map
                            // settings above are already applied.
                            if (fromPosition == null || toPosition == null) {
                                return;
                            }
                            // wait for the mapView layout
                            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            try {
                                                // get data and plot route
                                                GetRouteTask getRoute = new GetRouteTask();
                                                // The route request runs off the UI thread, and its
                                                // result is drawn in onPostExecute.
                                                getRoute.execute();
                                                // build bounds
                                                LatLngBounds.Builder boundsbuilder = new LatLngBounds.Builder();
                                                boundsbuilder.include(fromPosition);
                                                boundsbuilder.include(toPosition);
                                                boundsbuilder.build();
                                                // move and zoom map camera
                                                moveCameraToRoute(map);
                                                // remove the layout listener
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                                    mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                } else {
                                                    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                }
                                            } catch (Throwable ie) {
                                                Timber.e(ie, "Failed to initialize map camera");
                                            }
                                        }
                                    }
                            );
                        } catch (Throwable e) {
                            Timber.e(e, "Failed to initialize map after onMapReady");
                        }
                    }
                });
            } catch (Throwable ie) {
                Timber.e(ie, "Failed to initialize map ");
            }
        }
    }

    public void refreshMap() {
        moveCameraToRoute(map);
    }

    /**
     * Frames both end points with 120 pixels of padding. Nothing happens when map is null, which
     * is the case before onMapReady.
     */
    private void moveCameraToRoute(GoogleMap map) {
        if (map != null) {
            LatLngBounds.Builder boundsbuilder = LatLngBounds.builder();
            boundsbuilder
                    .include(new LatLng(fromPosition.latitude, fromPosition.longitude))
                    .include(new LatLng(toPosition.latitude, toPosition.longitude));

            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsbuilder.build(), 120);

            map.animateCamera(cameraUpdate);
        }
    }


    /**
     * doInBackground runs on a worker thread and asks routeDirectionService for a walking
     * directions document between the two points. An absent Optional means no route data.
     */
    private class GetRouteTask extends AsyncTask<String, Void, Optional<Document>> {
        @Override
        protected Optional<Document> doInBackground(String... urls) {
            // query directions for the route
            // GPS coordinates of start and end of route, travelModeType is "walking"
            return routeDirectionService.getDocument(fromPosition, toPosition, "walking");
        }

        @Override
        protected void onPostExecute(Optional<Document> document) {
            // plot the route
            map.clear();
            if (document.isPresent()) {

                // get an array list of points along the route
                ArrayList<LatLng> directionPoint = routeDirectionService.getDirection(document.get());

                // When the point list is null or empty, a straight geodesic line between the two
                // end points is drawn instead. Both lines are 20 pixels wide and app_blue.
                if (directionPoint != null && directionPoint.size() > 0) {
                    PolylineOptions rectLine = new PolylineOptions().width(20);

                    rectLine.color(getResources().getColor(R.color.app_blue));
                    for (LatLng aDirectionPoint : directionPoint) {
                        //Loop through all the points and add them to the polyline Object
                        rectLine.add(aDirectionPoint);
                    }
                    map.addPolyline(rectLine);
                } else {
                    PolylineOptions rectLine = new PolylineOptions().width(20);
                    rectLine.add(fromPosition).add(toPosition);
                    rectLine.color(getResources().getColor(R.color.app_blue));
                    rectLine.geodesic(true);
                    map.addPolyline(rectLine);
                }
                // draw start and finish markers
                map.addMarker(new MarkerOptions()
                        .position(fromPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.bubble_a)));
                map.addMarker(new MarkerOptions()
                        .position(toPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.bubble_b)));
            }
        }
    }

    /**
     * The MapView is destroyed only when a GoogleMap was delivered, meaning initializeMap got as
     * far as onMapReady.
     */
    public void removeView() {
        if (mapView != null && map != null) {
            mapView.onDestroy();
        }
    }

}
