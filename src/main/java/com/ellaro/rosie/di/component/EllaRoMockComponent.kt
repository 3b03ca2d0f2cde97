package com.ellaro.rosie.di.component

/**
 * Adds no members of its own; it only extends EllaRoComponent.
 */
interface EllaRoMockComponent : EllaRoComponent {

}
