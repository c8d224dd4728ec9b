/*
 * Keeps the app's locale in currentAppLocale and pushes it into Android resources. wrapContext
 * loads the saved language from private preferences, falling back to the device's tr/en default,
 * and returns a context configured with it. changeLang stores a new language and applies it to the
 * application. getLanguageCode, isTurkish and getLanguage all read currentAppLocale, so they
 * reflect whichever of the two ran last.
 */
package com.caltatia.utils

import android.content.Context
import android.content.res.Configuration
import com.caltatia.application.CaltatiaApp
import com.caltatia.application.Constants
import java.util.Locale

/** The app's language (Turkish or English), kept in the app's preferences and applied to every context. */
object LangUtils {

    private const val TURKISH = "tr"
    private const val ENGLISH = "en"

    var currentAppLocale: Locale = Locale(getDeviceLanguage())
        private set

    /**
     * Any device language other than Turkish maps to English; for example, a German device gives
     * en.
     */
    fun getDeviceLanguage(): String =
        if (Locale.getDefault().language == TURKISH) TURKISH else ENGLISH

    fun getLanguageCode(): String = currentAppLocale.language

    fun isTurkish(): Boolean = getLanguageCode() == TURKISH

    /** The suffix of the language-specific web pages (agreements, Turnstile). */
    fun getLanguage(): String = if (isTurkish()) "" else "_$ENGLISH"

    fun changeLang(language: String) {
        currentAppLocale = Locale(language)
        // If there is no application instance, only the in-memory locale changes and nothing is
        // saved.
        CaltatiaApp.getInstance()?.let { app ->
            preferences(app).edit().putString(Constants.KEY_APP_LANG, language).apply()
            applyLocale(app)
        }
    }

    fun wrapContext(base: Context): Context {
        currentAppLocale = Locale(preferences(base).getString(Constants.KEY_APP_LANG, null) ?: getDeviceLanguage())
        return applyLocale(base)
    }

    private fun applyLocale(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(currentAppLocale)
        // updateConfiguration also changes the given context's own resources, whereas the context
        // returned by createConfigurationContext carries the locale only for itself.
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }

    /**
     * The same preferences file is read in wrapContext and written in changeLang.
     */
    private fun preferences(context: Context) = context.getSharedPreferences("xmlFile", Context.MODE_PRIVATE)
}
