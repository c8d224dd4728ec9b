/*
 * Binds the views of the activity_measurement_detail_blood_glucose layout to typed final fields,
 * so callers reach them without their own lookups. The screen holds a save button, a date field
 * and seven glucose edit fields, each with its own LinearLayout, plus back and next arrow
 * containers, a toolbar, a refresh layout and two text views. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up each of the 24 required children by id and
 * builds the instance only if all are present; otherwise it throws, naming the first missing id.
 * getRoot returns the RelativeLayout root.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

/**
 * All references are final and fixed at construction, so one binding always refers to one inflated
 * tree; a new inflate or bind call is needed for a fresh tree.
 */
public final class ActivityMeasurementDetailBloodGlucoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Kept apart from the seven glucose fields that follow, which bind checks after it in the same
   * alphabetical run.
   */
  @NonNull
  public final AppCompatEditText edtDate;

  /**
   * The glucose edit fields are named by time of day and by fasting or postprandial; night has
   * only a fasting field, so there are four fasting and three postprandial, seven in all.
   */
  @NonNull
  public final AppCompatEditText edtEveningFastingBloodGlucose;

  @NonNull
  public final AppCompatEditText edtEveningPostprandialBloodGlucose;

  @NonNull
  public final AppCompatEditText edtMorningFastingBloodGlucose;

  @NonNull
  public final AppCompatEditText edtMorningPostprandialBloodGlucose;

  @NonNull
  public final AppCompatEditText edtNightFastingBloodGlucose;

  @NonNull
  public final AppCompatEditText edtNoonFastingBloodGlucose;

  @NonNull
  public final AppCompatEditText edtNoonPostprandialBloodGlucose;

  /**
   * llBackArrow and llNextArrow are required like every other child, so a layout without either
   * arrow fails bind.
   */
  @NonNull
  public final LinearLayout llBackArrow;

  @NonNull
  public final LinearLayout llDataManagement;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Each of these LinearLayouts shares its suffix with one of the glucose edit fields; bind
   * requires both members of every pair, so dropping either id from the layout fails binding of
   * the whole screen.
   */
  @NonNull
  public final LinearLayout llEveningFastingBloodGlucose;

  @NonNull
  public final LinearLayout llEveningPostprandialBloodGlucose;

  @NonNull
  public final LinearLayout llMorningFastingBloodGlucose;

  @NonNull
  public final LinearLayout llMorningPostprandialBloodGlucose;

  @NonNull
  public final LinearLayout llNextArrow;

  @NonNull
  public final LinearLayout llNightFastingBloodGlucose;

  @NonNull
  public final LinearLayout llNoonFastingBloodGlucose;

  @NonNull
  public final LinearLayout llNoonPostprandialBloodGlucose;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDataManagementSettings;

  /**
   * Distinct from edtDate: one is a text view and the other an editable field, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvMeasurementDate;

  /**
   * Eight parameters are AppCompatEditText and eleven are LinearLayout, so the call in bind must
   * keep exactly this order; swapping two same-typed arguments still compiles but wires fields to
   * the wrong views.
   */
  private ActivityMeasurementDetailBloodGlucoseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtDate,
      @NonNull AppCompatEditText edtEveningFastingBloodGlucose,
      @NonNull AppCompatEditText edtEveningPostprandialBloodGlucose,
      @NonNull AppCompatEditText edtMorningFastingBloodGlucose,
      @NonNull AppCompatEditText edtMorningPostprandialBloodGlucose,
      @NonNull AppCompatEditText edtNightFastingBloodGlucose,
      @NonNull AppCompatEditText edtNoonFastingBloodGlucose,
      @NonNull AppCompatEditText edtNoonPostprandialBloodGlucose,
      @NonNull LinearLayout llBackArrow, @NonNull LinearLayout llDataManagement,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEveningFastingBloodGlucose,
      @NonNull LinearLayout llEveningPostprandialBloodGlucose,
      @NonNull LinearLayout llMorningFastingBloodGlucose,
      @NonNull LinearLayout llMorningPostprandialBloodGlucose, @NonNull LinearLayout llNextArrow,
      @NonNull LinearLayout llNightFastingBloodGlucose,
      @NonNull LinearLayout llNoonFastingBloodGlucose,
      @NonNull LinearLayout llNoonPostprandialBloodGlucose,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvDataManagementSettings,
      @NonNull AppCompatTextView tvMeasurementDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtDate = edtDate;
    this.edtEveningFastingBloodGlucose = edtEveningFastingBloodGlucose;
    this.edtEveningPostprandialBloodGlucose = edtEveningPostprandialBloodGlucose;
    this.edtMorningFastingBloodGlucose = edtMorningFastingBloodGlucose;
    this.edtMorningPostprandialBloodGlucose = edtMorningPostprandialBloodGlucose;
    this.edtNightFastingBloodGlucose = edtNightFastingBloodGlucose;
    this.edtNoonFastingBloodGlucose = edtNoonFastingBloodGlucose;
    this.edtNoonPostprandialBloodGlucose = edtNoonPostprandialBloodGlucose;
    this.llBackArrow = llBackArrow;
    this.llDataManagement = llDataManagement;
    this.llDate = llDate;
    this.llEveningFastingBloodGlucose = llEveningFastingBloodGlucose;
    this.llEveningPostprandialBloodGlucose = llEveningPostprandialBloodGlucose;
    this.llMorningFastingBloodGlucose = llMorningFastingBloodGlucose;
    this.llMorningPostprandialBloodGlucose = llMorningPostprandialBloodGlucose;
    this.llNextArrow = llNextArrow;
    this.llNightFastingBloodGlucose = llNightFastingBloodGlucose;
    this.llNoonFastingBloodGlucose = llNoonFastingBloodGlucose;
    this.llNoonPostprandialBloodGlucose = llNoonPostprandialBloodGlucose;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDataManagementSettings = tvDataManagementSettings;
    this.tvMeasurementDate = tvMeasurementDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasurementDetailBloodGlucoseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere; the
    // caller is left to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasurementDetailBloodGlucoseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own RelativeLayout
    // rather than parent, which bind then searches and casts. Parent is passed only so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.activity_measurement_detail_blood_glucose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is this layout's RelativeLayout, not only one
   * produced by inflate.
   */
  @NonNull
  public static ActivityMeasurementDetailBloodGlucoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at a break it holds the id that failed. Checks
    // follow alphabetical field order, btnSave first and tvMeasurementDate last, so with several
    // views missing only the alphabetically first is reported.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // If edtDate is absent the search stops here, and any later missing views, such as
      // tvMeasurementDate, go unreported until this one is restored.
      id = R.id.edtDate;
      AppCompatEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      // The seven glucose fields are checked in alphabetical order, evening, morning, night, noon,
      // not in order of the day.
      id = R.id.edtEveningFastingBloodGlucose;
      AppCompatEditText edtEveningFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (edtEveningFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.edtEveningPostprandialBloodGlucose;
      AppCompatEditText edtEveningPostprandialBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (edtEveningPostprandialBloodGlucose == null) {
        break missingId;
      }

      id = R.id.edtMorningFastingBloodGlucose;
      AppCompatEditText edtMorningFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (edtMorningFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.edtMorningPostprandialBloodGlucose;
      AppCompatEditText edtMorningPostprandialBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (edtMorningPostprandialBloodGlucose == null) {
        break missingId;
      }

      id = R.id.edtNightFastingBloodGlucose;
      AppCompatEditText edtNightFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (edtNightFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.edtNoonFastingBloodGlucose;
      AppCompatEditText edtNoonFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (edtNoonFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.edtNoonPostprandialBloodGlucose;
      AppCompatEditText edtNoonPostprandialBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (edtNoonPostprandialBloodGlucose == null) {
        break missingId;
      }

      // The LinearLayout lookups start here, again alphabetical, so the arrow containers fall
      // between the glucose containers.
      id = R.id.llBackArrow;
      LinearLayout llBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (llBackArrow == null) {
        break missingId;
      }

      id = R.id.llDataManagement;
      LinearLayout llDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (llDataManagement == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llEveningFastingBloodGlucose;
      LinearLayout llEveningFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (llEveningFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.llEveningPostprandialBloodGlucose;
      LinearLayout llEveningPostprandialBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (llEveningPostprandialBloodGlucose == null) {
        break missingId;
      }

      id = R.id.llMorningFastingBloodGlucose;
      LinearLayout llMorningFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (llMorningFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.llMorningPostprandialBloodGlucose;
      LinearLayout llMorningPostprandialBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (llMorningPostprandialBloodGlucose == null) {
        break missingId;
      }

      id = R.id.llNextArrow;
      LinearLayout llNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (llNextArrow == null) {
        break missingId;
      }

      id = R.id.llNightFastingBloodGlucose;
      LinearLayout llNightFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (llNightFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.llNoonFastingBloodGlucose;
      LinearLayout llNoonFastingBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (llNoonFastingBloodGlucose == null) {
        break missingId;
      }

      id = R.id.llNoonPostprandialBloodGlucose;
      LinearLayout llNoonPostprandialBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (llNoonPostprandialBloodGlucose == null) {
        break missingId;
      }

      // The last four checks cover the non-field views; a layout that lacks only these still fails
      // after passing all twenty earlier lookups.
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

      id = R.id.tvDataManagementSettings;
      AppCompatTextView tvDataManagementSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDataManagementSettings == null) {
        break missingId;
      }

      // Last check; passing it means all 24 required children were found.
      id = R.id.tvMeasurementDate;
      AppCompatTextView tvMeasurementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ActivityMeasurementDetailBloodGlucoseBinding((RelativeLayout) rootView, btnSave,
          edtDate, edtEveningFastingBloodGlucose, edtEveningPostprandialBloodGlucose,
          edtMorningFastingBloodGlucose, edtMorningPostprandialBloodGlucose,
          edtNightFastingBloodGlucose, edtNoonFastingBloodGlucose, edtNoonPostprandialBloodGlucose,
          llBackArrow, llDataManagement, llDate, llEveningFastingBloodGlucose,
          llEveningPostprandialBloodGlucose, llMorningFastingBloodGlucose,
          llMorningPostprandialBloodGlucose, llNextArrow, llNightFastingBloodGlucose,
          llNoonFastingBloodGlucose, llNoonPostprandialBloodGlucose, swipeRefreshLayout, toolbar,
          tvDataManagementSettings, tvMeasurementDate);
    }
    // Converts the numeric id into its full resource name, so the exception names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
