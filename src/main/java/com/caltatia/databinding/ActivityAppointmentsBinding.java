/*
 * Binds the appointments screen, whose RelativeLayout root holds ten required children: an add
 * button, a LinearLayout container, two RecyclerViews, a SwipeRefreshLayout, the toolbar and four
 * text views. Either inflate overload builds R.layout.activity_appointments and hands the tree to
 * bind. bind can also be called directly on an existing root. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find, so the private constructor only ever
 * receives non-null views. The fields are final, so a caller can keep the binding for the screen's
 * lifetime without re-querying views.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityAppointmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAppointment;

  /**
   * A LinearLayout child found by its own id, separate from the RelativeLayout root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * The two RecyclerViews are distinct views with distinct ids; bind fails if either is absent,
   * even if the other list was found.
   */
  @NonNull
  public final RecyclerView rvAppointments;

  @NonNull
  public final RecyclerView rvDoctors;

  /**
   * Resolved by id like the other children; bind checks only that it exists, not where it sits
   * relative to llContent or the lists.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAppointmentHistory;

  @NonNull
  public final AppCompatTextView tvAppointmentsCount;

  @NonNull
  public final AppCompatTextView tvAppointmentsEmptyInfo;

  @NonNull
  public final AppCompatTextView tvDoctorsEmptyInfo;

  /**
   * Called only from bind once all ten lookups have succeeded; the argument order must match the
   * field order used in bind's return statement.
   */
  private ActivityAppointmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddAppointment, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvAppointments, @NonNull RecyclerView rvDoctors,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvAppointmentHistory,
      @NonNull AppCompatTextView tvAppointmentsCount,
      @NonNull AppCompatTextView tvAppointmentsEmptyInfo,
      @NonNull AppCompatTextView tvDoctorsEmptyInfo) {
    this.rootView = rootView;
    this.btnAddAppointment = btnAddAppointment;
    this.llContent = llContent;
    this.rvAppointments = rvAppointments;
    this.rvDoctors = rvDoctors;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvAppointmentHistory = tvAppointmentHistory;
    this.tvAppointmentsCount = tvAppointmentsCount;
    this.tvAppointmentsEmptyInfo = tvAppointmentsEmptyInfo;
    this.tvDoctorsEmptyInfo = tvDoctorsEmptyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root layout params matching
    // parent's type. The manual addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search order decides which id is reported when several are missing. For example, with
    // rvDoctors and tvDoctorsEmptyInfo both absent, id still holds R.id.rvDoctors at the break,
    // and the later ids are never tried.
    missingId: {
      id = R.id.btnAddAppointment;
      AppCompatButton btnAddAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAppointment == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvAppointments;
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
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

      id = R.id.tvAppointmentHistory;
      AppCompatTextView tvAppointmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentHistory == null) {
        break missingId;
      }

      id = R.id.tvAppointmentsCount;
      AppCompatTextView tvAppointmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentsCount == null) {
        break missingId;
      }

      id = R.id.tvAppointmentsEmptyInfo;
      AppCompatTextView tvAppointmentsEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentsEmptyInfo == null) {
        break missingId;
      }

      id = R.id.tvDoctorsEmptyInfo;
      AppCompatTextView tvDoctorsEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorsEmptyInfo == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout; a different root type
      // fails here with ClassCastException.
      return new ActivityAppointmentsBinding((RelativeLayout) rootView, btnAddAppointment, llContent,
          rvAppointments, rvDoctors, swipeRefreshLayout, toolbar, tvAppointmentHistory,
          tvAppointmentsCount, tvAppointmentsEmptyInfo, tvDoctorsEmptyInfo);
    }
    // Converts the failing id into its package:type/entry resource name for the message, e.g. one
    // ending in id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
