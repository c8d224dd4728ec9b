/*
 * Binds the row_layout_plan_indicator layout: two text views, for a KPI name and a plan group type
 * name, inside a LinearLayout root. The inflate overloads inflate the layout, optionally attach it
 * to a parent, and pass the root to bind. bind finds the two children in order and returns the
 * binding, or throws a NullPointerException naming the first missing id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutPlanIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvKpiName;

  @NonNull
  public final AppCompatTextView tvPlanGroupTypeName;

  private RowLayoutPlanIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvKpiName, @NonNull AppCompatTextView tvPlanGroupTypeName) {
    this.rootView = rootView;
    this.tvKpiName = tvKpiName;
    this.tvPlanGroupTypeName = tvPlanGroupTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPlanIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPlanIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches on request, which fails if parent
    // is null.
    View root = inflater.inflate(R.layout.row_layout_plan_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPlanIndicatorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // tvKpiName is searched first, so if both views are absent only tvKpiName is reported.
      id = R.id.tvKpiName;
      AppCompatTextView tvKpiName = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiName == null) {
        break missingId;
      }

      id = R.id.tvPlanGroupTypeName;
      AppCompatTextView tvPlanGroupTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanGroupTypeName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new RowLayoutPlanIndicatorBinding((LinearLayout) rootView, tvKpiName,
          tvPlanGroupTypeName);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
