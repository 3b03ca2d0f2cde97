/*
 * Declares a ModelMigrator over sets of SlimJourney with an empty body, adding no members.
 */
package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.SlimJourney;

import java.util.Set;

public class SearchResultDtoToSlimTravelAdapter implements ModelMigrator<Set<SlimJourney>> {

}
