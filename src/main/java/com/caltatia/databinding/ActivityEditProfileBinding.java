/*
 * Gives typed access to the fourteen child views of the activity_edit_profile layout: eight
 * AppCompatEditTexts, two LinearLayouts, two AppCompatTextViews, a button and the toolbar. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up all fourteen views by
 * id in the declared order and calls the private constructor only when none is missing; otherwise
 * it throws a NullPointerException with the resource name of the first missing id. bind casts the
 * root to LinearLayout, so the layout's root must be one.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The edt fields are AppCompatEditText, so each holds editable text; this class neither fills
   * nor reads them.
   */
  @NonNull
  public final AppCompatEditText edtBirthDate;

  @NonNull
  public final AppCompatEditText edtCommunicationLanguagePreference;

  @NonNull
  public final AppCompatEditText edtCountry;

  @NonNull
  public final AppCompatEditText edtGender;

  @NonNull
  public final AppCompatEditText edtIdentityNumber;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtNationality;

  @NonNull
  public final AppCompatEditText edtSurname;

  /**
   * The two LinearLayouts are bound as fields separate from the edit texts with matching names;
   * this class links them in no way.
   */
  @NonNull
  public final LinearLayout llCommunicationLanguagePreference;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAppointmentLanguage;

  @NonNull
  public final AppCompatTextView tvIdentityNumber;

  /**
   * Private and called only from bind, after all fourteen arguments have been found non-null.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtBirthDate,
      @NonNull AppCompatEditText edtCommunicationLanguagePreference,
      @NonNull AppCompatEditText edtCountry, @NonNull AppCompatEditText edtGender,
      @NonNull AppCompatEditText edtIdentityNumber, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatEditText edtNationality, @NonNull AppCompatEditText edtSurname,
      @NonNull LinearLayout llCommunicationLanguagePreference, @NonNull LinearLayout llCountry,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvAppointmentLanguage,
      @NonNull AppCompatTextView tvIdentityNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtBirthDate = edtBirthDate;
    this.edtCommunicationLanguagePreference = edtCommunicationLanguagePreference;
    this.edtCountry = edtCountry;
    this.edtGender = edtGender;
    this.edtIdentityNumber = edtIdentityNumber;
    this.edtName = edtName;
    this.edtNationality = edtNationality;
    this.edtSurname = edtSurname;
    this.llCommunicationLanguagePreference = llCommunicationLanguagePreference;
    this.llCountry = llCountry;
    this.toolbar = toolbar;
    this.tvAppointmentLanguage = tvAppointmentLanguage;
    this.tvIdentityNumber = tvIdentityNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is left unattached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // the parent. The parent, if given, only supplies layout params. addView then attaches the
    // root, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the view that failed.
    // For instance, if the first six lookups succeed and edtName is missing, id is R.id.edtName
    // and the last seven lookups never run.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      AppCompatEditText edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtCommunicationLanguagePreference;
      AppCompatEditText edtCommunicationLanguagePreference = ViewBindings.findChildViewById(rootView, id);
      if (edtCommunicationLanguagePreference == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      AppCompatEditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtGender;
      AppCompatEditText edtGender = ViewBindings.findChildViewById(rootView, id);
      if (edtGender == null) {
        break missingId;
      }

      id = R.id.edtIdentityNumber;
      AppCompatEditText edtIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdentityNumber == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNationality;
      AppCompatEditText edtNationality = ViewBindings.findChildViewById(rootView, id);
      if (edtNationality == null) {
        break missingId;
      }

      id = R.id.edtSurname;
      AppCompatEditText edtSurname = ViewBindings.findChildViewById(rootView, id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.llCommunicationLanguagePreference;
      LinearLayout llCommunicationLanguagePreference = ViewBindings.findChildViewById(rootView, id);
      if (llCommunicationLanguagePreference == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppointmentLanguage;
      AppCompatTextView tvAppointmentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentLanguage == null) {
        break missingId;
      }

      id = R.id.tvIdentityNumber;
      AppCompatTextView tvIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnSave, edtBirthDate,
          edtCommunicationLanguagePreference, edtCountry, edtGender, edtIdentityNumber, edtName,
          edtNationality, edtSurname, llCommunicationLanguagePreference, llCountry, toolbar,
          tvAppointmentLanguage, tvIdentityNumber);
    }
    // Runs only after a break. getResourceName gives id in package:type/entry form for the
    // message, and the exception keeps a partial binding from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
