/*
 * Binds the row_layout_pharmacy_map layout: call and directions buttons plus three text views
 * inside a LinearLayout root, which is also exposed as llReport. The inflate overloads inflate the
 * layout, optionally attach it to a parent, then pass the root to bind. bind checks the two
 * buttons first, then casts the root and checks the text views. It throws a NullPointerException
 * naming the first missing id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutPharmacyMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnGetDirection;

  /**
   * Filled from the root itself in bind, so it is identical to getRoot's result.
   */
  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final AppCompatTextView tvPharmacyAddress;

  @NonNull
  public final AppCompatTextView tvPharmacyDistance;

  @NonNull
  public final AppCompatTextView tvPharmacyName;

  private RowLayoutPharmacyMapBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCall, @NonNull AppCompatButton btnGetDirection,
      @NonNull LinearLayout llReport, @NonNull AppCompatTextView tvPharmacyAddress,
      @NonNull AppCompatTextView tvPharmacyDistance, @NonNull AppCompatTextView tvPharmacyName) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnGetDirection = btnGetDirection;
    this.llReport = llReport;
    this.tvPharmacyAddress = tvPharmacyAddress;
    this.tvPharmacyDistance = tvPharmacyDistance;
    this.tvPharmacyName = tvPharmacyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPharmacyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPharmacyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; addView below attaches only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.row_layout_pharmacy_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPharmacyMapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The buttons are checked before the text views, so a layout missing btnCall reports btnCall
      // even if later views are also absent.
      id = R.id.btnCall;
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnGetDirection;
      AppCompatButton btnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirection == null) {
        break missingId;
      }

      // The root cast sits between the button and text lookups, so a non-LinearLayout root passes
      // the button checks and then throws ClassCastException here.
      LinearLayout llReport = (LinearLayout) rootView;
      // A missing address view leaves id at R.id.tvPharmacyAddress; distance and name are not
      // searched.
      id = R.id.tvPharmacyAddress;
      AppCompatTextView tvPharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.tvPharmacyDistance;
      AppCompatTextView tvPharmacyDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyDistance == null) {
        break missingId;
      }

      id = R.id.tvPharmacyName;
      AppCompatTextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      return new RowLayoutPharmacyMapBinding((LinearLayout) rootView, btnCall, btnGetDirection,
          llReport, tvPharmacyAddress, tvPharmacyDistance, tvPharmacyName);
    }
    // Reached only by a break; the id's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
