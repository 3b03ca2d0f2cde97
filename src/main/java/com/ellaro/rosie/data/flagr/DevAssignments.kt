/*
 * Read-only list wrapper that groups DevAssignment entries together.
 */
package com.ellaro.rosie.data.flagr

data class DevAssignments(val devAssignments: List<DevAssignment>)
