/*
 * Binds the activity_pharmacy_detail layout to typed fields for four required child views. inflate
 * creates the view tree and passes its root to bind. bind finds each view by id and builds the
 * instance through the private constructor only if none is missing. A missing id or a root that is
 * not a RelativeLayout ends in an exception rather than a partial binding.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.huawei.hms.maps.MapView;

public final class ActivityPharmacyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGetDirection;

  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final MapView huaweiMapView;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private: reached only from bind once every view has been found.
   */
  private ActivityPharmacyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGetDirection, @NonNull FragmentContainerView fragmentMap,
      @NonNull MapView huaweiMapView, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnGetDirection = btnGetDirection;
    this.fragmentMap = fragmentMap;
    this.huaweiMapView = huaweiMapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPharmacyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; attaching is done below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pharmacy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks
    // up views in an Activity's onCreate() method, except we look them up on rootView instead.
    int id;
    // A null lookup breaks out with id holding the id just tried, so the exception below names the
    // first missing view in this order.
    missingId: {
      id = R.id.btnGetDirection;
      AppCompatButton btnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirection == null) {
        break missingId;
      }

      id = R.id.fragmentMap;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.huaweiMapView;
      MapView huaweiMapView = ViewBindings.findChildViewById(rootView, id);
      if (huaweiMapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityPharmacyDetailBinding((RelativeLayout) rootView, btnGetDirection,
          fragmentMap, huaweiMapView, toolbar);
    }
    // Runs only after a break; getResourceName turns the id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
