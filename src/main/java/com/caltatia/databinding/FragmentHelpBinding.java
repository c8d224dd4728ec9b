/*
 * Wraps fragment_help, whose root is a ScrollView holding seven MaterialCardView entries and a
 * FloatingActionButton. inflate inflates the layout and passes the root to bind, which finds all
 * eight children by id in a fixed order and constructs the object only when every one is present.
 * A missing child stops the search and throws a NullPointerException with that id's name, so no
 * field of a returned binding is null.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * The root is typed as ScrollView, and getRoot returns that type, so callers get scroll methods
   * without casting.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The cards are plain references; their content and click handling are set by the caller.
   */
  @NonNull
  public final MaterialCardView cvAloCaltatia;

  @NonNull
  public final MaterialCardView cvAmbulance;

  @NonNull
  public final MaterialCardView cvFirstAid;

  @NonNull
  public final MaterialCardView cvLifeClubCallCenter;

  @NonNull
  public final MaterialCardView cvLiveSupport;

  @NonNull
  public final MaterialCardView cvPharmaciesOnDuty;

  @NonNull
  public final MaterialCardView cvSuggestionBox;

  /**
   * bind finds fabDismiss below the same ScrollView root as the cards, so it sits inside the
   * scrolled content tree and not in a separate layer above it.
   */
  @NonNull
  public final FloatingActionButton fabDismiss;

  private FragmentHelpBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cvAloCaltatia, @NonNull MaterialCardView cvAmbulance,
      @NonNull MaterialCardView cvFirstAid, @NonNull MaterialCardView cvLifeClubCallCenter,
      @NonNull MaterialCardView cvLiveSupport, @NonNull MaterialCardView cvPharmaciesOnDuty,
      @NonNull MaterialCardView cvSuggestionBox, @NonNull FloatingActionButton fabDismiss) {
    this.rootView = rootView;
    this.cvAloCaltatia = cvAloCaltatia;
    this.cvAmbulance = cvAmbulance;
    this.cvFirstAid = cvFirstAid;
    this.cvLifeClubCallCenter = cvLifeClubCallCenter;
    this.cvLiveSupport = cvLiveSupport;
    this.cvPharmaciesOnDuty = cvPharmaciesOnDuty;
    this.cvSuggestionBox = cvSuggestionBox;
    this.fabDismiss = fabDismiss;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // cvAloCaltatia is checked first and fabDismiss eighth, so if only fabDismiss is missing, all
    // seven cards resolve before the error names it.
    missingId: {
      id = R.id.cvAloCaltatia;
      MaterialCardView cvAloCaltatia = ViewBindings.findChildViewById(rootView, id);
      if (cvAloCaltatia == null) {
        break missingId;
      }

      id = R.id.cvAmbulance;
      MaterialCardView cvAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (cvAmbulance == null) {
        break missingId;
      }

      id = R.id.cvFirstAid;
      MaterialCardView cvFirstAid = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstAid == null) {
        break missingId;
      }

      id = R.id.cvLifeClubCallCenter;
      MaterialCardView cvLifeClubCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (cvLifeClubCallCenter == null) {
        break missingId;
      }

      id = R.id.cvLiveSupport;
      MaterialCardView cvLiveSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveSupport == null) {
        break missingId;
      }

      id = R.id.cvPharmaciesOnDuty;
      MaterialCardView cvPharmaciesOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (cvPharmaciesOnDuty == null) {
        break missingId;
      }

      id = R.id.cvSuggestionBox;
      MaterialCardView cvSuggestionBox = ViewBindings.findChildViewById(rootView, id);
      if (cvSuggestionBox == null) {
        break missingId;
      }

      id = R.id.fabDismiss;
      FloatingActionButton fabDismiss = ViewBindings.findChildViewById(rootView, id);
      if (fabDismiss == null) {
        break missingId;
      }

      // This cast needs a ScrollView root; a layout with any other root type throws
      // ClassCastException here.
      return new FragmentHelpBinding((ScrollView) rootView, cvAloCaltatia, cvAmbulance, cvFirstAid,
          cvLifeClubCallCenter, cvLiveSupport, cvPharmaciesOnDuty, cvSuggestionBox, fabDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
