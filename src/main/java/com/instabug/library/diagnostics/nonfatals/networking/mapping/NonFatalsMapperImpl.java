/*
 * A final implementation of NonFatalsMapper with no fields or behaviour of its own.
 */
package com.instabug.library.diagnostics.nonfatals.networking.mapping;

public final class NonFatalsMapperImpl implements NonFatalsMapper {
}
