/*
 * Shows the disclaimer list and passes taps on clickable items to the host through
 * OnDisclaimerSelectedListener. onAttach takes the listener and toolbar callbacks from the host.
 * initViews builds the adapter from DisclaimerHelper, wires clicks, then saves the host's toolbar
 * title and sets its own. onDestroy puts the saved title back, and rows that are not clickable
 * ignore taps.
 */
package com.instabug.bug.view.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.instabug.bug.view.BugReportCallbacks;
import com.instabug.library.R;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.SystemServiceUtils;

/**
 * Lists the disclaimer items; clickable items open their details.
 */
public class DisclaimerFragment extends InstabugBaseFragment {
    public OnDisclaimerSelectedListener listener;

    public DisclaimerAdapter adapter;
    /**
     * Holds the toolbar title that was showing before this screen opened; it starts empty so
     * onDestroy has a value even if none was saved.
     */
    public CharSequence reportData;
    public ListView listView;
    
    public BugReportCallbacks reportCallbacks;

    /**
     * Creates a new instance of {@link DisclaimerFragment}.
     */
    public static DisclaimerFragment newInstance() {
        return new DisclaimerFragment();
    }

    public DisclaimerFragment(){
        reportData = "";
    }
    
    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {

        // Hide the keyboard
        if (getActivity() != null)
            SystemServiceUtils.hideInputMethod(getActivity());

        // Without a context no adapter is built, and the list is then left with no adapter or
        // click handling.
        if (getContext() != null)
            adapter = new DisclaimerAdapter(getContext(), DisclaimerHelper.getDisclaimers());

        listView = (ListView) findViewById(R.id.instabug_disclaimer_list);

        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (adapter != null) {
                        Disclaimer disclaimer = adapter.getItem(position);
                        // Only clickable items notify the listener; the others already show their
                        // value inline and do nothing on tap.
                        if (disclaimer.isClickable()) {
                            DisclaimerFragment.handleDisclaimerClick(DisclaimerFragment.this, disclaimer);
                        }
                    }
                }
            });
        }

        // Remember the current title so it can be restored in onDestroy
        if(reportCallbacks != null){
            // The old title must be read before the next line overwrites it, since onDestroy
            // restores it from reportData.
            reportData = reportCallbacks.getToolbarTitle();
            reportCallbacks.setToolbarTitle(getLocalizedString(R.string.ib_str_report_data));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both callbacks are only taken when the host activity implements BugReportCallbacks;
        // otherwise they stay null, and title changes and selections are skipped.
        if(getActivity() instanceof BugReportCallbacks){
            try {
                listener = (OnDisclaimerSelectedListener) context;
                reportCallbacks = (BugReportCallbacks) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu, which empties the options menu for this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The fragment lifecycle calls onDestroy before onDetach, so reportCallbacks is still set
        // here to restore the title.
        if(reportCallbacks != null)
            reportCallbacks.setToolbarTitle(String.valueOf(reportData));
        
    }

    @Override
    public void onDetach() {
        super.onDetach();
        
        // Dropping the host reference after detach keeps the fragment from calling into an
        // activity it no longer belongs to.
        reportCallbacks = null;
    }

    public final void notifyDisclaimerSelected(Disclaimer disclaimer) {
        if (listener != null) {
            listener.onDisclaimerSelected(disclaimer);
        }
    }

    public static void handleDisclaimerClick(DisclaimerFragment context, Disclaimer disclaimer) {
        context.notifyDisclaimerSelected(disclaimer);
    }

    /**
     * Callback of disclaimer-related interaction and event listener.
     */
    public interface OnDisclaimerSelectedListener {

        /**
         * Invoked when a disclaimer option is selected from the options list.
         *
         * @param disclaimer the selected disclaimer option.
         */
        void onDisclaimerSelected(Disclaimer disclaimer);
    }
}
