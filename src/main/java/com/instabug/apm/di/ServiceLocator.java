/*
 * Builds the APM module's objects on demand. Each getter either creates a new object on every call
 * or lazily creates one instance, keeps it in a public static field and returns it on later calls.
 * Several getters keep only a weak reference, so the garbage collector can reclaim the instance
 * and the next call rebuilds it. Lazy getters lock the class monitor, which is the same lock that
 * the context and preferences helpers take explicitly, so nested getter calls re-enter it instead
 * of blocking. Most objects share one configuration provider and a logger bound to it, and
 * database-backed parts need an application context from setAppContext or the core SDK.
 */
package com.instabug.apm.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.instabug.apm.ApmReporter;
import com.instabug.apm.cache.handler.applaunch.AppLaunchCache;
import com.instabug.apm.cache.handler.applaunch.AppLaunchCacheImpl;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCacheHandler;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCacheHandlerImpl;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCacheImpl;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceRepository;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceRepositoryImpl;
import com.instabug.apm.cache.handler.networklog.NetworkLogCache;
import com.instabug.apm.cache.handler.networklog.NetworkLogCacheHandler;
import com.instabug.apm.cache.handler.networklog.NetworkLogCacheHandlerImpl;
import com.instabug.apm.cache.handler.networklog.NetworkLogCacheImpl;
import com.instabug.apm.cache.handler.networklog.NetworkLogRepository;
import com.instabug.apm.cache.handler.networklog.NetworkLogRepositoryImpl;
import com.instabug.apm.cache.handler.session.SessionCache;
import com.instabug.apm.cache.handler.session.SessionCacheHandlerImpl;
import com.instabug.apm.cache.handler.session.SessionCacheImpl;
import com.instabug.apm.cache.handler.uitrace.UiTraceCache;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandlerImpl;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheImpl;
import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.configuration.APMConfigurationHandler;
import com.instabug.apm.configuration.APMConfigurationHandlerImpl;
import com.instabug.apm.configuration.APMConfigurationProviderImpl;
import com.instabug.apm.configuration.ConfigurationSettings;
import com.instabug.apm.configuration.ConfigurationSettingsImpl;
import com.instabug.apm.handler.applaunch.AppLaunchHandler;
import com.instabug.apm.handler.applaunch.AppLaunchHandlerImpl;
import com.instabug.apm.handler.executiontraces.ExecutionTraceHandler;
import com.instabug.apm.handler.executiontraces.ExecutionTraceHandlerImpl;
import com.instabug.apm.handler.networklog.NetworkLogHandler;
import com.instabug.apm.handler.networklog.NetworkLogHandlerImpl;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.handler.session.SessionHandlerImpl;
import com.instabug.apm.handler.session.SessionStateHandler;
import com.instabug.apm.handler.session.SessionStateHandlerImpl;
import com.instabug.apm.handler.uitrace.CustomUiTraceCollector;
import com.instabug.apm.handler.uitrace.UiTraceHandler;
import com.instabug.apm.handler.uitrace.UiTraceHandlerImpl;
import com.instabug.apm.handler.uitrace.UiTraceSource;
import com.instabug.apm.handler.uitrace.UiTraceTracker;
import com.instabug.apm.handler.uitrace.UiTraceTrackerImpl;
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraces;
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTracesImpl;
import com.instabug.apm.handler.uitrace.customuitraces.CustomUiTraceHandler;
import com.instabug.apm.handler.uitrace.customuitraces.CustomUiTraceHandlerImpl;
import com.instabug.apm.handler.uitrace.uihang.UiHangHandler;
import com.instabug.apm.handler.uitrace.uihang.UiHangHandlerImpl;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingStrategy;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingStrategyApi29;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingStrategyLegacy;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingTracker;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingTrackerImpl;
import com.instabug.apm.lifecycle.LifecycleHandler;
import com.instabug.apm.lifecycle.LifecycleMonitor;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networking.handler.NetworkingHandler;
import com.instabug.apm.networking.handler.NetworkingHandlerImpl;
import com.instabug.apm.networking.mapping.applaunch.AppLaunchMapper;
import com.instabug.apm.networking.mapping.applaunch.AppLaunchMapperImpl;
import com.instabug.apm.networking.mapping.executiontraces.ExecutionTraceMapper;
import com.instabug.apm.networking.mapping.executiontraces.ExecutionTraceMapperImpl;
import com.instabug.apm.networking.mapping.networklog.NetworkLogMapper;
import com.instabug.apm.networking.mapping.networklog.NetworkLogMapperImpl;
import com.instabug.apm.networking.mapping.sessions.SessionMapper;
import com.instabug.apm.networking.mapping.sessions.SessionMapperImpl;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingMapper;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingMapperImpl;
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapper;
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapperImpl;
import com.instabug.apm.sync.SyncManager;
import com.instabug.apm.sync.SyncManagerImpl;
import com.instabug.apm.uitrace.UiTraceSampler;
import com.instabug.apm.uitrace.UiTraceSamplerImpl;
import com.instabug.apm.util.debug.DebugUtil;
import com.instabug.apm.util.debug.DebugUtilImpl;
import com.instabug.apm.util.device.DeviceUtil;
import com.instabug.apm.util.device.DeviceUtilImpl;
import com.instabug.apm.util.logging.ExceptionLoggingPenalty;
import com.instabug.apm.util.threading.NamedThreadFactory;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.OnSessionCrashedEventBus;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates and caches the dependencies of the APM module.
 */
public abstract class ServiceLocator {

    /**
     * Set through setAppContext. When it is non-null, appContext() returns it in preference to the
     * context the core SDK supplies.
     */
    public static Context appContext;
    /**
     * Lazily created by getApmConfigurationProvider and passed into most handlers and every
     * internal logger, so they all read one configuration instance.
     */
    public static APMConfigurationProviderImpl apmConfigurationProvider;
    /**
     * These fields are public and non-final, so setting one to null makes its getter build a fresh
     * instance on the next call.
     */
    public static APMConfigurationHandler apmConfigurationHandler;
    public static SyncManager syncManager;
    /**
     * Executors keyed by name for namedExecutor. It stays null until the first executor is
     * created.
     */
    public static Map<String, Executor> executors;
    public static ExecutionTraceHandler executionTraceHandler;
    public static ExecutionTraceCache executionTraceCache;
    public static ExecutionTraceCacheHandler executionTraceCacheHandler;
    public static AppLaunchHandler appLaunchHandler;
    public static AppLaunchCache appLaunchCache;
    public static SessionHandler sessionHandler;
    /**
     * Weakly held fields: once the garbage collector clears a referent, the matching getter builds
     * a new instance, so two calls can return different objects.
     */
    public static WeakReference<SessionCache> sessionCache;
    public static WeakReference<NetworkingHandler> networkingHandler;
    public static WeakReference<SessionMapper> sessionMapper;
    public static WeakReference<UiTraceMapper> uiTraceMapper;
    public static UiTraceCache uiTraceCache;
    public static UiTraceCacheHandler uiTraceCacheHandler;
    public static UiTraceHandler uiTraceHandler;
    public static WeakReference<DatabaseManager> databaseManagerRef;
    public static SessionStateHandler sessionStateHandler;
    public static CustomUiTraceHandler customUiTraceHandler;
    public static UiTraceTracker uiTraceTracker;
    public static LifecycleHandler lifecycleHandler;
    public static LifecycleMonitor appLifecycle;

    /**
     * Returns a new mapper on every call. Unlike the *Instance getters, nothing is cached.
     */
    public static NetworkLogMapper networkLogMapper() {
        return new NetworkLogMapperImpl();
    }

    public static NetworkManager networkManager() {
        return new NetworkManager();
    }

    /**
     * Delegates to the event bus's own singleton instead of caching it in a field here.
     */
    public static OnSessionCrashedEventBus onSessionCrashedEventBus() {
        return OnSessionCrashedEventBus.getInstance();
    }

    /**
     * Creates one exception handler and one logger and passes that same pair to both the session
     * cache handler and the session handler, so both report errors through the same penalty and
     * logger.
     */
    public static synchronized SessionHandler sessionHandlerInstance() {
        if (sessionHandler == null) {
            ExceptionHandler exceptionHandler = exceptionHandler();
            InternalLogger logger = internalLogger();
            sessionHandler = new SessionHandlerImpl(
                    getApmConfigurationProvider(),
                    new SessionCacheHandlerImpl(exceptionHandler, logger),
                    exceptionHandler,
                    logger
            );
        }
        return sessionHandler;
    }

    /**
     * Returns the weakly cached mapper while it is still reachable. If the reference was never set
     * or has been cleared, it creates a new mapper and stores a fresh weak reference. The local
     * variable keeps a strong hold on the new mapper until it is returned.
     */
    public static synchronized SessionMapper sessionMapperInstance() {
        SessionMapper mapper;
        if (sessionMapper == null || sessionMapper.get() == null) {
            mapper = new SessionMapperImpl();
            sessionMapper = new WeakReference<>(mapper);
        } else {
            mapper = sessionMapper.get();
        }

        return mapper;
    }

    /**
     * Recreates the session cache when the weak reference is missing or cleared. The same cache is
     * handed to the network log and execution trace repositories.
     */
    public static synchronized SessionCache sessionCacheInstance() {
        if (sessionCache == null || sessionCache.get() == null) {
            sessionCache = new WeakReference<>(new SessionCacheImpl());
        }

        return sessionCache.get();
    }

    /**
     * Lazy singleton: the first call creates the handler and later calls return it. Writing the
     * local back to the field changes nothing when the handler already existed.
     */
    public static synchronized SessionStateHandler sessionStateHandlerInstance() {
        SessionStateHandler handler;

        if (sessionStateHandler == null) {
            handler = new SessionStateHandlerImpl();
        } else {
            handler = sessionStateHandler;
        }
        sessionStateHandler = handler;

        return sessionStateHandler;
    }

    /**
     * Returns null when appContext() yields no context. Otherwise it returns the module's own
     * named preferences file, obtained through the core service locator.
     */
    public static SharedPreferences sharedPreferences() {
        synchronized (ServiceLocator.class) {
            Context context = appContext();
            if (context == null) {
                return null;
            } else {
                return CoreServiceLocator.getInstabugSharedPreferences(
                        context, "instabug_apm"
                );
            }
        }
    }

    /**
     * A new cache on every call. networkLogRepository gets its own cache this way.
     */
    public static NetworkLogCache networkLogCache() {
        return new NetworkLogCacheImpl();
    }

    public static NetworkLogHandler networkLogHandler() {
        return new NetworkLogHandlerImpl();
    }

    /**
     * Same weak-cache pattern as sessionMapperInstance: it reuses the handler while it is
     * reachable and otherwise builds and weakly stores a new one.
     */
    public static synchronized NetworkingHandler networkingHandlerInstance() {
        NetworkingHandler handler;
        if (networkingHandler == null || networkingHandler.get() == null) {
            handler = new NetworkingHandlerImpl();
            networkingHandler = new WeakReference<>(handler);
        } else {
            handler = networkingHandler.get();
        }

        return handler;
    }

    /**
     * Assembled fresh on every call from a new cache and a new cache handler, plus the shared
     * configuration provider and the shared, weakly held session cache.
     */
    public static NetworkLogRepository networkLogRepository() {
        return new NetworkLogRepositoryImpl(
                networkLogCache(),
                networkLogCacheHandler(),
                getApmConfigurationProvider(),
                sessionCacheInstance()
        );
    }

    /**
     * Holds the class lock only while delegating to the pool provider. executionTraceRepository
     * reads the same pool executor directly.
     */
    public static synchronized Executor syncExecutor() {
        return PoolProvider.getSyncExecutor();
    }

    public static UiHangHandler uiHangHandler() {
        return new UiHangHandlerImpl();
    }

    public static synchronized UiTraceCacheHandler uiTraceCacheHandlerInstance() {
        if (uiTraceCacheHandler == null) {
            uiTraceCacheHandler = new UiTraceCacheHandlerImpl();
        }

        return uiTraceCacheHandler;
    }

    /**
     * Each tracker gets the strategy that uiLoadingStrategy() picks for the running OS version,
     * plus a new logger.
     */
    public static UiLoadingTracker uiLoadingTracker() {
        return new UiLoadingTrackerImpl(uiLoadingStrategy(), internalLogger());
    }

    public static UiLoadingMapper uiLoadingMapper() {
        return new UiLoadingMapperImpl();
    }

    /**
     * Relies on the cached custom UI trace handler also implementing CustomUiTraceCollector. The
     * cast throws ClassCastException if it does not.
     */
    public static CustomUiTraceCollector customUiTraceCollector() {
        return (CustomUiTraceCollector) customUiTraceHandlerInstance();
    }

    public static synchronized UiTraceCache uiTraceCacheInstance() {
        if (uiTraceCache == null) {
            uiTraceCache = new UiTraceCacheImpl();
        }

        return uiTraceCache;
    }

    /**
     * Created once with the shared configuration provider, the core settings singleton and a
     * logger. uiTraceTrackerInstance wraps this same instance.
     */
    public static synchronized UiTraceHandler uiTraceHandlerInstance() {
        if (uiTraceHandler == null) {
            uiTraceHandler = new UiTraceHandlerImpl(getApmConfigurationProvider(), SettingsManager.getInstance(), internalLogger());
        }

        return uiTraceHandler;
    }

    /**
     * Calls uiTraceHandlerInstance while already holding the class lock. This works because Java
     * monitors are reentrant.
     */
    public static synchronized UiTraceTracker uiTraceTrackerInstance() {
        if (uiTraceTracker == null) {
            uiTraceTracker = new UiTraceTrackerImpl(uiTraceHandlerInstance());
        }

        return uiTraceTracker;
    }

    /**
     * A new handler on every call, built on whatever databaseManager() returns at that moment.
     */
    public static NetworkLogCacheHandler networkLogCacheHandler() {
        return new NetworkLogCacheHandlerImpl(databaseManager());
    }

    /**
     * Returns early while the weakly held mapper is still alive. Otherwise it builds a new mapper
     * around a fresh UI loading mapper and stores a new weak reference to it.
     */
    public static synchronized UiTraceMapper uiTraceMapperInstance() {
        if (uiTraceMapper != null && uiTraceMapper.get() != null) {
            return uiTraceMapper.get();
        }

        UiTraceMapper mapper = new UiTraceMapperImpl(uiLoadingMapper());
        uiTraceMapper = new WeakReference<>(mapper);

        return mapper;
    }

    /**
     * Only the first call's arguments are used. After the handler exists, later calls return it
     * and ignore both parameters. For example, a second call with applaunchEnabled false still
     * gets the handler built with true if true was passed first.
     */
    public static synchronized LifecycleHandler lifecycleHandlerInstance(Context appContext, boolean applaunchEnabled) {
        if (lifecycleHandler == null) {
            lifecycleHandler = new LifecycleHandler(appContext, applaunchEnabled);
        }

        return lifecycleHandler;
    }

    /**
     * Takes its inputs from the caller and returns a new sampler each time, so samplers for
     * different sources and rates stay independent.
     */
    public static UiTraceSampler uiTraceSampler(UiTraceSource taskCategory, float samplingRate) {
        return new UiTraceSamplerImpl(taskCategory, samplingRate);
    }

    /**
     * Returns a single-thread executor cached under the given name, creating it on first use.
     *
     * @param name Key under which the executor is cached
     */
    public static synchronized Executor namedExecutor(String name) {
        // Uses a local map so lookups work before the field is first assigned.
        Map<String, Executor> map;
        if (executors == null) {
            map = new ConcurrentHashMap<>();
        } else {
            map = executors;
        }

        // Every entry this method inserts is a ThreadPoolExecutor, which is the type the cast
        // expects.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) map.get(name);
        if (executor == null) {
            // Core and maximum pool size are both 1, with an unbounded LinkedBlockingQueue. Tasks
            // under one name therefore run one at a time in submission order and are queued rather
            // than rejected. Core threads do not time out by default, so the 30-minute keep-alive
            // does not retire the single thread. Thread.MAX_PRIORITY is passed to the thread
            // factory.
            executor = new ThreadPoolExecutor(
                    1, 1, 30, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory(Thread.MAX_PRIORITY)
            );
            map.put(name, executor);
            // The map is published to the field here. After a first call with "a" the map holds
            // one executor; a later call with "a" returns that executor, and a call with "b" adds
            // a second one.
            executors = map;

            return executor;
        }

        return executor;
    }

    /**
     * Stores the context read by appContext(), and through it by sharedPreferences() and
     * databaseManager(). Passing null makes appContext() fall back to the core SDK again.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static UiLoadingStrategy uiLoadingStrategy() {
        // API level 29 (Q) and above use the API 29 strategy, and anything lower uses the legacy
        // one. For example, a device on API 28 gets UiLoadingStrategyLegacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new UiLoadingStrategyApi29();
        } else {
            return new UiLoadingStrategyLegacy();
        }
    }

    /**
     * Lazily created around the shared configuration provider, so the handler and every logger see
     * the same configuration object.
     */
    public static synchronized APMConfigurationHandler apmConfiguration() {
        if (apmConfigurationHandler == null) {
            apmConfigurationHandler = new APMConfigurationHandlerImpl(getApmConfigurationProvider());
        }

        return apmConfigurationHandler;
    }


    /**
     * A new reporter on every call, each with its own new logger.
     */
    public static ApmReporter apmReporter() {
        return new ApmReporter(internalLogger());
    }

    /**
     * A new logger on every call. Each one is bound to the single shared configuration provider,
     * so all loggers read the same provider.
     */
    public static InternalLogger internalLogger() {
        return new InternalLogger(getApmConfigurationProvider());
    }

    public static ConfigurationSettings configurationSettings() {
        return new ConfigurationSettingsImpl();
    }


    public static synchronized SyncManager syncManagerInstance() {
        if (syncManager == null) {
            syncManager = new SyncManagerImpl();
        }
        return syncManager;
    }

    /**
     * The declared return type is the interface, while the field keeps the concrete implementation
     * type.
     */
    public static synchronized APMConfigurationProvider getApmConfigurationProvider() {
        if (apmConfigurationProvider == null) {
            apmConfigurationProvider = new APMConfigurationProviderImpl();
        }
        return apmConfigurationProvider;
    }

    public static synchronized AppLaunchCache appLaunchCacheInstance() {
        if (appLaunchCache == null) {
            appLaunchCache = new AppLaunchCacheImpl();
        }

        return appLaunchCache;
    }

    /**
     * Lazy singleton guarded by the class lock, so concurrent first calls still produce one
     * monitor.
     */
    public static synchronized LifecycleMonitor lifecycleMonitor() {
        if (appLifecycle == null) {
            appLifecycle = new LifecycleMonitor();
        }
        return appLifecycle;
    }

    public static AppLaunchMapper appLaunchMapper() {
        return new AppLaunchMapperImpl();
    }

    public static synchronized AppLaunchHandler appLaunchHandlerInstance() {
        if (appLaunchHandler == null) {
            appLaunchHandler = new AppLaunchHandlerImpl();
        }
        return appLaunchHandler;
    }

    /**
     * Read from the core settings singleton on every call and not cached, so it reflects the
     * current token.
     */
    public static String appToken() {
        return SettingsManager.getInstance().getAppToken();
    }

    public static AutomaticUiTraces automaticUiTraces() {
        return new AutomaticUiTracesImpl();
    }

    /**
     * Resolution order: an explicitly set context wins. Otherwise the core SDK's application
     * context is returned, but only if the SDK reports it is built. The whole check runs under the
     * class lock.
     */
    public static Context appContext() {
        synchronized (ServiceLocator.class) {
            if (appContext == null) {
                if (Instabug.isBuilt()) {
                    return Instabug.getApplicationContext();
                }
            } else {
                return appContext;
            }
        }
        // Reached only when no context was set and the core SDK is not built. sharedPreferences
        // and databaseManager treat this null as "not ready".
        return null;
    }

    /**
     * Built once from a new device utility, the shared configuration provider and a new logger.
     * customUiTraceCollector returns this same object.
     */
    public static synchronized CustomUiTraceHandler customUiTraceHandlerInstance() {
        if (customUiTraceHandler == null) {
            customUiTraceHandler = new CustomUiTraceHandlerImpl(deviceUtil(), getApmConfigurationProvider(), internalLogger());
        }
        return customUiTraceHandler;
    }

    /**
     * Created once with the database manager and a logger available at the first call. Later calls
     * return that instance unchanged.
     */
    public static synchronized ExecutionTraceCacheHandler executionTraceCacheHandlerInstance() {
        if (executionTraceCacheHandler == null) {
            executionTraceCacheHandler = new ExecutionTraceCacheHandlerImpl(databaseManager(), internalLogger());
        }
        return executionTraceCacheHandler;
    }

    /**
     * Returns null when there is no context or when DatabaseManager.getInstance() throws. In the
     * second case only the exception message is logged and no reference is stored, so the next
     * call tries again.
     */
    public static synchronized DatabaseManager databaseManager() {
        DatabaseManager manager = null;
        // Checks the context before touching the database singleton, and caches the result only
        // weakly.
        if (databaseManagerRef == null || databaseManagerRef.get() == null) {
            if (appContext() != null) {
                try {
                    manager = DatabaseManager.getInstance();
                    databaseManagerRef = new WeakReference<>(manager);
                } catch (Exception e) {
                    internalLogger().logError(e.getMessage());
                }
            }
        } else {
            // Reuses the weakly held manager while it is still reachable.
            manager = databaseManagerRef.get();
        }

        return manager;
    }

    public static DebugUtil debugUtil() {
        return new DebugUtilImpl();
    }

    public static DeviceUtil deviceUtil() {
        return new DeviceUtilImpl();
    }

    /**
     * A new handler on every call, with an ExceptionLoggingPenalty wrapping a new internal logger
     * attached to it.
     */
    public static ExceptionHandler exceptionHandler() {
        return new ExceptionHandler()
                .withPenalty(new ExceptionLoggingPenalty(internalLogger()));
    }

    public static synchronized ExecutionTraceCache executionTraceCacheInstance() {
        if (executionTraceCache == null) {
            executionTraceCache = new ExecutionTraceCacheImpl();
        }
        return executionTraceCache;
    }

    public static synchronized ExecutionTraceHandler executionTraceHandlerInstance() {
        if (executionTraceHandler == null) {
            executionTraceHandler = new ExecutionTraceHandlerImpl();
        }
        return executionTraceHandler;
    }

    /**
     * Synchronized, yet it still returns a new mapper on every call.
     */
    public static synchronized ExecutionTraceMapper executionTraceMapper() {
        return new ExecutionTraceMapperImpl();
    }

    /**
     * Builds a new repository on every call from the singleton trace cache and cache handler, the
     * shared configuration provider, the pool's sync executor and the weakly cached session cache.
     */
    public static ExecutionTraceRepository executionTraceRepository() {
        return new ExecutionTraceRepositoryImpl(
                executionTraceCacheInstance(),
                executionTraceCacheHandlerInstance(),
                getApmConfigurationProvider(),
                PoolProvider.getSyncExecutor(),
                sessionCacheInstance()
        );
    }
}
