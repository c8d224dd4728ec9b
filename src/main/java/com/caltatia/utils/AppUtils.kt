/*
 * Opens another app by package name, with a different fallback in each method when it isn't
 * installed: a toast naming the app, the store listing, or a given web address. Each method first
 * asks the package manager for the app's launch intent, which is null when no launchable app with
 * that package is present.
 */
package com.caltatia.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.caltatia.R

/** Opening another app of the group (Caltatia Life, Huawei Health): the app if installed, else its store page or site. */
object AppUtils {

    fun openApp(activity: Activity, appName: String, packageName: String) {
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            activity.startActivity(launchIntent)
        } else {
            Toast.makeText(
                activity,
                String.format(activity.getString(R.string.app_is_not_installed_warning_text), appName),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun openAppOrGoToStore(activity: Activity, packageName: String) {
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            activity.startActivity(launchIntent)
            return
        }
        // The market: scheme needs a store app to handle it. Without one,
        // ActivityNotFoundException falls back to the store's web page, opened through openUrl.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun openAppOrGoToUrl(activity: Activity, packageName: String, url: String) {
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            activity.startActivity(launchIntent)
        } else {
            activity.openUrl(url)
        }
    }
}
