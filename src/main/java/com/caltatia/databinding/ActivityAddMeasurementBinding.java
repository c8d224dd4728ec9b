/*
 * Turns the activity_add_measurement layout into typed references to its views. Both inflate
 * methods end in bind, and callers can also pass an existing tree to bind directly. bind looks up
 * each required child by id, throws at the first one that is missing, and otherwise builds the
 * binding through the private constructor. The binding holds only view references, and getRoot
 * returns the top LinearLayout.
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

public final class ActivityAddMeasurementBinding implements ViewBinding {
  /**
   * This is the exact view that was given to bind, cast to LinearLayout. It stays private so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatEditText edtDate;

  @NonNull
  public final AppCompatEditText edtHighBloodPressure;

  @NonNull
  public final AppCompatEditText edtLowBloodPressure;

  @NonNull
  public final AppCompatEditText edtValue;

  @NonNull
  public final LinearLayout layoutHighBloodPressure;

  @NonNull
  public final LinearLayout layoutLowBloodPressure;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAddMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatEditText edtDate,
      @NonNull AppCompatEditText edtHighBloodPressure,
      @NonNull AppCompatEditText edtLowBloodPressure, @NonNull AppCompatEditText edtValue,
      @NonNull LinearLayout layoutHighBloodPressure,
      @NonNull LinearLayout layoutLowBloodPressure, @NonNull LinearLayout layoutValue,
      @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtDate = edtDate;
    this.edtHighBloodPressure = edtHighBloodPressure;
    this.edtLowBloodPressure = edtLowBloodPressure;
    this.edtValue = edtValue;
    this.layoutHighBloodPressure = layoutHighBloodPressure;
    this.layoutLowBloodPressure = layoutLowBloodPressure;
    this.layoutValue = layoutValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes get no container to resolve against, and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityAddMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops the inflater from attaching it. With true, inflate would return the parent rather than
    // the root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_measurement, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. If attachToParent is true while parent is null, this line
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMeasurementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its search, so after a break id names exactly the view that was
      // not found. The views after it are never looked up.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtDate;
      AppCompatEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtHighBloodPressure;
      AppCompatEditText edtHighBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtHighBloodPressure == null) {
        break missingId;
      }

      id = R.id.edtLowBloodPressure;
      AppCompatEditText edtLowBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtLowBloodPressure == null) {
        break missingId;
      }

      id = R.id.edtValue;
      AppCompatEditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.layoutHighBloodPressure;
      LinearLayout layoutHighBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighBloodPressure == null) {
        break missingId;
      }

      id = R.id.layoutLowBloodPressure;
      LinearLayout layoutLowBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutLowBloodPressure == null) {
        break missingId;
      }

      id = R.id.layoutValue;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityAddMeasurementBinding((LinearLayout) rootView, btnAdd, edtDate,
          edtHighBloodPressure, edtLowBloodPressure, edtValue, layoutHighBloodPressure,
          layoutLowBloodPressure, layoutValue, toolbar);
    }
    // The saved id becomes a full resource name of the form package:id/entry, so a missing
    // edtValue is reported with ":id/edtValue" at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
