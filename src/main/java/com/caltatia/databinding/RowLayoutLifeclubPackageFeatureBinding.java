/*
 * Wraps a feature row that exposes one text view inside a LinearLayout root. inflate creates the
 * row and delegates to bind. bind needs only the tvLifeClubFeature child: if it is absent, bind
 * throws a NullPointerException naming that id; otherwise it returns the holder.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutLifeclubPackageFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLifeClubFeature;

  private RowLayoutLifeclubPackageFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLifeClubFeature) {
    this.rootView = rootView;
    this.tvLifeClubFeature = tvLifeClubFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubPackageFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubPackageFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is a separate addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_lifeclub_package_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubPackageFeatureBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // With a single lookup, a break here always leaves id as R.id.tvLifeClubFeature, so that is
      // the only name the error can report.
      id = R.id.tvLifeClubFeature;
      AppCompatTextView tvLifeClubFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeClubFeature == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a layout lacking the
      // child reports it before a wrong root type could fail.
      return new RowLayoutLifeclubPackageFeatureBinding((LinearLayout) rootView,
          tvLifeClubFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
