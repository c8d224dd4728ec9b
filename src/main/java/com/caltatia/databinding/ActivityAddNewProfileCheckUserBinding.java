/*
 * Turns the activity_add_new_profile_check_user layout into typed references to nine named views
 * and its root. The two inflate methods and direct calls all meet in bind. bind checks each
 * required child in order, throws naming the first missing id, and otherwise fills the private
 * constructor. The binding keeps only these references, and getRoot returns the top LinearLayout.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddNewProfileCheckUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtBirthDate;

  /**
   * This field is a Material TextInputEditText, unlike the other text fields, so the view with
   * this id must be that class or a subclass of it.
   */
  @NonNull
  public final TextInputEditText edtEmailOrIdentityNumber;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTurkish;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmailOrIdentityNumberPlaceholder;

  @NonNull
  public final AppCompatTextView tvOther;

  @NonNull
  public final AppCompatTextView tvTurkish;

  private ActivityAddNewProfileCheckUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText edtBirthDate,
      @NonNull TextInputEditText edtEmailOrIdentityNumber, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbTurkish, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvEmailOrIdentityNumberPlaceholder,
      @NonNull AppCompatTextView tvOther, @NonNull AppCompatTextView tvTurkish) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtBirthDate = edtBirthDate;
    this.edtEmailOrIdentityNumber = edtEmailOrIdentityNumber;
    this.rbOther = rbOther;
    this.rbTurkish = rbTurkish;
    this.toolbar = toolbar;
    this.tvEmailOrIdentityNumberPlaceholder = tvEmailOrIdentityNumberPlaceholder;
    this.tvOther = tvOther;
    this.tvTurkish = tvTurkish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static ActivityAddNewProfileCheckUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewProfileCheckUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout params for the root. False makes inflate return the root
    // itself rather than the parent, and the root is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_new_profile_check_user, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewProfileCheckUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is stored before each search, so a break leaves it on the first view not found. For
      // example, if rbOther is missing, the message names rbOther and the later views are never
      // searched.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      AppCompatEditText edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtEmailOrIdentityNumber;
      // The generic lookup casts at this assignment, so a view of another type under this id
      // throws ClassCastException here.
      TextInputEditText edtEmailOrIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailOrIdentityNumber == null) {
        break missingId;
      }

      id = R.id.rbOther;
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

      id = R.id.tvEmailOrIdentityNumberPlaceholder;
      AppCompatTextView tvEmailOrIdentityNumberPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOrIdentityNumberPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvOther;
      AppCompatTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvTurkish;
      AppCompatTextView tvTurkish = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkish == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind was given a root that is not a LinearLayout.
      return new ActivityAddNewProfileCheckUserBinding((LinearLayout) rootView, btnContinue,
          edtBirthDate, edtEmailOrIdentityNumber, rbOther, rbTurkish, toolbar,
          tvEmailOrIdentityNumberPlaceholder, tvOther, tvTurkish);
    }
    // This resolves the saved id to its package:id/entry name, so the error message names the
    // layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
