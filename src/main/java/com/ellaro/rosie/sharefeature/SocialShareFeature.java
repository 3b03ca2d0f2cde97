/*
 * Shares a screenshot of the current screen with a link that rebuilds the search. onShareClicked
 * first clears the images folder under the app cache. It then captures the window's root view as a
 * bitmap, and share writes that bitmap as a PNG into the folder. The file is exposed through a
 * FileProvider URI and passed, with message and subject, to the share helper, and finally a
 * SocialShareEvent is tracked. The cache folder named by DIR_NAME is the state that share and
 * deleteCache both work on.
 */
package com.ellaro.rosie.sharefeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery;
import com.ellaro.rosie.search.model.SearchTriggerModel;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.event.SocialShareEvent;
import com.ellaro.rosie.util.ShareExtensionKt;
import com.ellaro.rosie.wsclient.model.SearchMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Random;

import timber.log.Timber;

public class SocialShareFeature {

    /**
     * Not final, so changing it moves both where share writes and what deleteCache clears; each
     * reads it at call time.
     */
    public static String DIR_NAME = "images";

    public static Bitmap getScreenShot(Activity activity) {
        View screenView = activity.getWindow().getDecorView().getRootView();
        screenView.setDrawingCacheEnabled(true);
        // The copy is taken while the drawing cache is still enabled, before it is switched off
        // again.
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void onShareClicked(
            Activity activity,
            BigBrother bigBrother,
            SearchTriggerModel searchTriggerModel,
            SearchMode searchMode
    ) {
        // Runs before the capture, so images from earlier shares are removed before a new one is
        // written.
        deleteCache(activity);
        Bitmap bitmap = SocialShareFeature.getScreenShot(activity);
        share(bitmap, activity, searchTriggerModel, searchMode);
        bigBrother.track(new SocialShareEvent());
    }

    public final void share(Bitmap bitmap,
                       Activity activity,
                       SearchTriggerModel searchTriggerModel,
                       SearchMode searchMode) {

        String fileName = "share" + new Random(1000000) + ".png";
        final File shareDirectory = new File(activity.getCacheDir(), DIR_NAME);
        // deleteCache removes the folder itself, so it must be created again before the image is
        // written.
        shareDirectory.mkdirs();
        File image = new File(shareDirectory, fileName);
        try {
            FileOutputStream out = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The authority must match a FileProvider declared for this app whose paths include the
        // cache images folder, or getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", image);

        // The search query string is URL-encoded so it survives as the single deep_link parameter.
        String deeplink = String.format("https://share.example/appshare?deep_link=ellaro://%s", URLEncoder.encode(SearchDeepLinkQuery.Companion.from(searchTriggerModel, searchMode).toString()));

        String shareMessage = activity.getString(R.string.social_share_message_text, deeplink);
        Timber.d(SocialShareFeature.class.getSimpleName() + " " + deeplink);

        // The read-grant flag lets the receiving app open the content URI without broader storage
        // access.
        ShareExtensionKt.share(activity, shareMessage, activity.getString(R.string.social_share_message_subject), imageUri, "image/*", Intent.FLAG_GRANT_READ_URI_PERMISSION);
        image.deleteOnExit();

    }

    /**
     * Clears the contents of the images folder and then the folder; if that path is a plain file,
     * it deletes that instead. Any exception is swallowed, including one from a null list of
     * children, so callers get no signal about what was removed.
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
            } else if (dir.isFile())
                dir.delete();
        } catch (Exception e) {
        }
    }

    /**
     * A single File.delete, which removes only a file or an empty directory and returns false
     * otherwise.
     */
    public final boolean deleteDir(File dir) {
        return dir.delete();
    }
}
