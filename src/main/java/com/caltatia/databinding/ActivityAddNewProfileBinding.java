/*
 * Turns the activity_add_new_profile layout into typed references to its twenty-three named views
 * plus the root. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated tree to bind. Both paths meet in bind, which checks the required children
 * one by one in a fixed order. The first missing child ends the search with a NullPointerException
 * naming its id, and only a complete set reaches the private constructor. Nothing here adds
 * listeners or reads any input. The object holds fixed references, and getRoot gives back the top
 * LinearLayout for the caller to show or attach.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.caltatia.custom.TurnstileView;
import com.caltatia.custom.phonenumber.PhoneNumberEditText;

public final class ActivityAddNewProfileBinding implements ViewBinding {
  /**
   * This is the view that was handed to bind, stored after a cast to LinearLayout. It is exposed
   * only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtCommunicationLanguagePreference;

  @NonNull
  public final AppCompatEditText edtCountry;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtGender;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtPassportNumber;

  /**
   * This field is typed as the app's own PhoneNumberEditText rather than a plain edit text, so the
   * view with this id in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final PhoneNumberEditText edtPhone;

  @NonNull
  public final AppCompatEditText edtRelation;

  @NonNull
  public final AppCompatEditText edtSurname;

  @NonNull
  public final LinearLayout llCommunicationLanguagePreference;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNationality;

  @NonNull
  public final LinearLayout llPassportNumber;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTurkish;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * This view is held like any other child. bind fails if the layout lacks it, so the layout must
   * always include it.
   */
  @NonNull
  public final TurnstileView turnstileView;

  @NonNull
  public final AppCompatTextView tvOther;

  @NonNull
  public final AppCompatTextView tvPhoneEmailChangeInfo;

  @NonNull
  public final AppCompatTextView tvTurkish;

  /**
   * The constructor is private and receives views that bind has already proved non-null. No other
   * path can create a binding with a missing field.
   */
  private ActivityAddNewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText edtCommunicationLanguagePreference,
      @NonNull AppCompatEditText edtCountry, @NonNull AppCompatEditText edtEmail,
      @NonNull AppCompatEditText edtGender, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatEditText edtPassportNumber, @NonNull PhoneNumberEditText edtPhone,
      @NonNull AppCompatEditText edtRelation, @NonNull AppCompatEditText edtSurname,
      @NonNull LinearLayout llCommunicationLanguagePreference, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llNationality, @NonNull LinearLayout llPassportNumber,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbTurkish, @NonNull AOToolbar toolbar,
      @NonNull TurnstileView turnstileView, @NonNull AppCompatTextView tvOther,
      @NonNull AppCompatTextView tvPhoneEmailChangeInfo, @NonNull AppCompatTextView tvTurkish) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtCommunicationLanguagePreference = edtCommunicationLanguagePreference;
    this.edtCountry = edtCountry;
    this.edtEmail = edtEmail;
    this.edtGender = edtGender;
    this.edtName = edtName;
    this.edtPassportNumber = edtPassportNumber;
    this.edtPhone = edtPhone;
    this.edtRelation = edtRelation;
    this.edtSurname = edtSurname;
    this.llCommunicationLanguagePreference = llCommunicationLanguagePreference;
    this.llCountry = llCountry;
    this.llEmail = llEmail;
    this.llGender = llGender;
    this.llNationality = llNationality;
    this.llPassportNumber = llPassportNumber;
    this.rbOther = rbOther;
    this.rbTurkish = rbTurkish;
    this.toolbar = toolbar;
    this.turnstileView = turnstileView;
    this.tvOther = tvOther;
    this.tvPhoneEmailChangeInfo = tvPhoneEmailChangeInfo;
    this.tvTurkish = tvTurkish;
  }

  /**
   * This returns the stored root unchanged, so every call yields the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and no attaching, so the root is left detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityAddNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can resolve the root's layout params against it.
    // Attaching stays false so that inflate returns the new root itself, which bind must receive.
    View root = inflater.inflate(R.layout.activity_add_new_profile, parent, false);
    if (attachToParent) {
      // This is a manual attach after inflation. If attachToParent is true with a null parent,
      // this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, starting with the button. Each id is assigned before its
      // search so a break leaves id on the view that failed. For example, if edtEmail is absent,
      // the error names edtEmail, and edtGender and every view after it are never searched.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassportNumber;
      AppCompatEditText edtPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPassportNumber == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      // findChildViewById is generic, so the cast to PhoneNumberEditText happens at this
      // assignment. If a view of another class had this id, the line would throw
      // ClassCastException instead of taking the missing-view path.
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

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llNationality;
      LinearLayout llNationality = ViewBindings.findChildViewById(rootView, id);
      if (llNationality == null) {
        break missingId;
      }

      id = R.id.llPassportNumber;
      LinearLayout llPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPassportNumber == null) {
        break missingId;
      }

      id = R.id.rbOther;
      // The two radio buttons and the tvOther and tvTurkish labels are bound as four separate
      // views. This binding does not link them into any group.
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTurkish;
      RadioButton rbTurkish = ViewBindings.findChildViewById(rootView, id);
      if (rbTurkish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turnstileView;
      TurnstileView turnstileView = ViewBindings.findChildViewById(rootView, id);
      if (turnstileView == null) {
        break missingId;
      }

      id = R.id.tvOther;
      AppCompatTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPhoneEmailChangeInfo;
      AppCompatTextView tvPhoneEmailChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmailChangeInfo == null) {
        break missingId;
      }

      id = R.id.tvTurkish;
      AppCompatTextView tvTurkish = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkish == null) {
        break missingId;
      }

      // This is reached only when all twenty-three lookups have returned a view. The cast to
      // LinearLayout throws ClassCastException if bind was given a root of another type.
      return new ActivityAddNewProfileBinding((LinearLayout) rootView, btnContinue,
          edtCommunicationLanguagePreference, edtCountry, edtEmail, edtGender, edtName,
          edtPassportNumber, edtPhone, edtRelation, edtSurname, llCommunicationLanguagePreference,
          llCountry, llEmail, llGender, llNationality, llPassportNumber, rbOther, rbTurkish, toolbar,
          turnstileView, tvOther, tvPhoneEmailChangeInfo, tvTurkish);
    }
    // This looks up the full name of the id saved at the failed step, in the form
    // package:id/entry, so the message ends with something like ":id/edtSurname".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException whose message carries that name, so
    // callers see which child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
