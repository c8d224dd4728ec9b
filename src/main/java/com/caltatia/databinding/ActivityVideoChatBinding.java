/*
 * Binds the activity_video_chat layout to typed fields: a FrameLayout root plus fifteen child
 * views, among them two Twilio VideoView surfaces, five image buttons, two image views, three text
 * views, two LinearLayouts and a MaterialCardView. Callers either inflate the layout, which always
 * ends in bind, or hand an already inflated root straight to bind. bind resolves every child by
 * resource ID in a fixed order and only then calls the private constructor, so any instance it
 * returns has all fields set. A missing view aborts with an exception instead. Instances hold only
 * references and share no state with one another.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.card.MaterialCardView;
import com.twilio.video.VideoView;

/**
 * Immutable holder: every field is final and assigned once in the constructor, so the references
 * stay tied to the view tree that bind was given.
 */
public final class ActivityVideoChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as the concrete FrameLayout type rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnAudioControl;

  @NonNull
  public final AppCompatImageButton btnEndCall;

  @NonNull
  public final AppCompatImageButton btnSettings;

  @NonNull
  public final AppCompatImageButton btnSwitchCamera;

  @NonNull
  public final AppCompatImageButton btnVideoControl;

  @NonNull
  public final MaterialCardView cvThumbnail;

  @NonNull
  public final AppCompatImageView ivLocaleNetworkQualityLevel;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final AppCompatImageView remoteNetworkQualityLevelImg;

  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  @NonNull
  public final LinearLayout videoControlContainer;

  /**
   * Private so that bind is the only way to build an instance. It copies the arguments without
   * checking them and relies on bind having already rejected nulls.
   */
  private ActivityVideoChatBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnAudioControl, @NonNull AppCompatImageButton btnEndCall,
      @NonNull AppCompatImageButton btnSettings, @NonNull AppCompatImageButton btnSwitchCamera,
      @NonNull AppCompatImageButton btnVideoControl, @NonNull MaterialCardView cvThumbnail,
      @NonNull AppCompatImageView ivLocaleNetworkQualityLevel, @NonNull LinearLayout llBg,
      @NonNull VideoView primaryVideoView,
      @NonNull AppCompatImageView remoteNetworkQualityLevelImg,
      @NonNull VideoView thumbnailVideoView, @NonNull AppCompatTextView tvDoctorName,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvVideoStatus,
      @NonNull LinearLayout videoControlContainer) {
    this.rootView = rootView;
    this.btnAudioControl = btnAudioControl;
    this.btnEndCall = btnEndCall;
    this.btnSettings = btnSettings;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnVideoControl = btnVideoControl;
    this.cvThumbnail = cvThumbnail;
    this.ivLocaleNetworkQualityLevel = ivLocaleNetworkQualityLevel;
    this.llBg = llBg;
    this.primaryVideoView = primaryVideoView;
    this.remoteNetworkQualityLevelImg = remoteNetworkQualityLevelImg;
    this.thumbnailVideoView = thumbnailVideoView;
    this.tvDoctorName = tvDoctorName;
    this.tvServiceName = tvServiceName;
    this.tvVideoStatus = tvVideoStatus;
    this.videoControlContainer = videoControlContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the layout root itself rather
    // than the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, which requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the lookup that failed is still readable
    // after a break.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so id always names the view being searched for.
      // If btnAudioControl and btnEndCall are found but btnSettings is absent, the break leaves id
      // equal to R.id.btnSettings and the checks after it never run.
      id = R.id.btnAudioControl;
      AppCompatImageButton btnAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioControl == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      AppCompatImageButton btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      AppCompatImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btnVideoControl;
      AppCompatImageButton btnVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoControl == null) {
        break missingId;
      }

      id = R.id.cvThumbnail;
      MaterialCardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.ivLocaleNetworkQualityLevel;
      AppCompatImageView ivLocaleNetworkQualityLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLocaleNetworkQualityLevel == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.primaryVideoView;
      VideoView primaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.remoteNetworkQualityLevelImg;
      AppCompatImageView remoteNetworkQualityLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (remoteNetworkQualityLevelImg == null) {
        break missingId;
      }

      id = R.id.thumbnailVideoView;
      VideoView thumbnailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      AppCompatTextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      AppCompatTextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.videoControlContainer;
      LinearLayout videoControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoControlContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root given to bind is not a FrameLayout.
      return new ActivityVideoChatBinding((FrameLayout) rootView, btnAudioControl, btnEndCall,
          btnSettings, btnSwitchCamera, btnVideoControl, cvThumbnail, ivLocaleNetworkQualityLevel,
          llBg, primaryVideoView, remoteNetworkQualityLevelImg, thumbnailVideoView, tvDoctorName,
          tvServiceName, tvVideoStatus, videoControlContainer);
    }
    // getResourceName turns the stored ID into a full name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
