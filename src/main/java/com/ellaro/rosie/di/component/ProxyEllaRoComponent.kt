package com.ellaro.rosie.di.component

/**
 * Adds nothing to EllaRoComponent. Any implementation must supply the full set of provision and
 * inject methods above.
 */
interface ProxyEllaRoComponent : EllaRoComponent
