/*
 * Empty class with no members, so nothing is injected into BaseBottomSheetActivity.
 */
package com.ellaro.rosie.base;

public final class BaseBottomSheetActivity_MembersInjector {}
