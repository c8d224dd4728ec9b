/*
 * Binds a medication row: a status icon, a detail container, a RecyclerView, a switch and three
 * text views, all under a LinearLayout root. inflate creates the row and calls bind. bind looks up
 * seven children by id in a fixed order and takes the eighth field, llBg, straight from the root.
 * Every public field is set once, in the constructor, and stays fixed for the binding's lifetime.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutMedicationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * llBg is the same object as rootView, so a change made through llBg, such as its background,
   * also applies to getRoot.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * The binding only holds this reference; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final SwitchCompat scActive;

  @NonNull
  public final AppCompatTextView tvDrugExplanation;

  @NonNull
  public final AppCompatTextView tvDrugName;

  @NonNull
  public final AppCompatTextView tvRemainingDay;

  private RowLayoutMedicationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llDetail, @NonNull RecyclerView rvHours,
      @NonNull SwitchCompat scActive, @NonNull AppCompatTextView tvDrugExplanation,
      @NonNull AppCompatTextView tvDrugName, @NonNull AppCompatTextView tvRemainingDay) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llBg = llBg;
    this.llDetail = llDetail;
    this.rvHours = rvHours;
    this.scActive = scActive;
    this.tvDrugExplanation = tvDrugExplanation;
    this.tvDrugName = tvDrugName;
    this.tvRemainingDay = tvRemainingDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutMedicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must add the row to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutMedicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done below, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.row_layout_medication_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutMedicationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      // Lookups run in the order ivStatus, llDetail, rvHours, scActive, tvDrugExplanation,
      // tvDrugName, tvRemainingDay. For example, when scActive is missing, the exception names
      // scActive and the last three views are never searched.
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken directly.
      // Because there is no lookup here, llBg can never cause the missing-view exception, but the
      // cast throws ClassCastException when the root is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.scActive;
      // A view with this id that is not a SwitchCompat causes a ClassCastException on assignment,
      // not the missing-view exception.
      SwitchCompat scActive = ViewBindings.findChildViewById(rootView, id);
      if (scActive == null) {
        break missingId;
      }

      id = R.id.tvDrugExplanation;
      AppCompatTextView tvDrugExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugExplanation == null) {
        break missingId;
      }

      id = R.id.tvDrugName;
      AppCompatTextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvRemainingDay;
      AppCompatTextView tvRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDay == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and llBg.
      return new RowLayoutMedicationDetailBinding((LinearLayout) rootView, ivStatus, llBg, llDetail,
          rvHours, scActive, tvDrugExplanation, tvDrugName, tvRemainingDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
