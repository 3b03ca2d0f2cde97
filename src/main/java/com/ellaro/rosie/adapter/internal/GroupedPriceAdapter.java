package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.GroupedPrice;

/**
 * Declares a ModelMigrator for GroupedPrice and has no members of its own.
 */
public class GroupedPriceAdapter implements ModelMigrator<GroupedPrice> {
}
