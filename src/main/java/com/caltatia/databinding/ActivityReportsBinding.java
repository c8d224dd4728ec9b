/*
 * Gives typed access to the views of the activity_reports layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * looks up twelve child views by id, one after another, and only then calls the private
 * constructor, which stores them with the root. If any id is missing, bind throws instead of
 * returning a partial binding, so every public field holds a view once the object exists.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearchIndicator;

  @NonNull
  public final AOEmptyView evInfo;

  @NonNull
  public final FrameLayout flReports;

  @NonNull
  public final LinearLayout llAllReports;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView rvAllReports;

  @NonNull
  public final RecyclerView rvIndicators;

  @NonNull
  public final RecyclerView rvReportsWithType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAllReportsCount;

  /**
   * Private, so instances come only from bind, after it has checked each argument.
   */
  private ActivityReportsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtSearchIndicator, @NonNull AOEmptyView evInfo,
      @NonNull FrameLayout flReports, @NonNull LinearLayout llAllReports,
      @NonNull LinearLayout llList, @NonNull RecyclerView rvAllReports,
      @NonNull RecyclerView rvIndicators, @NonNull RecyclerView rvReportsWithType,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvAllReportsCount) {
    this.rootView = rootView;
    this.edtSearchIndicator = edtSearchIndicator;
    this.evInfo = evInfo;
    this.flReports = flReports;
    this.llAllReports = llAllReports;
    this.llList = llList;
    this.rvAllReports = rvAllReports;
    this.rvIndicators = rvIndicators;
    this.rvReportsWithType = rvReportsWithType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAllReportsCount = tvAllReportsCount;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to build the root's layout
   * parameters.
   */
  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout root
    // rather than the parent. The parent is still given so that the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    // The root is attached here by hand, so a parent must be supplied whenever attachToParent is
    // true. Because this runs before bind, the root stays added even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Each step sets this before its lookup, so after a break it holds the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out to the throw below. Only a run in which all twelve lookups
    // succeed reaches the return inside the block.
    missingId: {
      id = R.id.edtSearchIndicator;
      // Searches the views under rootView for this id and yields null when none matches.
      AppCompatEditText edtSearchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchIndicator == null) {
        break missingId;
      }

      id = R.id.evInfo;
      AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
      if (evInfo == null) {
        break missingId;
      }

      id = R.id.flReports;
      FrameLayout flReports = ViewBindings.findChildViewById(rootView, id);
      if (flReports == null) {
        break missingId;
      }

      id = R.id.llAllReports;
      LinearLayout llAllReports = ViewBindings.findChildViewById(rootView, id);
      if (llAllReports == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.rvAllReports;
      RecyclerView rvAllReports = ViewBindings.findChildViewById(rootView, id);
      if (rvAllReports == null) {
        break missingId;
      }

      id = R.id.rvIndicators;
      RecyclerView rvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicators == null) {
        break missingId;
      }

      id = R.id.rvReportsWithType;
      RecyclerView rvReportsWithType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportsWithType == null) {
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

      // Lookups run in a fixed order. For example, if only tabLayout were absent, the first nine
      // would succeed, the break would leave id set to tabLayout's id, and this step would never
      // run.
      id = R.id.tvAllReportsCount;
      AppCompatTextView tvAllReportsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReportsCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReportsBinding((LinearLayout) rootView, edtSearchIndicator, evInfo,
          flReports, llAllReports, llList, rvAllReports, rvIndicators, rvReportsWithType,
          swipeRefreshLayout, tabLayout, toolbar, tvAllReportsCount);
    }
    // Turns the numeric id into its resource name so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
