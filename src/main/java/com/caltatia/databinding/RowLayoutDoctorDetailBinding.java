/*
 * Wraps an inflated row_layout_doctor_detail row, a LinearLayout, and exposes its three text views
 * as final fields. Inflation and binding are split: inflate builds the views, optionally adds them
 * to a parent, then delegates to bind. bind also accepts a view inflated by other means, provided
 * it has the same shape. It checks tvBookAppointment, tvHospitalName and tvServiceName in that
 * order before constructing the holder.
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

public final class RowLayoutDoctorDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvBookAppointment;

    @NonNull
    public final AppCompatTextView tvHospitalName;

    @NonNull
    public final AppCompatTextView tvServiceName;

    /**
     * Private, so the only instances come from bind, and the three fields are never null.
     */
    private RowLayoutDoctorDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvBookAppointment, @NonNull AppCompatTextView tvHospitalName,
            @NonNull AppCompatTextView tvServiceName) {
        this.rootView = rootView;
        this.tvBookAppointment = tvBookAppointment;
        this.tvHospitalName = tvHospitalName;
        this.tvServiceName = tvServiceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row root rather than the parent, and the
        // row root is the argument bind needs.
        View root = inflater.inflate(R.layout.row_layout_doctor_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutDoctorDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is reassigned before each lookup so that, on break, it names the view that was not
        // found. With only tvServiceName missing, the message ends in that view's entry name.
        missingId: {
            id = R.id.tvBookAppointment;
            AppCompatTextView tvBookAppointment = ViewBindings.findChildViewById(rootView, id);
            if (tvBookAppointment == null) {
                break missingId;
            }

            id = R.id.tvHospitalName;
            AppCompatTextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvHospitalName == null) {
                break missingId;
            }

            id = R.id.tvServiceName;
            AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            // The cast happens last: a root of another type passes every lookup and only then
            // throws ClassCastException.
            return new RowLayoutDoctorDetailBinding((LinearLayout) rootView, tvBookAppointment,
                    tvHospitalName, tvServiceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
