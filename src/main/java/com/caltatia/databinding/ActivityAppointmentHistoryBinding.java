/*
 * Binds the appointment history layout, whose RelativeLayout root holds a list, a toolbar and a
 * text view named for the empty case. inflate builds R.layout.activity_appointment_history and
 * passes it to bind, which resolves all three children and stores them in final fields. If any
 * child is missing, bind throws, so no instance is ever partly filled.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityAppointmentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAppointmentHistory;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAppointmentsEmptyInfo;

  private ActivityAppointmentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAppointmentHistory, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvAppointmentsEmptyInfo) {
    this.rootView = rootView;
    this.rvAppointmentHistory = rvAppointmentHistory;
    this.toolbar = toolbar;
    this.tvAppointmentsEmptyInfo = tvAppointmentsEmptyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params; the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and addView attaches the view when asked.
    // That is why parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appointment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run list, toolbar, text view, and id is set before each search. If the list and the
    // text view are both absent, the message names rvAppointmentHistory.
    missingId: {
      id = R.id.rvAppointmentHistory;
      RecyclerView rvAppointmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointmentHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppointmentsEmptyInfo;
      AppCompatTextView tvAppointmentsEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentsEmptyInfo == null) {
        break missingId;
      }

      // Succeeds only when the given root is a RelativeLayout; any other root type fails the cast
      // after all three lookups have passed.
      return new ActivityAppointmentHistoryBinding((RelativeLayout) rootView, rvAppointmentHistory,
          toolbar, tvAppointmentsEmptyInfo);
    }
    // The id left in id is the one whose lookup failed, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
