/*
 * Binds the activity_notifications layout. inflate builds the tree and calls bind, which finds
 * four required views under the root: an AOEmptyView, a RecyclerView, a SwipeRefreshLayout and an
 * AOToolbar. bind wraps them together with the root cast to RelativeLayout. A missing id stops
 * binding with an exception that names it, so callers never get a partly filled binding.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;

public final class ActivityNotificationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AOEmptyView evInfo;

    @NonNull
    public final RecyclerView notificationsRView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AOToolbar toolbar;

    /**
     * Reached only from bind, once all four lookups have succeeded.
     */
    private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
            @NonNull AOEmptyView evInfo, @NonNull RecyclerView notificationsRView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar) {
        this.rootView = rootView;
        this.evInfo = evInfo;
        this.notificationsRView = notificationsRView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which is what bind
        // needs. The optional parent is used only for layout params, and addView below attaches
        // the root when asked.
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so on a break it names the first missing view. For
        // example, with evInfo present but notificationsRView absent, the message names
        // notificationsRView.
        missingId: {
            id = R.id.evInfo;
            AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
            if (evInfo == null) {
                break missingId;
            }

            id = R.id.notificationsRView;
            RecyclerView notificationsRView = ViewBindings.findChildViewById(rootView, id);
            if (notificationsRView == null) {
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

            // The cast to RelativeLayout runs last and throws ClassCastException if bind was given
            // a root of another type.
            return new ActivityNotificationsBinding((RelativeLayout) rootView, evInfo,
                    notificationsRView, swipeRefreshLayout, toolbar);
        }
        // Resolves the numeric id to its resource name so the NullPointerException below says
        // which required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
