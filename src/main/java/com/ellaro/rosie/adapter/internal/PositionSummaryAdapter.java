package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.PositionSummary;

/**
 * Declares a ModelMigrator for PositionSummary and has no members of its own.
 */
public class PositionSummaryAdapter implements ModelMigrator<PositionSummary> {
}
