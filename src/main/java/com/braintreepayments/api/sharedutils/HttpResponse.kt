package com.braintreepayments.api.sharedutils

import com.braintreepayments.api.HttpResponseTiming

/**
 * Wrapper for response from an HTTP Call
 * <br></br>
 * body String representation of the Response body
 */
data class HttpResponse(val body: String?, val timing: HttpResponseTiming)
