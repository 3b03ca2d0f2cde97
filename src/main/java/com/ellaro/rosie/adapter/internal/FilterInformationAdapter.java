package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.FilterInformation;

/**
 * Declares a ModelMigrator for FilterInformation and has no members of its own.
 */
public class FilterInformationAdapter implements ModelMigrator<FilterInformation> {
}
