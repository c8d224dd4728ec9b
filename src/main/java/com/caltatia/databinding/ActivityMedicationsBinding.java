/*
 * Gives typed, non-null access to the views of the activity_medications layout. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up fifteen
 * required child views by id and hands them to the private constructor, together with the root
 * cast to RelativeLayout. If any id is absent the binding fails at once with an exception naming
 * the first id not found, so a returned binding never holds a null view.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMedicationsBinding implements ViewBinding {
    /**
     * Kept private because callers reach the top view through getRoot, which returns it with its
     * concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and set once from bind, so if a view is later removed or
     * replaced in the hierarchy the field still points at the old instance.
     */
    @NonNull
    public final AOEmptyView evPrescriptions;

    @NonNull
    public final AOEmptyView evReminders;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final FrameLayout flReminders;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout llReports;

    @NonNull
    public final RecyclerView rvMedicationReminders;

    @NonNull
    public final RecyclerView rvPrescriptions;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AOToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvFooterCaltatiaInfo;

    @NonNull
    public final AppCompatTextView tvFooterManuelInfo;

    @NonNull
    public final AppCompatTextView tvListCount;

    @NonNull
    public final AppCompatTextView tvListCountTitle;

    private ActivityMedicationsBinding(@NonNull RelativeLayout rootView,
            @NonNull AOEmptyView evPrescriptions, @NonNull AOEmptyView evReminders,
            @NonNull FloatingActionButton fabAdd, @NonNull FrameLayout flReminders,
            @NonNull LinearLayout footer, @NonNull LinearLayout llReports,
            @NonNull RecyclerView rvMedicationReminders, @NonNull RecyclerView rvPrescriptions,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
            @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvFooterCaltatiaInfo,
            @NonNull AppCompatTextView tvFooterManuelInfo, @NonNull AppCompatTextView tvListCount,
            @NonNull AppCompatTextView tvListCountTitle) {
        this.rootView = rootView;
        this.evPrescriptions = evPrescriptions;
        this.evReminders = evReminders;
        this.fabAdd = fabAdd;
        this.flReminders = flReminders;
        this.footer = footer;
        this.llReports = llReports;
        this.rvMedicationReminders = rvMedicationReminders;
        this.rvPrescriptions = rvPrescriptions;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvFooterCaltatiaInfo = tvFooterCaltatiaInfo;
        this.tvFooterManuelInfo = tvFooterManuelInfo;
        this.tvListCount = tvListCount;
        this.tvListCountTitle = tvListCountTitle;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, the type bind cast the root to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the layout_
     * attributes on the root element are not applied until the view is added to some parent.
     */
    @NonNull
    public static ActivityMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedicationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. attachToRoot stays
        // false because with true LayoutInflater returns the parent rather than the inflated root,
        // and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_medications, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMedicationsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; it is written before each lookup so that after a
        // break it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below; only
        // a run where every lookup succeeds reaches the return inside it.
        missingId: {
            // Lookups run in field order and stop at the first miss: if evPrescriptions and fabAdd
            // were both absent, id would hold R.id.evPrescriptions at the break and only that name
            // would be reported.
            id = R.id.evPrescriptions;
            AOEmptyView evPrescriptions = ViewBindings.findChildViewById(rootView, id);
            if (evPrescriptions == null) {
                break missingId;
            }

            id = R.id.evReminders;
            AOEmptyView evReminders = ViewBindings.findChildViewById(rootView, id);
            if (evReminders == null) {
                break missingId;
            }

            id = R.id.fabAdd;
            FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.flReminders;
            FrameLayout flReminders = ViewBindings.findChildViewById(rootView, id);
            if (flReminders == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.llReports;
            LinearLayout llReports = ViewBindings.findChildViewById(rootView, id);
            if (llReports == null) {
                break missingId;
            }

            id = R.id.rvMedicationReminders;
            RecyclerView rvMedicationReminders = ViewBindings.findChildViewById(rootView, id);
            if (rvMedicationReminders == null) {
                break missingId;
            }

            id = R.id.rvPrescriptions;
            RecyclerView rvPrescriptions = ViewBindings.findChildViewById(rootView, id);
            if (rvPrescriptions == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFooterCaltatiaInfo;
            AppCompatTextView tvFooterCaltatiaInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterCaltatiaInfo == null) {
                break missingId;
            }

            id = R.id.tvFooterManuelInfo;
            AppCompatTextView tvFooterManuelInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterManuelInfo == null) {
                break missingId;
            }

            id = R.id.tvListCount;
            AppCompatTextView tvListCount = ViewBindings.findChildViewById(rootView, id);
            if (tvListCount == null) {
                break missingId;
            }

            id = R.id.tvListCountTitle;
            AppCompatTextView tvListCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvListCountTitle == null) {
                break missingId;
            }

            // The cast runs only after all lookups pass, so a rootView that is not a
            // RelativeLayout throws ClassCastException here even though every child was found.
            return new ActivityMedicationsBinding((RelativeLayout) rootView, evPrescriptions,
                    evReminders, fabAdd, flReminders, footer, llReports, rvMedicationReminders,
                    rvPrescriptions, swipeRefreshLayout, tabLayout, toolbar, tvFooterCaltatiaInfo,
                    tvFooterManuelInfo, tvListCount, tvListCountTitle);
        }
        // getResourceName turns the int id into its full package:type/name string for the message;
        // an id these resources do not know makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message ends with that resource
        // name, and nothing is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
