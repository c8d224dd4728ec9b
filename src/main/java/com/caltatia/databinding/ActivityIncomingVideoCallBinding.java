/*
 * Holds typed references to four child views of the activity_incoming_video_call layout, whose
 * root is a FrameLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds two image buttons and two text views by id and builds the binding only when all four
 * exist; otherwise it throws naming the first missing id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityIncomingVideoCallBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a FrameLayout; the four public fields are final and set only through
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnJoin;

  @NonNull
  public final AppCompatTextView contentTView;

  @NonNull
  public final AppCompatTextView titleTView;

  private ActivityIncomingVideoCallBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnCancel, @NonNull AppCompatImageButton btnJoin,
      @NonNull AppCompatTextView contentTView, @NonNull AppCompatTextView titleTView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.contentTView = contentTView;
    this.titleTView = titleTView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root; addView then attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_incoming_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingVideoCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run btnCancel, btnJoin, contentTView, titleTView in that order; a missing btnJoin
    // stops the search there and its id is reported even if later views are also absent.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      AppCompatImageButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.contentTView;
      AppCompatTextView contentTView = ViewBindings.findChildViewById(rootView, id);
      if (contentTView == null) {
        break missingId;
      }

      id = R.id.titleTView;
      AppCompatTextView titleTView = ViewBindings.findChildViewById(rootView, id);
      if (titleTView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a FrameLayout or this cast
      // throws.
      return new ActivityIncomingVideoCallBinding((FrameLayout) rootView, btnCancel, btnJoin,
          contentTView, titleTView);
    }
    // The id left by the failing lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
