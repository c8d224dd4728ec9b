/*
 * Keeps the app's session state in one process-wide singleton and mirrors part of it in Hawk
 * storage so it survives restarts. The init block loads each persisted field from Hawk, using a
 * default when the key is absent. Every persisted field has an update method that writes to Hawk
 * and then to memory. Other fields (the LifeClub navigation flags, the persons, the location) live
 * only in memory and start empty on each process start. clearCache wipes storage but writes a few
 * values back, so later launches begin in a known state.
 */
package com.caltatia.application

import android.location.Location
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.orhanobut.hawk.Hawk
import java.util.Collections

object SessionManager {

    /**
     * These two keys are public and are not read or written anywhere in this object.
     */
    const val KEY_IS_LIFECLUB_ONBOARD_VIDEO_SHOWN = "KEY_IS_LIFECLUB_ONBOARD_VIDEO_SHOWN"
    const val KEY_IS_LIFECLUB_ONBOARD_SHOWN = "KEY_IS_LIFECLUB_ONBOARD_SHOWN"

    private const val KEY_HAWK_USER_TOKEN = "TOKEN"                 // user auth token
    private const val KEY_HAWK_USER_PERSON_ID = "KEY_HAWK_USER_PERSON_ID"
    private const val KEY_HAWK_DEVICE_ID = "KEY_HAWK_DEVICE_ID"
    private const val KEY_HAWK_DEVICE_INFO = "KEY_HAWK_DEVICE_INFO"
    private const val KEY_HAWK_FCM_TOKEN = "KEY_HAWK_FCM_TOKEN"
    private const val KEY_HAWK_TOTAL_BONUS = "KEY_HAWK_TOTAL_BONUS"
    private const val KEY_HAWK_NOTIFICATION_COUNT = "KEY_HAWK_NOTIFICATION_COUNT"
    private const val KEY_HAWK_IS_REMEMBER_ME_ACTIVE = "KEY_HAWK_IS_REMEMBER_ME_ACTIVE"
    private const val KEY_HAWK_IS_NOTIFICATION_CHANNELS_CREATED =
        "KEY_HAWK_IS_NOTIFICATION_CHANNELS_CREATED"
    private const val KEY_HAWK_IS_APP_FIRST_OPENING = "APP_FIRST_OPENING"
    private const val KEY_HAWK_REMIND_LATER_COUNT = "KEY_HAWK_REMIND_LATER_COUNT"
    private const val KEY_HAWK_IS_AGREEMENT_POPUP_REMIND_LATER =
        "KEY_HAWK_IS_AGREEMENT_POPUP_REMIND_LATER"

    private const val KEY_LIFECLUB_TOKEN = "KEY_LIFECLUB_TOKEN"     // lifeclub auth token
    private const val KEY_HAWK_DRUG_PATIENT_NUMBER = "KEY_HAWK_DRUG_PATIENT_NUMBER"
    private const val KEY_HAWK_DRUG_PERSON_ID = "KEY_HAWK_DRUG_PERSON_ID"


    /**
     * Every property has a private setter, so callers change state only through the update and
     * clear methods below.
     */
    var token = ""
        private set
    var personId = ""
        private set
    var deviceId = ""
        private set
    var deviceInfo = ""
        private set
    var fcmToken = ""
        private set
    /**
     * Counters are held as strings and default to "0", not to an empty string.
     */
    var totalBonus = "0"
        private set
    var notificationCount = "0"
        private set
    var lifeClubToken = ""
        private set
    var drugPersonId = "0"
        private set
    var drugPatientNumber = "0"
        private set
    /**
     * These properties have no initializer because the init block below always assigns them.
     */
    var isRememberMeActive: Boolean
        private set
    var isNotificationChannelsCreated: Boolean
        private set
    var isAppFirstOpening: Boolean = true
        private set
    var remindLaterCount: Int
        private set
    var isAgreementPopupRemindLater: Boolean
        private set
    var isFromLifeClub = false
        private set
    var isForAppointment: Boolean? = null
        private set
    var lifeClubMemberId = ""
        private set
    var lifeClubDoctorId = ""
        private set
    var lifeClubReportType = ""
        private set
    var masterPerson: Person? = null
        private set
    var currentPerson: Person? = null
        private set
    /**
     * Callers may hold this list. updateSubPersons refills the same instance, but clearCache
     * replaces it with a new one, so references taken earlier stop tracking the session.
     */
    var subPersons = mutableListOf<PersonRelation>()
        private set
    var lastLocation: Location? = null
        private set

    /**
     * This block runs on first access to SessionManager, so Hawk must already be initialized by
     * then. Each get returns the stored value, or the given default when the key has never been
     * written or has been deleted.
     */
    init {
        token = Hawk.get(KEY_HAWK_USER_TOKEN, "")
        personId = Hawk.get(KEY_HAWK_USER_PERSON_ID, "")
        deviceId = Hawk.get(KEY_HAWK_DEVICE_ID, "")
        deviceInfo = Hawk.get(KEY_HAWK_DEVICE_INFO, "")
        fcmToken = Hawk.get(KEY_HAWK_FCM_TOKEN, "")

        totalBonus = Hawk.get(KEY_HAWK_TOTAL_BONUS, "0")
        notificationCount = Hawk.get(KEY_HAWK_NOTIFICATION_COUNT, "0")

        lifeClubToken = Hawk.get(KEY_LIFECLUB_TOKEN, "")

        drugPersonId = Hawk.get(KEY_HAWK_DRUG_PERSON_ID, "0")
        drugPatientNumber = Hawk.get(KEY_HAWK_DRUG_PATIENT_NUMBER, "0")

        isRememberMeActive = Hawk.get(KEY_HAWK_IS_REMEMBER_ME_ACTIVE, false)
        isNotificationChannelsCreated = Hawk.get(KEY_HAWK_IS_NOTIFICATION_CHANNELS_CREATED, false)
        isAppFirstOpening = Hawk.get(KEY_HAWK_IS_APP_FIRST_OPENING, true)
        remindLaterCount = Hawk.get(KEY_HAWK_REMIND_LATER_COUNT, 0)
        isAgreementPopupRemindLater = Hawk.get(KEY_HAWK_IS_AGREEMENT_POPUP_REMIND_LATER, false)

        // These assignments repeat the initializers, so the memory-only LifeClub fields always
        // start cleared in a new process.
        isFromLifeClub = false
        isForAppointment = null
        lifeClubMemberId = ""
        lifeClubDoctorId = ""
        lifeClubReportType = ""
    }


    /**
     * Each persisted update writes to Hawk before memory, so storage and the in-memory value hold
     * the same value once the call returns.
     */
    fun updateToken(value: String) {
        Hawk.put(KEY_HAWK_USER_TOKEN, value)
        this.token = value
    }

    fun updatePersonId(value: String) {
        Hawk.put(KEY_HAWK_USER_PERSON_ID, value)
        this.personId = value
    }

    fun updateDeviceId(value: String) {
        Hawk.put(KEY_HAWK_DEVICE_ID, value)
        this.deviceId = value
    }

    fun updateDeviceInfo(value: String) {
        Hawk.put(KEY_HAWK_DEVICE_INFO, value)
        this.deviceInfo = value
    }

    fun updateFcmToken(value: String) {
        Hawk.put(KEY_HAWK_FCM_TOKEN, value)
        this.fcmToken = value
    }

    fun updateTotalBonus(value: String) {
        Hawk.put(KEY_HAWK_TOTAL_BONUS, value)
        this.totalBonus = value
    }

    fun updateNotificationCount(value: String) {
        Hawk.put(KEY_HAWK_NOTIFICATION_COUNT, value)
        this.notificationCount = value
    }

    fun updateLifeClubToken(value: String) {
        Hawk.put(KEY_LIFECLUB_TOKEN, value)
        this.lifeClubToken = value
    }

    fun updateDrugPersonId(value: String) {
        Hawk.put(KEY_HAWK_DRUG_PERSON_ID, value)
        this.drugPersonId = value
    }

    fun updateDrugPatientNumber(value: String) {
        Hawk.put(KEY_HAWK_DRUG_PATIENT_NUMBER, value)
        drugPatientNumber = value
    }

    fun updateRememberMe(value: Boolean) {
        Hawk.put(KEY_HAWK_IS_REMEMBER_ME_ACTIVE, value)
        isRememberMeActive = value
    }

    fun updateNotificationChannelsCreated(value: Boolean) {
        Hawk.put(KEY_HAWK_IS_NOTIFICATION_CHANNELS_CREATED, value)
        isNotificationChannelsCreated = value
    }

    fun updateAppFirstOpening(value: Boolean) {
        Hawk.put(KEY_HAWK_IS_APP_FIRST_OPENING, value)
        isAppFirstOpening = value
    }

    fun updateRemindLaterCount(value: Int) {
        Hawk.put(KEY_HAWK_REMIND_LATER_COUNT, value)
        this.remindLaterCount = value
    }

    fun updateAgreementPopupRemindLater(value: Boolean) {
        Hawk.put(KEY_HAWK_IS_AGREEMENT_POPUP_REMIND_LATER, value)
        isAgreementPopupRemindLater = value
    }

    /**
     * The LifeClub setters from here down, and the person and location setters, are memory-only
     * and are lost when the process ends.
     */
    fun updateIsFromLifeClub(value: Boolean) {
        this.isFromLifeClub = value
    }

    fun updateIsForAppointment(value: Boolean?) {
        this.isForAppointment = value
    }

    fun updateLifeClubMemberId(value: String) {
        this.lifeClubMemberId = value
    }

    fun updateLifeClubDoctorId(value: String) {
        this.lifeClubDoctorId = value
    }

    fun updateLifeClubReportType(value: String) {
        this.lifeClubReportType = value
    }

    fun updateMasterPerson(value: Person) {
        this.masterPerson = value
    }

    /**
     * Does nothing while masterPerson is null. Otherwise it mutates the shared Person instance in
     * place, so any holder of that reference sees the change.
     */
    fun updateMasterPersonShowKvkkPopUp(value: Boolean) {
        masterPerson?.showKvkkPopUp = value
    }

    fun updateMasterPersonShowCommOptionsPopup(value: Boolean) {
        masterPerson?.showCommOptionsPopup = value
    }

    fun updateMasterPersonIsPasswordChangeRequired(value: Boolean) {
        masterPerson?.isPasswordChangeRequired = value
    }

    fun updateCurrentPerson(value: Person) {
        this.currentPerson = value
    }

    /**
     * Clears and refills the existing list instead of replacing it, so references to subPersons
     * stay current.
     */
    fun updateSubPersons(list: List<PersonRelation>) {
        this.subPersons.clear()
        this.subPersons.addAll(list)
    }

    fun updateLastLocation(value: Location?) {
        this.lastLocation = value
    }


    /**
     * Depends only on the in-memory master person, not on the stored token, so it is false after a
     * restart until updateMasterPerson is called.
     */
    val isUserLogged: Boolean get() = masterPerson != null

    /**
     * Reorders subPersons in place and returns that same list, not a copy. If no entry matches
     * currentPerson, the index is -1, the range 0..-1 is empty, and the list is unchanged.
     */
    fun getSubPersonsSorted(): MutableList<PersonRelation> {
        val currentPersonIndex = subPersons.indexOfFirst { currentPerson?.personId == it.personId }
        // moves the current person to the front, keeping the others in order
        for (i in 0..currentPersonIndex) {
            Collections.swap(subPersons, 0, i)
        }
        return subPersons
    }

    fun getSubPerson(personId: String): PersonRelation? {
        return subPersons.firstOrNull { personId == it.personId }
    }

    fun deleteSubPerson(personId: String?) {
        // Only the first entry with a matching id is removed. No match leaves the list unchanged.
        val index = subPersons.indexOfFirst { personId == it.personId }
        if (index != -1) {
            subPersons.removeAt(index)
        }
    }

    /**
     * Resets only the memory-only LifeClub fields. lifeClubToken stays stored.
     */
    fun clearLifeClubInfo() {
        updateIsFromLifeClub(false)
        updateIsForAppointment(null)
        updateLifeClubMemberId("")
        updateLifeClubDoctorId("")
        updateLifeClubReportType("")
    }

    fun clearCache() {
        // Removes every Hawk key, including ones written outside this object.
        Hawk.deleteAll()
        // Writes the in-memory FCM token back after the wipe, so it is the one persisted value
        // that survives a cache clear.
        updateFcmToken(SessionManager.fcmToken)
        updateToken("")
        updatePersonId("")
        // From here on, most fields are reset only in memory. Their keys are already gone from
        // storage, so the init defaults give the same values on the next launch.
        isRememberMeActive = false
        masterPerson = null
        currentPerson = null
        subPersons = mutableListOf()
        lastLocation = null
        totalBonus = "0"
        notificationCount = "0"
        lifeClubToken = ""
        drugPersonId = "0"
        drugPatientNumber = "0"
        remindLaterCount = 0
        isAgreementPopupRemindLater = false
        isNotificationChannelsCreated = false
        // This is persisted as false, so the next launch reads false instead of the default true.
        updateAppFirstOpening(false)
    }

}
