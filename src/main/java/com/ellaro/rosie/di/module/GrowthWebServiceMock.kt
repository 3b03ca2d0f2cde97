package com.ellaro.rosie.di.module

import com.ellaro.rosie.service.GrowthWebService
import com.ellaro.rosie.wsclient.model.dto.GrowthPositionsDto

import io.reactivex.Observable

// serves the white-listed recommended searches from a raw sample resource
class GrowthWebServiceMock(val module: MockRetrofitModule) : GrowthWebService {

    /**
     * Both arguments are ignored; each subscription rereads the sample.
     */
    override fun whiteList(positionId: String?, path: String?): Observable<GrowthPositionsDto> =
        Observable.create(WhiteListSubscribe(this))

}
