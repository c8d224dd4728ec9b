/*
 * Binds the agreements screen layout, rooted at a RelativeLayout, to three LinearLayout sections
 * and a custom toolbar, exposing each as a final field. inflate creates the view tree and passes
 * its root to bind. bind looks up the four required children in order and builds the binding only
 * when all are present. getRoot returns the same root view that bind received.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityAgreementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClarificationText;

  @NonNull
  public final LinearLayout llExplicitConsentText;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAgreementsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llClarificationText, @NonNull LinearLayout llExplicitConsentText,
      @NonNull LinearLayout llUserAgreement, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.llClarificationText = llClarificationText;
    this.llExplicitConsentText = llExplicitConsentText;
    this.llUserAgreement = llUserAgreement;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so bind always gets the layout's
    // own root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three sections are checked before the toolbar. If only llUserAgreement is missing, the
      // first two lookups succeed and the third breaks out with its id.
      id = R.id.llClarificationText;
      LinearLayout llClarificationText = ViewBindings.findChildViewById(rootView, id);
      if (llClarificationText == null) {
        break missingId;
      }

      id = R.id.llExplicitConsentText;
      LinearLayout llExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (llExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the declared type of rootView and of
      // getRoot.
      return new ActivityAgreementsBinding((RelativeLayout) rootView, llClarificationText,
          llExplicitConsentText, llUserAgreement, toolbar);
    }
    // Converts the failing id to its resource name, so the error identifies which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
