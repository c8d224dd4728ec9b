/*
 * Binds the fragment_select_medication_from_prescription layout to typed references. inflate
 * creates the view tree and hands the root to bind. bind resolves eight required views (a
 * LinearLayout, a RecyclerView, a toolbar and five text views) and wraps them with the
 * RelativeLayout root. Callers get either a holder whose fields are all set or a
 * NullPointerException naming the first view that could not be found.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class FragmentSelectMedicationFromPrescriptionBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout, which is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RecyclerView rvMedications;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvHospitalName;

  @NonNull
  public final AppCompatTextView tvReportDate;

  @NonNull
  public final AppCompatTextView tvReportType;

  @NonNull
  public final AppCompatTextView tvSelectMedication;

  /**
   * Private, so every instance comes from bind after all eight arguments were checked for null.
   */
  private FragmentSelectMedicationFromPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llReport, @NonNull RecyclerView rvMedications,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvDoctorName,
      @NonNull AppCompatTextView tvHospitalName, @NonNull AppCompatTextView tvReportDate,
      @NonNull AppCompatTextView tvReportType, @NonNull AppCompatTextView tvSelectMedication) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.rvMedications = rvMedications;
    this.toolbar = toolbar;
    this.tvDoctorName = tvDoctorName;
    this.tvHospitalName = tvHospitalName;
    this.tvReportDate = tvReportDate;
    this.tvReportType = tvReportType;
    this.tvSelectMedication = tvSelectMedication;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMedicationFromPrescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMedicationFromPrescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. parent only
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_select_medication_from_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMedicationFromPrescriptionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.llReport;
      // findChildViewById searches the root's descendants but not the root itself, and with
      // duplicate IDs it returns the match under the earliest child.
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.rvMedications;
      RecyclerView rvMedications = ViewBindings.findChildViewById(rootView, id);
      if (rvMedications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tvReportDate;
      AppCompatTextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tvReportType;
      AppCompatTextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tvSelectMedication;
      AppCompatTextView tvSelectMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMedication == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentSelectMedicationFromPrescriptionBinding((RelativeLayout) rootView, llReport,
          rvMedications, toolbar, tvDoctorName, tvHospitalName, tvReportDate, tvReportType,
          tvSelectMedication);
    }
    // Example: without tvReportDate, the four earlier lookups succeed, id holds R.id.tvReportDate,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
