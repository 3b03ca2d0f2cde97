package com.ellaro.rosie.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.internal.SearchDeepLinkQuery;
import com.ellaro.rosie.util.CustomTabsHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class IntentHelper {

    public static final String PAGE_SOURCE = "PAGE_SOURCE";

    /**
     * The intent an instant app hands to the install prompt: once installed, the app opens on the
     * given search through its "ellaro" deep link, with the prompting screen as PAGE_SOURCE.
     */
    public static Intent getPostInstallIntent(String pageSource, SearchDeepLinkQuery query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ellaro://" + query));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(PAGE_SOURCE, pageSource);
        return intent;
    }

    /**
     * Opens any native apps registered to handle this intent.
     *
     * @param context The context used to handle the URL.
     * @param intent  The intent.
     */
    public static boolean forwardToBrowser(Context context, Intent intent) {
        boolean urlOpened = false;
        // Only activities that accept the default category are listed, because those are the ones
        // a plain ACTION_VIEW start would reach.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        List<Intent> targetedIntents = new ArrayList<>();
        String currentAppName = context.getPackageName();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String currentPackageName = resolveInfo.activityInfo.packageName;
            // This builds the debug or release twin of each package name, so the app never offers
            // itself as a target in either build. Removing the last 6 characters assumes ".debug"
            // is the suffix: for example, "a.b.debug" becomes "a.b". If ".debug" appears elsewhere
            // in the name, the result is still cut by 6.
            String currentPackageNameAlt = currentPackageName.contains(".debug") ?
                    currentPackageName.substring(0, currentPackageName.length() - 6) : currentPackageName + ".debug";
            if (!currentAppName.equals(currentPackageName) && !currentAppName.equals(currentPackageNameAlt)) {
                Intent specificTargetedIntent = new Intent(Intent.ACTION_VIEW);
                specificTargetedIntent.setDataAndType(intent.getData(), intent.getType());
                specificTargetedIntent.setPackage(intent.getPackage());
                // The explicit component pins each chooser entry to one activity.
                specificTargetedIntent.setComponent(new ComponentName(currentPackageName, resolveInfo.activityInfo.name));
                targetedIntents.add(specificTargetedIntent);
            }
        }

        // Create choose intent
        if (targetedIntents.size() > 0) {
            // The first target becomes the chooser's main intent, and the remaining ones are
            // passed as extra initial intents. Removing the first one before toArray keeps it from
            // being listed twice.
            Intent chooserIntent = Intent.createChooser(targetedIntents.remove(0), "Open with");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
            urlOpened = true;
        }
        return urlOpened;
    }

    /**
     * Loads a URL in a Custom Tab if possible, otherwise forwards the URL to a native app if registered to handle the URL.
     *
     * @param context The context used to handle the URL.
     * @param url     The URL to load.
     */
    public static void openURLInChromeCustomTab(Context context, String url) {

        Timber.d("opening " + url);
        openURLInChromeCustomTab(context, Uri.parse(url));
    }

    /**
     * Loads a URL in a Custom Tab if possible, otherwise forwards the URL to a native app if registered to handle the URL.
     *
     * @param context The context used to handle the URL.
     * @param uri     The URI to load.
     */
    public static void openURLInChromeCustomTab(Context context, Uri uri) {
        // First try to load the provided URL in a Custom Tab.
        String packageNameToUse = CustomTabsHelper.getPackageNameToUse(context);

        // A null package means no browser supports Custom Tabs, so the URI is passed to an
        // external app instead. That fallback result is ignored, so the URI may end up not opened
        // at all.
        if (packageNameToUse != null) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.deep_blue_palette_strong));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pinning the package makes the tab open in the browser that was detected, not in a
            // picker.
            customTabsIntent.intent.setPackage(packageNameToUse);
            customTabsIntent.launchUrl(context, uri);
        }

        // Try to load the URL in a native app.
        else {
            Intent options = new Intent(Intent.ACTION_VIEW, uri);
            IntentHelper.forwardToBrowser(context, options);
        }
    }

    /**
     * The extra keys must match the ones WebViewActivity reads. The Boolean is boxed, so passing
     * null stores a null extra.
     */
    public static void openInAppBrowser(Context context, String title, String link, Boolean backButtonClicksHandled) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("PARAM_TITLE", title);
        intent.putExtra("PARAM_URL", link);
        intent.putExtra("PARAM_HANDLE_BACK", backButtonClicksHandled);
        context.startActivity(intent);
    }

}
