/*
 * Declares a DetailedJourneyPart model migrator that adds no members of its own.
 */
package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.DetailedJourneyPart;

public class DetailedJourneyPartAdapter implements ModelMigrator<DetailedJourneyPart> {
}
