/*
 * The three failure kinds an AssignmentsResponse can carry through its error.
 */
package com.ellaro.rosie.data.flagr

enum class AssignmentsErrorType {
    CACHE, FAILED, TIMEOUT
}
