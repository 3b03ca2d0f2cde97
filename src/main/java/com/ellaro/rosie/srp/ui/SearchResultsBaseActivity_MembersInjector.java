/*
 * Declares an empty final class with no fields or methods.
 */
package com.ellaro.rosie.srp.ui;

public final class SearchResultsBaseActivity_MembersInjector {

}
