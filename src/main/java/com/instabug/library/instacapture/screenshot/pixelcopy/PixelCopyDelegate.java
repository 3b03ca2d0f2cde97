/*
 * Captures an activity's window into a bitmap as an Observable, which does nothing until
 * subscribed. A bitmap sized to the real display is allocated on an io thread. The views named by
 * ids are then hidden on the main thread, with their old visibilities kept in a map. Back on an io
 * thread, PixelCopy fills the bitmap while that thread waits on a latch. The map is later applied
 * back on the main thread, and a copy that recycled the bitmap ends the stream with an error.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.instabug.library.instacapture.utility.MemoryUtils;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public abstract class PixelCopyDelegate {
    public static Observable<Bitmap> captureBitmap(final Activity activity, final int[] ids) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                DisplaySize displaySize = new DisplaySize(activity);
                Bitmap bitmap;
                try {
                    // Four bytes per pixel is the ARGB_8888 cost: a 1080 x 1920 display needs
                    // 8,294,400 bytes, so free memory must exceed that.
                    if ((displaySize.width * displaySize.height * 4) < MemoryUtils.getFreeMemory(activity)) { //use the full-quality config only if it fits in memory
                        bitmap = Bitmap.createBitmap(displaySize.width, displaySize.height, Bitmap.Config.ARGB_8888);
                    } else {
                        // RGB_565 stores two bytes per pixel and no alpha, halving the allocation.
                        bitmap = Bitmap.createBitmap(displaySize.width, displaySize.height, Bitmap.Config.RGB_565);
                    }
                    emitter.onNext(bitmap);
                } catch (IllegalArgumentException | OutOfMemoryError e) {
                    InstabugSDKLogger.e("PixelCopyDelegate",
                            e.getMessage() != null ? "Something went wrong while capturing " : "", e);
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, Pair<Bitmap, HashMap>>() {
                    @Override
                    public Pair<Bitmap, HashMap> apply(Bitmap bitmap) {
                        // Runs after observeOn(mainThread), since view visibility must be changed
                        // on the UI thread; the map it returns is the only record of what to put
                        // back.
                        HashMap<View, Integer> visibilities = hideViewsForCapture(activity, ids);
                        return new Pair<>(bitmap, visibilities);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Pair<Bitmap, HashMap>, Bitmap>() {
                    @Override
                    public Bitmap apply(Pair<Bitmap, HashMap> bitmapBooleanPair) {
                        final Bitmap bitmap = bitmapBooleanPair.first;
                        // The pair's second element is the raw HashMap built by
                        // hideViewsForCapture, so its entries map each View to its previous
                        // visibility.
                        final HashMap<View, Integer> visibilities = bitmapBooleanPair.second;

                        // A new handler thread is started for each capture and is quit once
                        // the copy ends.
                        final HandlerThread handlerThread = new HandlerThread("PixelCopy");
                        handlerThread.start();
                        // Counted down once by the listener, releasing the io thread blocked in
                        // await below.
                        final CountDownLatch copyFinished = new CountDownLatch(1);
                        try {
                            Window window = activity.getWindow();
                            // The listener is delivered on the new thread's looper, not on this io
                            // thread, which is why a latch is needed to join them.
                            PixelCopy.request(window,
                                    bitmap,
                                    new PixelCopy.OnPixelCopyFinishedListener() {
                                        @Override
                                        public void onPixelCopyFinished(final int copyResult) {
                                            if (copyResult == PixelCopy.SUCCESS) {
                                                // copyResult is SUCCESS here, so handleCopyResult
                                                // passes the bitmap to
                                                // PixelCopyResultHandler.onCopySuccess before it is
                                                // masked using the current settings.
                                                handleCopyResult(activity, copyResult, bitmap);
                                                BitmapUtils.maskBitmap(activity, bitmap, SettingsManager.getInstance(), null);
                                            } else {
                                                InstabugSDKLogger.e("PixelCopyDelegate",
                                                        "Something went wrong while capturing ");
                                                bitmap.recycle();
                                            }
                                            // Visibility is restored whether or not the copy
                                            // succeeded; an exception thrown by request restores
                                            // it in the catch below.
                                            restoreViewsForCapture(visibilities);
                                            // quitSafely lets messages already queued on the
                                            // looper run before the thread stops.
                                            handlerThread.quitSafely();
                                            copyFinished.countDown();
                                        }
                                    },
                                    new Handler(handlerThread.getLooper()));
                            // The copy finishes on the handler thread; wait for it so the bitmap
                            // is handed on filled and masked. A failed copy has recycled it, and
                            // then the capture ends with an error below instead.
                            copyFinished.await();
                        } catch (Exception e) {
                            // Reached if request throws or await is interrupted; the listener may
                            // then never run, so views and thread are released here instead.
                            InstabugSDKLogger.e("PixelCopyDelegate",
                                    e.getMessage() != null ? "Something went wrong while capturing " : "", e);
                            restoreViewsForCapture(visibilities);
                            handlerThread.quitSafely();
                        }
                        if (bitmap.isRecycled()) {
                            // Thrown inside map, this becomes an onError for the subscriber.
                            throw new IllegalStateException("Something went wrong while capturing ");
                        }
                        return bitmap;
                    }
                });

    }

    /**
     * Delegates to saveOrRecycle, which forwards a successful copy to PixelCopyResultHandler and
     * recycles the bitmap otherwise.
     */
    public static void handleCopyResult(final Activity activity, int copyResult,
                                        final Bitmap bitmap) {
        saveOrRecycle(activity, copyResult, bitmap);
    }

    public static HashMap<View, Integer> hideViewsForCapture(final Activity activity, int[] ids) {
        return hideViews(activity, ids);
    }

    public static void restoreViewsForCapture(final HashMap<View, Integer> visibilities) {
        restoreViewsOnMain(visibilities);
    }

    public static void saveOrRecycle(Activity activity, int copyResult, Bitmap bitmap) {
        if (copyResult == PixelCopy.SUCCESS) {
            PixelCopyResultHandler.onCopySuccess(activity, bitmap);
        } else {
            bitmap.recycle();
        }
    }

    /**
     * Posting to the main looper means the method returns before any view is restored; the map's
     * entries are applied later on the UI thread.
     */
    public static void restoreViewsOnMain(final HashMap<View, Integer> visibilities) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty map, as hideViews returns for a null activity or ids, makes the
                // posted task a no-op.
                if (visibilities == null || visibilities.size() == 0) {
                    return;
                }
                for (Map.Entry<View, Integer> entry : visibilities.entrySet()) {
                    entry.getKey()
                            .setVisibility(entry.getValue());
                }
            }
        });
    }

    /**
     * Each found view's current visibility is saved before it is set to GONE, so
     * restoreViewsOnMain can put it back; ids with no matching view are skipped.
     */
    public static HashMap<View, Integer> hideViews(final Activity activity, int[] ids) {
        HashMap<View, Integer> visibilities = new HashMap<>();
        if (activity == null) {
            return visibilities;
        }
        if (ids == null) {
            return visibilities;
        }
        for (int i = 0; i < ids.length; i++) {
            View view = activity.findViewById(ids[i]);
            if (view != null) {
                visibilities.put(view, view.getVisibility());
                view.setVisibility(View.GONE);
            }
        }
        return visibilities;
    }
}
