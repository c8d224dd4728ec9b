/*
 * Collects typed references to the views of a package card: two buttons, a top frame, four images,
 * a content column, a list and a title, under a MaterialCardView root that is also exposed as
 * cvView. inflate builds the card layout, attaches it if asked, and calls bind. bind resolves each
 * child by id in a fixed order, casting the root partway through, and builds the holder only when
 * every lookup succeeds. The first id not found ends the block and is reported by resource name in
 * a NullPointerException.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.card.MaterialCardView;

public final class RowLayoutLifeclubPackageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnLetUsCallYou;

  @NonNull
  public final AppCompatButton btnReview;

  @NonNull
  public final MaterialCardView cvView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageView ivLeftPackageIcon;

  @NonNull
  public final AppCompatImageView ivPackage;

  @NonNull
  public final AppCompatImageView ivPackageBg;

  @NonNull
  public final AppCompatImageView ivRightPackageIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPackageProperties;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowLayoutLifeclubPackageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnLetUsCallYou, @NonNull AppCompatButton btnReview,
      @NonNull MaterialCardView cvView, @NonNull FrameLayout flTop,
      @NonNull AppCompatImageView ivLeftPackageIcon, @NonNull AppCompatImageView ivPackage,
      @NonNull AppCompatImageView ivPackageBg, @NonNull AppCompatImageView ivRightPackageIcon,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvPackageProperties,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLetUsCallYou = btnLetUsCallYou;
    this.btnReview = btnReview;
    this.cvView = cvView;
    this.flTop = flTop;
    this.ivLeftPackageIcon = ivLeftPackageIcon;
    this.ivPackage = ivPackage;
    this.ivPackageBg = ivPackageBg;
    this.ivRightPackageIcon = ivRightPackageIcon;
    this.llContent = llContent;
    this.rvPackageProperties = rvPackageProperties;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the parent's layout parameters; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_layout_lifeclub_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubPackageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for reporting: when several children are absent, the one checked first is
      // named, so a layout lacking both btnReview and tvTitle reports btnReview.
      id = R.id.btnLetUsCallYou;
      AppCompatButton btnLetUsCallYou = ViewBindings.findChildViewById(rootView, id);
      if (btnLetUsCallYou == null) {
        break missingId;
      }

      id = R.id.btnReview;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      // The root doubles as cvView; this cast sits between lookups but has no id and no null
      // check, so it cannot cause the break, and a root of another type throws ClassCastException
      // only after both buttons were found.
      MaterialCardView cvView = (MaterialCardView) rootView;

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivLeftPackageIcon;
      AppCompatImageView ivLeftPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPackageIcon == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      AppCompatImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivPackageBg;
      AppCompatImageView ivPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageBg == null) {
        break missingId;
      }

      id = R.id.ivRightPackageIcon;
      AppCompatImageView ivRightPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPackageIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this class sets no adapter or layout manager on it,
      // so callers must supply them before it shows items.
      id = R.id.rvPackageProperties;
      RecyclerView rvPackageProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageProperties == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same card instance is passed twice, as rootView and as cvView.
      return new RowLayoutLifeclubPackageBinding((MaterialCardView) rootView, btnLetUsCallYou,
          btnReview, cvView, flTop, ivLeftPackageIcon, ivPackage, ivPackageBg, ivRightPackageIcon,
          llContent, rvPackageProperties, tvTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
