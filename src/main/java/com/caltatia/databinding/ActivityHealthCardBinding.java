/*
 * Gives the health-card layout a typed handle on its person image, full-name text, menu
 * RecyclerView and toolbar. Callers obtain it through an inflate overload or through bind on a
 * view they already inflated; both paths check every child before the private constructor runs.
 * The returned object only holds references, so it shares the view tree's lifetime and is read
 * through its final fields and getRoot().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityHealthCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final RecyclerView rvHealthCardMenuItems;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPersonFullName;

  /**
   * Called only from bind, after all four lookups returned non-null views.
   */
  private ActivityHealthCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPerson, @NonNull RecyclerView rvHealthCardMenuItems,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvPersonFullName) {
    this.rootView = rootView;
    this.ivPerson = ivPerson;
    this.rvHealthCardMenuItems = rvHealthCardMenuItems;
    this.toolbar = toolbar;
    this.tvPersonFullName = tvPersonFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; the optional parent only shapes layout params,
    // and the attach step below is taken only when requested.
    View root = inflater.inflate(R.layout.activity_health_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first failed lookup decides the message: a tree lacking both ivPerson and
      // tvPersonFullName reports ivPerson.
      id = R.id.ivPerson;
      AppCompatImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.rvHealthCardMenuItems;
      RecyclerView rvHealthCardMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthCardMenuItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPersonFullName;
      AppCompatTextView tvPersonFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonFullName == null) {
        break missingId;
      }

      return new ActivityHealthCardBinding((LinearLayout) rootView, ivPerson, rvHealthCardMenuItems,
          toolbar, tvPersonFullName);
    }
    // Only reached via break; converts the id left in id into its resource name so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
