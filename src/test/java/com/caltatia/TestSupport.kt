package com.caltatia

import android.os.Looper
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.Resource
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.guestrequests.SendOtpToUserRequest
import com.caltatia.network.requests.guestrequests.SetPersonForRegisterRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.UpdatePasswordRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.stub.BackendStandIn
import io.reactivex.Observable
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** A fresh backend stand-in for each test, the app pointed at it, and no one signed in. */
class StandInRule : ExternalResource() {
    lateinit var server: BackendStandIn

    override fun before() {
        server = BackendStandIn.start()
        SessionManager.clearCache()
        SessionManager.clearLifeClubInfo()
    }

    override fun after() {
        SessionManager.clearCache()
        server.shutdown()
    }
}

object TestSupport {
    const val PASSWORD = "Caltatia2024"

    /** A hospital patient of the stand-in who registers (SMS code), sets [PASSWORD] and is signed in as the log-in leaves it. */
    fun signIn(server: BackendStandIn, identityNumber: String = "12345678950", birthDate: String = "15.04.1985"): Person {
        val api = RemoteDataSource()
        val confirmationToken = await(api.sendOtpToUser(SendOtpToUserRequest(birthDate, identityNumber, null, null))).resultObject
        val login = await(api.setPersonForRegister(SetPersonForRegisterRequest(
            confirmationToken, server.lastOtp(), birthDate, identityNumber, null, "test-device", "5.0.1", false))).resultObject!!
        // Token and person id must be in the session before the calls below, which go out as this
        // person.
        SessionManager.updateToken(login.token!!)
        SessionManager.updatePersonId(login.personId!!)
        // Sets PASSWORD so that log-in tests can use it.
        await(api.updatePassword(UpdatePasswordRequest(login.personId, PASSWORD)))
        val person = await(api.getPerson(GetPersonRequest(login.personId))).resultObject!!
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
        SessionManager.updateSubPersons(await(api.getPersonRelations(GetPersonRelationsRequest(login.personId))).resultObject)
        return person
    }

    /** The call's answer, or the failure's message as an AssertionError. */
    fun <T> await(call: Observable<Resource<T>>): T {
        // Skips LOADING; the first ERROR or SUCCESS ends the wait, blocking the calling thread.
        val last = call.filter { it.status != Status.LOADING }.blockingFirst()
        // A SUCCESS with null data fails here too.
        return last.data ?: throw AssertionError(last.message)
    }

    /** Runs the main looper until [done] holds (the app answers on the main thread), at most [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs only tasks already due; delayed tasks need the clock moved on, as
            // StartAppTest does.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Checked after done(), so a condition that already holds never times out. The limit
            // is in real time.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
