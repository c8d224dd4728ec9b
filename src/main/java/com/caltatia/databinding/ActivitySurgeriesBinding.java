/*
 * Holds typed references to the views of the activity_surgeries layout, so callers can reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * from resources and hands its root to bind, or by calling bind directly on a view tree built
 * elsewhere. bind looks up sixteen child views by id in a fixed order and passes them, with the
 * root cast to RelativeLayout, to the private constructor. If any view is absent it throws before
 * an instance exists, so every public field of a returned binding is non-null.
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

public final class ActivitySurgeriesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AOEmptyView evReports;

  @NonNull
  public final AOEmptyView evSurgeries;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FrameLayout flReports;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llReports;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final RecyclerView rvReportsWithType;

  @NonNull
  public final RecyclerView rvSurgeries;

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
  public final AppCompatTextView tvReportsCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself only stores them.
   */
  private ActivitySurgeriesBinding(@NonNull RelativeLayout rootView,
      @NonNull AOEmptyView evReports, @NonNull AOEmptyView evSurgeries,
      @NonNull FloatingActionButton fabAdd, @NonNull FrameLayout flReports,
      @NonNull LinearLayout footer, @NonNull LinearLayout llList, @NonNull LinearLayout llReports,
      @NonNull RecyclerView rvReports, @NonNull RecyclerView rvReportsWithType,
      @NonNull RecyclerView rvSurgeries, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvFooterCaltatiaInfo, @NonNull AppCompatTextView tvFooterManuelInfo,
      @NonNull AppCompatTextView tvReportsCount) {
    this.rootView = rootView;
    this.evReports = evReports;
    this.evSurgeries = evSurgeries;
    this.fabAdd = fabAdd;
    this.flReports = flReports;
    this.footer = footer;
    this.llList = llList;
    this.llReports = llReports;
    this.rvReports = rvReports;
    this.rvReportsWithType = rvReportsWithType;
    this.rvSurgeries = rvSurgeries;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvFooterCaltatiaInfo = tvFooterCaltatiaInfo;
    this.tvFooterManuelInfo = tvFooterManuelInfo;
    this.tvReportsCount = tvReportsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurgeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and the inflater has no parent from which
    // to build its layout params; the caller places it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurgeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still lets it build layout
    // params for the root; attaching happens on the next lines instead, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_surgeries, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both branches send the same root through bind, so a layout that lacks one of the ids fails
    // here as well.
    return bind(root);
  }

  @NonNull
  public static ActivitySurgeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the lookup that failed. Lookups run in field order, so only the first absent view is
    // named. Example: if the layout lacked rvSurgeries, the first nine lookups succeed, id is left
    // at R.id.rvSurgeries and the message ends with that id's resource name.
    missingId: {
      id = R.id.evReports;
      AOEmptyView evReports = ViewBindings.findChildViewById(rootView, id);
      if (evReports == null) {
        break missingId;
      }

      id = R.id.evSurgeries;
      AOEmptyView evSurgeries = ViewBindings.findChildViewById(rootView, id);
      if (evSurgeries == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.flReports;
      FrameLayout flReports = ViewBindings.findChildViewById(rootView, id);
      if (flReports == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llReports;
      LinearLayout llReports = ViewBindings.findChildViewById(rootView, id);
      if (llReports == null) {
        break missingId;
      }

      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.rvReportsWithType;
      RecyclerView rvReportsWithType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportsWithType == null) {
        break missingId;
      }

      id = R.id.rvSurgeries;
      RecyclerView rvSurgeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSurgeries == null) {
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

      id = R.id.tvReportsCount;
      AppCompatTextView tvReportsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportsCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast assumes the layout's
      // root is a RelativeLayout, and a view of any other type passed to bind fails here with
      // ClassCastException.
      return new ActivitySurgeriesBinding((RelativeLayout) rootView, evReports, evSurgeries,
          fabAdd, flReports, footer, llList, llReports, rvReports, rvReportsWithType, rvSurgeries,
          swipeRefreshLayout, tabLayout, toolbar, tvFooterCaltatiaInfo, tvFooterManuelInfo,
          tvReportsCount);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
