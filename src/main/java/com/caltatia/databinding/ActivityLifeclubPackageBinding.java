/*
 * Binds the activity_lifeclub_package layout, giving non-null references to its QR button, content
 * container, product list, pull-to-refresh wrapper, toolbar and graph pager. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up six views in a fixed order and
 * constructs the binding only when every one is found. The first absent view stops the lookup, and
 * its resource name is reported in a NullPointerException. The instance keeps no state beyond the
 * references set in the private constructor.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

/**
 * Only bind can create an instance, so a caller holding one can use every public view field
 * without null checks.
 */
public final class ActivityLifeclubPackageBinding implements ViewBinding {
  /**
   * The root is returned by getRoot as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnQR;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPagerGraph;

  private ActivityLifeclubPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnQR, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvProductList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AOToolbar toolbar, @NonNull ViewPager2 viewPagerGraph) {
    this.rootView = rootView;
    this.btnQR = btnQR;
    this.llContent = llContent;
    this.rvProductList = rvProductList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewPagerGraph = viewPagerGraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeclubPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; the manual
    // addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_lifeclub_package, parent, false);
    // A null parent together with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups are checked top to bottom, so with several views missing only the earliest id in
    // this order is reported.
    missingId: {
      id = R.id.btnQR;
      AppCompatButton btnQR = ViewBindings.findChildViewById(rootView, id);
      if (btnQR == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the project's AOToolbar type, so a plain Toolbar with this id fails the
      // cast rather than the null check.
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerGraph;
      ViewPager2 viewPagerGraph = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGraph == null) {
        break missingId;
      }

      // Every lookup above returned a view, and rootView must be a RelativeLayout for this cast to
      // succeed.
      return new ActivityLifeclubPackageBinding((RelativeLayout) rootView, btnQR, llContent,
          rvProductList, swipeRefreshLayout, toolbar, viewPagerGraph);
    }
    // Example: if btnQR, llContent and rvProductList exist but swipeRefreshLayout does not, id is
    // R.id.swipeRefreshLayout and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
