/*
 * Gives typed access to the views of the dialog_appointment_detail layout: a LinearLayout root
 * holding five buttons, one ShapeableImageView, two container layouts and seven text views. Both
 * inflate overloads end in bind, and bind can also be called directly on a view that has already
 * been inflated. bind looks up each required id under the root in a fixed order and throws on the
 * first one that is absent. As a result, any instance that exists holds a non-null reference for
 * every field. An instance keeps no state beyond these final references, and the views stay in
 * whatever hierarchy the root belongs to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once by the private constructor, so bind is the only way to get an
 * instance.
 */
public final class DialogAppointmentDetailBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which narrows the ViewBinding return type
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCalendar;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnReschedule;

  @NonNull
  public final ShapeableImageView ivStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvAppointmentDate;

  @NonNull
  public final AppCompatTextView tvAppointmentType;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvHospitalName;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * The constructor is private because bind has already checked each argument for null. Its
   * parameters follow the order in which the fields are declared.
   */
  private DialogAppointmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToCalendar, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnJoin, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnReschedule, @NonNull ShapeableImageView ivStatus,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvAppointmentDate, @NonNull AppCompatTextView tvAppointmentType,
      @NonNull AppCompatTextView tvDoctorName, @NonNull AppCompatTextView tvHospitalName,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvServiceName,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnDelete = btnDelete;
    this.btnJoin = btnJoin;
    this.btnOk = btnOk;
    this.btnReschedule = btnReschedule;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentType = tvAppointmentType;
    this.tvDoctorName = tvDoctorName;
    this.tvHospitalName = tvHospitalName;
    this.tvHour = tvHour;
    this.tvServiceName = tvServiceName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attachment, so the root gets no layout params
   * from a parent. Use the three-argument form when a parent is available.
   */
  @NonNull
  public static DialogAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_appointment_detail, parent, false);
    // If attachToParent is true, parent must be non-null. Otherwise addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose root is a LinearLayout, such as one inflated elsewhere from
   * dialog_appointment_detail. ViewBindings.findChildViewById searches beneath rootView, so an id
   * on rootView itself is not matched.
   */
  @NonNull
  public static DialogAppointmentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both btnDelete and tvHour are absent, only btnDelete is
      // reported. Reordering these blocks changes which id the exception names.
      id = R.id.btnAddToCalendar;
      AppCompatButton btnAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCalendar == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReschedule;
      AppCompatButton btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ShapeableImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDate;
      AppCompatTextView tvAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tvAppointmentType;
      AppCompatTextView tvAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentType == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      AppCompatTextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      AppCompatTextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This cast is reached only after all fifteen lookups succeed. A root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      return new DialogAppointmentDetailBinding((LinearLayout) rootView, btnAddToCalendar,
          btnDelete, btnJoin, btnOk, btnReschedule, ivStatus, llContent, rlTitle,
          tvAppointmentDate, tvAppointmentType, tvDoctorName, tvHospitalName, tvHour,
          tvServiceName, tvStatus);
    }
    // This line is reached only through a break, so id still holds the id that failed.
    // getResourceName turns it into the package:type/entry form, so an absent tvHour is reported
    // by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
