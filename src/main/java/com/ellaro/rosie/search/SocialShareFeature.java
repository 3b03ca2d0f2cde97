/*
 * Shares a screenshot of the current activity together with a link that reopens the given search.
 * onShareClicked first empties the images folder in the cache directory. It then captures the
 * window as a bitmap, writes it there as a PNG and exposes it through a FileProvider content URI.
 * The link text is built from the search model and mode, uses a different share URL on Huawei
 * devices, and is handed with the image to ShareExtensionKt.share.
 */
package com.ellaro.rosie.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ellaro.rosie.R;
import com.ellaro.rosie.data.util.DataUtil;
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery;
import com.ellaro.rosie.search.model.SearchTriggerModel;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.wsclient.model.SearchMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Random;

import timber.log.Timber;

public class SocialShareFeature{

    private static String DIR_NAME ="images";
    private static final String GOOGLE_SHARE_URL = "https://app-share.example/appshare";
    private static final String HUAWEI_SHARE_URL =  "https://app.adjust.com/YOUR_ADJUST_TRACKER";

    /**
     * Copies the drawing cache into a new bitmap before turning the cache off, so the returned
     * image stays usable after the view releases its cache.
     */
    public static Bitmap getScreenShot(Activity activity) {
        View rootView = activity.getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return bitmap;
    }


    public void onShareClicked(Activity activity, BigBrother bigBrother, SearchTriggerModel searchTriggerModel, SearchMode searchMode) {
        // Clearing the folder first keeps earlier screenshots from building up in the cache.
        deleteCache(activity);
        share(getScreenShot(activity), activity, searchTriggerModel, searchMode);

    }

    private void share(Bitmap bitmap, Activity activity, SearchTriggerModel searchTriggerModel, SearchMode searchMode) {
        String fname = "share" + new Random(1000000).nextInt() + ".png";
        File dir = new File(activity.getCacheDir(), DIR_NAME);
        dir.mkdirs();
        File file = new File(dir, fname);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getUriForFile maps only files under paths configured for this authority, which is the
        // package name plus ".fileprovider". A file outside those paths makes it throw
        // IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(
                activity,
                activity.getPackageName() + ".fileprovider",
                file);

        String uriEncodedString;
        // The query is URL-encoded before it is appended, so any '&', '=' or '?' it contains stays
        // inside the deep_link value instead of splitting the outer query.
        SearchDeepLinkQuery deepLinkQuery = SearchDeepLinkQuery.Companion.from(searchTriggerModel, searchMode);

        if (DataUtil.INSTANCE.isHuawei()) {
            uriEncodedString = String.format("%s?deep_link=ellaro://%s&redirect=https://appgallery.huawei.com/app/YOUR_APPGALLERY_APP_ID", HUAWEI_SHARE_URL, URLEncoder.encode(deepLinkQuery.toString()));
        }
        else
        {
            uriEncodedString = String.format("%s?deep_link=ellaro://%s", GOOGLE_SHARE_URL, URLEncoder.encode(deepLinkQuery.toString()));
        }
        String textBody = activity.getString(R.string.social_share_message_text, uriEncodedString);
        Timber.d(SocialShareFeature.class.getSimpleName() + " " + uriEncodedString);
        // The read-grant flag is passed with the content URI so that the receiving app can be
        // given access to read the PNG.
        ShareExtensionKt.share(activity, textBody, activity.getString(R.string.social_share_message_subject), fileUri, "image/*", Intent.FLAG_GRANT_READ_URI_PERMISSION);
        file.deleteOnExit();
    }

    /**
     * Deletes each entry of the images folder and then the folder itself. If that path is a plain
     * file, the file is deleted instead, and any exception is ignored.
     */
    public void deleteCache(Context context) {
        try {
            File dir = new File(context.getCacheDir(), DIR_NAME);
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    deleteDir(new File(dir, children[i]));
                }
                dir.delete();
            } else if (dir.isFile()) {
                dir.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * File.delete removes a file or an empty directory and reports success as a boolean.
     */
    private boolean deleteDir(File dir) {
        return dir.delete();
    }

    public String getBitmapShot() {
        return "";
    }
}
