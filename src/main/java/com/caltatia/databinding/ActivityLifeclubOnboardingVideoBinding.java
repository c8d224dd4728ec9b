/*
 * Binds the activity_lifeclub_onboarding_video layout, a FrameLayout holding a skip button and an
 * ExoPlayer PlayerView. Either inflate overload builds the tree and forwards its root to bind.
 * bind finds btnSkip and then playerView and returns a binding only when both are present. A
 * missing one raises a NullPointerException carrying its resource name.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityLifeclubOnboardingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final PlayerView playerView;

  private ActivityLifeclubOnboardingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSkip, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeclubOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching supplies LayoutParams but still returns the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_lifeclub_onboarding_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubOnboardingVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSkip;
      // The found view is cast to AppCompatButton through the generic return type; a different
      // widget class with this id causes ClassCastException.
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike the RelativeLayout roots of the other lifeclub
      // layouts.
      return new ActivityLifeclubOnboardingVideoBinding((FrameLayout) rootView, btnSkip, playerView);
    }
    // Example: with btnSkip present and playerView absent, id is R.id.playerView and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
