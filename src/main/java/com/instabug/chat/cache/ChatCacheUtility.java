/*
 * Runs chat cache setup, flushing and cleanup as background tasks on an executor fetched by the
 * name "chats-cache-executor", so every public method returns before its work is done. Any
 * Exception thrown inside a task is logged at debug level rather than passed to the caller.
 * prepareCache registers the on-disk caches with the shared CacheManager, and dumpCache and
 * cleanCache then act on that chat data.
 */
package com.instabug.chat.cache;

import android.content.Context;

import com.instabug.chat.model.ReadMessage;
import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.OnDiskCache;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

public abstract class ChatCacheUtility {

    /**
     * The cleanup runs later, so chat data may still be cached when this returns.
     */
    public static void cleanCache() {
        PoolProvider.getSingleThreadExecutor("chats-cache-executor").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatsCacheManager.cleanUp();
                } catch (Exception e) {
                    InstabugSDKLogger.d("CacheUtility",
                            "failed to clean chat cache " + e.getMessage());
                }
            }
        });
    }

    public static void prepareCache(final Context context) {
        PoolProvider.getSingleThreadExecutor("chats-cache-executor").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OnDiskCache chatsCache = new OnDiskCache(context,
                            "chats_disk_cache", "/chats.cache",
                            com.instabug.chat.model.Chat.class);
                    // If building or adding the chats cache throws, the read-queue cache below is
                    // never registered.
                    CacheManager.getInstance().addCache(chatsCache);

                    OnDiskCache readQueue = new OnDiskCache(context,
                            "read_queue_disk_cache_key", "/read_queue.cache",
                            ReadMessage.class);
                    CacheManager.getInstance().addCache(readQueue);
                } catch (Exception e) {
                    InstabugSDKLogger.d("CacheUtility",
                            "failed to prepare chat cache due to " + e.getMessage());
                }
            }
        });
    }

    public static void dumpCache() {
        PoolProvider.getSingleThreadExecutor("chats-cache-executor").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Chats are saved first, and an exception here skips saving the read queue.
                    ChatsCacheManager.saveCacheToDisk();
                    ReadQueueCacheManager.saveCacheToDisk();
                } catch (Exception e) {
                    InstabugSDKLogger.d("CacheUtility",
                            "failed to dump chat cache " + e.getMessage());
                }
            }
        });
    }
}
