/*
 * Declares the library component type, adding no members to EllaRoGraph's.
 */
package com.ellaro.rosie.component;

public interface EllaRoLibraryComponent extends EllaRoGraph {
}
