/*
 * Empty class with no members; it injects nothing into DiscountCardsActivity.
 */
package com.ellaro.rosie.discountcards;

public final class DiscountCardsActivity_MembersInjector {
}
