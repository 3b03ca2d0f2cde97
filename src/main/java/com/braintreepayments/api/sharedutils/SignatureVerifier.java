/*
 * Holds a CertificateHelper in a final field, built by the no-argument constructor or supplied by
 * the caller.
 */
package com.braintreepayments.api.sharedutils;

public class SignatureVerifier {

    public final CertificateHelper certificateHelper;

    public SignatureVerifier() {
        this(new CertificateHelper());
    }

    public SignatureVerifier(CertificateHelper certificateHelper) {
        this.certificateHelper = certificateHelper;
    }
}
