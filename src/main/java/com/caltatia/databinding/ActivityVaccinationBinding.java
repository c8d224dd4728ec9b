/*
 * Wraps the activity_vaccination layout in one object whose final fields hold the RelativeLayout
 * root and five child views found by id. Both inflate overloads end in bind, which builds the
 * object only once every child has been found, so a binding never holds a null view. getRoot
 * returns the same root that bind received.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;

public final class ActivityVaccinationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AOEmptyView evInfo;

    @NonNull
    public final LinearLayout llVaccineTypes;

    @NonNull
    public final RecyclerView rvVaccinations;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AOToolbar toolbar;

    private ActivityVaccinationBinding(@NonNull RelativeLayout rootView,
            @NonNull AOEmptyView evInfo, @NonNull LinearLayout llVaccineTypes,
            @NonNull RecyclerView rvVaccinations, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AOToolbar toolbar) {
        this.rootView = rootView;
        this.evInfo = evInfo;
        this.llVaccineTypes = llVaccineTypes;
        this.rvVaccinations = rvVaccinations;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVaccinationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own top view rather
        // than the parent, and bind needs that view to cast it to RelativeLayout; attaching is
        // then done by hand below.
        View root = inflater.inflate(R.layout.activity_vaccination, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVaccinationBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // The lookups run in the order written, and the first null one leaves this block with id
        // still set to that view's id. For example, if rvVaccinations is absent, evInfo and
        // llVaccineTypes are found, id is R.id.rvVaccinations, and swipeRefreshLayout and toolbar
        // are never searched.
        missingId: {
            id = R.id.evInfo;
            AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
            if (evInfo == null) {
                break missingId;
            }

            id = R.id.llVaccineTypes;
            LinearLayout llVaccineTypes = ViewBindings.findChildViewById(rootView, id);
            if (llVaccineTypes == null) {
                break missingId;
            }

            id = R.id.rvVaccinations;
            RecyclerView rvVaccinations = ViewBindings.findChildViewById(rootView, id);
            if (rvVaccinations == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes rootView is the layout's RelativeLayout; passing any other view
            // type throws ClassCastException here.
            return new ActivityVaccinationBinding((RelativeLayout) rootView, evInfo, llVaccineTypes,
                    rvVaccinations, swipeRefreshLayout, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view as the layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
