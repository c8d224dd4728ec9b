/*
 * Binds the profile-photo screen, a LinearLayout root with a save button, an image view and the
 * toolbar. inflate builds R.layout.activity_change_profile_photo and passes the tree to bind. bind
 * finds the three children by id, throws on the first one absent, and otherwise builds the binding
 * through the private constructor.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityChangeProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageView ivProfilePhoto;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityChangeProfilePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatImageView ivProfilePhoto,
      @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivProfilePhoto = ivProfilePhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then attaches by hand if asked, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProfilePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is save button, image, toolbar; if both the image and the toolbar are missing, the
    // message names ivProfilePhoto.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      AppCompatImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only for a LinearLayout root; any other root type fails the cast.
      return new ActivityChangeProfilePhotoBinding((LinearLayout) rootView, btnSave, ivProfilePhoto,
          toolbar);
    }
    // The failing id becomes a package:type/entry name so the message reads as a resource id
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
