/*
 * Downloads a remote asset into the local file carried by an AssetEntity. downloadFile builds a
 * plain GET from the entity with buildDownloadRequest and sends it through a lazily created shared
 * instance's network manager. On success it hands the same entity back to the caller, so the
 * caller reads the result from the entity's file and not from the response.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;

public class FilesService {

    private static final String TAG = "FilesService";

    public NetworkManager networkManager = new NetworkManager();

    public static FilesService instance;

    public static FilesService getInstance() {
        if (instance == null) {
            instance = new FilesService();
        }
        return instance;
    }

    public void downloadFile(final AssetEntity assetEntity, final Request.Callbacks callbacks) {
        // A null entity or null callbacks returns at once: no request is made and no callback
        // fires.
        if (assetEntity == null || callbacks == null) {
            return;
        }

        InstabugSDKLogger.d(TAG, "Downloading file request");
        // build request
        Request request = buildDownloadRequest(assetEntity);

        networkManager.doRequest("CORE", 3, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {

                // A null response produces no callback, so the caller is never told the download
                // finished.
                if (response == null) {
                    return;
                }

                InstabugSDKLogger.d(TAG, "downloadFile request onNext, Response code: " + response.getResponseCode());
                InstabugSDKLogger.addVerboseLog(TAG, "Response body: " + response.getResponseBody());
                // Any response that reaches onSucceeded counts as a download, whatever its code;
                // the code is only logged.
                callbacks.onSucceeded(assetEntity);
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e(TAG, "downloadFile request got error: " + error.getMessage());
                callbacks.onFailed(error);
            }
        });
    }

    public Request buildDownloadRequest(AssetEntity assetEntity) {
        String url = assetEntity.getUrl();
        File file = assetEntity.getFile();

        // url() takes the entity's full address rather than an endpoint. The UUID and default
        // parameters are turned off, and fileToDownload marks the entity's file as the download
        // target.
        return new Request.Builder()
                .url(url)
                .method("GET")
                .fileToDownload(file)
                .hasUuid(false)
                .disableDefaultParameters(true)
                .build();
    }


}
