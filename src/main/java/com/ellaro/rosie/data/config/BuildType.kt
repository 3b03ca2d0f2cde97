/*
 * Lists the build variants; displayName defaults to buildTypeName, so each constant shows it
 * unchanged.
 */
package com.ellaro.rosie.data.config

enum class BuildType(val buildTypeName: String, val displayName: String = buildTypeName) {
    PROD("release"),
    HUAWEI("huawei"),
    ALPHA("alpha"),
    RC("rc"),
    QA("qa"),
    DEBUG("debug"),
    MOCK("mock")
}
