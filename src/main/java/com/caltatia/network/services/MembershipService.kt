/*
 * Declares the Retrofit contract for Membership endpoints. They cover reading and updating the
 * person record, passwords, contact details, agreements, country and appointment language, logout,
 * person lookup, relation requests, bonus data and an acknowledgement log. Each method is one POST
 * under Membership/, and each returns a cold Single that sends its request body only when
 * subscribed and reports HTTP or transport failures through onError. Several paths carry version
 * suffixes such as V2, V3, V5 and V8 that the method names omit. The two password methods target
 * different paths but share UpdatePasswordResponse.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.membershiprequests.AckLogRequest
import com.caltatia.network.requests.membershiprequests.ConfirmRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.FindPersonRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.LogoutRequest
import com.caltatia.network.requests.membershiprequests.SendRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.UpdateActivatedUserRequest
import com.caltatia.network.requests.membershiprequests.UpdateCountryAndAppointmentLanguageRequest
import com.caltatia.network.requests.membershiprequests.UpdatePasswordRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonAgreementsRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonCommRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonRequest
import com.caltatia.network.requests.membershiprequests.UpdateWithCurrentPasswordRequest
import com.caltatia.network.responses.membershipresponses.AckLogResponse
import com.caltatia.network.responses.membershipresponses.ConfirmRelationRequestResponse
import com.caltatia.network.responses.membershipresponses.FindPersonResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.membershipresponses.LogoutResponse
import com.caltatia.network.responses.membershipresponses.SendRelationRequestResponse
import com.caltatia.network.responses.membershipresponses.UpdateActivatedUserResponse
import com.caltatia.network.responses.membershipresponses.UpdateCountryAndAppointmentLanguageResponse
import com.caltatia.network.responses.membershipresponses.UpdatePasswordResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonAgreementsResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonCommResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. Each abstract method needs exactly
 * one HTTP method annotation and a return type the registered call adapter accepts, or creating
 * the service fails.
 */
interface MembershipService {

    /**
     * Posts to GetPersonV8. Pointing it at another server version only means changing this path
     * string, but GetPersonResponse must then match that version's reply.
     */
    @POST("Membership/GetPersonV8")
    fun getPerson(@Body request: GetPersonRequest): Single<GetPersonResponse>

    /**
     * Targets UpdateActivatedUserV5; the version lives only in the path, so callers see no change
     * if it is bumped.
     */
    @POST("Membership/UpdateActivatedUserV5")
    fun updateActivatedUser(@Body request: UpdateActivatedUserRequest): Single<UpdateActivatedUserResponse>

    /**
     * Kullanıcı bilgilerini günceller
     */
    @POST("Membership/UpdatePersonV3")
    fun updatePerson(@Body request: UpdatePersonRequest): Single<UpdatePersonResponse>

    /**
     * Kullanıcı parolasını günceller
     */
    @POST("Membership/UpdatePasswordV2")
    fun updatePassword(@Body request: UpdatePasswordRequest): Single<UpdatePasswordResponse>

    /**
     * Kullanıcı mevcut parolası ile şifresini günceller
     */
    @POST("Membership/UpdatePassword")
    fun updateWithCurrentPassword(@Body request: UpdateWithCurrentPasswordRequest): Single<UpdatePasswordResponse>

    /**
     * Mobil uygulama için email ve telefon güncellemesi yapar
     */
    @POST("Membership/UpdatePersonComm")
    fun updatePersonComm(@Body request: UpdatePersonCommRequest): Single<UpdatePersonCommResponse>

    /**
     * KVKK ve onay güncellemesi yapar.
     */
    @POST("Membership/UpdatePersonAgreements")
    fun updatePersonAgreements(@Body request: UpdatePersonAgreementsRequest): Single<UpdatePersonAgreementsResponse>

    /**
     * Kullanıcı çıkışı
     */
    @POST("Membership/Logout")
    fun logout(@Body request: LogoutRequest): Single<LogoutResponse>

    /**
     * Kullanıcının ülke ve randevu dili bilgisini günceller.
     */
    @POST("Membership/UpdateCountryAndAppointmentLanguage")
    fun updateCountryAndAppointmentLanguage(@Body request: UpdateCountryAndAppointmentLanguageRequest): Single<UpdateCountryAndAppointmentLanguageResponse>

    /**
     * Kullanıcı bilgisini ve bulurken kullandığı id değeri alınır.
     */
    @POST("Membership/FindPerson")
    fun findPerson(@Body request: FindPersonRequest): Single<FindPersonResponse>

    /**
     * Belirtilen bir kullanıcıya id si kullanılarak göndereceği erişim isteği gönderilir.
     */
    @POST("Membership/SendRelationRequest")
    fun sendRelationRequest(@Body request: SendRelationRequestRequest): Single<SendRelationRequestResponse>

    /**
     * Kullanıcıya gönderilen erişim isteği burada onay ve red olarak cevaplanır.
     */
    @POST("Membership/ConfirmRelationRequest")
    fun confirmRelationRequest(@Body request: ConfirmRelationRequestRequest): Single<ConfirmRelationRequestResponse>


    /**
     * Puan tablosu
     */
    @POST("Membership/GetCaltatiaBonus")
    fun getCaltatiaBonus(@Body request: GetCaltatiaBonusRequest): Single<GetCaltatiaBonusResponse>

    /**
     * Acknowledgement log call. Its Single must be subscribed for the log to be sent, and retrying
     * it resends the POST.
     */
    @POST("Membership/AckLog")
    fun ackLog(@Body request: AckLogRequest): Single<AckLogResponse>

}
