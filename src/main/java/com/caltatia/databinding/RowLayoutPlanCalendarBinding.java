/*
 * Binds the row_layout_plan_calendar layout: two images and eight text views for a plan entry's
 * date, year, name, status, description, measure, group type and hospital/service inside a
 * LinearLayout root. The inflate overloads inflate the layout, optionally add it to a parent, then
 * hand the root to bind. bind resolves all ten children by id in a fixed sequence. It builds the
 * binding only when every one is found, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the root and ten child views; none is the root itself, unlike the bindings that reuse the
 * root as a field.
 */
public final class RowLayoutPlanCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivPlanStatus;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatTextView tvDayAndMonth;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHospitalAndServiceName;

  @NonNull
  public final AppCompatTextView tvMeasureInfo;

  @NonNull
  public final AppCompatTextView tvPlanGroupTypeName;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanStatus;

  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Private so instances come only from bind, which guarantees all ten references are non-null.
   */
  private RowLayoutPlanCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivPlanStatus, @NonNull AppCompatImageView ivType,
      @NonNull AppCompatTextView tvDayAndMonth, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvHospitalAndServiceName,
      @NonNull AppCompatTextView tvMeasureInfo, @NonNull AppCompatTextView tvPlanGroupTypeName,
      @NonNull AppCompatTextView tvPlanName, @NonNull AppCompatTextView tvPlanStatus,
      @NonNull AppCompatTextView tvYear) {
    this.rootView = rootView;
    this.ivPlanStatus = ivPlanStatus;
    this.ivType = ivType;
    this.tvDayAndMonth = tvDayAndMonth;
    this.tvDescription = tvDescription;
    this.tvHospitalAndServiceName = tvHospitalAndServiceName;
    this.tvMeasureInfo = tvMeasureInfo;
    this.tvPlanGroupTypeName = tvPlanGroupTypeName;
    this.tvPlanName = tvPlanName;
    this.tvPlanStatus = tvPlanStatus;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPlanCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPlanCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params, not attachment; the addView below attaches on request and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.row_layout_plan_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPlanCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Searches run in the order ivPlanStatus, ivType, tvDayAndMonth, tvDescription,
    // tvHospitalAndServiceName, tvMeasureInfo, tvPlanGroupTypeName, tvPlanName, tvPlanStatus,
    // tvYear. For example, if tvMeasureInfo and tvYear are both absent, five lookups succeed, the
    // sixth breaks with id at R.id.tvMeasureInfo, and tvYear is never checked.
    missingId: {
      id = R.id.ivPlanStatus;
      // The generic result is cast unchecked, so a view with this id of a different class throws
      // ClassCastException here.
      ShapeableImageView ivPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanStatus == null) {
        break missingId;
      }

      id = R.id.ivType;
      // ivType is an AppCompatImageView while ivPlanStatus is a ShapeableImageView; the layout's
      // view at each id must match its type.
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvDayAndMonth;
      AppCompatTextView tvDayAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAndMonth == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHospitalAndServiceName;
      AppCompatTextView tvHospitalAndServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalAndServiceName == null) {
        break missingId;
      }

      id = R.id.tvMeasureInfo;
      AppCompatTextView tvMeasureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureInfo == null) {
        break missingId;
      }

      id = R.id.tvPlanGroupTypeName;
      AppCompatTextView tvPlanGroupTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanGroupTypeName == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      AppCompatTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanStatus;
      AppCompatTextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups pass, so a non-LinearLayout root fails
      // with ClassCastException at this point.
      return new RowLayoutPlanCalendarBinding((LinearLayout) rootView, ivPlanStatus, ivType,
          tvDayAndMonth, tvDescription, tvHospitalAndServiceName, tvMeasureInfo,
          tvPlanGroupTypeName, tvPlanName, tvPlanStatus, tvYear);
    }
    // id names the lookup that broke out, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
