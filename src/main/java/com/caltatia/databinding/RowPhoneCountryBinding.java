/*
 * Binds the row_phone_country layout, which shows a flag image, a country code and a country name.
 * inflate builds the view tree and hands its root to bind. bind looks up the three required
 * children in a fixed order and returns them with the root cast to LinearLayout. Any absent child
 * makes bind throw rather than return a binding with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowPhoneCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvCountryName;

  private RowPhoneCountryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvCountryName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPhoneCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPhoneCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_phone_country, parent, false);
    // When this is true, parent must be non-null because it is dereferenced here; the overload
    // without a parent always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPhoneCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        // Leaving the block keeps id set to the view that failed, so the lookups stop at the first
        // missing child: if ivFlag is found but tvCountryCode is not, the message names
        // tvCountryCode and tvCountryName is never looked up.
        break missingId;
      }

      id = R.id.tvCountryName;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new RowPhoneCountryBinding((LinearLayout) rootView, ivFlag, tvCountryCode,
          tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
