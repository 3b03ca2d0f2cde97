/*
 * Assignments list plus an optional error. Both the list and the error stay mutable after
 * construction.
 */
package com.ellaro.rosie.data.flagr

data class AssignmentsResponse(val assignments: MutableList<Assignment>, var error: AssignmentsError? = null)
