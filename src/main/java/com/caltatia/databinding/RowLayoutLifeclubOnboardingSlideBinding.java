/*
 * Gives typed access to the continue button, image and text of an onboarding slide whose root is a
 * RelativeLayout. inflate creates the slide layout, attaches it if asked, and passes it to bind.
 * bind finds the three children by id in order and fails on the first one that is absent, with a
 * NullPointerException naming it.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutLifeclubOnboardingSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView ivSlide;

  @NonNull
  public final AppCompatTextView tvSlideContent;

  private RowLayoutLifeclubOnboardingSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView ivSlide,
      @NonNull AppCompatTextView tvSlideContent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivSlide = ivSlide;
    this.tvSlideContent = tvSlideContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens on the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_lifeclub_onboarding_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubOnboardingSlideBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run button, image, then text; if both the image and the text are absent, only
      // ivSlide is reported, because the block stops at the first failure.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivSlide;
      AppCompatImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.tvSlideContent;
      AppCompatTextView tvSlideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideContent == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children were found, so a missing child
      // is reported before a wrong root type could throw ClassCastException.
      return new RowLayoutLifeclubOnboardingSlideBinding((RelativeLayout) rootView, btnContinue,
          ivSlide, tvSlideContent);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
