/*
 * Holds typed references to the five child views of the activity_hospital_detail layout, whose
 * root is a RelativeLayout. inflate creates the view tree and delegates to bind. bind looks up the
 * children by id and either returns a complete binding or throws naming the first missing id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityHospitalDetailBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, the root type this layout's binding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final LinearLayout btnMap;

  @NonNull
  public final LinearLayout btnSendMail;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityHospitalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCall, @NonNull LinearLayout btnMap, @NonNull LinearLayout btnSendMail,
      @NonNull AOToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnMap = btnMap;
    this.btnSendMail = btnSendMail;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields this layout's root with layout params
    // suited to the parent; when attachToParent is true, addView attaches it and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_hospital_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id; for example, if btnMap
    // is missing, btnSendMail, toolbar and webView are never searched and the message names
    // btnMap.
    missingId: {
      id = R.id.btnCall;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnMap;
      LinearLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnSendMail;
      LinearLayout btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with this id that is not a WebView fails with ClassCastException at this
      // assignment, because the lookup's result type comes from the variable.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ActivityHospitalDetailBinding((RelativeLayout) rootView, btnCall, btnMap,
          btnSendMail, toolbar, webView);
    }
    // Converts the failing id into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
