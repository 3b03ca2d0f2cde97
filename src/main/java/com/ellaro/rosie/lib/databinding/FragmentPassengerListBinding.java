/*
 * Binds the fragment_passenger_list layout, a LinearLayout root holding a button and a
 * RecyclerView, into a holder with one final field per view. inflate creates the view tree and
 * delegates to bind. bind resolves each child by id and either returns a complete binding or
 * throws, so a returned binding never holds a null child.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentPassengerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnActivateTickets;

    @NonNull
    public final RecyclerView rvMticketPassenger;

    private FragmentPassengerListBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnActivateTickets, @NonNull RecyclerView rvMticketPassenger) {
        this.rootView = rootView;
        this.btnActivateTickets = btnActivateTickets;
        this.rvMticketPassenger = rvMticketPassenger;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPassengerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params without the
        // inflater adding the view; when attachToParent is true the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.fragment_passenger_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassengerListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // Children are checked in field order, so the first absent one is reported: if both are
        // missing, the message names btn_activate_tickets.
        missingId: {
            id = R.id.btn_activate_tickets;
            Button btnActivateTickets = ViewBindings.findChildViewById(rootView, id);
            if (btnActivateTickets == null) {
                break missingId;
            }

            id = R.id.rv_mticket_passenger;
            RecyclerView rvMticketPassenger = ViewBindings.findChildViewById(rootView, id);
            if (rvMticketPassenger == null) {
                break missingId;
            }

            return new FragmentPassengerListBinding((LinearLayout) rootView, btnActivateTickets,
                    rvMticketPassenger);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
