/*
 * Binds the activity_online_payment_success layout, which is rooted in a LinearLayout. inflate
 * builds the tree, and bind finds five required views (an AppCompatButton, an AOToolbar and three
 * text views) and passes them to the private constructor. If any id is absent, bind throws an
 * exception naming the first one found missing, so each returned binding has every field set.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityOnlinePaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnClose;

    @NonNull
    public final AOToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAppointmentStatus;

    @NonNull
    public final AppCompatTextView tvNavigation;

    @NonNull
    public final AppCompatTextView tvVideoAppointmentInfo;

    /**
     * Called only by bind, after every lookup has returned a view.
     */
    private ActivityOnlinePaymentSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnClose, @NonNull AOToolbar toolbar,
            @NonNull AppCompatTextView tvAppointmentStatus,
            @NonNull AppCompatTextView tvNavigation,
            @NonNull AppCompatTextView tvVideoAppointmentInfo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.toolbar = toolbar;
        this.tvAppointmentStatus = tvAppointmentStatus;
        this.tvNavigation = tvNavigation;
        this.tvVideoAppointmentInfo = tvVideoAppointmentInfo;
    }

    /**
     * Returns the root as the LinearLayout that bind cast it to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlinePaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlinePaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than the parent;
        // the parent only shapes layout params. addView attaches the root when attachToParent is
        // true, and fails with NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_online_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnlinePaymentSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the error path below, with id still set to
        // the view just searched for. For example, if btnClose, toolbar and tvAppointmentStatus
        // are found but tvNavigation is missing, id is left at R.id.tvNavigation.
        missingId: {
            id = R.id.btnClose;
            AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAppointmentStatus;
            AppCompatTextView tvAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentStatus == null) {
                break missingId;
            }

            id = R.id.tvNavigation;
            AppCompatTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tvVideoAppointmentInfo;
            AppCompatTextView tvVideoAppointmentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoAppointmentInfo == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all five lookups and throws ClassCastException for
            // a root of another type.
            return new ActivityOnlinePaymentSuccessBinding((LinearLayout) rootView, btnClose,
                    toolbar, tvAppointmentStatus, tvNavigation, tvVideoAppointmentInfo);
        }
        // Turns the numeric id into its resource name so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
