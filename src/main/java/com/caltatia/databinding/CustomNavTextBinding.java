/*
 * Wraps the custom_nav_text layout, a FrameLayout root with a single AppCompatTextView, so callers
 * can reach tvNavText without a manual findViewById. Both inflate overloads delegate to bind,
 * which either returns the holder or throws naming the missing ID.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class CustomNavTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvNavText;

  private CustomNavTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvNavText) {
    this.rootView = rootView;
    this.tvNavText = tvNavText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNavTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNavTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_nav_text, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. Inflation above never attaches, so this is the sole
      // place where the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNavTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With just one lookup, the only ID the failure message can ever report is R.id.tvNavText.
      id = R.id.tvNavText;
      AppCompatTextView tvNavText = ViewBindings.findChildViewById(rootView, id);
      if (tvNavText == null) {
        break missingId;
      }

      return new CustomNavTextBinding((FrameLayout) rootView, tvNavText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
