/*
 * Recognises a RuntimeException from doInBackground() whose cause is a "Caller no longer running"
 * SecurityException thrown inside JobIntentService.dequeueWork. It also installs the handler that
 * ignores that crash. All matches are substring checks on messages and stack frame names.
 */
package com.ellaro.rosie.app

fun isDoInBackgroundException(error: Throwable): Boolean {
    return error is RuntimeException &&
            error.message?.contains("An error occurred while executing doInBackground()") == true
}

fun isCallerNoLongerRunningCause(cause: Throwable): Boolean {
    return cause is SecurityException &&
            cause.message?.contains("Caller no longer running") == true &&
            hasJobIntentServiceInStackTrace(cause.stackTrace)
}

fun hasJobIntentServiceInStackTrace(stackTrace: Array<StackTraceElement>): Boolean {
    return stackTrace.any {
        "${it.className}.${it.methodName}".contains("androidx.core.app.JobIntentService.dequeueWork")
    }
}

/**
 * Wraps whatever default handler is current at call time. Calling it twice nests one wrapper
 * inside another.
 */
fun setCustomExceptionHandler() {
    val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler(originalHandler))
}
