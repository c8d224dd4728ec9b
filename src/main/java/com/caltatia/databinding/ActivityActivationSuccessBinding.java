/*
 * Binds the activation success screen. inflate builds activity_activation_success, and bind
 * requires one view, the btnGoToHome button. The result pairs that button with the RelativeLayout
 * root. With a single lookup, the missing-view path can only ever report btnGoToHome.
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

public final class ActivityActivationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToHome;

  private ActivityActivationSuccessBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnGoToHome) {
    this.rootView = rootView;
    this.btnGoToHome = btnGoToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, the type of the layout's top view.
    return rootView;
  }

  @NonNull
  public static ActivityActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, the root is added to parent next, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_activation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks
    // up views in an Activity's onCreate() method, except we look them up on rootView instead.
    int id;
    missingId: {
      id = R.id.btnGoToHome;
      AppCompatButton btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      // The cast holds only for a RelativeLayout root, which this class's own inflate provides.
      return new ActivityActivationSuccessBinding((RelativeLayout) rootView, btnGoToHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
