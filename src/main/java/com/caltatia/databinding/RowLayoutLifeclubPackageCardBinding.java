/*
 * Binds a small package card whose CardView root is exposed as rlBg, together with three icon
 * images. inflate creates the card layout and hands it to bind. bind looks up the three images by
 * id, casts the root, and builds the holder; an absent image stops the lookups and is reported by
 * name in a NullPointerException.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutLifeclubPackageCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivLeftPackageIcon;

  @NonNull
  public final AppCompatImageView ivPackageIcon;

  @NonNull
  public final AppCompatImageView ivRightPackageIcon;

  @NonNull
  public final CardView rlBg;

  private RowLayoutLifeclubPackageCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivLeftPackageIcon, @NonNull AppCompatImageView ivPackageIcon,
      @NonNull AppCompatImageView ivRightPackageIcon, @NonNull CardView rlBg) {
    this.rootView = rootView;
    this.ivLeftPackageIcon = ivLeftPackageIcon;
    this.ivPackageIcon = ivPackageIcon;
    this.ivRightPackageIcon = ivRightPackageIcon;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubPackageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubPackageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, keeps the parent's layout
    // parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_lifeclub_package_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubPackageCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The images are checked in field order; if ivPackageIcon is absent, ivLeftPackageIcon was
      // already found and ivRightPackageIcon is never searched.
      id = R.id.ivLeftPackageIcon;
      AppCompatImageView ivLeftPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPackageIcon == null) {
        break missingId;
      }

      id = R.id.ivPackageIcon;
      AppCompatImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      id = R.id.ivRightPackageIcon;
      AppCompatImageView ivRightPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPackageIcon == null) {
        break missingId;
      }

      // The root cast comes after the image lookups, so a missing image is reported before a wrong
      // root type could throw ClassCastException.
      CardView rlBg = (CardView) rootView;

      return new RowLayoutLifeclubPackageCardBinding((CardView) rootView, ivLeftPackageIcon,
          ivPackageIcon, ivRightPackageIcon, rlBg);
    }
    // Reached only by a break, so id names the image whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
