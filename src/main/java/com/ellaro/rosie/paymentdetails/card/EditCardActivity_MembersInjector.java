package com.ellaro.rosie.paymentdetails.card;

/**
 * An empty injector with no methods, so it assigns no fields of the activity.
 */
public final class EditCardActivity_MembersInjector {

}
