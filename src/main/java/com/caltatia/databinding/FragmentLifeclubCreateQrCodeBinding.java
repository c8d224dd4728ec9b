/*
 * Holds references to a screen that shows a QR image, a progress bar and a code text under a
 * custom toolbar. Both inflate overloads load R.layout.fragment_lifeclub_create_qr_code and hand
 * the root to bind. bind resolves the four children in the order toolbar, ivQR, progressBar,
 * tvCode and stores them in final fields. A missing child ends bind with a NullPointerException
 * naming the first id not found, and getRoot returns the LinearLayout to show.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class FragmentLifeclubCreateQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatImageView ivQR;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCode;

  private FragmentLifeclubCreateQrCodeBinding(@NonNull LinearLayout rootView, @NonNull AOToolbar toolbar, @NonNull AppCompatImageView ivQR, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvCode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivQR = ivQR;
    this.progressBar = progressBar;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeclubCreateQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeclubCreateQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false. Attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lifeclub_create_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeclubCreateQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so the declared AOToolbar type adds a cast. A view with this
      // id but of another class throws ClassCastException instead of taking the break path.
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivQR;
      AppCompatImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast requires the layout's top view to be a
      // LinearLayout.
      return new FragmentLifeclubCreateQrCodeBinding((LinearLayout) rootView, toolbar, ivQR, progressBar, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
