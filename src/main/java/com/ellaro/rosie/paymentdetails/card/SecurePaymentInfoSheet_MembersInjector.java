/*
 * Declares an empty final class with no fields, methods or injection logic.
 */
package com.ellaro.rosie.paymentdetails.card;

public final class SecurePaymentInfoSheet_MembersInjector {
}
