/*
 * Exception type carrying only a message, for errors reported from JavaScript.
 */
package com.ellaro.rosie.react.modules

class JavaScriptError(message: String) : Exception(message)
