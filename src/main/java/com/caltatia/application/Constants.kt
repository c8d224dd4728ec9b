/*
 * Holds shared string constants: base addresses for the API and the web pages the app opens, plus
 * storage keys and an action name.
 */
package com.caltatia.application

object Constants {
    const val BASE_PUBLIC_URL = "https://aomobilapi.caltatia.com.tr/public"
    const val BASE_CONTRACTS_URL = "https://aomobilapi.caltatia.com.tr/Contracts"

    const val CALTATIA_LIFE_CHECK_UP_URL = "https://checkup.caltatia.com.tr"
    const val CALTATIA_BASE_URL = "https://www.caltatia.com.tr/"
    const val CALTATIA_SITE_URL = "https://www.caltatia.com.tr"
    const val HUAWEI_HEALTH_APP_URL = "https://consumer.huawei.com/en/mobileservices/health/"
    /**
     * Keys for stored values, not addresses.
     */
    const val KEY_APP_LANG = "key_app_lang"

    const val KEY_TIMER_END_TIME = "KEY_TIMER_END_TIME"

    /**
     * Intent action string namespaced with the package name.
     */
    const val ACTION_FINISH = "com.caltatia.application.ACTION_FINISH"
}
