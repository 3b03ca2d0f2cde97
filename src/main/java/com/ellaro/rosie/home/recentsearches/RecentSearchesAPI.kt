/*
 * Retrofit endpoint returning the user's recent searches for one locale as a single RxJava
 * emission.
 */
package com.ellaro.rosie.home.recentsearches

import com.ellaro.rosie.home.recentsearches.model.RecentSearchDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface RecentSearchesAPI {
    @GET("recent-searches/v1")
    fun recentSearches(
        @Query("locale") language: String
    ): Single<List<RecentSearchDto>>
}
