/*
 * Builds the web page, image and redirect URLs the app opens, passing each through
 * ServiceProvider.hosted. Most page URLs add the code from LangUtils.getLanguage() just before
 * ".html", so each language gets its own file. Properties use getters, so the language, and in one
 * case SessionManager.personId, are read again on every access. getHospitalUrl passes only its
 * fixed prefix through hosted and appends the rest afterwards.
 */
package com.caltatia.utils.helper

import com.caltatia.application.SessionManager
import com.caltatia.network.ServiceProvider
import com.caltatia.utils.LangUtils

class AOUrlHelper {
    companion object {
        /**
         * Computed on each read rather than stored, so a language change shows up on the next
         * access.
         */
        val userAgreementUrl: String
            get() = ServiceProvider.hosted("https://api.clinic-app.example/public/UyelikSozlesmesi" + LangUtils.getLanguage() + ".html")

        val privacyPolicyUrl: String
            get() = ServiceProvider.hosted("https://api.clinic-app.example/public/userKvkkConcent" + LangUtils.getLanguage() + ".html")

        val explicitConsentTextUrl: String
            get() = ServiceProvider.hosted("https://api.clinic-app.example/public/acikrizametni" + LangUtils.getLanguage() + ".html")

        val plusPointUrl: String
            get() = ServiceProvider.hosted("https://api.clinic-app.example/public/pluspoint" + LangUtils.getLanguage() + ".html")


        /**
         * The appointment id is appended as the key query value exactly as given, without
         * encoding.
         */
        fun getSalesContractUrl(appointmentId: String): String = ServiceProvider.hosted("https://api.clinic-app.example/Contracts/SatisSozlesmesi" + LangUtils.getLanguage() + ".html?key=" + appointmentId)

        fun getDoctorPhotoUrl(doctorCode: String?): String = ServiceProvider.hosted("https://www.clinic-group.example/doktor-image/" + doctorCode)

        /**
         * Non-Turkish users get an "en/" segment, so id 12 gives
         * ".../hastane-redirect/en/12/?utm_source=..." with the campaign parameters added.
         */
        fun getHospitalUrl(facilityId: String?): String {
            return ServiceProvider.hosted("https://www.clinic-group.example/hastane-redirect/") +
                    (if (LangUtils.isTurkish()) facilityId.toString() else "en/" + facilityId) +
                    "/?utm_source=aomobileapp&utm_medium=link&utm_campaign=aomobileappcampaign"
        }

        fun getFirstAidImageUrl(path: String): String = ServiceProvider.hosted("https://api.clinic-app.example/ilkyardim/" + path + ".png")

        /**
         * The person id is read from SessionManager at call time and sent with the token as query
         * parameters.
         */
        fun getCaltatiaLifeCheckUpUrl(checkUpToken: String): String = ServiceProvider.hosted("https://checkup.clinic-group.example?personId=" + SessionManager.personId + "&token=" + checkUpToken)

        /**
         * Here the language goes in a lang query parameter instead of the file name.
         */
        val turnstileUrl: String
            get() = ServiceProvider.hosted("https://api.clinic-app.example/public/turnstile.html?lang=" + LangUtils.getLanguage())

    }
}
