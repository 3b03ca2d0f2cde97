/*
 * Builds `VoucherModalViewModel` with the booking-scoped dependencies it was given, passing the
 * same voucher and booking id to every instance it creates. `ViewModelProvider` calls `create`,
 * which accepts only classes that `VoucherModalViewModel` can be assigned to.
 */
package com.ellaro.rosie.voucher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.di.BookingsScope
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto

@BookingsScope
class VoucherViewModalFactory(
    private val bigBrother: BigBrother,
    private val searchDeeplinkParameterName: SearchDeeplinkParser,
    private val passengerRepository: PassengerRepository,
    private val router: RosieExternalRouter,
    private val configService: ConfigService,
    private val bookingsRepository: BookingRepository,
    private val voucherDto: VoucherDto,
    private val bookingId: String
) : ViewModelProvider.Factory {

    /**
     * The cast to `T` cannot be checked at runtime because of generic erasure, and the
     * `isAssignableFrom` guard is what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for `VoucherModalViewModel` itself and for any of its supertypes, such
        // as `ViewModel`, because it asks whether the requested class can hold a
        // `VoucherModalViewModel`.
        if (modelClass.isAssignableFrom(VoucherModalViewModel::class.java)) {
            return VoucherModalViewModel(
                bigBrother,
                searchDeeplinkParameterName,
                passengerRepository,
                router,
                configService,
                bookingsRepository,
                voucherDto,
                bookingId
            ) as T
        }
        // Any other requested class, for example an unrelated ViewModel subclass, ends here.
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.simpleName}")
    }
}
