/*
 * Renders the header cell that requests later trips, in the same way as the earlier-trips header.
 * A tap shows an ancestor's loading overlay and asks the view model to extend the search later and
 * poll. The last index of the adapter list is recorded before the request is made. On completion,
 * after a 250 ms delay posted on the overlay, that index is compared with the new last index to
 * choose which trip's departure time the wheel selects. Errors only hide the overlay.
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

class SrpCellLaterHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val departureDefaultFilterText: TextView = view.findViewById(R.id.departureDefaultFilterText)
    fun bind(srpAdapter: SrpAdapter, searchResultsViewModel: SearchResultsViewModel) {
        departureDefaultFilterText.setText(R.string.earlier_later_button_load_later_trains)
        departureDefaultFilterText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The loading overlay and the wheel are looked up in the ancestor four levels above this cell
                val loading = ((((view.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.findViewById<FrameLayout>(R.id.elwheelLoading)
                val earlierLaterWheel = ((((view.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.parent as? ViewGroup)?.findViewById<EarlierLaterWheelView>(R.id.earlierLaterWheelView)
                loading?.visibility = View.VISIBLE
                // Read before the request starts so that it reflects the list as it was; with 10
                // trips it is 9.
                val before = srpAdapter.list.size - 1
                searchResultsViewModel.extendEarlierLaterAndPoll(TimeExtensionDirection.TimeExtension.later, object : CompletableObserver {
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

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        loading?.let {
                            it.postDelayed(object : Runnable {
                                override fun run() {
                                    loading.visibility = View.GONE
                                    loading.clearAnimation()
                                    val after = srpAdapter.list.size - 1
                                    // Equal indices mean no trips were added, so the wheel goes to
                                    // the last existing trip.
                                    if (before == after) {
                                        earlierLaterWheel?.selectIndexByTime(srpAdapter.list.last().getDurationDto().deptDateTime)
                                    } else {
                                        // Otherwise it selects the first trip past the old end: 10
                                        // trips growing to 15 gives before 9 and index 10.
                                        // coerceIn keeps the index inside the current list if the
                                        // list is now shorter, so index 10 becomes 4 when only 5
                                        // trips remain.
                                        earlierLaterWheel?.selectIndexByTime(srpAdapter.list[(before + 1).coerceIn(0, srpAdapter.list.size - 1)].getDurationDto().deptDateTime)
                                    }
                                }
                            }, 250)
                        }
                    }
                }, null)
            }
        })
    }
}
