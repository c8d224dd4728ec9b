/*
 * Binds a report row whose root LinearLayout is also exposed as llReport, together with four text
 * views for doctor, hospital, report date and report type. inflate builds the tree and passes the
 * root to bind. bind casts the root first, then looks up the four text views in that order. The
 * first view that cannot be found stops the binding with a NullPointerException naming its
 * resource.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvHospitalName;

  @NonNull
  public final AppCompatTextView tvReportDate;

  @NonNull
  public final AppCompatTextView tvReportType;

  private RowLayoutReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReport,
      @NonNull AppCompatTextView tvDoctorName, @NonNull AppCompatTextView tvHospitalName,
      @NonNull AppCompatTextView tvReportDate, @NonNull AppCompatTextView tvReportType) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.tvDoctorName = tvDoctorName;
    this.tvHospitalName = tvHospitalName;
    this.tvReportDate = tvReportDate;
    this.tvReportType = tvReportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given: the parent only shapes the root's LayoutParams,
    // and addView below does the attaching, which fails if parent is null.
    View root = inflater.inflate(R.layout.row_layout_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutReportBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any child is checked.
    LinearLayout llReport = (LinearLayout) rootView;

    int id;
    // id always holds the lookup in progress. If tvDoctorName and tvHospitalName are found but
    // tvReportDate is not, the break leaves id on tvReportDate and the message names it.
    missingId: {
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

      // The root is passed twice, once as rootView and once as llReport, so both fields point to
      // the same view.
      return new RowLayoutReportBinding((LinearLayout) rootView, llReport, tvDoctorName,
          tvHospitalName, tvReportDate, tvReportType);
    }
    // This runs only after a break; getResourceName converts the int id into the resource's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
