/*
 * Binds a hospital list row: a LinearLayout root with two text views found by ID. inflate creates
 * the tree from R.layout.row_hospital, and bind looks up both children, building the binding only
 * when both are found.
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

public final class RowHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvHospitalName;

  private RowHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvHospitalName) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvHospitalName = tvHospitalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a true attachToParent requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.row_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHospitalBinding bind(@NonNull View rootView) {
    // tvDistance is searched first, so a row missing both views reports tvDistance. id is set
    // before each search so the throw below can name whichever one failed.
    int id;
    missingId: {
      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      AppCompatTextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      return new RowHospitalBinding((LinearLayout) rootView, tvDistance, tvHospitalName);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
