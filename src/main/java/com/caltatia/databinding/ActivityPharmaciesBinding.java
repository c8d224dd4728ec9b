/*
 * Binds the activity_pharmacies layout to typed fields for its fourteen required child views.
 * inflate creates the view tree from the layout and hands its root to bind. bind looks up each
 * view by id in a fixed order and returns a new instance only when all are found. The binding
 * keeps no mutable state; every field is a final reference into the one view tree, so all of them
 * share that tree's lifetime. Any missing id or wrong root type stops bind with an exception, so
 * callers never see a binding with a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.maps.MapView;

public final class ActivityPharmaciesBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it typed as the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AOEmptyView emptyView;

  /**
   * Both fragmentMap and huaweiMapView are required, so the layout must contain both map
   * containers for bind to succeed.
   */
  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final MapView huaweiMapView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llSelectAddressView;

  @NonNull
  public final RelativeLayout rlMapView;

  /**
   * rvPharmaciesForMap and rvPharmaciesOnDuty share the type RecyclerView and are told apart only
   * by their ids in bind.
   */
  @NonNull
  public final RecyclerView rvPharmaciesForMap;

  @NonNull
  public final RecyclerView rvPharmaciesOnDuty;

  @NonNull
  public final NestedScrollView svListContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDistrict;

  /**
   * Private: the only caller is bind, after every lookup has returned a non-null view.
   */
  private ActivityPharmaciesBinding(@NonNull LinearLayout rootView,
      @NonNull AOEmptyView emptyView, @NonNull FragmentContainerView fragmentMap,
      @NonNull MapView huaweiMapView, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llSelectAddressView, @NonNull RelativeLayout rlMapView,
      @NonNull RecyclerView rvPharmaciesForMap, @NonNull RecyclerView rvPharmaciesOnDuty,
      @NonNull NestedScrollView svListContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvDistrict) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fragmentMap = fragmentMap;
    this.huaweiMapView = huaweiMapView;
    this.llAddress = llAddress;
    this.llSelectAddressView = llSelectAddressView;
    this.rlMapView = rlMapView;
    this.rvPharmaciesForMap = rvPharmaciesForMap;
    this.rvPharmaciesOnDuty = rvPharmaciesOnDuty;
    this.svListContent = svListContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPharmaciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which bind
    // needs. When attachToParent is true, the root is added to parent by hand below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_pharmacies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmaciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks
    // up views in an Activity's onCreate() method, except we look them up on rootView instead.
    int id;
    // Each lookup that returns null breaks out of this labeled block. At that point id still holds
    // the id just tried. For example, if svListContent is absent, id equals R.id.svListContent and
    // the message names that view, even if later ids are missing too.
    missingId: {
      id = R.id.emptyView;
      // findChildViewById returns the found view cast to the assigned type, so a view whose id
      // matches but whose class differs throws ClassCastException rather than breaking out.
      AOEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fragmentMap;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.huaweiMapView;
      MapView huaweiMapView = ViewBindings.findChildViewById(rootView, id);
      if (huaweiMapView == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llSelectAddressView;
      LinearLayout llSelectAddressView = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAddressView == null) {
        break missingId;
      }

      id = R.id.rlMapView;
      RelativeLayout rlMapView = ViewBindings.findChildViewById(rootView, id);
      if (rlMapView == null) {
        break missingId;
      }

      id = R.id.rvPharmaciesForMap;
      RecyclerView rvPharmaciesForMap = ViewBindings.findChildViewById(rootView, id);
      if (rvPharmaciesForMap == null) {
        break missingId;
      }

      id = R.id.rvPharmaciesOnDuty;
      RecyclerView rvPharmaciesOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (rvPharmaciesOnDuty == null) {
        break missingId;
      }

      id = R.id.svListContent;
      NestedScrollView svListContent = ViewBindings.findChildViewById(rootView, id);
      if (svListContent == null) {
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

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AppCompatTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPharmaciesBinding((LinearLayout) rootView, emptyView, fragmentMap,
          huaweiMapView, llAddress, llSelectAddressView, rlMapView, rvPharmaciesForMap,
          rvPharmaciesOnDuty, svListContent, swipeRefreshLayout, tabLayout, toolbar, tvCity,
          tvDistrict);
    }
    // Reached only by a break. getResourceName converts the numeric id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
