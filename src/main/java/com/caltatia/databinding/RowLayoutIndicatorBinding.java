/*
 * Gives typed access to tvTrackName, the one text view of a row_layout_indicator row with a
 * LinearLayout root. Both inflate overloads end in bind. bind finds tvTrackName below the root and
 * builds the holder, or throws NullPointerException with the view's resource name when it is
 * absent.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTrackName;

    private RowLayoutIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTrackName) {
        this.rootView = rootView;
        this.tvTrackName = tvTrackName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters. The row is attached afterwards when
        // requested, and parent must then not be null.
        View root = inflater.inflate(R.layout.row_layout_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutIndicatorBinding bind(@NonNull View rootView) {
        // Only one view is required, so the missing-ID check is written inline without a labeled
        // block.
        int id = R.id.tvTrackName;
        AppCompatTextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
        if (tvTrackName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast is last and throws ClassCastException for any root other than a
        // LinearLayout.
        return new RowLayoutIndicatorBinding((LinearLayout) rootView, tvTrackName);
    }
}
