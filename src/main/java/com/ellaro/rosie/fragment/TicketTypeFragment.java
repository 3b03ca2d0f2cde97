/*
 * Shows a bottom sheet over a dimming overlay and keeps an activity-wide TicketTypeViewModel told
 * whether the sheet is open or closed. onCreateView binds the views, fetches the view model and
 * installs a sheet callback. openSheet and closeSheet then drive both the view model state and the
 * sheet. Meanwhile the callback fades the overlay as the sheet is dragged and hides it once the
 * sheet collapses. The sheet behaviour and the model are only set in onCreateView, so openSheet
 * and closeSheet must not be called before it.
 */
package com.ellaro.rosie.fragment;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.viewmodel.TicketTypeViewModel;

public class TicketTypeFragment extends BaseFragment {
    /**
     * Dimming overlay behind the sheet; its alpha follows the sheet's slide, and a tap on it
     * closes the sheet.
     */
    @BindView(R.id.gradient)
    FrameLayout gradient;
    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;
    /**
     * Assigned in onCreateView and null before that, which is the case isOpen checks for.
     */
    private BottomSheetBehavior<ConstraintLayout> mBottomSheetBehavior;
    TicketTypeViewModel model;


    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.instruction1)
    TextView instruction1;
    @BindView(R.id.instruction2)
    TextView instruction2;
    @BindView(R.id.instruction3)
    TextView instruction3;
    @BindView(R.id.extra)
    TextView extra;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.motIcon)
    View motIcon;
    @BindView(R.id.srpHeader)
    TextView motHeader;
    @BindView(R.id.srpSubHeader)
    TextView motSubHeader;
    @BindView(R.id.seperator)
    View seperator;

    public TicketTypeFragment() {
        // Required empty public constructor
    }

    public static TicketTypeFragment newInstance() {
        return new TicketTypeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View main = inflater.inflate(R.layout.ticket_type_fragment, container, false);
        ButterKnife.bind(this, main);
        // Scoped to the host activity, so anything in that activity asking for TicketTypeViewModel
        // gets this same instance and sees the OPEN or CLOSE state set here.
        model = ViewModelProviders.of(getActivity()).get(TicketTypeViewModel.class);

        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Only the collapsed state hides the overlay; openSheet makes it visible again
                // before expanding.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    gradient.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Scales the offset to at most 0.7 opacity: fully expanded (1.0) gives 0.7, and
                // halfway (0.5) gives 0.35.
                gradient.setAlpha(slideOffset * 0.7f);
            }
        });
        gradient.setOnClickListener(view -> closeSheet());

        return main;
    }

    public void closeSheet() {
        // The overlay is not hidden here; it goes away through the callback once the sheet reports
        // collapsed.
        model.setState(TicketTypeViewModel.States.CLOSE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** Opens the sheet over the dimmed gradient; the counterpart of closeSheet. */
    public void openSheet() {
        model.setState(TicketTypeViewModel.States.OPEN);
        // Made visible before expanding because the sheet callback only ever hides the overlay.
        gradient.setVisibility(View.VISIBLE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public boolean isOpen() {
        // Dragging and settling states count as not open; only a fully expanded sheet returns
        // true.
        return mBottomSheetBehavior != null && mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }


}
