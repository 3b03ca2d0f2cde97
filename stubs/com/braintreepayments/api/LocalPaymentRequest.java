// Stand-in for Braintree's local-payment module 4.x (not served): what a local payment asks for.
package com.braintreepayments.api;

public class LocalPaymentRequest {
    private String amount;
    private String bic;
    private String currencyCode;
    private String email;
    private String givenName;
    private String merchantAccountId;
    private String paymentType;
    private String paymentTypeCountryCode;
    private String surname;

    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getBic() { return bic; }
    public void setBic(String bic) { this.bic = bic; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getGivenName() { return givenName; }
    public void setGivenName(String givenName) { this.givenName = givenName; }
    public String getMerchantAccountId() { return merchantAccountId; }
    public void setMerchantAccountId(String merchantAccountId) { this.merchantAccountId = merchantAccountId; }
    public String getPaymentType() { return paymentType; }
    public void setPaymentType(String paymentType) { this.paymentType = paymentType; }
    public String getPaymentTypeCountryCode() { return paymentTypeCountryCode; }
    public void setPaymentTypeCountryCode(String paymentTypeCountryCode) { this.paymentTypeCountryCode = paymentTypeCountryCode; }
    public String getSurname() { return surname; }
    public void setSurname(String surname) { this.surname = surname; }
}
