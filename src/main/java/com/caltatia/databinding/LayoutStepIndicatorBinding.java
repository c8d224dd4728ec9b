/*
 * Binds the layout_step_indicator layout. bind looks up two required children, a LinearLayout and
 * a text view, and reuses the LinearLayout root itself as a third reference, so the holder exposes
 * the root twice. A missing child makes bind throw with that child's resource name.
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

public final class LayoutStepIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout stepIndicatorContainer;

  @NonNull
  public final AppCompatTextView tvProgress;

  private LayoutStepIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSteps, @NonNull LinearLayout stepIndicatorContainer,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.llSteps = llSteps;
    this.stepIndicatorContainer = stepIndicatorContainer;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_step_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches below the root, never the root itself. That is why the
      // container is taken from rootView by cast instead of by lookup.
      id = R.id.llSteps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      // The root view itself is the step indicator container.
      LinearLayout stepIndicatorContainer = (LinearLayout) rootView;

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Both this cast and the one above assume a LinearLayout root; another type throws
      // ClassCastException before the holder is built.
      return new LayoutStepIndicatorBinding((LinearLayout) rootView, llSteps,
          stepIndicatorContainer, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
