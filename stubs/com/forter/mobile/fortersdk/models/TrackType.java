// Stand-in for the Forter SDK's action types (com.forter.mobile:fortersdk, not served): the ones the app names.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE, ACCOUNT_LOGIN, ACCOUNT_LOGOUT, OTHER
}
