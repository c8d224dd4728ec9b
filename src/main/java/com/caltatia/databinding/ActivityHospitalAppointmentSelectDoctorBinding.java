/*
 * Binds the doctor-selection layout for hospital appointments, exposing the doctor search field,
 * doctor list, its SwipeRefreshLayout, toolbar and navigation text as typed fields. inflate
 * creates the view tree from the layout resource and delegates to bind, which checks the five
 * children in order and constructs the binding; bind can also wrap a tree inflated elsewhere. A
 * successful call yields a binding whose fields are all non-null; otherwise bind throws
 * NullPointerException naming the first missing id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ActivityHospitalAppointmentSelectDoctorBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(), whose LinearLayout type matches the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearchDoctor;

  @NonNull
  public final RecyclerView rvDoctors;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNavText;

  private ActivityHospitalAppointmentSelectDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtSearchDoctor, @NonNull RecyclerView rvDoctors,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvNavText) {
    this.rootView = rootView;
    this.edtSearchDoctor = edtSearchDoctor;
    this.rvDoctors = rvDoctors;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNavText = tvNavText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a non-null parent only supplies the root's layout
    // params, and attachToParent true needs such a parent for addView.
    View root = inflater.inflate(R.layout.activity_hospital_appointment_select_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectDoctorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters for the report: with edtSearchDoctor present and rvDoctors missing, the
      // break leaves id at rvDoctors and the later views are never looked up.
      id = R.id.edtSearchDoctor;
      AppCompatEditText edtSearchDoctor = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDoctor == null) {
        break missingId;
      }

      id = R.id.rvDoctors;
      RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctors == null) {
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

      id = R.id.tvNavText;
      AppCompatTextView tvNavText = ViewBindings.findChildViewById(rootView, id);
      if (tvNavText == null) {
        break missingId;
      }

      return new ActivityHospitalAppointmentSelectDoctorBinding((LinearLayout) rootView,
          edtSearchDoctor, rvDoctors, swipeRefreshLayout, toolbar, tvNavText);
    }
    // id here always names the lookup that failed, since the block's only exit without a break is
    // the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
