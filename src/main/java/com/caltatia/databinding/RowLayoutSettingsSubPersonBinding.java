/*
 * Binds a person row whose root is a LinearLayoutCompat, so getRoot() returns that type rather
 * than LinearLayout. It holds two image views and a full-name text view. inflate builds the tree
 * and hands the root to bind, which looks up ivPerson, ivSettings and tvPersonFullName in that
 * order. bind throws a NullPointerException naming the first one missing, so every public field is
 * non-null once construction succeeds.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutSettingsSubPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvPersonFullName;

  private RowLayoutSettingsSubPersonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPerson, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatTextView tvPersonFullName) {
    this.rootView = rootView;
    this.ivPerson = ivPerson;
    this.ivSettings = ivSettings;
    this.tvPersonFullName = tvPersonFullName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutSettingsSubPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutSettingsSubPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_settings_sub_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutSettingsSubPersonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the missing view. If ivPerson
    // is found but ivSettings is not, the message names ivSettings.
    missingId: {
      id = R.id.ivPerson;
      AppCompatImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvPersonFullName;
      AppCompatTextView tvPersonFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonFullName == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new RowLayoutSettingsSubPersonBinding((LinearLayoutCompat) rootView, ivPerson,
          ivSettings, tvPersonFullName);
    }
    // This is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
