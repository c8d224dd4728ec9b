/*
 * Wraps the inflated success-screen layout, whose root is a RelativeLayout holding one required
 * button, and exposes that button as a typed field. Callers get an instance from inflate, which
 * inflates the layout and hands it to bind, or call bind directly on a view that is already
 * inflated. bind looks up the button and fails fast if it is absent.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityAddProfileViewRequestSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToHome;

  private ActivityAddProfileViewRequestSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGoToHome) {
    this.rootView = rootView;
    this.btnGoToHome = btnGoToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProfileViewRequestSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the XML root have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProfileViewRequestSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately below, so parent only supplies layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_profile_view_request_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProfileViewRequestSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnGoToHome;
      AppCompatButton btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActivityAddProfileViewRequestSuccessBinding((RelativeLayout) rootView, btnGoToHome);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
