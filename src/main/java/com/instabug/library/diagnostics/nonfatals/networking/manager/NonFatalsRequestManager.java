/*
 * An interface with no methods, implemented by NonFatalsRequestManagerImpl.
 */
package com.instabug.library.diagnostics.nonfatals.networking.manager;

public interface NonFatalsRequestManager {
}
