/*
 * Shows a package summary screen for a package id passed in the launching Intent, taken from an
 * extra. onCreate wires two lists and a view-state observer, gives the id to the view model and
 * asks it to load the summary. The observer switches a progress dialog and alert dialogs on the
 * loading, success, error and warning states. On success, setupUI fills a colored header gradient,
 * images, title, features and outcomes, and sets the clicks that open dialogs or the detail
 * screen.
 */
package com.caltatia.ui.lifeclub.packagesummary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.databinding.ActivityLifeclubPackageSummaryBinding
import com.caltatia.network.responses.lifeclubresponses.PackageFeature
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.network.responses.lifeclubresponses.TermsOfUse
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.packagedetail.LifeClubPackageDetailActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.bumptech.glide.Glide

class LifeClubPackageSummaryActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * sees the same views.
     */
    private val binding by lazy {
        ActivityLifeclubPackageSummaryBinding.inflate(layoutInflater)
    }

    private val viewModel: LifeClubPackageSummaryViewModel by viewModels()

    /**
     * A tapped feature row hands its PackageFeature to openFeatureDialog.
     */
    private val packageFeaturesAdapter by lazy {
        LifeClubPackageSummaryFeaturesAdapter {
            openFeatureDialog(it)
        }
    }

    private val packageAchievementsAdapter by lazy {
        LifeClubPackageAchievementsAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Lists and the observer are set up before the id is passed and the request starts, so the
        // states that request produces are rendered.
        setupRecyclerView()
        setupObservers()

        // The id is read under the same key that createIntent writes.
        viewModel.updatePackageId(intent.getDataExtra(EXTRAS_DATA_LIFE_CLUB_PACKAGE_ID))

        viewModel.requestGetPackageSummary()
    }

    private fun setupRecyclerView() {
        binding.rvPackageFeatures.adapter = packageFeaturesAdapter
        binding.rvPackageFeatures.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.rvPackageAchievements.adapter = packageAchievementsAdapter
        binding.rvPackageAchievements.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    private fun setupObservers() {
        // Only LoadingState shows the progress dialog; the three other states dismiss it before
        // acting.
        viewModel.getViewState.observe(this) {
            when (it) {
                is LifeClubPackageSummaryViewState.LoadingState -> {
                    showProgressDialog()
                }
                is LifeClubPackageSummaryViewState.SuccessState -> {
                    dismissProgressDialog()
                    setupUI(it.response)
                }
                is LifeClubPackageSummaryViewState.ErrorState -> {
                    dismissProgressDialog()
                    this.showAlertDialogTheme(
                        getString(R.string.error),
                        it.message
                    )
                }
                is LifeClubPackageSummaryViewState.WarningState -> {
                    dismissProgressDialog()
                    // The warning text goes through `or` with a generic warning string as the
                    // alternative value.
                    this.showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupUI(packageSummary: PackageSummary?) {
        binding.llContent.setVisible()

        // Set background
        var cornerRadius = 0f
        // For hexcode "#1A2B3C" the colors are "#FF1A2B3C" (opaque) and "#001A2B3C" (fully
        // transparent), so the header fades out from top to bottom. A null summary or hexcode puts
        // "null" into the string, parseColor throws, and both colors fall back to transparent.
        val colors = runCatching { intArrayOf(
            Color.parseColor("#FF${packageSummary?.hexcode?.removePrefix("#")}"),
            Color.parseColor("#00${packageSummary?.hexcode?.removePrefix("#")}")
        ) }.getOrElse { intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT) }
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, colors
        )
        // cornerRadius stays 0, so the gradient has square corners.
        gd.cornerRadius = cornerRadius
        binding.viewBackground.background = gd

        // Set Onclicks
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Both side icons load the same packageIconImage.
        Glide.with(binding.ivLeftPackageIcon)
            .load(packageSummary?.packageIconImage)
            .into(binding.ivLeftPackageIcon)

        Glide.with(binding.ivRightPackageIcon)
            .load(packageSummary?.packageIconImage)
            .into(binding.ivRightPackageIcon)

        Glide.with(binding.ivLogo)
            .load(packageSummary?.packageImageLarge)
            .into(binding.ivLogo)

        // A null summary or title shows an empty title instead of "null".
        binding.tvTitle.text = packageSummary?.title ?: ""

        packageFeaturesAdapter.updateAdapter(packageSummary?.features ?: listOf())

        // The heading is shown only when outcomes has at least one item; it is hidden for null or
        // empty, and the list below still receives an empty list.
        if (packageSummary?.outcomes.isNullOrEmpty().not()) {
            binding.tvAchievementsTitle.setVisible()
        } else {
            binding.tvAchievementsTitle.setGone()
        }

        packageAchievementsAdapter.updateAdapter(packageSummary?.outcomes ?: listOf())

        binding.llTermsOfUse.setOnClickListener {
            // Tapping the terms row does nothing when the summary or its termsOfUse is null.
            packageSummary?.termsOfUse?.let {
                openTermsOfUse(it)
            }
        }

        // The whole summary, which may be null, is passed to the detail screen.
        binding.btnNext.setOnClickListener {
            startActivity(
                LifeClubPackageDetailActivity.createIntent(
                    this,
                    packageSummary
                )
            )
        }
    }

    private fun openFeatureDialog(packageFeature: PackageFeature) {
        LifeClubPackageFeatureDialogFragment.newInstance(packageFeature).show(this)
    }

    private fun openTermsOfUse(termsOfUse: TermsOfUse) {
        // The terms use the same dialog fragment as features, through its TermsOfUse overload of
        // newInstance.
        LifeClubPackageFeatureDialogFragment.newInstance(termsOfUse).show(this)
    }

    companion object {

        private const val EXTRAS_DATA_LIFE_CLUB_PACKAGE_ID =
            "EXTRAS_DATA_LIFE_CLUB_PACKAGE_ID"

        /**
         * Builds the only Intent shape onCreate reads: the package id stored as a String extra.
         */
        fun createIntent(context: Context, lifeClubPackageId: String): Intent {
            val intent = Intent(context, LifeClubPackageSummaryActivity::class.java)
            intent.putExtra(EXTRAS_DATA_LIFE_CLUB_PACKAGE_ID, lifeClubPackageId)
            return intent
        }
    }
}
