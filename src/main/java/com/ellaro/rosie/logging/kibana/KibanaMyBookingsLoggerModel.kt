package com.ellaro.rosie.logging.kibana

import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel.MODULE

/**
 * POJO model class for Kibana Logger
 */

@Suppress("CanBeParameter")
data class KibanaMyBookingsLoggerModel(internal var module: MODULE) : KibanaBaseLoggerModel()
