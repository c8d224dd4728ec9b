/*
 * Binds an achievement row whose root LinearLayout is also exposed as the background field,
 * alongside the name and description texts. inflate produces the row and delegates to bind. bind
 * casts the root and then looks up the two text children, throwing a NullPointerException that
 * names the first one not found.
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

public final class RowLayoutLifeclubPackageAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final AppCompatTextView tvAchievementDescription;

  @NonNull
  public final AppCompatTextView tvAchievementName;

  private RowLayoutLifeclubPackageAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBg, @NonNull AppCompatTextView tvAchievementDescription,
      @NonNull AppCompatTextView tvAchievementName) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvAchievementDescription = tvAchievementDescription;
    this.tvAchievementName = tvAchievementName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubPackageAchievementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubPackageAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_layout_lifeclub_package_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubPackageAchievementBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // llBg is the root itself rather than a child lookup, so it needs no id and cannot trigger
      // the break; a root that is not a LinearLayout fails here with ClassCastException before any
      // lookup runs.
      LinearLayout llBg = (LinearLayout) rootView;

      // id is set before each lookup so the error path below can name whichever text view was
      // absent.
      id = R.id.tvAchievementDescription;
      AppCompatTextView tvAchievementDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementDescription == null) {
        break missingId;
      }

      id = R.id.tvAchievementName;
      AppCompatTextView tvAchievementName = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementName == null) {
        break missingId;
      }

      // rootView and llBg are the same object, so changes made through either field affect the
      // same view.
      return new RowLayoutLifeclubPackageAchievementBinding((LinearLayout) rootView, llBg,
          tvAchievementDescription, tvAchievementName);
    }
    // With only two lookups, id here is either tvAchievementDescription or tvAchievementName,
    // whichever returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
