/*
 * Renders the header cell that requests earlier trips. Tapping its text shows a loading overlay
 * found in an ancestor view, then asks the search results view model to extend the search earlier
 * and poll, and handles the result through a CompletableObserver. Success and error both hide the
 * overlay after a 250 ms delay posted on the overlay itself. Only success then moves the
 * earlier/later wheel to the departure time of the adapter's first trip.
 */
package com.ellaro.rosie.srp.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.srp.adapter.SrpAdapter
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel
import com.ellaro.rosie.ui.view.EarlierLaterWheelView
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Holds only the label view; the adapter and view model are passed in on each bind, so each bind
 * installs a new click listener that replaces the previous one.
 */
class SrpCellEarlierHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val departureDefaultFilterText: TextView = view.findViewById(R.id.departureDefaultFilterText)
    fun bind(srpAdapter: SrpAdapter, searchResultsViewModel: SearchResultsViewModel) {
        departureDefaultFilterText.setText(R.string.earlier_later_button_load_earlier_trains)
        departureDefaultFilterText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The loading overlay and the wheel are looked up in the ancestor four levels above this cell
                val loading = ((((view.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.findViewById<FrameLayout>(R.id.elwheelLoading)
                // Either lookup yields null if any ancestor is missing or is not a ViewGroup, and
                // every later use of these values is null-safe.
                val earlierLaterWheel = ((((view.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.findViewById<EarlierLaterWheelView>(R.id.earlierLaterWheelView)

                loading?.visibility = View.VISIBLE

                searchResultsViewModel.extendEarlierLaterAndPoll(TimeExtensionDirection.TimeExtension.earlier, object : CompletableObserver {
                    override fun onError(e: Throwable) {
                        loading?.let {
                            it.postDelayed(object : Runnable {
                                override fun run() {
                                    loading.visibility = View.GONE
                                    loading.clearAnimation()
                                }
                            }, 250)
                        }
                    }

                    // The Disposable is ignored, so this holder has no way to cancel the request
                    // once it starts.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        // The wheel update runs inside the overlay's delayed Runnable, so when the
                        // overlay was not found, the wheel is not moved either.
                        loading?.let {
                            it.postDelayed(object : Runnable {
                                override fun run() {
                                    loading.visibility = View.GONE
                                    loading.clearAnimation()
                                    // After an earlier extension the earliest trip is expected at
                                    // index 0; an empty list throws.
                                    earlierLaterWheel?.selectIndexByTime(srpAdapter.list[0].getDurationDto().deptDateTime)
                                }
                            }, 250)
                        }
                    }
                }, null)
            }
        })
    }
}
