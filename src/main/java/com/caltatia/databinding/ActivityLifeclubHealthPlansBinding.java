/*
 * Binds the activity_lifeclub_health_plans layout, whose root is a RelativeLayout, to fields for
 * two RecyclerViews, a SwipeRefreshLayout, a TabLayout, an AOEmptyView and the toolbar. Either
 * inflate overload builds the tree and calls bind. bind resolves the six children by id, one at a
 * time, and constructs the binding or throws NullPointerException naming the first missing id.
 * Callers read the public fields directly once they hold an instance.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityLifeclubHealthPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AOEmptyView evInfo;

  @NonNull
  public final RecyclerView rvHealthPlans;

  @NonNull
  public final RecyclerView rvPlannedCares;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityLifeclubHealthPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull AOEmptyView evInfo, @NonNull RecyclerView rvHealthPlans,
      @NonNull RecyclerView rvPlannedCares, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.evInfo = evInfo;
    this.rvHealthPlans = rvHealthPlans;
    this.rvPlannedCares = rvPlannedCares;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created detached, and the caller must
   * place getRoot() somewhere.
   */
  @NonNull
  public static ActivityLifeclubHealthPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubHealthPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lifeclub_health_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, provided it has a RelativeLayout root and
   * children carrying all six ids.
   */
  @NonNull
  public static ActivityLifeclubHealthPlansBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.evInfo;
      AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
      if (evInfo == null) {
        break missingId;
      }

      // rvHealthPlans and rvPlannedCares share a type but have distinct ids, so each field gets
      // its own list; swapping the ids here would swap which list each field refers to.
      id = R.id.rvHealthPlans;
      RecyclerView rvHealthPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthPlans == null) {
        break missingId;
      }

      id = R.id.rvPlannedCares;
      RecyclerView rvPlannedCares = ViewBindings.findChildViewById(rootView, id);
      if (rvPlannedCares == null) {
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

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityLifeclubHealthPlansBinding((RelativeLayout) rootView, evInfo,
          rvHealthPlans, rvPlannedCares, swipeRefreshLayout, tabLayout, toolbar);
    }
    // If tabLayout is absent, evInfo through swipeRefreshLayout were found, id equals
    // R.id.tabLayout, and toolbar was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
