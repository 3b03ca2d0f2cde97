/*
 * Empty marker interface shared by the session data types in this package.
 */
package com.ellaro.rosie.tracking.analytics.session

interface SessionProperties
