/*
 * Binds the row_layout_patient_doctors layout, exposing one image and three text views under a
 * LinearLayout root. The inflate overloads inflate the layout, optionally add it to a parent, then
 * hand the root to bind. bind resolves each child by id in a fixed order. The constructor is
 * private, so a binding exists only after every lookup has succeeded and all its fields are
 * non-null.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class RowLayoutPatientDoctorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivDoctor;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvHospitalName;

  @NonNull
  public final AppCompatTextView tvServiceName;

  private RowLayoutPatientDoctorsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivDoctor, @NonNull AppCompatTextView tvDoctorName,
      @NonNull AppCompatTextView tvHospitalName, @NonNull AppCompatTextView tvServiceName) {
    this.rootView = rootView;
    this.ivDoctor = ivDoctor;
    this.tvDoctorName = tvDoctorName;
    this.tvHospitalName = tvHospitalName;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPatientDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPatientDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but does not attach; the optional addView below does
    // that, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_patient_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPatientDoctorsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so a break leaves id on the first view not found. For
    // example, if tvHospitalName is absent, the two earlier lookups succeed, id becomes
    // R.id.tvHospitalName, tvServiceName is never searched, and only tvHospitalName is named in
    // the message.
    missingId: {
      id = R.id.ivDoctor;
      // findChildViewById returns its generic type unchecked, so a view with this id but another
      // class throws ClassCastException here instead of being reported as missing.
      ShapeableImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      AppCompatTextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      AppCompatTextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, after all four
      // children were already found.
      return new RowLayoutPatientDoctorsBinding((LinearLayout) rootView, ivDoctor, tvDoctorName,
          tvHospitalName, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
