/*
 * Binds the activity_onboarding layout. inflate creates the tree, and bind finds three required
 * children (an AppCompatButton, a LinearLayout and a ViewPager) and returns them with the
 * RelativeLayout root. Binding fails with an exception naming the first missing id, so every field
 * of a returned instance is non-null.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.caltatia.R;

public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnStart;

    @NonNull
    public final LinearLayout llDots;

    @NonNull
    public final ViewPager onboardingPager;

    private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnStart, @NonNull LinearLayout llDots,
            @NonNull ViewPager onboardingPager) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.llDots = llDots;
        this.onboardingPager = onboardingPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root. Attaching, when
        // requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go btnStart, llDots, onboardingPager. If llDots and onboardingPager were
            // both missing, id would still hold R.id.llDots at the break, and only that id would
            // be reported.
            id = R.id.btnStart;
            AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.llDots;
            LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
            if (llDots == null) {
                break missingId;
            }

            id = R.id.onboardingPager;
            ViewPager onboardingPager = ViewBindings.findChildViewById(rootView, id);
            if (onboardingPager == null) {
                break missingId;
            }

            // Built only after all three lookups succeed; the cast throws ClassCastException when
            // the root is not a RelativeLayout.
            return new ActivityOnboardingBinding((RelativeLayout) rootView, btnStart, llDots,
                    onboardingPager);
        }
        // getResourceName gives the readable name for the failing id, and throws
        // Resources.NotFoundException if these resources do not define it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
