/*
 * Wraps the hospitals layout, whose LinearLayout root must contain one RecyclerView. inflate turns
 * R.layout.fragment_hospitals into a view tree and passes it to bind. bind looks up rvHospitals
 * and either builds the holder or throws a NullPointerException that names the id.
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

public final class FragmentHospitalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHospitals;

  private FragmentHospitalsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHospitals) {
    this.rootView = rootView;
    this.rvHospitals = rvHospitals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_hospitals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks
    // up views in an Activity's onCreate() method, except we look them up on rootView instead.
    int id;
    missingId: {
      id = R.id.rvHospitals;
      RecyclerView rvHospitals = ViewBindings.findChildViewById(rootView, id);
      if (rvHospitals == null) {
        break missingId;
      }

      // With a single lookup, reaching here means rvHospitals was found; the cast still fails if
      // the root passed in is not a LinearLayout.
      return new FragmentHospitalsBinding((LinearLayout) rootView, rvHospitals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
