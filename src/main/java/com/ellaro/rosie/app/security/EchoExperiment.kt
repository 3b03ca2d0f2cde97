/*
 * Times two test echo requests, a plain one and one that carries a token from the protection
 * library, and records each result both as a Firebase HTTP metric and as a log entry through
 * LoggerService. echoCall and echoCallWithToken each create and start a metric. The outcome
 * handlers stop it: success in doOnComplete, request errors in handleNetworkError, and token
 * failures inside getDistilToken. The token request is sent only after getDistilToken passes a
 * token to its callback. Made-up codes 495 to 498 mark failures that have no HTTP status.
 */
package com.ellaro.rosie.app.security

import android.content.Context
import android.os.AsyncTask

import com.distil.protection.android.Protection
import com.distil.protection.functional.Receiver
import com.distil.protection.model.InternalFailureException
import com.distil.protection.model.NetworkFailureException
import com.ellaro.rosie.data.networking.echo.EchoAPI
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URL

import retrofit2.HttpException

import timber.log.Timber

class EchoExperiment(val context: Context, val echoAPI: EchoAPI, val logger: LoggerService) {

    /**
     * The caller creates and starts metric. This method stops it only when getting a token fails;
     * on success, function must start the request that ends the metric. The Disposable that
     * function returns is dropped.
     */
    fun getDistilToken(metric: HttpMetric, function: (String) -> Disposable) {
        val protection = Protection.protection(context, URL("https://www.travelapp.example")) //Initialize protection library
        if (protection != null) {
            // The three receivers handle a token, an internal failure and a network failure. They
            // run on AsyncTask.THREAD_POOL_EXECUTOR, so function is called on a background thread.
            protection.getToken(Receiver<String> { token ->
                Timber.i("Response botKiller token %s", token)
                function(token)
            }, Receiver<InternalFailureException> { exception ->
                Timber.e(exception, "Response botKiller InternalFailureException")
                val code = 497
                metric.setHttpResponseCode(code)
                metric.putAttribute("error_type", "SDK throws InternalFailureException")
                metric.putAttribute("message", exception.message ?: exception.toString())
                metric.stop()
                // Token failures are logged with the with-token model because they belong to the
                // token flow. user_id stays unset because no token exists.
                val logMetric = getKibanaModelWithToken()
                logMetric.response_code = code.toString()
                logMetric.message = exception.message ?: exception.toString()
                logger.sendLog(logMetric)
            }, Receiver<NetworkFailureException> { exception ->
                Timber.e(exception, "Response botKiller NetworkFailureException")
                val code = 496
                metric.setHttpResponseCode(code)
                metric.putAttribute("error_type", "SDK throws NetworkFailureException")
                metric.putAttribute("message", exception.message ?: exception.toString())
                metric.stop()
                val logMetric = getKibanaModelWithToken()
                logMetric.response_code = "SDK throws NetworkFailureException"
                logMetric.message = exception.message ?: exception.toString()
                logger.sendLog(logMetric)
            }, AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            // Here the metric is stopped, but no log entry is sent.
            metric.setHttpResponseCode(495)
            metric.putAttribute("error_type", "Protection is null")
            metric.putAttribute("message", "Protection is null")
            metric.stop()
        }
    }

    /**
     * Both log models share error type and module and differ only in their path, which lets log
     * entries tell the two echo calls apart.
     */
    fun getKibanaModelWithToken() = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.ECHO, "travelapp.example/echoWithToken/")

    fun getKibanaModelWithoutToken() = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.ECHO, "travelapp.example/echoWithoutToken/")

    fun echoCall() {
        val metric = FirebasePerformance.getInstance().newHttpMetric("https://www.travelapp.example/echoWithoutToken", FirebasePerformance.HttpMethod.GET)
        metric.start()
        // The request runs on the single scheduler, and the completion and error handlers run on
        // the main thread.
        echoAPI.echo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .doOnComplete {
                    metric.setHttpResponseCode(200)
                    metric.stop()
                    val logMetric = getKibanaModelWithoutToken()
                    logMetric.response_code = 200.toString()
                    logMetric.message = "success"
                    logger.sendLog(logMetric)
                }
                .doOnError { throwable -> handleNetworkError(metric, throwable,false) }
                .subscribe({}, { _ -> })
    }

    /**
     * The metric starts before the token is fetched, so its timing includes the token wait as well
     * as the request.
     */
    fun echoCallWithToken() {
        val metric = FirebasePerformance.getInstance().newHttpMetric("https://www.travelapp.example/echoWithToken", FirebasePerformance.HttpMethod.GET)
        metric.start()
        getDistilToken(metric) {distilToken ->
            val newUserAgent = DataUtil.getUserAgent()
            echoAPI.echoWithToken(distilToken, newUserAgent, newUserAgent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .doOnComplete {
                    metric.setHttpResponseCode(200)
                    metric.stop()
                    val logMetric = getKibanaModelWithToken()
                    logMetric.response_code = 200.toString()
                    logMetric.message = "success"
                    // Putting the token in user_id lets a log entry be matched to the token that
                    // was sent.
                    logMetric.user_id = distilToken
                    logger.sendLog(logMetric)
                }
                .doOnError { throwable ->
                    handleNetworkError(metric, throwable,true, distilToken)
                }
                .subscribe({}, { _ -> })
        }
    }

    fun handleNetworkError(metric: HttpMetric, throwable: Throwable, callWithToken: Boolean, distilToken: String = "") {
        // The message is set before the branch, so both cases record it.
        metric.putAttribute("message", throwable.message ?: throwable.toString())
        if (throwable is HttpException) {
            metric.setHttpResponseCode(throwable.code())
            // Without a cause, error_type becomes the text "null", because Kotlin's toString on a
            // null value returns that text.
            metric.putAttribute("error_type", throwable.cause?.message ?: throwable.cause.toString())
            val logMetric = if (callWithToken) getKibanaModelWithToken() else getKibanaModelWithoutToken()
            logMetric.response_code = throwable.code().toString()
            logMetric.message = throwable.message ?: throwable.toString()
            logMetric.user_id = distilToken
            logger.sendLog(logMetric)
        } else {
            // Any error that is not an HttpException, such as a connection or parsing failure, is
            // recorded with 498.
            val code = 498
            metric.setHttpResponseCode(code)
            metric.putAttribute("error_type", "Exception thrown in echo call")
            val logMetric = if (callWithToken) getKibanaModelWithToken() else getKibanaModelWithoutToken()
            logMetric.response_code = code.toString()
            logMetric.message = throwable.message ?: throwable.toString()
            logMetric.user_id = distilToken
            logger.sendLog(logMetric)
        }
        // The code and attributes must be set before stop, since the metric is recorded when it
        // stops.
        metric.stop()
    }
}
