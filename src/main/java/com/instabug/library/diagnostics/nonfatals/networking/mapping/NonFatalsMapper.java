/*
 * An interface for the non-fatals mapper that declares no methods.
 */
package com.instabug.library.diagnostics.nonfatals.networking.mapping;

public interface NonFatalsMapper {
}
