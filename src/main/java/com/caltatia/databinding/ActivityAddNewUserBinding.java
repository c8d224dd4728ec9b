/*
 * Holds typed references to the views of the activity_add_new_user layout: a save button, a
 * checkbox, text fields for personal, contact and document details, a phone field, a toolbar and
 * four labels. Callers either inflate the layout through one of the inflate methods, which always
 * end in bind, or call bind on a view tree they already have. bind looks up each view by id in a
 * fixed order and stops at the first one it cannot find. A constructed instance therefore has
 * every field non-null, and getRoot hands back the outer LinearLayout.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.caltatia.custom.phonenumber.PhoneNumberEditText;

/**
 * Instances are made only by bind through the private constructor, and all fields are final, so
 * the set of views an instance refers to is fixed for its whole life.
 */
public final class ActivityAddNewUserBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the passed root to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final AppCompatButton btnSave;

  public final AppCompatCheckBox cbSeeRecord;

  public final AppCompatEditText edtAppointmentLanguage;

  public final AppCompatEditText edtBirthDate;

  public final AppCompatEditText edtBloodGroup;

  public final AppCompatEditText edtCountry;

  public final AppCompatEditText edtDocumentType;

  public final AppCompatEditText edtEmail;

  public final AppCompatEditText edtGender;

  public final AppCompatEditText edtIdentityNumber;

  public final AppCompatEditText edtInsurance;

  public final AppCompatEditText edtName;

  public final AppCompatEditText edtNationality;

  /**
   * Its type is a project class rather than an AppCompat widget; the lookup assigns the found view
   * to this type, so a view with the edtPhone id of any other class fails with ClassCastException.
   */
  public final PhoneNumberEditText edtPhone;

  public final AppCompatEditText edtRelation;

  public final AppCompatEditText edtSurname;

  public final AOToolbar toolbar;

  public final AppCompatTextView tvAppointmentLanguage;

  public final AppCompatTextView tvCountry;

  public final AppCompatTextView tvDocumentType;

  public final AppCompatTextView tvIdentityNumber;

  /**
   * Only stores the references; all null checks happen in bind before this is called, so it never
   * receives a null view.
   */
  private ActivityAddNewUserBinding(LinearLayout rootView, AppCompatButton btnSave,
      AppCompatCheckBox cbSeeRecord, AppCompatEditText edtAppointmentLanguage,
      AppCompatEditText edtBirthDate, AppCompatEditText edtBloodGroup, AppCompatEditText edtCountry,
      AppCompatEditText edtDocumentType, AppCompatEditText edtEmail, AppCompatEditText edtGender,
      AppCompatEditText edtIdentityNumber, AppCompatEditText edtInsurance,
      AppCompatEditText edtName, AppCompatEditText edtNationality, PhoneNumberEditText edtPhone,
      AppCompatEditText edtRelation, AppCompatEditText edtSurname, AOToolbar toolbar,
      AppCompatTextView tvAppointmentLanguage, AppCompatTextView tvCountry,
      AppCompatTextView tvDocumentType, AppCompatTextView tvIdentityNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbSeeRecord = cbSeeRecord;
    this.edtAppointmentLanguage = edtAppointmentLanguage;
    this.edtBirthDate = edtBirthDate;
    this.edtBloodGroup = edtBloodGroup;
    this.edtCountry = edtCountry;
    this.edtDocumentType = edtDocumentType;
    this.edtEmail = edtEmail;
    this.edtGender = edtGender;
    this.edtIdentityNumber = edtIdentityNumber;
    this.edtInsurance = edtInsurance;
    this.edtName = edtName;
    this.edtNationality = edtNationality;
    this.edtPhone = edtPhone;
    this.edtRelation = edtRelation;
    this.edtSurname = edtSurname;
    this.toolbar = toolbar;
    this.tvAppointmentLanguage = tvAppointmentLanguage;
    this.tvCountry = tvCountry;
    this.tvDocumentType = tvDocumentType;
    this.tvIdentityNumber = tvIdentityNumber;
  }

  /**
   * Returns the same LinearLayout on every call, narrowed from the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done afterwards with addView, so
   * parent only supplies layout params during inflation. When attachToParent is true, parent must
   * be non-null, otherwise the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityAddNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in field order and the first absent id wins: if a layout had btnSave and
   * cbSeeRecord but no edtAppointmentLanguage, id would hold R.id.edtAppointmentLanguage when the
   * break fires, the exception would name that entry, and the later views would never be looked
   * up.
   */
  @NonNull
  public static ActivityAddNewUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view under this id of an unrelated class throws ClassCastException instead of being
      // treated as absent.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbSeeRecord;
      AppCompatCheckBox cbSeeRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbSeeRecord == null) {
        break missingId;
      }

      id = R.id.edtAppointmentLanguage;
      AppCompatEditText edtAppointmentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (edtAppointmentLanguage == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      AppCompatEditText edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtBloodGroup;
      AppCompatEditText edtBloodGroup = ViewBindings.findChildViewById(rootView, id);
      if (edtBloodGroup == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      AppCompatEditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtDocumentType;
      AppCompatEditText edtDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (edtDocumentType == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      id = R.id.edtInsurance;
      AppCompatEditText edtInsurance = ViewBindings.findChildViewById(rootView, id);
      if (edtInsurance == null) {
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

      id = R.id.edtPhone;
      PhoneNumberEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtRelation;
      AppCompatEditText edtRelation = ViewBindings.findChildViewById(rootView, id);
      if (edtRelation == null) {
        break missingId;
      }

      id = R.id.edtSurname;
      AppCompatEditText edtSurname = ViewBindings.findChildViewById(rootView, id);
      if (edtSurname == null) {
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

      id = R.id.tvCountry;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      AppCompatTextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvIdentityNumber;
      AppCompatTextView tvIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the LinearLayout cast comes after
      // them, so a wrong root type is reported only once every child has been found.
      return new ActivityAddNewUserBinding((LinearLayout) rootView, btnSave, cbSeeRecord,
          edtAppointmentLanguage, edtBirthDate, edtBloodGroup, edtCountry, edtDocumentType, edtEmail,
          edtGender, edtIdentityNumber, edtInsurance, edtName, edtNationality, edtPhone,
          edtRelation, edtSurname, toolbar, tvAppointmentLanguage, tvCountry, tvDocumentType,
          tvIdentityNumber);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure even though nothing was dereferenced, so callers
    // that catch only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
