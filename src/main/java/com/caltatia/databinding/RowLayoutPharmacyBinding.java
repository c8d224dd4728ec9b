/*
 * Binds the row_layout_pharmacy layout: four text views for a pharmacy's address, distance, name
 * and phone number inside a LinearLayout root, which is also exposed as llReport. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * casts the root, then finds each child in a fixed order. It stops at the first missing id and
 * throws a NullPointerException naming it.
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

public final class RowLayoutPharmacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns it the cast root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final AppCompatTextView tvPharmacyAddress;

  @NonNull
  public final AppCompatTextView tvPharmacyDistance;

  @NonNull
  public final AppCompatTextView tvPharmacyName;

  @NonNull
  public final AppCompatTextView tvPharmacyPhoneNumber;

  private RowLayoutPharmacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReport,
      @NonNull AppCompatTextView tvPharmacyAddress,
      @NonNull AppCompatTextView tvPharmacyDistance, @NonNull AppCompatTextView tvPharmacyName,
      @NonNull AppCompatTextView tvPharmacyPhoneNumber) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.tvPharmacyAddress = tvPharmacyAddress;
    this.tvPharmacyDistance = tvPharmacyDistance;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPharmacyPhoneNumber = tvPharmacyPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the attach is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPharmacyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root fails with ClassCastException rather
      // than a missing-view error.
      LinearLayout llReport = (LinearLayout) rootView;
      // Lookups run address, distance, name, then phone. If both name and phone are absent, only
      // name is reported, because the block exits at the first null.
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

      id = R.id.tvPharmacyPhoneNumber;
      AppCompatTextView tvPharmacyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyPhoneNumber == null) {
        break missingId;
      }

      return new RowLayoutPharmacyBinding((LinearLayout) rootView, llReport, tvPharmacyAddress,
          tvPharmacyDistance, tvPharmacyName, tvPharmacyPhoneNumber);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
