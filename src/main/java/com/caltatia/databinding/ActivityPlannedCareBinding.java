/*
 * Wraps the views of the activity_planned_care layout in one object so callers can use typed
 * fields instead of looking up views by id. The inflate overloads inflate the layout and hand the
 * result to bind, which finds each required child under the root and passes them all to the
 * private constructor. Callers either get a binding where every field is set or get an exception
 * naming the first view that could not be found. The fields are final, so a binding is fixed to
 * the view tree it was built from.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Apart from the root, each public field holds a child view found by id during bind.
 */
public final class ActivityPlannedCareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AOEmptyView evInfo;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvIndicators;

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
  public final AppCompatTextView tvGroupPlanTypeForIndicators;

  @NonNull
  public final AppCompatTextView tvGroupPlanTypeForPlans;

  /**
   * Private so that only bind creates instances, and only after all twelve lookups have returned
   * non-null views.
   */
  private ActivityPlannedCareBinding(@NonNull RelativeLayout rootView, @NonNull AOEmptyView evInfo,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayout footer,
      @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvIndicators,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvFooterCaltatiaInfo,
      @NonNull AppCompatTextView tvFooterManuelInfo,
      @NonNull AppCompatTextView tvGroupPlanTypeForIndicators,
      @NonNull AppCompatTextView tvGroupPlanTypeForPlans) {
    this.rootView = rootView;
    this.evInfo = evInfo;
    this.fabAdd = fabAdd;
    this.footer = footer;
    this.rvCalendar = rvCalendar;
    this.rvIndicators = rvIndicators;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvFooterCaltatiaInfo = tvFooterCaltatiaInfo;
    this.tvFooterManuelInfo = tvFooterManuelInfo;
    this.tvGroupPlanTypeForIndicators = tvGroupPlanTypeForIndicators;
    this.tvGroupPlanTypeForPlans = tvGroupPlanTypeForPlans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that inflate created or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPlannedCareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is not attached anywhere and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlannedCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach the view; the parent is only used for
    // layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_planned_care, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlannedCareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code below; the return
    // at its end is reached only when every view was found.
    missingId: {
      id = R.id.evInfo;
      // The generic result is typed by this assignment, so a view with this id but a different
      // class throws a ClassCastException instead of breaking out.
      AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
      if (evInfo == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported; for example, if fabAdd and toolbar are both missing, the message
      // names fabAdd.
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rvIndicators;
      RecyclerView rvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicators == null) {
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

      id = R.id.tvGroupPlanTypeForIndicators;
      AppCompatTextView tvGroupPlanTypeForIndicators = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPlanTypeForIndicators == null) {
        break missingId;
      }

      id = R.id.tvGroupPlanTypeForPlans;
      AppCompatTextView tvGroupPlanTypeForPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPlanTypeForPlans == null) {
        break missingId;
      }

      // Once every lookup has passed, no field of the new binding can be null.
      return new ActivityPlannedCareBinding((RelativeLayout) rootView, evInfo, fabAdd, footer,
          rvCalendar, rvIndicators, swipeRefreshLayout, tabLayout, toolbar, tvFooterCaltatiaInfo,
          tvFooterManuelInfo, tvGroupPlanTypeForIndicators, tvGroupPlanTypeForPlans);
    }
    // Turns the failing id into its full resource name, in the package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
