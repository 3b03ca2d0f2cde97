package androidx.core.app;

/**
 * The app's own base for its job intent services, kept in the support package next to
 * JobIntentService. Failures of JobIntentService.dequeueWork are dealt with by the app's
 * uncaught-exception handler (app/JobIntentServiceWorkAround.kt).
 */
public abstract class CustomJobIntentService extends JobIntentService {
}
