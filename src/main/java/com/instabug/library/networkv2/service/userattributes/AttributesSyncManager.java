/*
 * Decides whether user attributes may be synced and starts the sync. create wires a network
 * manager, a preferences store, the service, a new cache and the repository into one manager. sync
 * first requires an identified user and then the experimental attributes feature. Each failed
 * check logs a warning and stops, and otherwise the current user id and attributes etag go to the
 * repository.
 */
package com.instabug.library.networkv2.service.userattributes;

import android.content.Context;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.user.UserManager;
import com.instabug.library.util.InstabugSDKLogger;

public class AttributesSyncManager {

    private static final String TAG = "AttributesSyncManager";
    public AttributesRepository repository;

    public AttributesSyncManager(AttributesRepository repository) {
        this.repository = repository;
    }

    public static AttributesSyncManager create(Context context) {
        NetworkManager networkManager = new NetworkManager();
        PreferencesUtils storage = new PreferencesUtils(context, "instabug");
        AttributesService service = new AttributesService(networkManager, storage);
        AttributesCache cache = new AttributesCache();
        AttributesRepository repository = new AttributesRepository(service, cache);

        return new AttributesSyncManager(repository);
    }

    /**
     * The login check runs before the feature check, so an anonymous user gets the "not
     * identified" warning even when the feature is off.
     */
    public void sync() {
        if (!isUserIdentified()) {
            InstabugSDKLogger.w(TAG, "current user is not identified");
            return;
        }

        if (!isSyncFeatureAvailable()) {
            InstabugSDKLogger.w(TAG, "sync feature is not available");
            return;
        }

        String userId = UserManager.getUserId();
        String etag = UserManager.getAttributesETag();
        // repository is a public, non-final field that callers may set to null, and in that case
        // the sync is silently skipped.
        if (repository != null) {
            repository.syncAttributes(userId, etag);
        }
    }

    public boolean isSyncFeatureAvailable() {
        return InstabugCore.isExperimentalFeatureAvailable(Feature.BE_USER_ATTRIBUTES);
    }

    public boolean isUserIdentified() {
        return UserManager.isLoggedIn();
    }
}
