/*
 * Binds the layout_empty_view layout. inflate builds the view tree, and bind locates four required
 * children (an image view, a LinearLayout and two text views) under a LinearLayout root. The
 * holder is created only when all four are present; otherwise bind throws with the missing view's
 * name.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  /**
   * Private; getRoot is the only access to it and returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llAddTab;

  @NonNull
  public final AppCompatTextView tvAddDescription;

  @NonNull
  public final AppCompatTextView tvDescription;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llAddTab, @NonNull AppCompatTextView tvAddDescription,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llAddTab = llAddTab;
    this.tvAddDescription = tvAddDescription;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root; parent contributes only layout
    // params here.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw. If only tvDescription is missing,
    // three lookups succeed first and id holds R.id.tvDescription.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llAddTab;
      LinearLayout llAddTab = ViewBindings.findChildViewById(rootView, id);
      if (llAddTab == null) {
        break missingId;
      }

      id = R.id.tvAddDescription;
      AppCompatTextView tvAddDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Both rootView and llAddTab are LinearLayouts, but only the root is cast; llAddTab comes
      // from its lookup.
      return new LayoutEmptyViewBinding((LinearLayout) rootView, ivIcon, llAddTab,
          tvAddDescription, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
