/*
 * Binds the add-indicator screen. inflate builds activity_add_indicator, and bind resolves four
 * required views, among them a RecyclerView and a SwipeRefreshLayout, under the root LinearLayout.
 * The binding keeps them as final fields. Construction is all-or-nothing: the first missing id
 * ends bind with a NullPointerException naming it.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityAddIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearchIndicator;

  /**
   * Found by id among all views below the root, not only its direct children.
   */
  @NonNull
  public final RecyclerView rvIndicators;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAddIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtSearchIndicator, @NonNull RecyclerView rvIndicators,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.edtSearchIndicator = edtSearchIndicator;
    this.rvIndicators = rvIndicators;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root LinearLayout for setContentView or a container.
    return rootView;
  }

  @NonNull
  public static ActivityAddIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; with attachToParent true, the root is added to parent next,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_add_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // First of four lookups; their order decides which id is named on failure.
      id = R.id.edtSearchIndicator;
      AppCompatEditText edtSearchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchIndicator == null) {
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

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached with all four views found; the cast assumes a LinearLayout root.
      return new ActivityAddIndicatorBinding((LinearLayout) rootView,
          edtSearchIndicator, rvIndicators, swipeRefreshLayout, toolbar);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
