/*
 * Binds the first-aid detail screen layout: a TabLayout, an AOToolbar, a ViewPager and a WebView
 * under a LinearLayout root. The inflate overloads build the views and pass the root to bind. bind
 * looks up the four children by id in that order and returns a binding holding them, or throws
 * naming the first one absent.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFirstAidDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming root to LinearLayout only after all four
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WebView webView;

  /**
   * Private, so each instance comes from bind with all four views already confirmed non-null.
   */
  private ActivityFirstAidDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull AOToolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstAidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstAidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_aid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstAidDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run tabLayout, toolbar, viewPager, webView; with viewPager and webView both
      // missing, the message names viewPager.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFirstAidDetailBinding((LinearLayout) rootView, tabLayout, toolbar,
          viewPager, webView);
    }
    // id still holds the failing lookup, so getResourceName yields its full name, such as
    // package:id/webView when only webView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
