/*
 * Binds the country_phone_number layout to typed fields: a LinearLayout root, two nested
 * LinearLayouts, a flag image and three text widgets. Of the text widgets, only edtPhoneNumber is
 * typed as an AppCompatEditText, while edtCountryCode and tvPhoneNumber are AppCompatTextView.
 * Inflation always flows into bind, which resolves the six children by ID and constructs the
 * holder once every one is present. A missing child ends in a NullPointerException naming its
 * resource.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class CountryPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView edtCountryCode;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  /**
   * Takes the six children in the same order bind finds them. Since all fields are final, a
   * binding never points at a different view later.
   */
  private CountryPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView edtCountryCode, @NonNull AppCompatEditText edtPhoneNumber,
      @NonNull AppCompatImageView ivFlag, @NonNull LinearLayout llCountryCode,
      @NonNull LinearLayout llPhone, @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.edtCountryCode = edtCountryCode;
    this.edtPhoneNumber = edtPhoneNumber;
    this.ivFlag = ivFlag;
    this.llCountryCode = llCountryCode;
    this.llPhone = llPhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root stands alone and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On the first null result, the break skips the remaining lookups and the constructor. For
      // example, if the country code and phone number views were found but the flag was not, id
      // then holds R.id.ivFlag.
      id = R.id.edtCountryCode;
      AppCompatTextView edtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCountryCode == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      AppCompatEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout. Any other view type
      // gives a ClassCastException before the holder exists.
      return new CountryPhoneNumberBinding((LinearLayout) rootView, edtCountryCode, edtPhoneNumber,
          ivFlag, llCountryCode, llPhone, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
