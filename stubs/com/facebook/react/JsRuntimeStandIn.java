// Stand-in for the React Native JavaScript runtime (Hermes and the JS bundle with its bridge), which can't run here.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JSIModule;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JSIModuleType;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeArrayInterface;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.NotThreadSafeBridgeIdleDebugListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.RuntimeExecutor;
import com.facebook.react.bridge.RuntimeScheduler;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.MessageQueueThreadPerfStats;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DefaultDevSupportManagerFactory;
import com.facebook.react.internal.turbomodule.core.interfaces.TurboModuleRegistry;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder;
import com.facebook.react.turbomodule.core.interfaces.NativeMethodCallInvokerHolder;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.soloader.SoLoader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JavaScript side of React Native, played plainly: the React context holds the native modules of the host's
 * packages; a hosted screen (AppRegistry.runApplication) shows its module name and the initial properties the native
 * side built; every call the native side makes into JavaScript (events, callbacks, promises) is logged under the tag
 * "ReactNativeJS"; and {@link #call} calls a native module's method as the JavaScript would.
 */
public final class JsRuntimeStandIn {
    public static final String TAG = "ReactNativeJS";

    private JsRuntimeStandIn() {
    }

    /** The instance manager a React Native host hands out here. */
    public static ReactInstanceManager createInstanceManager(Context context, List<ReactPackage> packages) {
        // no native library loads: the runtime's native side is this class
        SoLoader.setInTestMode();
        return new InstanceManager(context.getApplicationContext(), packages);
    }

    private static void log(String text) {
        Log.i(TAG, text);
    }

    /**
     * Calls the method of a native module as the JavaScript would: args as JSON (an array); a Promise or Callback
     * parameter at the end is answered with what the module resolves or calls back. The answer is the method's return
     * value, or what it resolved or called back (as JSON text), or the rejection as "reject: code message"; it
     * completes once the module answers (work the module posts runs when the main looper runs).
     */
    public static CompletableFuture<String> call(ReactContext context, String moduleName, String methodName,
            String jsonArgs) throws Exception {
        NativeModule module = ((Instance) context.getCatalystInstance()).module(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        JSONArray json = new JSONArray(jsonArgs == null || jsonArgs.trim().isEmpty() ? "[]" : jsonArgs);
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || method.getAnnotation(ReactMethod.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            CompletableFuture<String> answer = new CompletableFuture<>();
            Object[] args = new Object[types.length];
            int next = 0;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == Promise.class) {
                    args[i] = new JsPromise(moduleName + "." + methodName, answer);
                } else if (types[i] == Callback.class) {
                    args[i] = (Callback) values -> {
                        String text = NativeArrayText.of(values);
                        log(moduleName + "." + methodName + " callback " + text);
                        answer.complete(text);
                    };
                } else {
                    args[i] = fromJson(types[i], next < json.length() ? json.get(next) : null);
                    next++;
                }
            }
            log("call " + moduleName + "." + methodName + jsonArgs(json));
            Object result = method.invoke(module, args);
            if (method.getReturnType() != void.class) {
                String text = NativeArrayText.of(new Object[] {result});
                text = text.substring(1, text.length() - 1);
                log(moduleName + "." + methodName + " returned " + text);
                answer.complete(text);
            }
            return answer;
        }
        throw new IllegalArgumentException("no @ReactMethod " + methodName + " in " + moduleName);
    }

    private static String jsonArgs(JSONArray json) {
        String text = json.toString();
        return "(" + text.substring(1, text.length() - 1) + ")";
    }

    private static Object fromJson(Class<?> type, Object value) throws Exception {
        if (value == null || value == JSONObject.NULL) {
            return type == int.class ? 0 : type == double.class ? 0d : type == boolean.class ? false : null;
        }
        if (type == String.class) {
            return String.valueOf(value);
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return value;
        } else if (ReadableMap.class.isAssignableFrom(type)) {
            return Arguments.makeNativeMap(toMap((JSONObject) value));
        } else if (ReadableArray.class.isAssignableFrom(type)) {
            return Arguments.makeNativeArray(toList((JSONArray) value));
        }
        throw new IllegalArgumentException("can't pass " + value + " as " + type.getSimpleName());
    }

    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(json.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray json) throws Exception {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            list.add(plain(json.get(i)));
        }
        return list;
    }

    private static Object plain(Object value) throws Exception {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    /** Text of values handed to JavaScript. */
    static final class NativeArrayText {
        static String of(Object[] values) {
            if (values == null) {
                return "[]";
            }
            WritableArrayText array = new WritableArrayText();
            for (Object value : values) {
                array.add(value);
            }
            return array.text();
        }
    }

    private static final class WritableArrayText {
        private final StringBuilder text = new StringBuilder();

        void add(Object value) {
            text.append(text.length() == 0 ? "" : ",");
            if (value instanceof NativeArrayInterface || value instanceof com.facebook.react.bridge.NativeMap) {
                text.append(value);
            } else if (value instanceof ReadableMap) {
                text.append(Arguments.makeNativeMap(((ReadableMap) value).toHashMap()));
            } else if (value instanceof ReadableArray) {
                text.append(Arguments.makeNativeArray(((ReadableArray) value).toArrayList()));
            } else if (value instanceof String) {
                WritableArray one = Arguments.createArray();
                one.pushString((String) value);
                String quoted = one.toString();
                text.append(quoted, 1, quoted.length() - 1);
            } else {
                text.append(value);
            }
        }

        String text() {
            return "[" + text + "]";
        }
    }

    /** The promise JavaScript hands a native method: its outcome is logged and kept. */
    private static final class JsPromise implements Promise {
        private final String name;
        private final CompletableFuture<String> answer;

        JsPromise(String name, CompletableFuture<String> answer) {
            this.name = name;
            this.answer = answer;
        }

        @Override
        public void resolve(Object value) {
            String text = NativeArrayText.of(new Object[] {value});
            text = text.substring(1, text.length() - 1);
            log(name + " resolved " + text);
            answer.complete(text);
        }

        private void rejected(String code, String message) {
            log(name + " rejected " + code + " " + message);
            answer.complete("reject: " + code + " " + message);
        }

        @Override
        public void reject(String code, String message) {
            rejected(code, message);
        }

        @Override
        public void reject(String code, Throwable throwable) {
            rejected(code, String.valueOf(throwable));
        }

        @Override
        public void reject(String code, String message, Throwable throwable) {
            rejected(code, message);
        }

        @Override
        public void reject(Throwable throwable) {
            rejected("E_UNKNOWN", String.valueOf(throwable));
        }

        @Override
        public void reject(Throwable throwable, WritableMap userInfo) {
            rejected("E_UNKNOWN", String.valueOf(throwable));
        }

        @Override
        public void reject(String code, WritableMap userInfo) {
            rejected(code, String.valueOf(userInfo));
        }

        @Override
        public void reject(String code, Throwable throwable, WritableMap userInfo) {
            rejected(code, String.valueOf(throwable));
        }

        @Override
        public void reject(String code, String message, WritableMap userInfo) {
            rejected(code, message);
        }

        @Override
        public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
            rejected(code, message);
        }

        @Override
        @Deprecated
        public void reject(String message) {
            rejected("E_UNKNOWN", message);
        }
    }

    /** The instance manager: builds the context at once, and shows each attached screen. */
    private static final class InstanceManager extends ReactInstanceManager {
        private final Context appContext;
        private final AtomicInteger nextRootTag = new AtomicInteger(1);
        private final Map<Integer, ReactRoot> roots = new LinkedHashMap<>();
        private volatile ReactApplicationContext context;

        InstanceManager(Context appContext, List<ReactPackage> packages) {
            super(appContext, null, null, null, null, "index", packages, false,
                    new DefaultDevSupportManagerFactory(), false, null, LifecycleState.BEFORE_CREATE, null, null,
                    false, null, 1, -1, null, null, null, null, null, null);
            this.appContext = appContext;
        }

        @Override
        public void createReactContextInBackground() {
            if (context == null) {
                ReactApplicationContext created = new ReactApplicationContext(appContext);
                created.initializeWithInstance(new Instance(created, getPackages(), this));
                context = created;
                log("React context ready: " + ((Instance) created.getCatalystInstance()).modules.keySet());
                Activity activity = currentActivity;
                if (activity != null) {
                    created.onHostResume(activity);
                }
                for (com.facebook.react.ReactInstanceEventListener listener : listeners) {
                    listener.onReactContextInitialized(created);
                }
            }
        }

        @Override
        public void recreateReactContextInBackground() {
            createReactContextInBackground();
        }

        @Override
        public boolean hasStartedCreatingInitialContext() {
            return context != null;
        }

        @Override
        public ReactContext getCurrentReactContext() {
            return context;
        }

        private final List<com.facebook.react.ReactInstanceEventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        private Activity currentActivity;

        @Override
        public void addReactInstanceEventListener(com.facebook.react.ReactInstanceEventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeReactInstanceEventListener(com.facebook.react.ReactInstanceEventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onHostResume(Activity activity) {
            super.onHostResume(activity);
            currentActivity = activity;
            if (context != null) {
                context.onHostResume(activity);
            }
        }

        @Override
        public void onHostPause(Activity activity) {
            super.onHostPause(activity);
            if (context != null && activity == currentActivity) {
                context.onHostPause();
            }
        }

        @Override
        public void onHostDestroy(Activity activity) {
            super.onHostDestroy(activity);
            if (activity == currentActivity) {
                currentActivity = null;
                if (context != null) {
                    context.onHostDestroy();
                }
            }
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            if (context != null) {
                context.onActivityResult(activity, requestCode, resultCode, data);
            }
        }

        @Override
        public void attachRootView(ReactRoot root) {
            createReactContextInBackground();
            int tag = nextRootTag.getAndIncrement();
            root.setRootViewTag(tag);
            roots.put(tag, root);
            root.getState().compareAndSet(0, 1);
            root.runApplication();
        }

        @Override
        public void detachRootView(ReactRoot root) {
            roots.values().remove(root);
            root.getState().set(0);
            ViewGroup group = root.getRootViewGroup();
            View shown = group.findViewWithTag(TAG);
            if (shown != null) {
                group.removeView(shown);
            }
        }

        /** What the hosted JavaScript app would draw: its module name and initial properties. */
        void render(int rootTag, String moduleName, ReadableMap params) {
            ReactRoot root = roots.get(rootTag);
            if (root == null) {
                return;
            }
            ReadableMap props = params != null && params.hasKey("initialProps") ? params.getMap("initialProps") : null;
            String text = moduleName + "\n" + (props == null ? "{}" : props.toString());
            new Handler(Looper.getMainLooper()).post(() -> {
                ViewGroup group = root.getRootViewGroup();
                TextView view = group.findViewWithTag(TAG);
                if (view == null) {
                    view = new TextView(group.getContext());
                    view.setTag(TAG);
                    group.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    TextView shown = view;
                    // the root view leaves the layout of its children to the JS runtime
                    group.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place(shown, r - l));
                }
                view.setText(text);
                place(view, group.getWidth());
            });
        }

        private static void place(TextView view, int width) {
            int w = Math.max(width, 1);
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    /** The bridge instance: the native modules of the packages, and the JavaScript modules as logged calls. */
    private static final class Instance implements CatalystInstance {
        private final ReactApplicationContext context;
        private final InstanceManager manager;
        final Map<String, NativeModule> modules = new LinkedHashMap<>();
        private final Map<String, BaseReactPackage> lazy = new LinkedHashMap<>();
        private final MainQueue queue = new MainQueue();
        private boolean destroyed;

        Instance(ReactApplicationContext context, List<ReactPackage> packages, InstanceManager manager) {
            this.context = context;
            this.manager = manager;
            for (ReactPackage reactPackage : packages) {
                try {
                    if (reactPackage instanceof BaseReactPackage) {
                        BaseReactPackage base = (BaseReactPackage) reactPackage;
                        for (ReactModuleInfo info : base.getReactModuleInfoProvider().getReactModuleInfos().values()) {
                            lazy.put(info.name(), base);
                        }
                    } else {
                        for (NativeModule module : reactPackage.createNativeModules(context)) {
                            modules.put(module.getName(), module);
                        }
                    }
                } catch (Throwable e) {
                    log("package " + reactPackage.getClass().getName() + " left out: " + e);
                }
            }
        }

        NativeModule module(String name) {
            NativeModule module = modules.get(name);
            if (module == null && lazy.containsKey(name)) {
                try {
                    module = lazy.get(name).getModule(name, context);
                } catch (Throwable e) {
                    log("native module " + name + " can't start here: " + e);
                    lazy.remove(name);
                }
                if (module != null) {
                    modules.put(name, module);
                }
            }
            return module;
        }

        @Override
        public <T extends NativeModule> T getNativeModule(Class<T> type) {
            for (NativeModule module : modules.values()) {
                if (type.isInstance(module)) {
                    return type.cast(module);
                }
            }
            com.facebook.react.module.annotations.ReactModule annotation =
                    type.getAnnotation(com.facebook.react.module.annotations.ReactModule.class);
            if (annotation != null) {
                NativeModule module = module(annotation.name());
                if (type.isInstance(module)) {
                    return type.cast(module);
                }
            }
            return null;
        }

        @Override
        public <T extends NativeModule> boolean hasNativeModule(Class<T> type) {
            return getNativeModule(type) != null;
        }

        @Override
        public NativeModule getNativeModule(String name) {
            return module(name);
        }

        @Override
        public Collection<NativeModule> getNativeModules() {
            return new ArrayList<>(modules.values());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                log("JS <- " + type.getSimpleName() + "." + method.getName()
                        + "(" + NativeArrayText.of(args).replaceAll("^\\[|\\]$", "") + ")");
                if (type.getSimpleName().equals("AppRegistry") && method.getName().equals("runApplication")) {
                    ReadableMap params = (ReadableMap) args[1];
                    int tag = params.hasKey("rootTag") ? (int) params.getDouble("rootTag") : 0;
                    manager.render(tag, (String) args[0], params);
                }
                return null;
            });
        }

        @Override
        public void invokeCallback(int callbackID, NativeArrayInterface arguments) {
            log("JS <- callback " + callbackID + " " + arguments);
        }

        @Override
        public void callFunction(String module, String method, NativeArray arguments) {
            log("JS <- " + module + "." + method + " " + arguments);
        }

        @Override
        public ReactQueueConfiguration getReactQueueConfiguration() {
            return queue;
        }

        @Override
        public void runJSBundle() {
        }

        @Override
        public boolean hasRunJSBundle() {
            return true;
        }

        @Override
        public String getSourceURL() {
            return null;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }

        @Override
        public void initialize() {
        }

        @Override
        public JSIModule getJSIModule(JSIModuleType moduleType) {
            return null;
        }

        @Override
        public void extendNativeModules(NativeModuleRegistry modules) {
        }

        @Override
        public void addBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) {
        }

        @Override
        public void removeBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) {
        }

        @Override
        public void registerSegment(int segmentId, String path) {
        }

        @Override
        public void setGlobalVariable(String propName, String jsonValue) {
        }

        @Override
        public JavaScriptContextHolder getJavaScriptContextHolder() {
            return null;
        }

        @Override
        public RuntimeExecutor getRuntimeExecutor() {
            return null;
        }

        @Override
        public RuntimeScheduler getRuntimeScheduler() {
            return null;
        }

        @Override
        public <T extends JSIModule> void addJSIModules(List<JSIModuleSpec<T>> jsiModules) {
        }

        @Override
        public CallInvokerHolder getJSCallInvokerHolder() {
            return null;
        }

        @Override
        public NativeMethodCallInvokerHolder getNativeMethodCallInvokerHolder() {
            return null;
        }

        @Override
        public void setTurboModuleManager(JSIModule getter) {
        }

        @Override
        public void setTurboModuleRegistry(TurboModuleRegistry registry) {
        }

        @Override
        public void setFabricUIManager(UIManager fabricUIManager) {
        }

        @Override
        public UIManager getFabricUIManager() {
            return null;
        }

        @Override
        public void handleMemoryPressure(int level) {
        }

        @Override
        public void loadScriptFromAssets(android.content.res.AssetManager assetManager, String assetURL,
                boolean loadSynchronously) {
        }

        @Override
        public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        }

        @Override
        public void loadSplitBundleFromFile(String fileName, String sourceURL) {
        }

        @Override
        public void setSourceURLs(String deviceURL, String remoteURL) {
        }

    }

    /** UI, native-module and JavaScript queues are all the main thread here. */
    private static final class MainQueue implements ReactQueueConfiguration, MessageQueueThread {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public MessageQueueThread getUIQueueThread() {
            return this;
        }

        @Override
        public MessageQueueThread getNativeModulesQueueThread() {
            return this;
        }

        @Override
        public MessageQueueThread getJSQueueThread() {
            return this;
        }

        @Override
        public void destroy() {
        }

        @Override
        public boolean runOnQueue(Runnable runnable) {
            return handler.post(runnable);
        }

        @Override
        public <T> Future<T> callOnQueue(Callable<T> callable) {
            CompletableFuture<T> future = new CompletableFuture<>();
            runOnQueue(() -> {
                try {
                    future.complete(callable.call());
                } catch (Exception e) {
                    future.completeExceptionally(e);
                }
            });
            return future;
        }

        @Override
        public boolean isOnThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void assertIsOnThread() {
        }

        @Override
        public void assertIsOnThread(String message) {
        }

        @Override
        public void quitSynchronous() {
        }

        @Override
        public MessageQueueThreadPerfStats getPerfStats() {
            return null;
        }

        @Override
        public void resetPerfStats() {
        }

        @Override
        public boolean isIdle() {
            return true;
        }
    }
}
