package com.ellaro.rosie.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ellaro.rosie.adapter.recyclerview.CheckableItem
import com.ellaro.rosie.adapter.recyclerview.SelectionAdapter
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.lib.databinding.FragmentSelectionSheetBinding
import com.ellaro.rosie.util.OnItemClickListener
import com.ellaro.rosie.util.addOnItemClickListener

class SelectionSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_SELECTION_LIST = "extra_selection_list"
        /**
         * Creates a new instance of the SelectionSheetFragment class.
         *
         * @param title         The title of the selection bottom sheet.
         * @param items         The list of items to be displayed in the selection bottom sheet.
         * @param listener      Callback interface used to detect whether an item has been selected in the selection bottom sheet. Optional.
         * @return A new instance of SelectionSheetFragment.
         */
        fun newInstance(
            title: String,
            items: ArrayList<CheckableItem>,
            listener: SelectionSheetListener? = null
        ) = SelectionSheetFragment().apply {
            // Title and items go into arguments so they are restored after recreation; the
            // listener is a plain field and is lost then.
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            args.putParcelableArrayList(EXTRA_SELECTION_LIST, items)
            arguments = args
            this.selectionListener = listener
        }
    }

    private lateinit var binding: FragmentSelectionSheetBinding
    private val selectionItems = ArrayList<CheckableItem>()
    private var title = ""

    /**
     * Interface that notifies when an item is selected from the bottom sheet list.
     */
    var selectionListener: SelectionSheetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the list from doubling if onCreate runs again on the same instance.
        arguments?.getParcelableArrayList<CheckableItem>(EXTRA_SELECTION_LIST)?.let {
            selectionItems.clear()
            selectionItems.addAll(it)
        }
        // Without a title argument the title stays an empty string.
        arguments?.getString(EXTRA_TITLE)?.let { title = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectionSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.text = title

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SelectionAdapter(selectionItems)
        binding.recyclerView.adapter = adapter

        // Selection is single-choice: every item is unchecked before the clicked one is checked,
        // then the sheet closes after notifying the listener.
        binding.recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                adapter.items.forEach { (it as CheckableItem).isChecked = false }
                (adapter.items[position] as CheckableItem).isChecked = true
                adapter.notifyDataSetChanged()

                // The listener is optional, so a selection without one only updates the checked
                // state.
                selectionListener?.onItemSelected(position, adapter.items[position] as CheckableItem)
                dismiss()
            }
        })
    }
}
