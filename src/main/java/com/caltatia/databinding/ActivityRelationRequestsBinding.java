/*
 * Binds the activity_relation_requests layout, whose root is a RelativeLayout, to four required
 * children: a list, the swipe-refresh container, the toolbar and a text view. Both inflate
 * overloads build the tree and call bind, which finds each child by ID and stops at the first that
 * is absent. Only a binding whose four references are all non-null is ever constructed, and it
 * holds nothing else.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityRelationRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRelationRequest;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmptyInfo;

  private ActivityRelationRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvRelationRequest, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvEmptyInfo) {
    this.rootView = rootView;
    this.rvRelationRequest = rvRelationRequest;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEmptyInfo = tvEmptyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout
    // parameters, and the add happens below when requested.
    View root = inflater.inflate(R.layout.activity_relation_requests, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException, and a
      // successful add happens before bind, so a bind failure leaves root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationRequestsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if both rvRelationRequest and tvEmptyInfo are
      // absent, the break happens here and only rvRelationRequest is named.
      id = R.id.rvRelationRequest;
      RecyclerView rvRelationRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationRequest == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyInfo;
      AppCompatTextView tvEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityRelationRequestsBinding((RelativeLayout) rootView, rvRelationRequest,
          swipeRefreshLayout, toolbar, tvEmptyInfo);
    }
    // id still holds the ID of the lookup that failed; getResourceName expands it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
