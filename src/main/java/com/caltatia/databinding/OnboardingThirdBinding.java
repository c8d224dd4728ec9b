/*
 * Binds the onboarding_third layout, which exposes no child views, so the binding holds only its
 * LinearLayout root and bind needs no ID lookups.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltatia.R;

public final class OnboardingThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnboardingThirdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_third, parent, false);
    // attachToParent true with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingThirdBinding bind(@NonNull View rootView) {
    // This null check and a ClassCastException for a root that is not a LinearLayout are the only
    // ways bind can fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnboardingThirdBinding((LinearLayout) rootView);
  }
}
