/*
 * Runs the app's launch screen: it goes full screen and portrait, restarts itself once if English
 * was saved as the app language, records the device identity, stores deep-link parameters in
 * SessionManager and creates the notification channels once. It then asks SplashViewModel for a
 * version check and reacts to the states that come back. A success state waits briefly and opens
 * onboarding or the main screen, while the update, warning and error states show dialogs. Most of
 * the state it leaves behind goes into SessionManager for later screens to read.
 */
package com.caltatia.ui.splash

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.Constants
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivitySplashBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.onboarding.OnboardingActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme
import com.orhanobut.hawk.Hawk

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * The three flags start the splash in a fresh task and clear every activity already in it,
         * so the splash is left alone as the root of the task.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Portrait is locked on every Android version except 8.0 (API 26), where the orientation
        // is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setStatusBarIconsLight(false)
        setFullScreen()
        checkLanguage()
        setupDeviceInfo()
        setupObservers()
        setNotificationChannels()
        // Runs before the version check is requested, so the deep-link flags are already in
        // SessionManager when a success state starts navigation.
        checkFromLifeClub()
        viewModel.requestCheckVersion()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Splash View", SplashActivity::class.java.name)
    }

    private fun setFullScreen() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE)
    }

    private fun checkLanguage() {
        // The language defaults to "tr" when nothing is stored, and only "en" causes a change.
        val lang = Hawk.get<String>(Constants.KEY_APP_LANG, "tr")
        if (lang == "en")
            changeLanguageToEN()
        // The key is deleted right after the restart is requested, so the relaunched splash reads
        // the default "tr" and does not restart again.
        Hawk.delete(Constants.KEY_APP_LANG)
    }

    private fun setupDeviceInfo() {
        // The ANDROID_ID secure setting serves as the device id, and the device info is the
        // manufacturer and model joined by one space.
        SessionManager.updateDeviceId(
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
        SessionManager.updateDeviceInfo("${Build.MANUFACTURER} ${Build.MODEL}")
        mFirebaseUtils.setFirebaseUserId()
    }

    private fun setupObservers() {
        // Each view state maps to one outcome: success navigates, update offers the store, warning
        // shows its message or a generic text through the or helper, and error shows its message.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is SplashViewState.SuccessState -> navigateToOnBoardingOrMain()
                is SplashViewState.UpdateState -> {
                    showAlertDialogTheme(
                        getString(R.string.new_version_available),
                        getString(R.string.update_dialog_description),
                        positiveButtonTitle = getString(R.string.update),
                        onPositiveButtonClick = { openStore()}
                    )
                }
                is SplashViewState.WarningState -> {
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is SplashViewState.ErrorState -> {
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
            }
        }
    }

    private fun checkFromLifeClub() {
        intent?.let {
            val data = it.data
            if (data != null) {
                // UrlQuerySanitizer parses the query of the launch URI, and getValue returns null
                // for any parameter that is missing.
                val uqs = UrlQuerySanitizer(data.toString())

                val doctorId = uqs.getValue("doctorId")
                var screenName = uqs.getValue("screenName")
                val appointmentType = uqs.getValue("appointmentType")

                // A doctorId overrides screenName. For example, "?doctorId=7&screenName=reports"
                // is handled as an appointment for doctor 7, and the report type is ignored.
                if (!doctorId.isNullOrEmpty())
                    screenName = "appointment"

                val lifeClubMemberId = uqs.getValue("lifeClubMemberId")
                // A member id marks the session as coming from the club even when screenName
                // matches neither case below.
                if (!lifeClubMemberId.isNullOrEmpty()) {
                    SessionManager.updateIsFromLifeClub(true)
                    SessionManager.updateLifeClubMemberId(lifeClubMemberId)
                }

                when (screenName) {
                    "appointment" -> {
                        SessionManager.updateIsFromLifeClub(true)
                        SessionManager.updateIsForAppointment(true)
                        SessionManager.updateLifeClubDoctorId(doctorId ?: "")
                    }
                    "reports" -> {
                        SessionManager.updateIsFromLifeClub(true)
                        SessionManager.updateIsForAppointment(false)
                        SessionManager.updateLifeClubReportType(
                            uqs.getValue("type") ?: ""
                        )
                    }
                    else -> SessionManager.updateIsForAppointment(null)
                }
            }
        }
    }

    private fun openStore() {
        openGooglePlayStore()
    }

    private fun openGooglePlayStore() {
        // The market scheme opens the store app. If no activity can handle it, the catch opens the
        // web page for the same package instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
        // Finishing in both branches means the splash never goes on to the navigation step once
        // the user has been sent to a store.
        finish()
    }

    private fun openHuaweiAppGallery() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("appmarket://details?id=$packageName")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://appgallery.huawei.com/app/C${getString(R.string.huawei_app_id)}")
                )
            )
        }
        finish()
    }

    private fun setNotificationChannels() {
        // The SessionManager flag makes channel setup run once per install. The flag is also set
        // below API 26, where addNotificationChannel creates nothing.
        if (!SessionManager.isNotificationChannelsCreated) {
            val videoCallTitle = getString(R.string.video_call_notifications)
            addNotificationChannel("videoAppointment", videoCallTitle)
            val aoTitle = getString(R.string.ao_notifications)
            addNotificationChannel("ao", aoTitle)
            SessionManager.updateNotificationChannelsCreated(true)
        }
    }

    private fun addNotificationChannel(type: String, title: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The localized title is used as both the channel id and the name, so the same channel
            // can have a different id under another app language.
            @SuppressLint("WrongConstant") val notificationChannel = NotificationChannel(title, title, android.app.NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description =
                title
            if (type == "videoAppointment") {
                notificationChannel.setSound(
                    Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(packageName)
                        .path("" + R.raw.video_call_notification_sound).build(),
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                )
            }
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableVibration(true)
            // The values alternate between wait and vibrate durations in milliseconds, starting
            // with a wait.
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Any channel whose id equals the app name string is removed before the new channel is
            // created.
            notificationManager.deleteNotificationChannel(getString(R.string.app_name))
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun navigateToOnBoardingOrMain() {
        // Navigation is posted to the main looper with a 1300 ms delay, so the splash stays
        // visible at least that long after a success state.
        Handler(Looper.getMainLooper()).postDelayed({
            val isFirstTime = SessionManager.isAppFirstOpening
            if (isFirstTime) {
                startActivity(OnboardingActivity.createIntent(this))
                // On first opening, onboarding is started and the SessionManager cache is cleared.
                // Otherwise the main screen opens.
                SessionManager.clearCache()
            } else startActivity(MainActivity.createIntent(this))
            // Finishing takes the splash off the back stack, so pressing back from the next screen
            // does not return to it.
            finish()
        }, 1300)
    }

    private fun navigateToSplash() {
        startActivity(createIntent(this))
        finish()
    }

    private fun changeLanguageToEN() {
        // The language is switched first, and then the splash relaunches itself through
        // createIntent, which clears the task so the new language takes effect.
        LangUtils.changeLang("en")
        navigateToSplash()
    }
}
