/*
 * Lists the environments whose names EnvironmentURLsService stores and reads back with valueOf.
 */
package com.ellaro.rosie.data.util

enum class EnvironmentType {
    PROD,
    QA,
    CUSTOM
}
