package com.ellaro.rosie

import com.ellaro.rosie.di.component.EllaRoComponent

/**
 * Exposes the application-wide EllaRoComponent to code that cannot receive it by injection.
 */
interface HasDeprecatedInjector {
  val applicationGraph: EllaRoComponent
}
