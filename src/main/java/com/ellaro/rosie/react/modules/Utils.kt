/*
 * Gives React Native constants that report whether Google Play services and the Huawei API are
 * available on the device, plus a build type.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.data.util.DataUtil

@ReactModule(name = "GEReactUtils")
class Utils(private val applicationContext: ReactApplicationContext) : ReactContextBaseJavaModule(applicationContext) {

    override fun getConstants(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map["GOOGLE_PLAY_SERVICES_AVAILABLE"] = DataUtil.isGooglePlayServicesAvailable(applicationContext)
        map["HUAWEI_API_AVAILABLE"] = DataUtil.isHuaweiApiAvailable(applicationContext)
        // buildType is the literal release and is not derived from any build setting here.
        map["buildType"] = "release"
        return map
    }

    override fun getName(): String {
        return "GEReactUtils"
    }

}
