/*
 * Holds typed references to the ten child views of the
 * activity_hospital_appointment_select_hospital layout, whose root is a LinearLayout. Either
 * inflate overload inflates that layout and passes the root to bind; a view that is already
 * inflated can also be passed to bind directly. bind looks up each child by id in a fixed order
 * and throws at the first one it cannot find. A binding therefore exists only when every lookup
 * succeeded, and its final fields never change after construction.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityHospitalAppointmentSelectHospitalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View, so callers get the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned only in the private constructor, which only
   * bind calls after all lookups have returned non-null views.
   */
  @NonNull
  public final TextInputEditText edtSearchDoctor;

  @NonNull
  public final AppCompatEditText edtSearchHospital;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearchHospital;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDoctors;

  @NonNull
  public final RecyclerView rvHospitals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHospitals;

  private ActivityHospitalAppointmentSelectHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtSearchDoctor, @NonNull AppCompatEditText edtSearchHospital,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSearchHospital,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDoctors,
      @NonNull RecyclerView rvHospitals, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvHospitals) {
    this.rootView = rootView;
    this.edtSearchDoctor = edtSearchDoctor;
    this.edtSearchHospital = edtSearchHospital;
    this.llContent = llContent;
    this.llSearchHospital = llSearchHospital;
    this.progressBar = progressBar;
    this.rvDoctors = rvDoctors;
    this.rvHospitals = rvHospitals;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvHospitals = tvHospitals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectHospitalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the inflated root comes back detached and the caller must
    // attach it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectHospitalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater but attachToRoot is false, so the inflater can use the
    // parent to build layout params while still returning the layout's own root instead of the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_hospital_appointment_select_hospital, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a lookup fails the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectHospitalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break at the first null lookup leaves this block, skips the return and reaches the throw,
    // with id still holding that lookup's id. If both rvDoctors and tvHospitals are absent, the
    // message names rvDoctors because it is checked first.
    missingId: {
      id = R.id.edtSearchDoctor;
      // The result type is inferred from the local variable, so a view that has this id but a
      // different class throws ClassCastException here rather than the missing-view message.
      TextInputEditText edtSearchDoctor = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDoctor == null) {
        break missingId;
      }

      id = R.id.edtSearchHospital;
      AppCompatEditText edtSearchHospital = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchHospital == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSearchHospital;
      LinearLayout llSearchHospital = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHospital == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDoctors;
      RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctors == null) {
        break missingId;
      }

      id = R.id.rvHospitals;
      RecyclerView rvHospitals = ViewBindings.findChildViewById(rootView, id);
      if (rvHospitals == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHospitals;
      AppCompatTextView tvHospitals = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitals == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityHospitalAppointmentSelectHospitalBinding((LinearLayout) rootView,
          edtSearchDoctor, edtSearchHospital, llContent, llSearchHospital, progressBar, rvDoctors,
          rvHospitals, swipeRefreshLayout, toolbar, tvHospitals);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
