package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.MajorSegmentSummary;

/**
 * Declares a ModelMigrator for MajorSegmentSummary and has no members of its own.
 */
public class MajorSegmentSummaryAdapter implements ModelMigrator<MajorSegmentSummary> {
}
