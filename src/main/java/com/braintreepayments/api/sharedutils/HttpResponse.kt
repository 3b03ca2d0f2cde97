package com.braintreepayments.api.sharedutils

/**
 * Wrapper for response from an HTTP Call
 * <br></br>
 * body String representation of the Response body
 */
data class HttpResponse(val body: String?, val timing: HttpResponseTiming)
