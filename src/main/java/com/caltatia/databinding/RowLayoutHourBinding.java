/*
 * Binds the row_layout_hour row. Its LinearLayout root also serves as the llReport container and
 * holds one text view, tvHour. inflate builds the row and calls bind, which needs only one lookup
 * and so throws directly instead of using a labeled block.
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

public final class RowLayoutHourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root rather than searching for it.
     */
    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final AppCompatTextView tvHour;

    private RowLayoutHourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReport,
            @NonNull AppCompatTextView tvHour) {
        this.rootView = rootView;
        this.llReport = llReport;
        this.tvHour = tvHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutHourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_layout_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutHourBinding bind(@NonNull View rootView) {
        // Cast before the lookup: a root that is not a LinearLayout throws ClassCastException
        // before tvHour is searched for.
        LinearLayout llReport = (LinearLayout) rootView;

        int id = R.id.tvHour;
        AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
        if (tvHour == null) {
            // Turns the ID into its resource name so the exception message identifies the absent
            // view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is cast a second time, so both the root and llReport refer to one view.
        return new RowLayoutHourBinding((LinearLayout) rootView, llReport, tvHour);
    }
}
