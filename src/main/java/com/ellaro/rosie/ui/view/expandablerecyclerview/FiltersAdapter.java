/*
 * Adapts a FiltersViewModel into an expandable list. Each FilterHeader is a parent, and its
 * FilterRow items are children drawn as radio, checkbox, time-range or plain header rows. The
 * model holds an inbound and an outbound parent list, and its getInbound flag picks which one
 * getData returns. LiveData observers registered in the constructor swap the shown list when
 * either list or the flag changes. Bind methods and click handlers look rows up again through
 * getData with stored positions, change the row objects in place, and then call updateData so the
 * model recomputes the filters for the current direction.
 */
package com.ellaro.rosie.ui.view.expandablerecyclerview;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.SearchFilterModel;
import com.ellaro.rosie.ui.custom.CustomTypefaceSpan;
import com.ellaro.rosie.ui.custom.RangeSeekBar;
import com.ellaro.rosie.util.FontCache;
import com.ellaro.rosie.viewmodel.FiltersViewModel;

import java.util.ArrayList;
import java.util.List;

public class FiltersAdapter extends ExpandableRecyclerAdapter<
        FiltersViewModel.FilterHeader,
        FiltersViewModel.FilterRow,
        FiltersAdapter.FilterHeaderViewHolder,
        ChildViewHolder> {


    /**
     * Built once from the activity and used to inflate every parent and child layout.
     */
    private LayoutInflater mInflater;
    /**
     * Supplies resources and strings and is the lifecycle owner for the observers, so it must
     * implement LifecycleOwner or the constructor's casts fail.
     */
    private Activity activity;
    /**
     * Refreshes every tracked radio holder after a selection; it is set in the constructor.
     */
    private RadioButtonStatusCheck mRadioButtonStatusCheck;
    /**
     * Source of both filter lists and of the inbound flag that chooses between them.
     */
    private FiltersViewModel model;
    /**
     * Receives an analytics event each time a time range is committed.
     */
    private EventsAware mEventsAware;

    /**
     * getInbound must already hold a value here, because getData unboxes it to pick the initial
     * parent list passed to the base class.
     */
    public FiltersAdapter(final Activity activity, FiltersViewModel model, EventsAware eventsAware) {
        super(getData(model).getValue());
        this.activity = activity;
        this.model = model;
        this.mEventsAware = eventsAware;
        mInflater = LayoutInflater.from(activity);

        // Both directions are observed, but a change replaces the shown parents only when it is
        // the list currently selected.
        model.getAllOutboundFilters().observe((LifecycleOwner) activity, new Observer<List<FiltersViewModel.FilterHeader>>() {
            @Override
            public void onChanged(@Nullable List<FiltersViewModel.FilterHeader> filterHeaders) {
                // The Boolean from getInbound is unboxed, so the flag must not be null when either
                // list changes.
                if (!model.getInbound().getValue())
                    updateList(filterHeaders);
            }
        });

        model.getAllInboundFilters().observe((LifecycleOwner) activity, new Observer<List<FiltersViewModel.FilterHeader>>() {
            @Override
            public void onChanged(@Nullable List<FiltersViewModel.FilterHeader> filterHeaders) {
                if (model.getInbound().getValue())
                    updateList(filterHeaders);
            }
        });

        // Switching direction replaces the parents with the selected list; bind methods re-read
        // the list through getData on each call.
        model.getInbound().observe((LifecycleOwner) activity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean inbound) {
                // Reads the flag again through getData instead of using the inbound argument, so
                // the shown list follows the flag's current value.
                updateList(getData(model).getValue());
            }
        });

        // The holder list is read when updateAll runs, so holders created after construction are
        // included.
        mRadioButtonStatusCheck = new RadioButtonStatusCheck() {
            @Override
            public void updateAll() {

                for (final FilerRowRadioButtonViewHolder filerRowRadioButtonViewHolder : filerRowRadioButtonViewHolderList) {
                    filerRowRadioButtonViewHolder.update();
                }

            }
        };


    }


    /**
     * Filled in onCreateChildViewHolder with every radio holder created. Entries are only added
     * and never removed, so recycled holders stay in it, and update guards its stored positions.
     */
    private ArrayList<FilerRowRadioButtonViewHolder> filerRowRadioButtonViewHolderList = new ArrayList<>();



    /**
     * Passes true as setParentList's second argument, then notifyDataSetChanged rebinds every
     * visible row against the new list.
     */
    public void updateList(List<FiltersViewModel.FilterHeader> filterHeaders) {
        setParentList(filterHeaders, true);
        notifyDataSetChanged();
    }

    /**
     * For example, getInbound true returns getAllInboundFilters. Every bind and click path goes
     * through this method, so the flag at call time decides which list a position refers to.
     */
    public static LiveData<List<FiltersViewModel.FilterHeader>> getData(FiltersViewModel model){
        return model.getInbound().getValue() ? model.getAllInboundFilters() : model.getAllOutboundFilters();
    }

    /**
     * Called after each in-place change a row makes, so the model recomputes filters for the
     * direction currently shown.
     */
    static public void updateData(FiltersViewModel model){
     model.updateAllFilters(model.getInbound().getValue());
    }

    @Override
    public FilterHeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.filter_header, parentViewGroup, false);
        return new FilterHeaderViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view;
        ChildViewHolder childViewHolder;
        // view types as returned by getChildViewType
        switch (viewType) {
            case 10:
                view = mInflater.inflate(R.layout.filter_radio_button_row, childViewGroup, false);
                childViewHolder = new FiltersAdapter.FilerRowRadioButtonViewHolder(view);
                // Recorded so that one radio selection can refresh all radio holders through
                // mRadioButtonStatusCheck.
                filerRowRadioButtonViewHolderList.add((FiltersAdapter.FilerRowRadioButtonViewHolder) childViewHolder);
                break;
            case 11:
                view = mInflater.inflate(R.layout.filter_checkbox_row, childViewGroup, false);
                childViewHolder = new FiltersAdapter.FilerRowCheckBoxViewHolder(view);
                break;
            case 12:
                view = mInflater.inflate(R.layout.filter_times_row, childViewGroup, false);
                childViewHolder = new FiltersAdapter.FilerRowTimesViewHolder(view);
                break;
            // Covers 13, for FilterHeaderRaw, and also 0, which getChildViewType returns for an
            // unknown row class or a failed lookup.
            default:
                view = mInflater.inflate(R.layout.filter_header_row, childViewGroup, false);
                childViewHolder = new FiltersAdapter.FilerHeaderViewHolder(view);
                break;
        }
        return childViewHolder;

    }

    @Override
    public void onBindParentViewHolder(FilterHeaderViewHolder filterHeaderViewHolder, int parentPosition, FiltersViewModel.FilterHeader filterHeader) {
        filterHeaderViewHolder.bind(filterHeader,parentPosition);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int parentPosition, int childPosition, FiltersViewModel.FilterRow child) {
        childViewHolder.bind(child, parentPosition, childPosition);
    }

    /**
     * The single parent type 1 must differ from every child code (0 and 10 to 13), since
     * isParentViewType tells parents from children by this value alone.
     */
    @Override
    public int getParentViewType(int parentPosition) {
        return 1;
    }

    /**
     * Maps the row class to a code; for example, a FilterCheckBoxRaw gives 11. Any exception
     * during the lookup, such as an out-of-range position or a null list, is swallowed and leaves
     * 0.
     */
    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        int rowType = 0;
        try {
            FiltersViewModel.FilterHeader filterHeader = getData(model).getValue().get(parentPosition);
            FiltersViewModel.FilterRow childItemNode = filterHeader.getRow(childPosition);
            if (childItemNode instanceof FiltersViewModel.FilterRadioButtonRow)
                rowType = 10;
            else if (childItemNode instanceof FiltersViewModel.FilterCheckBoxRaw)
                rowType = 11;
            else if (childItemNode instanceof FiltersViewModel.FilterTimesRaw)
                rowType = 12;
            else if (childItemNode instanceof FiltersViewModel.FilterHeaderRaw)
                rowType = 13;

        }catch (Exception e)
        {

        }
        return rowType;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return viewType == 1;
    }


    /**
     * Shows a filter section title and, for collapsible sections, an expand arrow whose rotation
     * follows the expansion flag kept on the FilterHeader.
     */
    public class FilterHeaderViewHolder extends ParentViewHolder {

        /**
         * Remembered from bind so onExpansionToggled finds the same header in the current list.
         */
        private int parentPosition;
        private TextView mTextView;
        private final ImageView mArrowExpandImageView;

        private final LinearLayout mRootLayout;
        private View mView;

        public FilterHeaderViewHolder(View itemView) {
            super(itemView);


            mTextView = (TextView) itemView.findViewById(R.id.textview);
            mArrowExpandImageView = (ImageView) itemView.findViewById(R.id.arrow_expand_imageview);
            mRootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            mView = itemView.findViewById(R.id.divider);
        }

        public void bind(FiltersViewModel.FilterHeader filterHeader, int parentPosition) {


            this.parentPosition = parentPosition;

            mTextView.setText(activity.getResources().getText(filterHeader.getName()));

            // Collapsible headers take their expanded state from the model, so a rebind after
            // notifyDataSetChanged restores it. The divider is hidden only when the first section
            // is collapsible.
            if (filterHeader.isCollapsible()) {
                mArrowExpandImageView.setVisibility(View.VISIBLE);
                mRootLayout.setClickable(true);

                setExpanded(filterHeader.isInitiallyExpanded());

                if (parentPosition == 0)
                    mView.setVisibility(View.GONE);

            } else {
                mArrowExpandImageView.setVisibility(View.GONE);
                mRootLayout.setClickable(false);
            }
        }

        /**
         * Points the arrow at 0 degrees when expanded and at -180 degrees when collapsed.
         */
        @SuppressLint("NewApi")
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);

            if (!expanded) {
                mArrowExpandImageView.setRotation(-180f);
            } else {
                mArrowExpandImageView.setRotation(0f);
            }
        }

        /**
         * Writes the opposite of the flag it receives into the header's initiallyExpanded, which
         * the next bind passes to setExpanded.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            FiltersViewModel.FilterHeader headerRow = getData(model).getValue().get(parentPosition);
            headerRow.setInitiallyExpanded(!expanded);

        }
    }

    /**
     * Child row showing only a label. A name of 0 leaves the earlier text in place, since 0 is
     * never a valid resource id.
     */
    public class FilerHeaderViewHolder extends ChildViewHolder<FiltersViewModel.FilterRow> {

        private TextView mTextView;

        public FilerHeaderViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void bind(final FiltersViewModel.FilterRow filterRow, final int parentPosition, final int childPosition) {

            super.bind(filterRow, parentPosition, childPosition);
            this.mParentPosition = parentPosition;
            this.mChildPosition = childPosition;
            if (filterRow.getName() != 0)
                mTextView.setText(activity.getResources().getText(filterRow.getName()));


        }
    }


    /**
     * Child row with a label, extra text and a checkbox that mirrors the row's selected flag. The
     * whole row takes the click, not the box.
     */
    public class FilerRowCheckBoxViewHolder extends ChildViewHolder<FiltersViewModel.FilterRow> {

        private TextView mTextView;
        private TextView mExtraTextView;
        private AppCompatCheckBox checkBox;

        public FilerRowCheckBoxViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);
            mExtraTextView = itemView.findViewById(R.id.extraText);
            checkBox = itemView.findViewById(R.id.checkBox);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void bind(final FiltersViewModel.FilterRow filterRow, final int parentPosition, final int childPosition) {

            // Fetched from the current list by position instead of the filterRow argument.
            // getChildViewType chose this holder from the same lookup, so the cast holds while the
            // list is unchanged.
            final FiltersViewModel.FilterCheckBoxRaw child = (FiltersViewModel.FilterCheckBoxRaw)getData(model).getValue().get(parentPosition).getChildList().get(childPosition);

            // A resource name of 0 means the row carries a plain string, read through
            // getStringName.
            mTextView.setText(child.getName()!=0  ? activity.getResources().getText(child.getName()) : child.getStringName());

            mExtraTextView.setText(child.getExtraText());


            if (child.isEnabled()){

                // Looks the row up again at click time with the bound positions, shows the state
                // toggleCheckBox returns, then has the model recompute.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FiltersViewModel.FilterCheckBoxRaw child = (FiltersViewModel.FilterCheckBoxRaw)getData(model).getValue().get(parentPosition).getChildList().get(childPosition);
                        checkBox.setChecked(child.toggleCheckBox());
                        updateData(model);
                    }
                });

                checkBox.setEnabled(true);
            }else {

                itemView.setOnClickListener(null);
                checkBox.setEnabled(false);
            }

            // The box ignores touches, so taps go through the row listener above or are dropped
            // when the row is disabled.
            checkBox.setClickable(false);
            // ColorStateList takes the first entry whose states match, so an enabled box is tinted
            // app_blue whether checked or not, and a disabled one gets grey_disabled.
            final ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{android.R.attr.state_enabled}, // enabled
                            new int[]{-android.R.attr.enabled}, // disabled
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked

                    },
                    new int[]{

                            activity.getResources().getColor(R.color.app_blue),
                            activity.getResources().getColor(R.color.grey_disabled),
                            activity.getResources().getColor(R.color.grey_disabled),
                            activity.getResources().getColor(R.color.app_blue)
                    }
            );

            // API 21 and later use the platform tint method; older versions use the AppCompat
            // method, which the RestrictedApi suppression covers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                checkBox.setButtonTintList(colorStateList);
                else checkBox.setSupportButtonTintList(colorStateList);



            // Set on every bind because holders are reused and may still show another row's state.
            if (child.isSelected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

        }
    }

    /**
     * Child row pairing a RangeSeekBar of whole hours with a label showing the range; for example,
     * 6 and 22 appear as 06:00 - 22:00.
     */
    public class FilerRowTimesViewHolder extends ChildViewHolder<FiltersViewModel.FilterRow> {

        private TextView mTextView;
        private TextView mTextView2;
        private RangeSeekBar<Integer> rangeDays;

        public FilerRowTimesViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mTextView2 = (TextView) itemView.findViewById(R.id.text2);
            rangeDays = itemView.findViewById(R.id.rangeDays);
        }

        @Override
        public void bind(final FiltersViewModel.FilterRow filterRow, final int parentPosition, final int childPosition) {


            // Fetched from the current list by position, then passed to super.bind in place of the
            // filterRow argument.
            final FiltersViewModel.FilterTimesRaw child = (FiltersViewModel.FilterTimesRaw)getData(model).getValue().get(parentPosition).getChildList().get(childPosition);
            super.bind(child, parentPosition, childPosition);

            mTextView.setText(activity.getResources().getText(child.getName()));

            // Makes the bar report interim values while dragging, which
            // onRangeSeekBarInterimValuesChanged uses to keep the label in step.
            rangeDays.setNotifyWhileDragging(true);

            setInitTime(child.getMinimumTime(), child.getMaximumTime());

            // Removing the old listener first means no listener from an earlier bind is attached
            // while the stored times are applied.
            rangeDays.setOnRangeSeekBarChangeListener(null);
            rangeDays.setSelectedMinValue(child.getMinimumTime());
            rangeDays.setSelectedMaxValue(child.getMaximumTime());

            rangeDays.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(final RangeSeekBar<?> bar, final Integer minValue, final Integer maxValue) {
                    // Finds the row again by position, stores the new times and has the model
                    // recompute. It then reports the range to analytics, as 06:00 : 22:00 for 6
                    // and 22.
                    final FiltersViewModel.FilterTimesRaw child = (FiltersViewModel.FilterTimesRaw)getData(model).getValue().get(parentPosition).getChildList().get(childPosition);
                    child.updateTimes(minValue,maxValue);
                    updateData(model);
                    mEventsAware.searchFilterChanged(new SearchFilterModel(
                            activity.getString(R.string.analytics_category_filter_depature_date),
                            String.format ("%02d:00 : %02d:00", minValue, maxValue)));
                }

                @Override
                public void onRangeSeekBarInterimValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    // Only the label changes here; the model changes only in
                    // onRangeSeekBarValuesChanged.
                    setInitTime(minValue,maxValue);
                }
            });


        }

        /**
         * Pads each hour to two digits and appends a fixed :00, so 9 and 17 give 09:00 - 17:00.
         * The Regular font from FontCache is applied to the whole string.
         */
        private void setInitTime(final int minTime, final int maxTime) {
            final String time = String.format ("%02d:00 - %02d:00", minTime, maxTime);
            Typeface regularFont = FontCache.get("Regular", activity);
            SpannableStringBuilder string = new SpannableStringBuilder(time);
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(regularFont);
            string.setSpan(typefaceSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            mTextView2.setText(string);
        }

    }

    /**
     * Child row whose radio button is one of a group within its header. Choosing a row clears the
     * others through the header and refreshes every tracked radio holder.
     */
    public class FilerRowRadioButtonViewHolder extends ChildViewHolder<FiltersViewModel.FilterRow> {

        private TextView mTextView;
        private AppCompatRadioButton radioButton;

        public FilerRowRadioButtonViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            radioButton = (AppCompatRadioButton) itemView.findViewById(R.id.radio_button);
        }


        @SuppressLint("RestrictedApi")
        @Override
        public void bind(final FiltersViewModel.FilterRow filterRow, final int parentPosition, final int childPosition) {

            super.bind(filterRow, parentPosition, childPosition);
            // Kept in the base class fields so the click listener and update use the positions
            // from the latest bind.
            this.mParentPosition = parentPosition;
            this.mChildPosition = childPosition;

            FiltersViewModel.FilterRadioButtonRow child = (FiltersViewModel.FilterRadioButtonRow)getData(model).getValue().get(parentPosition).getChildList().get(childPosition);

            mTextView.setText(activity.getResources().getText(filterRow.getName()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // unSelectAllExcept leaves only this row selected in its header. updateAll
                    // then makes every radio holder re-read its state before the model recomputes.
                    FiltersViewModel.FilterHeader filterHeader = getData(model).getValue().get(mParentPosition);
                    filterHeader.unSelectAllExcept(mChildPosition);
                    mRadioButtonStatusCheck.updateAll();
                    updateData(model);
                }
            });


            // Clicks go to the row listener, so the checked state comes only from the model.
            radioButton.setClickable(false);
            // Unchecked buttons are tinted grey_disabled and checked ones app_blue.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked

                    },
                    new int[]{


                            activity.getResources().getColor(R.color.grey_disabled),
                            activity.getResources().getColor(R.color.app_blue)

                    }
            );

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                radioButton.setButtonTintList(colorStateList);
            else radioButton.setSupportButtonTintList(colorStateList);


            if (child.isSelected()) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

        }


        public void update() {
            // Reads the last bound position; holders whose position no longer holds a radio row
            // are skipped.
            List<FiltersViewModel.FilterHeader> headers = getData(model).getValue();
            if (headers == null || mParentPosition < 0 || mParentPosition >= headers.size()
                    || mChildPosition < 0 || mChildPosition >= headers.get(mParentPosition).getChildList().size())
                return;
            Object row = headers.get(mParentPosition).getChildList().get(mChildPosition);
            if (!(row instanceof FiltersViewModel.FilterRadioButtonRow))
                return;
            FiltersViewModel.FilterRadioButtonRow child = (FiltersViewModel.FilterRadioButtonRow) row;
            // Only the checked state is refreshed; the label keeps what the last bind set.
            radioButton.setChecked(child.isSelected());
        }
    }


    /**
     * Lets a radio holder's click reach all radio holders through the adapter, which owns the list
     * they are kept in.
     */
    interface RadioButtonStatusCheck {
        void updateAll();
    }


}
