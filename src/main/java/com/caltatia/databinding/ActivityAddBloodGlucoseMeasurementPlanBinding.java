/*
 * Binds the screen for adding a blood glucose measurement plan. inflate builds
 * activity_add_blood_glucose_measurement_plan, bind finds four required views under the root
 * LinearLayout, and the object holds them as final fields. A binding is created only when all four
 * are found. Otherwise bind throws, naming the first missing id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityAddBloodGlucoseMeasurementPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtDay;

  @NonNull
  public final AppCompatEditText edtStartDate;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAddBloodGlucoseMeasurementPlanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtDay,
      @NonNull AppCompatEditText edtStartDate, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtDay = edtDay;
    this.edtStartDate = edtStartDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root to show as the screen's content.
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodGlucoseMeasurementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodGlucoseMeasurementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached keeps the root's layout parameters and returns the
    // root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_add_blood_glucose_measurement_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodGlucoseMeasurementPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order btnSave, edtDay, edtStartDate, toolbar. A break leaves id set to the
      // one that failed.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtDay;
      AppCompatEditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtStartDate;
      AppCompatEditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all four views non-null, which matches the @NonNull fields.
      return new ActivityAddBloodGlucoseMeasurementPlanBinding((LinearLayout) rootView, btnSave, edtDay,
          edtStartDate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
