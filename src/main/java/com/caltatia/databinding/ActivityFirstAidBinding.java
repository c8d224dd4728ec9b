/*
 * Binds the first-aid list screen layout, a LinearLayout root holding a RecyclerView and an
 * AOToolbar. inflate produces the views and hands the root to bind, which finds both children by
 * id and returns a binding or throws naming the first missing one.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityFirstAidBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstAidRecycler;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityFirstAidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstAidRecycler, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.firstAidRecycler = firstAidRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstAidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstAidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The explicit addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_first_aid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstAidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // firstAidRecycler is checked before toolbar, so a layout missing both reports
      // firstAidRecycler.
      id = R.id.firstAidRecycler;
      RecyclerView firstAidRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstAidRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFirstAidBinding((LinearLayout) rootView, firstAidRecycler, toolbar);
    }
    // Reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
