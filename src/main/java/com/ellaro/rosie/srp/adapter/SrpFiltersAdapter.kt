/*
 * Shows search filters as expandable groups, where each FilterHeader expands into typed rows
 * (radio, checkbox, time range, price range, provider, label) held by SrpFiltersViewModel.
 * getChildViewType maps a row's class to a view-type constant, onCreateChildViewHolder inflates
 * the matching holder and onBindChildViewHolder binds it to its row. User input changes the row
 * objects themselves, then updateData asks the model to refresh its filters. New filter lists from
 * allFilters arrive through updateList. Each group's expanded state is saved on its FilterHeader
 * by the expand and collapse callbacks and re-applied whenever that header is bound.
 */
package com.ellaro.rosie.srp.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.srp.viewmodel.FilterCheckBoxRaw
import com.ellaro.rosie.srp.viewmodel.FilterHeaderRaw
import com.ellaro.rosie.srp.viewmodel.FilterPriceRaw
import com.ellaro.rosie.srp.viewmodel.FilterProviderRaw
import com.ellaro.rosie.srp.viewmodel.FilterRadioButtonRow
import com.ellaro.rosie.srp.viewmodel.FilterRow
import com.ellaro.rosie.srp.viewmodel.FilterTimesRaw
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel.FilterHeader
import com.ellaro.rosie.ui.custom.RangeSeekBar
import com.ellaro.rosie.ui.view.MoneyTextView
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.UIUtil
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

import hirondelle.date4j.BetterDateTime

import kotlinx.android.extensions.LayoutContainer

import timber.log.Timber

/**
 * The initial groups are whatever model.allFilters holds at construction; later lists come through
 * updateList.
 */
internal class SrpFiltersAdapter
    (private val activity: Activity,
     private var model: SrpFiltersViewModel,
     private val mListener: SrpFilterItemListener) :
    MultiTypeExpandableRecyclerViewAdapter<SrpFiltersAdapter.SrpFilterHeaderViewHolder, ChildViewHolder?>(
        getData(model).value
    ),
    GroupExpandCollapseListener {
    private val mInflater: LayoutInflater
    // Replaces every group and redraws everything, because the number of rows may change
    // arbitrarily.
    fun updateList(filterHeaders: List<FilterHeader>) {
        expandableList.groups = filterHeaders
        notifyDataSetChanged()
    }

    override fun onCreateGroupViewHolder(parentViewGroup: ViewGroup, viewType: Int): SrpFilterHeaderViewHolder {
        val view = mInflater.inflate(R.layout.design_component_list_header, parentViewGroup, false)
        return SrpFilterHeaderViewHolder(view)
    }

    // Every radio holder created is added here, so updateAll can refresh all of them after a
    // selection changes within a group.
    private val filerRowRadioButtonViewHolderList = ArrayList<FilerRowRadioButtonViewHolder>()
    private val mRadioButtonStatusCheck: RadioButtonStatusCheck = object : RadioButtonStatusCheck {
        override fun updateAll() {
            for (holder in filerRowRadioButtonViewHolderList) {
                holder.update()
            }
        }
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ChildViewHolder {
        return when (viewType) {
            FILTER_RADIO_BUTTON -> {
                val radioButtonView = mInflater.inflate(R.layout.filter_radio_button_row, childViewGroup, false)
                val radioButtonViewHolder = FilerRowRadioButtonViewHolder(radioButtonView)
                // Registered at creation so that a later selection elsewhere in the group can
                // uncheck this row.
                filerRowRadioButtonViewHolderList.add(radioButtonViewHolder)
                radioButtonViewHolder
            }
            FILTER_CHECKBOX_BUTTON -> {
                val checkBoxView = mInflater.inflate(R.layout.filter_checkbox_row, childViewGroup, false)
                FilerRowCheckBoxViewHolder(checkBoxView)
            }
            FILTER_TIMES_RANGE -> {
                val rangeTimesBar = mInflater.inflate(R.layout.filter_times_row, childViewGroup, false)
                FilerRowTimesViewHolder(rangeTimesBar)
            }
            FILTER_HEADER -> {
                val rangeHeaderLabel = mInflater.inflate(R.layout.filter_header_row, childViewGroup, false)
                FilerHeaderViewHolder(rangeHeaderLabel)
            }
            FILTER_PRICE_VIEW -> {
                val rangePriceBar = mInflater.inflate(R.layout.filter_price_row, childViewGroup, false)
                FilterRowPriceViewHolder(rangePriceBar)
            }
            FILTER_PROVIDER -> {
                // Provider rows reuse the checkbox layout but bind through their own holder.
                val providerFilterView = mInflater.inflate(R.layout.filter_checkbox_row, childViewGroup, false)
                FilterRowProviderViewHolder(providerFilterView)
            }
            else -> {
                // Unknown types, including the 0 from getChildViewType, fall back to a plain label
                // holder.
                val defaultFilterView = mInflater.inflate(R.layout.filter_header_row, childViewGroup, false)
                FilerHeaderViewHolder(defaultFilterView)
            }
        }
    }

    override fun onBindGroupViewHolder(
        filterHeaderViewHolder: SrpFilterHeaderViewHolder,
        parentPosition: Int, filterHeader: ExpandableGroup<*>
    ) {
        filterHeaderViewHolder.bind(filterHeader as FilterHeader)
    }

    override fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder, parentPosition: Int,
        group: ExpandableGroup<*>, childPosition: Int
    ) {
        val row = group.items[childPosition] as FilterRow
        if (childViewHolder is FilerRowRadioButtonViewHolder) {
            childViewHolder.bind(row, parentPosition, childPosition, group)
        } else if (childViewHolder is FilerRowCheckBoxViewHolder) {
            childViewHolder.bind(row, parentPosition, childPosition, group)
        } else if (childViewHolder is FilerRowTimesViewHolder) {
            childViewHolder.bind(row)
        } else if (childViewHolder is FilterRowPriceViewHolder) {
            childViewHolder.bind(row, parentPosition, childPosition)
        } else if (childViewHolder is FilterRowProviderViewHolder) {
            childViewHolder.bind(row, parentPosition, childPosition, group)
        } else if (childViewHolder is FilerHeaderViewHolder) {
            childViewHolder.bind(row, parentPosition, childPosition)
        } else {
            // Reached only by a holder type this adapter does not create.
            throw IllegalStateException(childViewHolder.javaClass.name)
        }
    }

    override fun getChildViewType(parentPosition: Int, group: ExpandableGroup<*>, childPosition: Int): Int {
        try {
            val item = group.items[childPosition]
            if (item is FilterRadioButtonRow) {
                return FILTER_RADIO_BUTTON
            } else if (item is FilterCheckBoxRaw) {
                return FILTER_CHECKBOX_BUTTON
            } else if (item is FilterTimesRaw) {
                return FILTER_TIMES_RANGE
            } else if (item is FilterHeaderRaw) {
                return FILTER_HEADER
            } else if (item is FilterPriceRaw) {
                return FILTER_PRICE_VIEW
            } else if (item is FilterProviderRaw) {
                return FILTER_PROVIDER
            }
        } catch (e: Exception) {
            // it was OK returning 0 here
        }
        // Reached for unmatched row classes or a failed lookup; 0 satisfies neither isChild nor
        // isGroup.
        return 0
    }

    fun updateModel(newModel: SrpFiltersViewModel) {
        model = newModel
        // Each call adds one more observer on the new model's filters, bound to the activity's
        // lifecycle; the cast throws if the activity is not a LifecycleOwner.
        newModel.allFilters.observe(
            activity as LifecycleOwner, Observer { list -> updateList(list) })
        notifyDataSetChanged()
    }

    override fun onGroupExpanded(group: ExpandableGroup<*>) {
        (group as? FilterHeader)?.apply { initiallyExpanded = true }
    }

    override fun onGroupCollapsed(group: ExpandableGroup<*>) {
        (group as? FilterHeader)?.apply { initiallyExpanded = false }
    }

    override fun getItemCount(): Int {
        return try {
            super.getItemCount()
        } catch (ex: IndexOutOfBoundsException) {
            Timber.e("getItemCount desynced")
            // The expanded-flag array has fallen behind the group list, so it is padded with
            // false. With 2 flags and 5 groups, IntRange(2, 5) holds 4 values and the array grows
            // to 6.
            val updated = expandableList.expandedGroupIndexes.toMutableList()
            IntRange(expandableList.expandedGroupIndexes.size, groups.size).count().let {
                repeat(it) { _ -> updated.add(false) }
            }
            expandableList.expandedGroupIndexes = updated.toBooleanArray()
            // The refresh is posted to the current thread's looper rather than run inside
            // getItemCount, and 0 rows are reported until it runs.
            Handler().post { notifyDataSetChanged() }
            0
        }
    }

    private interface RadioButtonStatusCheck {
        fun updateAll()
    }

    // Hours are offsets from today's midnight. Hour 24 would land on the next midnight, so it
    // steps back one minute to 23:59 of the same day; hour 0 is 00:00.
    fun timeFormatFromDayHour(hourOfDay: Int): String {
        var time = BetterDateTime.today().plusHours(hourOfDay)
        if (hourOfDay == 24) {
            //if last hour of the day, fallback to showing last minute of a day as end
            time = time.minusMins(1)
        }
        return time.convertToTimeFormat(activity)
    }

    override fun getGroupViewType(position: Int, group: ExpandableGroup<*>): Int {
        // Every group uses view type 3, which is kept apart from the child types 10 to 15 so that
        // isGroup and isChild never both match.
        return filterHeaderViewType
    }

    override fun isChild(viewType: Int): Boolean {
        return viewType == FILTER_RADIO_BUTTON ||
            viewType == FILTER_CHECKBOX_BUTTON ||
            viewType == FILTER_TIMES_RANGE ||
            viewType == FILTER_HEADER ||
            viewType == FILTER_PRICE_VIEW ||
            viewType == FILTER_PROVIDER
    }

    override fun isGroup(viewType: Int): Boolean {
        return viewType == filterHeaderViewType
    }

    internal inner class FilerRowCheckBoxViewHolder(itemView: View) : ChildViewHolder(itemView) {
        private val mTextView: TextView = itemView.findViewById(R.id.text)
        private val mExtraTextView: TextView = itemView.findViewById(R.id.extraText)
        private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
        private val separator: View = itemView.findViewById(R.id.separator)
        private val tvPrice: MoneyTextView = itemView.findViewById(R.id.tv_price)
        private val ivFilterIcon: ImageView = itemView.findViewById(R.id.iv_filter_icon)

        @SuppressLint("RestrictedApi")
        fun bind(
            filterRow: FilterRow, parentPosition: Int, childPosition: Int,
            group: ExpandableGroup<*>
        ) {
            val child = group.items[childPosition] as FilterCheckBoxRaw
            // The separator hides only under the last row: with 4 rows, rows 0 to 2 show it and
            // row 3 does not.
            separator.visibility = if (childPosition < group.itemCount - 1) View.VISIBLE else View.INVISIBLE
            // A zero name means no string resource, so the title falls back to the row's position
            // name; !! throws if that is null as well.
            val title: CharSequence? = if (child.name != 0) activity.resources.getText(child.name) else child.position!!.name
            mTextView.text = title

            if (child.name != 0 && child.name == R.string.changes) {
                val numberOfStops = activity.resources.getQuantityString(R.plurals.leg_overview_cell_number_of_stops, 1)
                // The changes row has its text replaced with "0 " followed by the quantity string
                // for 1.
                mTextView.text = "0 $numberOfStops"
            }
            // Pairs of type codes each select one of four drawables; any other type gets no icon.
            val icon = when (child.type) {
                103,
                104 -> itemView.context.resources.getDrawable(R.drawable.ic_train_white)
                105,
                106 -> itemView.context.resources.getDrawable(R.drawable.ic_bus_white)
                107,
                108 -> itemView.context.resources.getDrawable(R.drawable.ic_plane_white)
                110,
                111 -> itemView.context.resources.getDrawable(R.drawable.ic_ferry_white)
                else -> null
            }

            checkBox.isChecked = child.isSelected

            if (Strings.isNullOrEmpty(child.extraText)) {
                mExtraTextView.visibility = View.GONE
            } else {
                mExtraTextView.text = child.extraText
                mExtraTextView.visibility = View.VISIBLE
            }
            val textColor: Int
            if (child.isEnabled) {
                // The whole row takes the click, because the checkbox itself is made unclickable
                // further down.
                itemView.setOnClickListener {
                    val checkboxFilter = filterRow as FilterCheckBoxRaw
                    val checked = checkboxFilter.toggleCheckBox(model)
                    checkBox.isChecked = checked
                    // The row keeps the toggle result; a changes row (type 0) passes it on to the
                    // model's changes filter.
                    checkboxFilter.setSelected(model.changesInfoFilter)
                    updateData(model)
                }
                checkBox.isEnabled = true
                mTextView.isEnabled = true
                textColor = itemView.context.resources.getColor(R.color.deep_blue_palette_regular)
            } else {
                // Disabled rows drop their click listener so a recycled holder does not keep an
                // earlier one, and they show as checked unless the type is 0.
                tvPrice.visibility = View.GONE
                itemView.setOnClickListener(null)
                checkBox.isEnabled = false
                checkBox.isChecked = child.type != 0
                mTextView.isEnabled = false
                textColor = itemView.context.resources.getColor(R.color.deep_blue_palette_faded)
            }
            if (icon != null) {
                // Mutating first keeps the tint from reaching other users of the same drawable.
                icon.mutate()
                DrawableCompat.setTint(icon, textColor)
                ivFilterIcon.setImageDrawable(icon)
                ivFilterIcon.visibility = View.VISIBLE
            } else {
                ivFilterIcon.visibility = View.GONE
            }
            checkBox.isClickable = false
            // This runs after the disabled branch, so a disabled row with a price shows its price
            // again and is forced to checked.
            if (child.price != null) {
                tvPrice.visibility = View.VISIBLE
                tvPrice.setPrice(child.price)
                if (!child.isEnabled) {
                    checkBox.isChecked = true
                }
            } else {
                tvPrice.visibility = View.GONE
            }
            tvPrice.isEnabled = child.isEnabled
        }

    }

    internal inner class SrpFilterHeaderViewHolder(itemView: View) : GroupViewHolder(itemView),
        LayoutContainer {
        private val headerLabel: TextView
        private lateinit var groupHeader: FilterHeader
        override val containerView: View
            get() = itemView
        private val resources: Resources = itemView.context.resources

        fun bind(filterHeader: FilterHeader) {
            groupHeader = filterHeader
            // The saved flag drives both the chevron and the expand or collapse that is posted
            // below.
            val isFilterExpanded = groupHeader.initiallyExpanded
            headerLabel.text = filterHeader.title
            headerLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                if (isFilterExpanded) resources.getDrawable(R.drawable.ic_chevron_up_black)
                else resources.getDrawable(R.drawable.ic_chevron_down_black), null
            )

            // toggleGroup changes the adapter's rows, so reconciling the library's expanded state
            // with the saved flag waits until after the current bind pass.
            itemView.post {
                val groupIndex = expandableList.getFlattenedGroupIndex(filterHeader)
                if (isFilterExpanded && !isGroupExpanded(groupIndex)) {
                    toggleGroup(groupIndex)
                } else if (!isFilterExpanded && isGroupExpanded(groupIndex)) {
                    toggleGroup(groupIndex)
                }
            }
        }

        override fun expand() {
            super.expand()
            headerLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                resources.getDrawable(R.drawable.ic_chevron_up_black), null
            )
            // Reports the group's flattened position and item count to the listener every time it
            // expands.
            mListener.onSearchGroupExpanded(
                expandableList.getFlattenedGroupIndex(groupHeader),
                groupHeader.itemCount
            )
        }

        override fun collapse() {
            super.collapse()
            headerLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                resources.getDrawable(R.drawable.ic_chevron_down_black), null
            )
        }

        init {
            headerLabel = itemView.findViewById(R.id.headerLabel)
        }
    }

    private inner class FilerRowRadioButtonViewHolder(itemView: View) : ChildViewHolder(itemView) {
        private val mTextView: TextView = itemView.findViewById(R.id.text)
        private val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.radio_button)
        private var child: FilterRadioButtonRow? = null

        @SuppressLint("RestrictedApi")
        fun bind(
            filterRow: FilterRow, parentPosition: Int, childPosition: Int,
            group: ExpandableGroup<*>
        ) {
            // Kept so that update can re-read the selection later without a rebind.
            child = filterRow as FilterRadioButtonRow
            mTextView.text = activity.resources.getText(filterRow.name)
            itemView.setOnClickListener {
                (group as FilterHeader).unSelectAllExcept(childPosition)
                mRadioButtonStatusCheck.updateAll()
                updateData(model)
            }

            radioButton.isClickable = false

            // The first matching state wins: unchecked gives the gray color and checked gives the
            // blue one.
            val radioStates =
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        activity.resources.getColor(R.color.dark_gray_palette_strong),
                        activity.resources.getColor(R.color.deep_blue_palette_regular)
                    )
                )
            // Older platforms lack buttonTintList, so the support tint is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                radioButton.buttonTintList = radioStates
            } else {
                radioButton.supportButtonTintList = radioStates
            }
            update()
        }

        fun update() {
            // Before the first bind there is no row, so it shows as unchecked.
            radioButton.isChecked = child?.isSelected ?: false
        }

    }

    private inner class FilterRowProviderViewHolder(itemView: View) : ChildViewHolder(itemView) {
        private val tvProviderName: TextView = itemView.findViewById(R.id.text)
        private val tvExtraText: TextView = itemView.findViewById(R.id.extraText)
        private val tvPrice: MoneyTextView = itemView.findViewById(R.id.tv_price)
        private val cbProvider: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
        private val separator: View = itemView.findViewById(R.id.separator)

        @SuppressLint("RestrictedApi")
        fun bind(filterRow: FilterRow, parentPosition: Int, childPosition: Int,
                 group: ExpandableGroup<*>) {
            val raw = filterRow as FilterProviderRaw
            separator.visibility = if (childPosition < group.itemCount - 1) View.VISIBLE else View.INVISIBLE
            tvProviderName.text = raw.companyName
            tvProviderName.isEnabled = raw.isEnabled
            tvPrice.setPrice(raw.price)
            tvPrice.visibility = if (raw.isEnabled) View.VISIBLE else View.GONE

            tvExtraText.visibility = View.GONE

            cbProvider.isEnabled = raw.isEnabled
            // Disabled providers always show as checked and hide their price.
            cbProvider.isChecked = raw.isSelected || !raw.isEnabled
            cbProvider.isClickable = false
            // A disabled row clears the listener so a recycled holder does not keep one from an
            // earlier enabled bind.
            if (raw.isEnabled) itemView.setOnClickListener {
                // The toggle writes the selection back through the row, which also receives the
                // model.
                val checked = !raw.isSelected
                raw.setSelected(checked, model)
                cbProvider.isChecked = checked
                updateData(model)
            } else itemView.setOnClickListener(null)
        }

    }

    private inner class FilerRowTimesViewHolder(itemView: View) : ChildViewHolder(itemView) {
        private val mTextView: TextView = itemView.findViewById(R.id.text)
        private val mTextView2: TextView = itemView.findViewById(R.id.text2)
        private val rangeDays: RangeSeekBar<Int> = itemView.findViewById(R.id.rangeDays)

        fun bind(filterRow: FilterRow) {
            val raw = filterRow as FilterTimesRaw
            var titleText: String? = activity.resources.getText(raw.name).toString()
            val extraTitle = raw.extraTitle
            if (extraTitle != null && extraTitle.isNotEmpty()) {
                titleText += " - " + extraTitle
            }
            mTextView.text = titleText
            rangeDays.setNotifyWhileDragging(true)
            setInitTime(raw.minimumTime, raw.maximumTime)
            // The old listener is detached before the values are set, so that setting them for
            // this row cannot fire a listener still bound to a previously recycled row.
            rangeDays.setOnRangeSeekBarChangeListener(null)
            rangeDays.setSelectedMinValue(raw.minimumTime)
            rangeDays.setSelectedMaxValue(raw.maximumTime)
            rangeDays.setOnRangeSeekBarChangeListener(object :
                RangeSeekBar.OnRangeSeekBarChangeListener<Int?> {
                // Only a finished drag stores the new hours and refreshes the filters.
                override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>, minValue: Int?, maxValue: Int?) {
                    val filter = filterRow as FilterTimesRaw
                    filter.updateTimes(minValue!!, maxValue!!)
                    updateData(model)
                }

                override fun onRangeSeekBarInterimValuesChanged(bar: RangeSeekBar<*>, minValue: Int?, maxValue: Int?) {
                    // While dragging, only the label updates.
                    setInitTime(minValue!!, maxValue!!)
                }
            })
        }

        fun setInitTime(minHour: Int, maxHour: Int) {
            // For example, hours 6 and 24 show the formatted times for 06:00 and 23:59, joined by
            // " - ".
            val timeText = timeFormatFromDayHour(minHour) + " - " + timeFormatFromDayHour(maxHour)
            val spannableString = SpannableStringBuilder(timeText)
            mTextView2.typeface = UIUtil.getFont(mTextView2.context, R.font.regularfont)
            mTextView2.text = spannableString
        }

    }

    private inner class FilerHeaderViewHolder(itemView: View) : ChildViewHolder(itemView) {
        private val mTextView: TextView = itemView.findViewById(R.id.text)

        @SuppressLint("RestrictedApi")
        fun bind(filterRow: FilterRow, parentPosition: Int, childPosition: Int) {
            // A zero name leaves whatever text the view already shows.
            if (filterRow.name != 0) {
                mTextView.text = activity.resources.getText(filterRow.name)
            }
        }

    }

    private inner class FilterRowPriceViewHolder(itemView: View) : ChildViewHolder(itemView) {
        private val tvPrice: MoneyTextView = itemView.findViewById(R.id.tv_priceValue)
        private val rangePrice: RangeSeekBar<Int> = itemView.findViewById(R.id.rangePrice)

        fun bind(filterRow: FilterRow, parentPosition: Int, childPosition: Int) {
            val priceFilter = filterRow as FilterPriceRaw
            setPrice(priceFilter.maxPriceValue, priceFilter)
            rangePrice.setNotifyWhileDragging(true)
            rangePrice.setOnRangeSeekBarChangeListener(null)
            // The slider spans initMin+1 to initMax, so when they differ by exactly one the range
            // collapses to a single value (min 4 and max 5 give 5..5) and the bar is disabled.
            if (((priceFilter.initMaxPriceValue - 1) == priceFilter.initMinPriceValue)) {
                rangePrice.isEnabled = false
            }
            rangePrice.setRangeValues(priceFilter.initMinPriceValue + 1, priceFilter.initMaxPriceValue)
            rangePrice.setSelectedMinValue(priceFilter.initMinPriceValue + 1)
            rangePrice.setSelectedMaxValue(priceFilter.maxPriceValue)
            rangePrice.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Int?> {
                override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>, minValue: Int?, maxValue: Int?) {
                    val filter = filterRow as FilterPriceRaw
                    // Only the upper bound is stored; the minimum from the slider is not used.
                    filter.updatePrice(maxValue!!)
                    updateData(model)
                }

                override fun onRangeSeekBarInterimValuesChanged(bar: RangeSeekBar<*>, minValue: Int?, maxValue: Int?) {
                    setPrice(maxValue!!, priceFilter)
                }
            })
        }

        fun setPrice(progress: Int, filterPriceRaw: FilterPriceRaw) {
            // The slider value is multiplied by 100 before building the Price, so a value of 25
            // becomes 2500.
            val price = Price(filterPriceRaw.isEstimated, progress * 100, filterPriceRaw.priceCurrency)
            tvPrice.setPrice(price)
        }


    }

    companion object {
        private const val filterHeaderViewType = 3
        const val FILTER_RADIO_BUTTON = 10
        const val FILTER_CHECKBOX_BUTTON = 11
        const val FILTER_TIMES_RANGE = 12
        const val FILTER_HEADER = 13
        const val FILTER_PRICE_VIEW = 14
        const val FILTER_PROVIDER = 15
        fun getData(model: SrpFiltersViewModel) = model.allFilters

        /**
         * Every user change to a filter row ends here, so the model recomputes its filters from
         * the changed rows.
         */
        fun updateData(model: SrpFiltersViewModel) = model.refreshFilters()
    }

    init {
        mInflater = LayoutInflater.from(activity)
        // Registers the adapter as its own listener, which routes expand and collapse events to
        // onGroupExpanded and onGroupCollapsed.
        setOnGroupExpandCollapseListener(this)
    }
}
