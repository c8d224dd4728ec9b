/*
 * Gives typed access to the ten views of the activity_login_register layout. inflate builds the
 * layout and hands its root to bind. bind finds each view by id and constructs the immutable
 * binding only when all are present, otherwise it throws with the name of the first missing id.
 * getRoot exposes the RelativeLayout that bind was given.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final AppCompatButton btnSignUp;

  /**
   * flLanguage is a FrameLayout container; ivBgLanguage and tvLanguage are bound separately, so
   * callers can reach the container and its pieces independently.
   */
  @NonNull
  public final FrameLayout flLanguage;

  @NonNull
  public final AppCompatImageView ivBgLanguage;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSeperator;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityLoginRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSignIn, @NonNull AppCompatButton btnSignUp,
      @NonNull FrameLayout flLanguage, @NonNull AppCompatImageView ivBgLanguage,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivSeperator,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.flLanguage = flLanguage;
    this.ivBgLanguage = ivBgLanguage;
    this.ivLogo = ivLogo;
    this.ivSeperator = ivSeperator;
    this.tvDescription = tvDescription;
    this.tvLanguage = tvLanguage;
    this.tvVersion = tvVersion;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root rather than parent, while a
    // non-null parent still shapes the root's LayoutParams. Attaching happens afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // id always holds the id being looked up, so a break carries the first absent id in this
    // order. For example, with btnSignIn and btnSignUp present but flLanguage absent, the block
    // exits after the third lookup with id equal to R.id.flLanguage.
    missingId: {
      id = R.id.btnSignIn;
      // Searches only the descendants of rootView, and the result is cast to AppCompatButton at
      // this assignment.
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.flLanguage;
      FrameLayout flLanguage = ViewBindings.findChildViewById(rootView, id);
      if (flLanguage == null) {
        break missingId;
      }

      id = R.id.ivBgLanguage;
      AppCompatImageView ivBgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLanguage == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSeperator;
      AppCompatImageView ivSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeperator == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null views.
      return new ActivityLoginRegisterBinding((RelativeLayout) rootView, btnSignIn, btnSignUp,
          flLanguage, ivBgLanguage, ivLogo, ivSeperator, tvDescription, tvLanguage, tvVersion,
          tvWelcome);
    }
    // Resolves the numeric id to its package:type/entry name for the message. This throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
