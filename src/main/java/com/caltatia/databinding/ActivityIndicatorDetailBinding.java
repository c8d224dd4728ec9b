/*
 * Holds typed references to the thirteen child views of the activity_indicator_detail layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout and delegate to bind,
 * which also accepts a view that is already inflated. bind looks up every child by id in a fixed
 * order and throws at the first one it cannot find, so a binding exists only when all thirteen
 * views were found. The fields are final and assigned once in the private constructor.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caltatia.R;
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIndicatorDetailBinding implements ViewBinding {
  /**
   * Private, with access only through getRoot, which returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null on a constructed binding because bind checks each lookup before
   * calling the constructor.
   */
  @NonNull
  public final AppCompatEditText edtDataType;

  @NonNull
  public final AppCompatEditText edtDeviceType;

  @NonNull
  public final AOEmptyView evInfo;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout llDataManagement;

  @NonNull
  public final LinearLayout llRanges;

  @NonNull
  public final RecyclerView rvMeasurements;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDataManagementSettings;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIndicatorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtDataType, @NonNull AppCompatEditText edtDeviceType,
      @NonNull AOEmptyView evInfo, @NonNull FloatingActionButton fabAdd,
      @NonNull LinearLayout footer, @NonNull LinearLayout llDataManagement,
      @NonNull LinearLayout llRanges, @NonNull RecyclerView rvMeasurements,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvDataManagementSettings,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.edtDataType = edtDataType;
    this.edtDeviceType = edtDeviceType;
    this.evInfo = evInfo;
    this.fabAdd = fabAdd;
    this.footer = footer;
    this.llDataManagement = llDataManagement;
    this.llRanges = llRanges;
    this.rvMeasurements = rvMeasurements;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDataManagementSettings = tvDataManagementSettings;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent, and the caller must add it to the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only while inflating because attachToRoot is false, so the call returns
    // this layout's root rather than the parent; attaching happens below when asked for.
    View root = inflater.inflate(R.layout.activity_indicator_detail, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break at the first null lookup leaves the block before the return, carrying that lookup's
    // id to the throw. Order matters: if evInfo and viewPager are both missing, evInfo is
    // reported, because it is the third of thirteen checks and viewPager is the last.
    missingId: {
      id = R.id.edtDataType;
      AppCompatEditText edtDataType = ViewBindings.findChildViewById(rootView, id);
      if (edtDataType == null) {
        break missingId;
      }

      id = R.id.edtDeviceType;
      AppCompatEditText edtDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceType == null) {
        break missingId;
      }

      id = R.id.evInfo;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // an AOEmptyView throws ClassCastException here instead of producing the missing-view
      // message.
      AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
      if (evInfo == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      // As with every lookup here, a view that has the right id but the wrong class fails with
      // ClassCastException, not with the missing-view error.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.llDataManagement;
      LinearLayout llDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (llDataManagement == null) {
        break missingId;
      }

      id = R.id.llRanges;
      LinearLayout llRanges = ViewBindings.findChildViewById(rootView, id);
      if (llRanges == null) {
        break missingId;
      }

      id = R.id.rvMeasurements;
      RecyclerView rvMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (rvMeasurements == null) {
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

      id = R.id.tvDataManagementSettings;
      AppCompatTextView tvDataManagementSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDataManagementSettings == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast needs the layout's
      // top-level view to be a RelativeLayout.
      return new ActivityIndicatorDetailBinding((RelativeLayout) rootView, edtDataType,
          edtDeviceType, evInfo, fabAdd, footer, llDataManagement, llRanges, rvMeasurements,
          swipeRefreshLayout, tabLayout, toolbar, tvDataManagementSettings, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failing lookup,
    // and the error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
