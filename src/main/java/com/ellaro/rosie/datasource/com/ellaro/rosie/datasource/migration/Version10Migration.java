/*
 * Empty class with no members, so it makes no schema change.
 */
package com.ellaro.rosie.datasource.com.ellaro.rosie.datasource.migration;

public class Version10Migration {

}
