package com.ellaro.rosie.activity;

import android.content.DialogInterface;

// Closes the results screen when the dialog button is clicked.
class ExitDialogClickListener implements DialogInterface.OnClickListener {

    SearchResultsActivity activity;

    ExitDialogClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is cleared after finish(); the activity object stays usable at that point.
        activity.finish();
        activity.dialogOpen = false;
    }
}
