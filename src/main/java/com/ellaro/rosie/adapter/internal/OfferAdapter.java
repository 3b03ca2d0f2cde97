package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.Offer;

/**
 * Declares a ModelMigrator for Offer and has no members of its own.
 */
public class OfferAdapter implements ModelMigrator<Offer> {
}
