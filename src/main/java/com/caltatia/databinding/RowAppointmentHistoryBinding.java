/*
 * Binds one appointment history row: the inflated LinearLayout root plus ten child views, namely
 * two buttons, a status image, a status container and six text views. inflate builds the tree from
 * R.layout.row_appointment_history and passes it to bind. bind finds each child by ID in a fixed
 * order and constructs the binding only once all ten are present. Fields are final and set once in
 * the private constructor, so an instance always refers to the same views.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowAppointmentHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final AppCompatButton btnPreAppointmentInformation;

  @NonNull
  public final ShapeableImageView ivStatus;

  /**
   * Looked up by ID among the root's descendants, so it is a separate container from the root.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvAppointmentType;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvServiceAndHospitalName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private RowAppointmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull AppCompatButton btnPreAppointmentInformation,
      @NonNull ShapeableImageView ivStatus, @NonNull LinearLayout llStatus,
      @NonNull AppCompatTextView tvAppointmentType, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDoctorName, @NonNull AppCompatTextView tvHour,
      @NonNull AppCompatTextView tvServiceAndHospitalName, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnPreAppointmentInformation = btnPreAppointmentInformation;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.tvAppointmentType = tvAppointmentType;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvHour = tvHour;
    this.tvServiceAndHospitalName = tvServiceAndHospitalName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static RowAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params for the root without attaching it;
    // addView below does the attaching. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.row_appointment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppointmentHistoryBinding bind(@NonNull View rootView) {
    // Each step stores the ID before searching, so when a search returns null and control breaks
    // out, id names that view. If btnJoin and btnPreAppointmentInformation are found but ivStatus
    // is not, binding stops there and the exception reports ivStatus without checking the
    // remaining seven.
    int id;
    missingId: {
      id = R.id.btnJoin;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnPreAppointmentInformation;
      AppCompatButton btnPreAppointmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnPreAppointmentInformation == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ShapeableImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvAppointmentType;
      AppCompatTextView tvAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      AppCompatTextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvServiceAndHospitalName;
      AppCompatTextView tvServiceAndHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAndHospitalName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the row's root is not a LinearLayout.
      return new RowAppointmentHistoryBinding((LinearLayout) rootView, btnJoin,
          btnPreAppointmentInformation, ivStatus, llStatus, tvAppointmentType, tvDate, tvDoctorName,
          tvHour, tvServiceAndHospitalName, tvStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
