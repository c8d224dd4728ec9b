/*
 * Gives typed access to the FrameLayout root of the activity_life_club_popup layout and to its
 * title, its continue, change-user and sign-out buttons, and the llChangeUser layout. inflate
 * produces the view tree and passes it to bind. bind resolves the five children by id in
 * declaration order and returns a binding only when all of them resolve; otherwise it throws with
 * the name of the first absent id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityLifeClubPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeUser;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnSignOut;

  @NonNull
  public final LinearLayout llChangeUser;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityLifeClubPopupBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnChangeUser, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton btnSignOut, @NonNull LinearLayout llChangeUser,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeUser = btnChangeUser;
    this.btnContinue = btnContinue;
    this.btnSignOut = btnSignOut;
    this.llChangeUser = llChangeUser;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout that bind received, which is the inflated layout's top view and not
   * the parent passed to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeClubPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeClubPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout parameters suited to parent,
    // while the decision to attach is left to the check below.
    View root = inflater.inflate(R.layout.activity_life_club_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeClubPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each lookup stores its id in id before searching, so the error path after this block always
    // knows which view was absent.
    missingId: {
      id = R.id.btnChangeUser;
      AppCompatButton btnChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUser == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      AppCompatButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.llChangeUser;
      LinearLayout llChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (llChangeUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLifeClubPopupBinding((FrameLayout) rootView, btnChangeUser, btnContinue,
          btnSignOut, llChangeUser, tvTitle);
    }
    // Reached only through a break; if btnSignOut is missing, id still holds R.id.btnSignOut and
    // the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
