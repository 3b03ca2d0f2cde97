package com.ellaro.rosie.paymentdetails;

/**
 * An empty injector with no methods, so no activity fields are set.
 */
public final class PaymentDetailsActivity_MembersInjector {

}
