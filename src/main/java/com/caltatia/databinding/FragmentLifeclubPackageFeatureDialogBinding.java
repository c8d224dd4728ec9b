/*
 * Holds the views of a dialog layout that shows an icon, a name, a description, a WebView and a
 * dismiss button. Both inflate overloads load R.layout.fragment_lifeclub_package_feature_dialog
 * and attach it only when asked. bind then resolves the five children by id in that order and
 * stores them in final fields. getRoot returns the LinearLayout to display, and a missing child
 * makes bind throw a NullPointerException naming the first absent id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class FragmentLifeclubPackageFeatureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatButton btnDismiss;

  private FragmentLifeclubPackageFeatureDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvDesc, @NonNull WebView webView, @NonNull AppCompatButton btnDismiss) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.webView = webView;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeclubPackageFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form delegates with a null parent and no attach, so the root's layout_* attributes are
    // not applied until the caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeclubPackageFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_lifeclub_package_feature_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeclubPackageFeatureDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.webView;
      // If the id exists but belongs to a view of another class, the cast on the generic return
      // throws ClassCastException here instead of breaking out.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      AppCompatButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The holder is built only after all five lookups succeed, so no field is null; a root that
      // is not a LinearLayout fails the cast.
      return new FragmentLifeclubPackageFeatureDialogBinding((LinearLayout) rootView, ivIcon, tvName, tvDesc, webView, btnDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
