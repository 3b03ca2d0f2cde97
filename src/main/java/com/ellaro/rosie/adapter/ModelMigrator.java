package com.ellaro.rosie.adapter;

/**
 * Declares no methods.
 */
public interface ModelMigrator<T> {
}
