/*
 * Replaces the local user-attribute cache with the server's copy. syncAttributes asks the service
 * for a request carrying the etag and fetches it. Each returned attribute is stamped with the user
 * id, isNew false and toBeSynced 1, then the cache is cleared and refilled. Failures are only
 * logged, and the cache stays untouched.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.model.UserAttribute;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.List;

public class AttributesRepository {

    private static final String TAG = "AttributesRepository";

    public final AttributesService service;
    public final AttributesCache cache;

    public AttributesRepository(AttributesService service, AttributesCache cache) {
        this.service = service;
        this.cache = cache;
    }

    public void syncAttributes(final String userId, final String etag) {
        Request request = service.createRequest(etag);
        service.fetchAttributes(request, new Request.Callbacks<List<UserAttribute>, Throwable>() {
            @Override
            public void onSucceeded(List<UserAttribute> response) {
                // A null list leaves the cache as it was, while an empty list goes on to clear it.
                if (response == null)
                    return;

                response = prepareAttributes(response, userId, false, 1);

                // Clearing before inserting makes the cache hold exactly the server's list, with
                // no leftover local entries.
                cache.clear();
                cache.insertAll(response);
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e(TAG, "Syncing user attributes got error: " + error.getMessage(), error);
            }
        });
    }

    /**
     * Each attribute is rebuilt through its builder with the given flags and collected into a new
     * list, so the argument list is not changed. Empty input gives an empty list.
     */
    public List<UserAttribute> prepareAttributes(List<UserAttribute> attributes, String userId, boolean isNew, int toBeSynced) {
        List<UserAttribute> result = new ArrayList<>();
        for (UserAttribute attribute : attributes) {
            result.add(attribute.toBuilder()
                    .setIsNew(isNew)
                    .setUserId(userId)
                    .setToBeSynced(toBeSynced)
                    .build());
        }
        return result;
    }

}
