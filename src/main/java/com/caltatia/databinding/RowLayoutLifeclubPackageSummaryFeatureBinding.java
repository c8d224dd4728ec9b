/*
 * Gives typed access to one feature row: a LinearLayout root holding an icon image view and a name
 * text view. Both inflate overloads build the row from its layout and pass the root to bind. bind
 * finds each child by id, in a fixed order, and then builds the instance. bind can also be called
 * on a row that already exists. After construction the public fields are plain references, and the
 * views are never looked up again.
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

public final class RowLayoutLifeclubPackageSummaryFeatureBinding implements ViewBinding {
  /**
   * This is the exact view bind received, cast to LinearLayout, and getRoot returns it so the
   * caller can place the row in a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLifeClubPackageFeatureIcon;

  @NonNull
  public final AppCompatTextView tvLifeClubPackageFeatureName;

  private RowLayoutLifeclubPackageSummaryFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLifeClubPackageFeatureIcon,
      @NonNull AppCompatTextView tvLifeClubPackageFeatureName) {
    this.rootView = rootView;
    this.ivLifeClubPackageFeatureIcon = ivLifeClubPackageFeatureIcon;
    this.tvLifeClubPackageFeatureName = tvLifeClubPackageFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubPackageSummaryFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the row gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubPackageSummaryFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. Attaching
    // happens by hand below, which means attachToParent true needs a non-null parent; with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_layout_lifeclub_package_summary_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubPackageSummaryFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.ivLifeClubPackageFeatureIcon;
      // findChildViewById searches the views below the root, not the root itself. If a view with
      // this id exists but is not an AppCompatImageView, the assignment throws ClassCastException
      // instead of reaching the missing-view exception.
      AppCompatImageView ivLifeClubPackageFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLifeClubPackageFeatureIcon == null) {
        break missingId;
      }

      id = R.id.tvLifeClubPackageFeatureName;
      AppCompatTextView tvLifeClubPackageFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeClubPackageFeatureName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new RowLayoutLifeclubPackageSummaryFeatureBinding((LinearLayout) rootView,
          ivLifeClubPackageFeatureIcon, tvLifeClubPackageFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
