/*
 * Shows a bottom sheet with an icon, a title and a description, filled from either a package
 * feature or a terms-of-use object. Each newInstance overload sets just one of the two constructor
 * values, and onViewCreated applies whichever is non-null to the lazily inflated binding. The
 * feature path can move the description from the TextView into a WebView. If both values were
 * given, the terms block runs second and overwrites the icon, title, spacing and text, and the
 * dismiss button closes the sheet in every case.
 */
package com.caltatia.ui.lifeclub.packagesummary

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltatia.R
import com.caltatia.databinding.FragmentLifeclubPackageFeatureDialogBinding
import com.caltatia.network.responses.lifeclubresponses.PackageFeature
import com.caltatia.network.responses.lifeclubresponses.TermsOfUse
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.utils.setGone
import com.caltatia.utils.setTextFromHtml
import com.caltatia.utils.setVisible
import com.bumptech.glide.Glide

class LifeClubPackageFeatureDialogFragment(
    private val packageFeature: PackageFeature? = null,
    private val termsOfUse: TermsOfUse? = null
) : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(packageFeature: PackageFeature): LifeClubPackageFeatureDialogFragment {
            return LifeClubPackageFeatureDialogFragment(packageFeature)
        }

        fun newInstance(termsOfUse: TermsOfUse): LifeClubPackageFeatureDialogFragment {
            return LifeClubPackageFeatureDialogFragment(termsOfUse = termsOfUse)
        }
    }

    /**
     * The binding is inflated on first access with no parent, so onCreateView and onViewCreated
     * work on the same view tree.
     */
    private val binding by lazy { FragmentLifeclubPackageFeatureDialogBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window is reached through nullable calls, so no animation style is set if the dialog
        // or its window is absent.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogTheme

        packageFeature?.let { packageFeature ->
            binding.apply {
                Glide.with(ivIcon).load(packageFeature.iconPath).into(ivIcon)
                tvName.text = packageFeature.name
                // Adds 14sp of extra line spacing, converted to pixels, with a multiplier of 1; at
                // a scale factor of 2 that adds 28px between lines.
                tvDesc.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        14f,
                        tvDesc.resources.displayMetrics
                    ), 1f
                )
                tvDesc.setTextFromHtml(packageFeature.description)

                // A feature with id 3 shows its description in the WebView instead of the
                // TextView, and every other id gets the reverse, as the check below repeats.
                if (packageFeature.id == 3) {
                    tvDesc.setGone()
                } else {
                    tvDesc.setVisible()
                }

                if (packageFeature.id == 3) {
                    webView.setVisible()
                } else {
                    webView.setGone()
                }

                webView.settings.javaScriptEnabled = true
                val data = packageFeature.description
                val mimeType = "text/html"
                val encoding = "UTF-8"
                // The WebView always loads the description, even when hidden; orEmpty turns a null
                // description into an empty page, and the HTML is read as UTF-8 with no base URL.
                webView.loadDataWithBaseURL(null, data.orEmpty(), mimeType, encoding, null)
            }
        }

        termsOfUse?.let { termOfUseData ->
            binding.apply {
                Glide.with(ivIcon).load(termOfUseData.agreementIcon).into(ivIcon)
                // The title comes from a string resource rather than the data, and the line
                // spacing here is only 4sp, which is 8px at a scale factor of 2.
                tvName.text = tvName.context.getString(R.string.account_usage_conditions)
                tvDesc.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        4f,
                        tvDesc.resources.displayMetrics
                    ), 1f
                )

                tvDesc.setTextFromHtml(termOfUseData.content)
            }
        }

        binding.apply {
            // The listener is set whichever data was passed, so the sheet can be closed even when
            // both values are null and the views stay unfilled.
            btnDismiss.setOnClickListener {
                this@LifeClubPackageFeatureDialogFragment.dismiss()
            }
        }

    }
}
