/*
 * Binds a vaccination row: a root LinearLayout with a status container and four text views for day
 * and month, day of week, vaccine name and year. Unlike several other rows here, none of the
 * exposed views is the root, so all five come from child lookups. inflate builds the tree and
 * passes the root to bind. bind looks up the five views in field order and throws a
 * NullPointerException naming the first one not found.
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

public final class RowLayoutVaccinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVaccineStatus;

  @NonNull
  public final AppCompatTextView tvDayAndMonth;

  @NonNull
  public final AppCompatTextView tvDayOfWeek;

  @NonNull
  public final AppCompatTextView tvVaccineName;

  @NonNull
  public final AppCompatTextView tvYear;

  private RowLayoutVaccinationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVaccineStatus, @NonNull AppCompatTextView tvDayAndMonth,
      @NonNull AppCompatTextView tvDayOfWeek, @NonNull AppCompatTextView tvVaccineName,
      @NonNull AppCompatTextView tvYear) {
    this.rootView = rootView;
    this.llVaccineStatus = llVaccineStatus;
    this.tvDayAndMonth = tvDayAndMonth;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvVaccineName = tvVaccineName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only provides LayoutParams; the addView below attaches,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutVaccinationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If the first three views are found but tvVaccineName is
    // not, the break leaves id on tvVaccineName and the message names it.
    missingId: {
      // llVaccineStatus is looked up like the text views, so a missing container is reported
      // before any text view is checked.
      id = R.id.llVaccineStatus;
      LinearLayout llVaccineStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVaccineStatus == null) {
        break missingId;
      }

      id = R.id.tvDayAndMonth;
      AppCompatTextView tvDayAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAndMonth == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      AppCompatTextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvVaccineName;
      AppCompatTextView tvVaccineName = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccineName == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or it throws ClassCastException; the cast
      // runs only after all five lookups succeed.
      return new RowLayoutVaccinationBinding((LinearLayout) rootView, llVaccineStatus, tvDayAndMonth,
          tvDayOfWeek, tvVaccineName, tvYear);
    }
    // This is reached only through a break; getResourceName turns the int id into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
