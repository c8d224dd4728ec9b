/*
 * Binds the activity_select_plan_type layout, whose root is a LinearLayout, to six views: five
 * LinearLayout children and the toolbar. inflate produces the layout root and hands it to bind.
 * bind looks up each view by id in a set order and builds the binding only when every one is
 * present. Otherwise it throws, naming the first view it could not find.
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
import com.caltatia.custom.AOToolbar;

public final class ActivitySelectPlanTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddBloodGlucoseMeasurementPlan;

  @NonNull
  public final LinearLayout llAddPersonalPlan;

  @NonNull
  public final LinearLayout llAddTensionMeasurementPlan;

  @NonNull
  public final LinearLayout llAddVaccinePlan;

  @NonNull
  public final LinearLayout llPregnancyPlan;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private constructor; bind is the only caller, so no field can be null.
   */
  private ActivitySelectPlanTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddBloodGlucoseMeasurementPlan,
      @NonNull LinearLayout llAddPersonalPlan,
      @NonNull LinearLayout llAddTensionMeasurementPlan, @NonNull LinearLayout llAddVaccinePlan,
      @NonNull LinearLayout llPregnancyPlan, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.llAddBloodGlucoseMeasurementPlan = llAddBloodGlucoseMeasurementPlan;
    this.llAddPersonalPlan = llAddPersonalPlan;
    this.llAddTensionMeasurementPlan = llAddTensionMeasurementPlan;
    this.llAddVaccinePlan = llAddVaccinePlan;
    this.llPregnancyPlan = llPregnancyPlan;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters are not built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, comes back. The parent still
    // shapes the root's layout parameters when given.
    View root = inflater.inflate(R.layout.activity_select_plan_type, parent, false);
    // Attaches by calling addView on the parent, so a parent is needed whenever this is true. This
    // happens before bind, so a failing bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlanTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, ready for the error message if that lookup fails.
    int id;
    missingId: {
      id = R.id.llAddBloodGlucoseMeasurementPlan;
      // All five LinearLayout lookups share the same type, so only the id tells them apart.
      LinearLayout llAddBloodGlucoseMeasurementPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAddBloodGlucoseMeasurementPlan == null) {
        break missingId;
      }

      id = R.id.llAddPersonalPlan;
      LinearLayout llAddPersonalPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAddPersonalPlan == null) {
        break missingId;
      }

      id = R.id.llAddTensionMeasurementPlan;
      LinearLayout llAddTensionMeasurementPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAddTensionMeasurementPlan == null) {
        break missingId;
      }

      id = R.id.llAddVaccinePlan;
      LinearLayout llAddVaccinePlan = ViewBindings.findChildViewById(rootView, id);
      if (llAddVaccinePlan == null) {
        break missingId;
      }

      // Lookups stop at the first missing view. For example, if llAddVaccinePlan and
      // llPregnancyPlan were both absent, the exception would name only llAddVaccinePlan.
      id = R.id.llPregnancyPlan;
      LinearLayout llPregnancyPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancyPlan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelectPlanTypeBinding((LinearLayout) rootView,
          llAddBloodGlucoseMeasurementPlan, llAddPersonalPlan, llAddTensionMeasurementPlan,
          llAddVaccinePlan, llPregnancyPlan, toolbar);
    }
    // Gives the message the resource name instead of the raw numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
