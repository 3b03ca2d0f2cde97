/*
 * Passes route rebate lookups through to the remote data source and applies applyIoScheduler to
 * the Single it returns, so a blank departure date still reaches subscribers as an error.
 */
package com.ellaro.rosie.rebate

import com.ellaro.rosie.rebate.model.RouteRebateListResponseDto
import com.ellaro.rosie.rebate.model.search.SearchOptions
import com.ellaro.rosie.shared.applyIoScheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class DiscountCardsRepository(private val remoteDataSource: DiscountCardsRemoteDataSource) {

  val compositeDisposable = CompositeDisposable()

  /**
   * A disposed CompositeDisposable immediately disposes anything added to it later, so after clear
   * this container cannot hold live subscriptions again.
   */
  fun clear() = compositeDisposable.dispose()

  fun fetchRebatesForRoute(searchOptions: SearchOptions): Single<RouteRebateListResponseDto?> {

    return remoteDataSource.fetchRebatesForRoute(searchOptions)
        .applyIoScheduler()
  }

}
