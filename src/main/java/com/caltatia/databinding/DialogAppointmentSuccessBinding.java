/*
 * Gives typed access to the views of the dialog_appointment_success layout: a LinearLayout root
 * with four buttons, two LinearLayouts, one RelativeLayout and nine text views. A caller either
 * inflates the layout through an inflate overload, which then calls bind, or hands an existing
 * view to bind. bind resolves all sixteen ids in declaration order and stops with an exception
 * naming the first one it cannot find. Any instance it returns therefore has a non-null value in
 * every field. Apart from these final view references the class holds no state.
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

/**
 * An instance can only come from bind, which makes every public field a guaranteed non-null view
 * for as long as the binding is kept.
 */
public final class DialogAppointmentSuccessBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot with the narrower LinearLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCalendar;

  @NonNull
  public final AppCompatButton btnAppointments;

  @NonNull
  public final AppCompatButton btnLifeClubPayment;

  @NonNull
  public final AppCompatButton btnOnlinePayment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDoctorNote;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvAppointmentDate;

  @NonNull
  public final AppCompatTextView tvAppointmentType;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDoctor;

  @NonNull
  public final AppCompatTextView tvDoctorNote;

  @NonNull
  public final AppCompatTextView tvHospital;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvShowContinue;

  /**
   * The constructor is private and does no checks of its own; it relies on bind having rejected
   * null lookups before calling it.
   */
  private DialogAppointmentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToCalendar, @NonNull AppCompatButton btnAppointments,
      @NonNull AppCompatButton btnLifeClubPayment, @NonNull AppCompatButton btnOnlinePayment,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDoctorNote,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvAppointmentDate,
      @NonNull AppCompatTextView tvAppointmentType, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDoctor, @NonNull AppCompatTextView tvDoctorNote,
      @NonNull AppCompatTextView tvHospital, @NonNull AppCompatTextView tvHour,
      @NonNull AppCompatTextView tvService, @NonNull AppCompatTextView tvShowContinue) {
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnAppointments = btnAppointments;
    this.btnLifeClubPayment = btnLifeClubPayment;
    this.btnOnlinePayment = btnOnlinePayment;
    this.llContent = llContent;
    this.llDoctorNote = llDoctorNote;
    this.rlTitle = rlTitle;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentType = tvAppointmentType;
    this.tvDesc = tvDesc;
    this.tvDoctor = tvDoctor;
    this.tvDoctorNote = tvDoctorNote;
    this.tvHospital = tvHospital;
    this.tvHour = tvHour;
    this.tvService = tvService;
    this.tvShowContinue = tvShowContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and no attachment, so the root is inflated without
   * layout params from any parent.
   */
  @NonNull
  public static DialogAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, which bind
    // requires. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_appointment_success, parent, false);
    // With attachToParent true and parent null, this throws a NullPointerException and no binding
    // is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must have a LinearLayout root whose descendants carry every id below.
   * findChildViewById searches under rootView, so rootView's own id is never matched.
   */
  @NonNull
  public static DialogAppointmentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddToCalendar;
      AppCompatButton btnAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCalendar == null) {
        break missingId;
      }

      id = R.id.btnAppointments;
      AppCompatButton btnAppointments = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointments == null) {
        break missingId;
      }

      id = R.id.btnLifeClubPayment;
      AppCompatButton btnLifeClubPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnLifeClubPayment == null) {
        break missingId;
      }

      id = R.id.btnOnlinePayment;
      AppCompatButton btnOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlinePayment == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // llDoctorNote and tvDoctorNote must exist in the layout even if a caller later hides them.
      // Visibility does not affect lookup, only presence in the hierarchy does.
      id = R.id.llDoctorNote;
      LinearLayout llDoctorNote = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorNote == null) {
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

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDoctor;
      AppCompatTextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tvDoctorNote;
      AppCompatTextView tvDoctorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNote == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      AppCompatTextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // This is the last of the sixteen lookups. If several views are missing, the first one in
      // this sequence is the one reported.
      id = R.id.tvShowContinue;
      AppCompatTextView tvShowContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowContinue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed. A different root type
      // fails with a ClassCastException instead of the missing-view message.
      return new DialogAppointmentSuccessBinding((LinearLayout) rootView, btnAddToCalendar,
          btnAppointments, btnLifeClubPayment, btnOnlinePayment, llContent, llDoctorNote, rlTitle,
          tvAppointmentDate, tvAppointmentType, tvDesc, tvDoctor, tvDoctorNote, tvHospital, tvHour,
          tvService, tvShowContinue);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName converts
    // it to package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
