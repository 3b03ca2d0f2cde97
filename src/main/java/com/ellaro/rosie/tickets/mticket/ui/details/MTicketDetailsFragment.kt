/*
 * Shows the mobile-ticket details for one booking as a list fed from a view model shared with the
 * host activity. onCreate gets the activity-scoped MTicketsViewModel through the injected factory
 * and reads the booking key from the arguments. onCreateView inflates the binding, and
 * onViewCreated builds the RecyclerView and adapter, then observes every ticket LiveData so any
 * change redraws the list. onResume asks the view model to sync tickets for the stored key.
 * viewModelFactory must be set before onCreate, and the view model must exist before onViewCreated
 * and onResume, because both read the lateinit field.
 */
package com.ellaro.rosie.tickets.mticket.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FragmentMticketDetailsLayoutBinding
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory
import com.ellaro.rosie.tickets.mticket.ui.details.adapter.MTicketDetailAdapter
import com.ellaro.rosie.ui.cell.DividerItemDecoration
import java.util.Locale

/**
 * Argument key that newInstance writes the booking key under and onCreate reads it back from.
 */
private const val EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"

class MTicketDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentMticketDetailsLayoutBinding

    /**
     * Must be assigned before onCreate, which hands it to ViewModelProviders; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MTicketsViewModelFactory
    private lateinit var mTicketsViewModel: MTicketsViewModel
    /**
     * Stays null when the arguments lack the key, and is then passed to syncMticket as null.
     */
    var bookingCompositeKey: String? = null
    private lateinit var mTicketDetailAdapter: MTicketDetailAdapter

    lateinit var locale: Locale

    companion object {

        /**
         * Storing the key in arguments, not a field, lets the platform recreate the fragment with
         * the same key after process or configuration changes.
         */
        fun newInstance(bookingCompositeKey: String): MTicketDetailsFragment = MTicketDetailsFragment().apply {

            val args = Bundle()
            args.putString(EXTRA_BOOKING_COMPOSITE_KEY, bookingCompositeKey)
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every fragment of that activity the same MTicketsViewModel
        // instance; with no activity the field stays uninitialized and later use throws.
        activity?.let {
            mTicketsViewModel =
                ViewModelProviders.of(it, viewModelFactory).get(MTicketsViewModel::class.java)
        }
        arguments?.let {
            if (it.containsKey(EXTRA_BOOKING_COMPOSITE_KEY)) {
                bookingCompositeKey = it.getString(EXTRA_BOOKING_COMPOSITE_KEY)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen syncs the booking again.
        mTicketsViewModel.syncMticket(bookingCompositeKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMticketDetailsLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Only entries present in mTickets at this point get an observer; each is bound to
        // viewLifecycleOwner, so it is dropped with the view and not duplicated when the view is
        // recreated.
        mTicketsViewModel.mTickets.forEach { (_, mTicketLiveData) ->
            mTicketLiveData.observe(viewLifecycleOwner, Observer {
                // The adapter reads tickets live from the view model, so a full refresh is enough
                // to show the changed ticket.
                mTicketDetailAdapter.notifyDataSetChanged()
            })
        }
    }

    private fun initView() {

        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        binding.mTicketDetailPageRecyclerView.layoutManager = linearLayoutManager
        binding.mTicketDetailPageRecyclerView.setHasFixedSize(true)
        val dividerItemDecoration =
            DividerItemDecoration(resources.getDrawable(R.drawable.mticket_divider), false, false)
        binding.mTicketDetailPageRecyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter holds the view model rather than a copied list, so it always sees the
        // current tickets.
        mTicketDetailAdapter = MTicketDetailAdapter(mTicketsViewModel)
        binding.mTicketDetailPageRecyclerView.adapter = mTicketDetailAdapter
    }
}
