/*
 * Turns a page URL into a Google App Indexing view action. The constructor strips the scheme,
 * builds one command per known page type from the URL's last path segment, connects the Google API
 * client and prepares the app and web URIs. getPositions runs the command keyed by that segment's
 * first dot-separated part; its callback builds INDEX_TITLE, sendFinalLocation starts the action
 * and forwards the positions, and stopGoogleClient ends the action and disconnects.
 */
package com.ellaro.rosie.util;

import android.content.Context;
import android.net.Uri;

import com.ellaro.rosie.model.AppIndexPositionDto;
import com.ellaro.rosie.service.PositionLookupService;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class AppIndexHelper {

    /**
     * These belong to each helper, so a second helper keeps its own URIs.
     */
    Uri WEB_URL;
    Uri APP_URI;
    private String INDEX_TITLE;
    private String url;
    Map<String, AppIndexCommand> mapCommands;
    private PositionLookupService positionLookupService;
    private OnAllLocationsReceived onAllLocationsReceived;
    private GoogleApiClient mGoogleClient;

    public AppIndexHelper(Context context, GoogleApiClient googleApiClient, String url, PositionLookupService positionLookupService, OnAllLocationsReceived onAllLocationsReceived) {
        this.positionLookupService = positionLookupService;
        this.onAllLocationsReceived = onAllLocationsReceived;
        this.url = url.split("//").length > 1 ? url.split("//")[1] : "";
        String information = parseUrl(this.url);
        // All four commands parse the same segment up front, so each whose part count does not
        // match holds a null dto; only the one chosen in getPositions runs.
        createMapCommands(information);
        mGoogleClient = googleApiClient;
        // Connected here once; stopGoogleClient is the matching disconnect.
        mGoogleClient.connect();
        // e.g. the package name followed by "/http/host.example/a/b", built from the scheme-less
        // url.
        APP_URI = Uri.parse("android-app://" + context.getPackageName() + "/http/"+ this.url);
        WEB_URL = Uri.parse(url);
    }

    public void getPositions(){
        // e.g. segment "connection_page.example.bus.12.34" gives key "connection_page".
        retrievePositons(parseUrl(url).split("\\.")[0]);
    }

    private void createMapCommands(String information) {
        mapCommands = new HashMap<>();

        mapCommands.put("connection_page", new AIConnectionPageCommand(information, new OnAllLocationsReceived() {
            @Override
            public void onFinalLocationsReceived(AppIndexPositionDto appIndexPositionDto) {
                INDEX_TITLE = appIndexPositionDto.getAppIndexDto().getMode();
                // Capitalises the mode, so "bus" gives "Bus " plus both display names joined by "
                // - "; an empty mode makes substring throw.
                INDEX_TITLE = INDEX_TITLE.substring(0, 1).toUpperCase() + INDEX_TITLE.substring(1, INDEX_TITLE.length()) + " "
                        + appIndexPositionDto.getFromPosition().displayName + " - " + appIndexPositionDto.getToPosition().displayName;
                sendFinalLocation(appIndexPositionDto);
            }
        }, positionLookupService));

        mapCommands.put("mode_from_position_page", new AIFromPositionCommand(information, new OnAllLocationsReceived() {
            @Override
            public void onFinalLocationsReceived(AppIndexPositionDto appIndexPositionDto) {
                INDEX_TITLE = appIndexPositionDto.getAppIndexDto().getMode();
                INDEX_TITLE = INDEX_TITLE.substring(0, 1).toUpperCase() + INDEX_TITLE.substring(1, INDEX_TITLE.length()) + " "
                        + appIndexPositionDto.getFromPosition().displayName;
                sendFinalLocation(appIndexPositionDto);
            }
        }, positionLookupService));

        mapCommands.put("mode_to_position_page", new AIToPositionCommand(information, new OnAllLocationsReceived() {
            @Override
            public void onFinalLocationsReceived(AppIndexPositionDto appIndexPositionDto) {
                INDEX_TITLE = appIndexPositionDto.getAppIndexDto().getMode();
                INDEX_TITLE = INDEX_TITLE.substring(0, 1).toUpperCase() + INDEX_TITLE.substring(1, INDEX_TITLE.length()) + " "
                        + appIndexPositionDto.getToPosition().displayName;
                sendFinalLocation(appIndexPositionDto);
            }
        }, positionLookupService));

        mapCommands.put("to_location_page", new AIToLocationCommand(information, new OnAllLocationsReceived() {
            @Override
            public void onFinalLocationsReceived(AppIndexPositionDto appIndexPositionDto) {
                // This page's dto has no mode, so the destination name alone is the title.
                INDEX_TITLE = appIndexPositionDto.getToPosition().displayName;
                sendFinalLocation(appIndexPositionDto);
            }
        }, positionLookupService));
    }

    private void retrievePositons(String command){
        // An unknown key runs nothing, so no action starts and the outer listener is never called.
        if (mapCommands.containsKey(command)){
            mapCommands.get(command).execute();
        }
    }

    private String parseUrl(String url) {
        // Java drops trailing empty strings, so "host.example/a/b/" still gives "b"; an empty url
        // gives "".
        String[] parsedUrl = url.split("/");
        return parsedUrl[parsedUrl.length - 1];
    }

    private void sendFinalLocation(AppIndexPositionDto appIndexPositionDto){
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                INDEX_TITLE,
                WEB_URL,
                APP_URI);

        // The action carries INDEX_TITLE, so each page callback sets the title before calling this
        // method.
        AppIndex.AppIndexApi.start(mGoogleClient, viewAction);

        if (onAllLocationsReceived != null) onAllLocationsReceived.onFinalLocationsReceived(appIndexPositionDto);
    }

    public void stopGoogleClient(){
        // The title is set only just before an action starts, so a null title means there is no
        // action to end.
        if (INDEX_TITLE != null) {
            Action viewAction = Action.newAction(
                    "http://schema.org/ViewAction",
                    INDEX_TITLE,
                    WEB_URL,
                    APP_URI);
            AppIndex.AppIndexApi.end(mGoogleClient, viewAction);
        }
        mGoogleClient.disconnect();
    }


    public interface OnAllLocationsReceived {
        void onFinalLocationsReceived(AppIndexPositionDto appIndexPositionDto);
    }
}
