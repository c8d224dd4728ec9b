/*
 * Wraps the row_layout_patient_doctors_add layout in a binding that holds typed references to its
 * LinearLayout root and one search image. Both inflate overloads end in bind. bind finds the image
 * among the root's children and reuses the root itself as llRow. If the image is absent, it throws
 * a NullPointerException naming that id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowLayoutPatientDoctorsAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivSearch;

  @NonNull
  public final LinearLayout llRow;

  private RowLayoutPatientDoctorsAddBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivSearch, @NonNull LinearLayout llRow) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llRow = llRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPatientDoctorsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPatientDoctorsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching; attaching is done only below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_layout_patient_doctors_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPatientDoctorsAddBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivSearch;
      ShapeableImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // llRow is the root itself rather than a child lookup, since findChildViewById only searches
      // below the root; llRow and getRoot() return the same object.
      LinearLayout llRow = (LinearLayout) rootView;

      return new RowLayoutPatientDoctorsAddBinding((LinearLayout) rootView, ivSearch, llRow);
    }
    // Reached only through the break, with id still holding R.id.ivSearch, the one lookup that can
    // fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
