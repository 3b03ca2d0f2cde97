/*
 * Wraps an AssignmentsErrorType so a response can record why it failed.
 */
package com.ellaro.rosie.data.flagr

data class AssignmentsError(val type: AssignmentsErrorType)
