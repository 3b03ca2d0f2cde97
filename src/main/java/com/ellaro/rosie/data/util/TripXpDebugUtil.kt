package com.ellaro.rosie.data.util

import android.content.Context
import com.reactnativecommunity.asyncstorage.AsyncLocalStorageUtil
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier

/**
 * Helper to get a string in debug mode, when Asyncstorage is on
 * To be used in other services
 * The key read is @tripxp/experiments/togglename
 */
class TripXpDebugUtil {
    public companion object {
        fun getDebugToggle(bucket: String, context: Context): String? {
            try {
                val value = AsyncLocalStorageUtil.getItemImpl(
                    ReactDatabaseSupplier.getInstance(context).get(),
                    "@tripxp/experiments/$bucket"
                )
                if (value != null) {
                    return value
                }
            } catch (e: Error) {
                // catch this exception in case the feature is not turned on (Has an async storage item using AsyncStorageLocalUtil)
            }
            return null
        }


    }
}
