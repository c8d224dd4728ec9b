/*
 * Holds typed references to five child views of the activity_hospital_appointment_select_service
 * layout and to its LinearLayout root. The inflate overloads inflate the layout and hand the root
 * to bind, which finds each child by id and builds the binding only if all five are present.
 * Otherwise it throws with the name of the first id it failed to find.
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

public final class ActivityHospitalAppointmentSelectServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the public view fields are final and set once by the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearchService;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNavText;

  private ActivityHospitalAppointmentSelectServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtSearchService, @NonNull RecyclerView rvServices,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvNavText) {
    this.rootView = rootView;
    this.edtSearchService = edtSearchService;
    this.rvServices = rvServices;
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
  public static ActivityHospitalAppointmentSelectServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent returns the root unattached; the caller is responsible for placing it in
    // the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent, which is
    // what bind needs; addView below does the attaching when requested, and it needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_hospital_appointment_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalAppointmentSelectServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: edtSearchService, rvServices, swipeRefreshLayout, toolbar,
    // tvNavText. If swipeRefreshLayout and tvNavText are both missing, the break after
    // swipeRefreshLayout leaves id at its value, so only that name is reported.
    missingId: {
      id = R.id.edtSearchService;
      AppCompatEditText edtSearchService = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchService == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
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

      // Reached only when all five lookups returned views; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityHospitalAppointmentSelectServiceBinding((LinearLayout) rootView,
          edtSearchService, rvServices, swipeRefreshLayout, toolbar, tvNavText);
    }
    // The numeric id is resolved to its resource name for the message; the failure is signalled as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
