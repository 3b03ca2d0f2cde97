/*
 * A java.util.Observable subclass that adds no members, so everything it offers comes from the
 * inherited observer API.
 */
package com.ellaro.rosie.companion

import java.util.Observable

class BroadcastObserver : Observable()
