package com.instabug.library.internal.dataretention.core;

/**
 * Implemented by types which retaining them is feasible.
 *
 */
public interface Retainable {
}
