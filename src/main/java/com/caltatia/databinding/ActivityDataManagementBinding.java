/*
 * Gives typed access to the five child views of the activity_data_management layout, including a
 * SwipeRefreshLayout and the toolbar. The inflate overloads create the tree and hand its root to
 * bind. bind looks each view up by id and builds the object only after all five are present;
 * otherwise it throws a NullPointerException naming the first missing id. bind casts the root to
 * LinearLayout, so the layout's root must be one.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityDataManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHuaweiHealth;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHuaweiValue;

  private ActivityDataManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHuaweiHealth,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvHuaweiValue) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llHuaweiHealth = llHuaweiHealth;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvHuaweiValue = tvHuaweiValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so inflate returns this layout's root.
    // Attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order llContent, llHuaweiHealth, swipeRefreshLayout, toolbar,
    // tvHuaweiValue. If swipeRefreshLayout is absent, id holds R.id.swipeRefreshLayout at the
    // break and the last two lookups never run.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHuaweiHealth;
      LinearLayout llHuaweiHealth = ViewBindings.findChildViewById(rootView, id);
      if (llHuaweiHealth == null) {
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

      id = R.id.tvHuaweiValue;
      AppCompatTextView tvHuaweiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHuaweiValue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDataManagementBinding((LinearLayout) rootView, llContent, llHuaweiHealth,
          swipeRefreshLayout, toolbar, tvHuaweiValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
