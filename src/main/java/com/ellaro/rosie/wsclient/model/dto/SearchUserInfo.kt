/*
 * Carries the searcher's identifier, domain, locale and currency; locale and currency cannot be
 * null.
 */
package com.ellaro.rosie.wsclient.model.dto

class SearchUserInfo(private val identifier: String?,
                     private val domain: String?,
                     private val locale: String,
                     private val currency: String)
