package com.ellaro.rosie.component;

/**
 * Declares no members of its own, so it has exactly the overloads of EllaRoComponent and
 * EllaRoGraph.
 */
public interface EllaRoMockComponent extends EllaRoComponent {
}
