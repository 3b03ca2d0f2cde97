/*
 * Declares an empty class with no fields or methods; SignatureVerifier holds one.
 */
package com.braintreepayments.api.sharedutils;

public class CertificateHelper {
}
