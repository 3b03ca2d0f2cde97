// Stand-in for the Forter SDK's account id types (com.forter.mobile:fortersdk, not served): the one the app names.
package com.forter.mobile.fortersdk.models;

public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}
