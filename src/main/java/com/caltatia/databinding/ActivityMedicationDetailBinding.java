/*
 * Binds the views of the activity_medication_detail layout to typed fields: buttons, edit fields,
 * two RecyclerViews, a NestedScrollView, a toolbar and a text view. Both inflate overloads produce
 * the root and pass it to bind. bind looks up 15 required descendants in declaration order and
 * hands them to the private constructor. Any absent id stops bind with a NullPointerException
 * naming that id, so every field of a constructed binding is set. The class keeps view references
 * only, with no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityMedicationDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the incoming root to RelativeLayout before it is
   * stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTime;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Its type is LinearLayout, so the layout's view under this id must be a LinearLayout or a
   * subclass; otherwise bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cvDrugSearchContainer;

  @NonNull
  public final AppCompatEditText edtDrugExplanation;

  @NonNull
  public final AppCompatEditText edtDrugName;

  @NonNull
  public final AppCompatEditText edtDrugTimesPerDay;

  @NonNull
  public final AppCompatEditText edtDrugTimesPerSession;

  @NonNull
  public final AppCompatEditText edtReminderExpirationDate;

  @NonNull
  public final AppCompatEditText edtReminderStartDate;

  @NonNull
  public final LinearLayout llOther;

  /**
   * The binding sets nothing on the two RecyclerViews; any adapter must be attached by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final NestedScrollView svDetail;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Only bind calls this, after checking each view, so no argument is null. Their order matches
   * the lookups and the call at the end of bind.
   */
  private ActivityMedicationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddTime, @NonNull AppCompatButton btnSave,
      @NonNull LinearLayout cvDrugSearchContainer, @NonNull AppCompatEditText edtDrugExplanation,
      @NonNull AppCompatEditText edtDrugName, @NonNull AppCompatEditText edtDrugTimesPerDay,
      @NonNull AppCompatEditText edtDrugTimesPerSession,
      @NonNull AppCompatEditText edtReminderExpirationDate,
      @NonNull AppCompatEditText edtReminderStartDate, @NonNull LinearLayout llOther,
      @NonNull RecyclerView rvDrugs, @NonNull RecyclerView rvReminders,
      @NonNull NestedScrollView svDetail, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.btnAddTime = btnAddTime;
    this.btnSave = btnSave;
    this.cvDrugSearchContainer = cvDrugSearchContainer;
    this.edtDrugExplanation = edtDrugExplanation;
    this.edtDrugName = edtDrugName;
    this.edtDrugTimesPerDay = edtDrugTimesPerDay;
    this.edtDrugTimesPerSession = edtDrugTimesPerSession;
    this.edtReminderExpirationDate = edtReminderExpirationDate;
    this.edtReminderStartDate = edtReminderStartDate;
    this.llOther = llOther;
    this.rvDrugs = rvDrugs;
    this.rvReminders = rvReminders;
    this.svDetail = svDetail;
    this.toolbar = toolbar;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as the three-argument overload with
    // a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the inflated root; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_medication_detail, parent, false);
    // When true, parent must be non-null, because it is used to add the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and stops at the first lookup that returns null.
   */
  @NonNull
  public static ActivityMedicationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the missing view. For
      // example, if svDetail is absent, the first 12 lookups succeed and the message names
      // svDetail.
      id = R.id.btnAddTime;
      AppCompatButton btnAddTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvDrugSearchContainer;
      LinearLayout cvDrugSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvDrugSearchContainer == null) {
        break missingId;
      }

      id = R.id.edtDrugExplanation;
      AppCompatEditText edtDrugExplanation = ViewBindings.findChildViewById(rootView, id);
      if (edtDrugExplanation == null) {
        break missingId;
      }

      id = R.id.edtDrugName;
      AppCompatEditText edtDrugName = ViewBindings.findChildViewById(rootView, id);
      if (edtDrugName == null) {
        break missingId;
      }

      id = R.id.edtDrugTimesPerDay;
      AppCompatEditText edtDrugTimesPerDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDrugTimesPerDay == null) {
        break missingId;
      }

      id = R.id.edtDrugTimesPerSession;
      AppCompatEditText edtDrugTimesPerSession = ViewBindings.findChildViewById(rootView, id);
      if (edtDrugTimesPerSession == null) {
        break missingId;
      }

      id = R.id.edtReminderExpirationDate;
      AppCompatEditText edtReminderExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (edtReminderExpirationDate == null) {
        break missingId;
      }

      id = R.id.edtReminderStartDate;
      AppCompatEditText edtReminderStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtReminderStartDate == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rvDrugs;
      RecyclerView rvDrugs = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugs == null) {
        break missingId;
      }

      id = R.id.rvReminders;
      RecyclerView rvReminders = ViewBindings.findChildViewById(rootView, id);
      if (rvReminders == null) {
        break missingId;
      }

      id = R.id.svDetail;
      NestedScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The success path returns from inside the labeled block, so the lines after it run only
      // when a lookup failed.
      return new ActivityMedicationDetailBinding((RelativeLayout) rootView, btnAddTime, btnSave,
          cvDrugSearchContainer, edtDrugExplanation, edtDrugName, edtDrugTimesPerDay,
          edtDrugTimesPerSession, edtReminderExpirationDate, edtReminderStartDate, llOther, rvDrugs,
          rvReminders, svDetail, toolbar, tvUnit);
    }
    // Converts the numeric id to its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
