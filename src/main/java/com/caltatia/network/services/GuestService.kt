/*
 * Declares the remote calls the app makes to the server's Guest endpoints, each as a JSON POST
 * whose result arrives as one RxJava Single. Retrofit builds the implementation: each method's
 * relative path is resolved against the base URL of the Retrofit instance, and the typed request
 * object is serialized as the body by its converter, with Gson as the library the imported
 * JsonObject comes from. The Single return type needs an RxJava call adapter on that instance. The
 * interface holds no state and enforces no call order, so each call is independent and any
 * sequencing of OTP, registration or login steps is left to callers.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.guestrequests.ActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.ChangeEmailRequestRequest
import com.caltatia.network.requests.guestrequests.ChangePasswordWithTokenRequest
import com.caltatia.network.requests.guestrequests.ChangePhoneRequestRequest
import com.caltatia.network.requests.guestrequests.CheckVersionRequest
import com.caltatia.network.requests.guestrequests.ConfirmOTPForResetPasswordRequest
import com.caltatia.network.requests.guestrequests.CreateTempUserRequest
import com.caltatia.network.requests.guestrequests.ForgotPasswordRequest
import com.caltatia.network.requests.guestrequests.GetPersonForRegisterRequest
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.guestrequests.RefreshTwoFactorRequest
import com.caltatia.network.requests.guestrequests.ResendOtpForActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserForReportRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserRequest
import com.caltatia.network.requests.guestrequests.SetPersonForRegisterRequest
import com.caltatia.network.requests.guestrequests.SetPersonForReportRequest
import com.caltatia.network.requests.guestrequests.ValidateTwoFactorRequest
import com.caltatia.network.requests.membershiprequests.ChangeEmailConfirmRequest
import com.caltatia.network.requests.membershiprequests.ChangePhoneConfirmRequest
import com.caltatia.network.responses.guestresponses.ActivateTempUserResponse
import com.caltatia.network.responses.guestresponses.ChangeEmailConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangeEmailRequestResponse
import com.caltatia.network.responses.guestresponses.ChangePasswordWithTokenResponse
import com.caltatia.network.responses.guestresponses.ChangePhoneConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangePhoneRequestResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.CheckVersionResponse
import com.caltatia.network.responses.guestresponses.ConfirmOTPForResetPasswordResponse
import com.caltatia.network.responses.guestresponses.CreateTempUserResponse
import com.caltatia.network.responses.guestresponses.ForgotPasswordResponse
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResponse
import com.caltatia.network.responses.guestresponses.GetPersonForReportResponse
import com.caltatia.network.responses.guestresponses.LoginResponse
import com.caltatia.network.responses.guestresponses.RefreshTwoFactorResponse
import com.caltatia.network.responses.guestresponses.ResendOtpForActivateTempUserResponse
import com.caltatia.network.responses.guestresponses.SendOtpToUserForReportResponse
import com.caltatia.network.responses.guestresponses.SendOtpToUserResponse
import com.caltatia.network.responses.guestresponses.SetPersonForRegisterResponse
import com.caltatia.network.responses.guestresponses.SetPersonForReportResponse
import com.caltatia.network.responses.guestresponses.ValidateTwoFactorResponse
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each method sends nothing until its Single is subscribed, then emits either one parsed response
 * or an error; a non-2xx status normally arrives as an HttpException through onError, not as a
 * response object. Some paths carry a version suffix, such as ActivateTempUserV4, CreateTempUserV5
 * and LoginV5, so changing a path changes which server operation is hit. login and loginWithOTP
 * take identical arguments, the api-version header plus a LoginRequest, and differ only in path.
 * The change-confirm calls take requests from the membership package but return guest responses.
 * Called from Kotlin with no argument, checkCloudFlareAvailable posts a new empty JsonObject.
 */
interface GuestService {


    /**
     * Geçici kullanıcıyı aktifleştirir.
     */
    @POST("Guest/ActivateTempUserV4")
    fun activateTempUser(
        @Body activateTempUserRequest: ActivateTempUserRequest
    ): Single<ActivateTempUserResponse>


    /**
     * Kullanıcı e-posta değiştir onay
     */
    @POST("Guest/ChangeEmailConfirm")
    fun changeEmailConfirm(
        @Body changeEmailConfirmRequest: ChangeEmailConfirmRequest
    ): Single<ChangeEmailConfirmResponse>


    /**
     * Kullanıcı e-posta değiştir istek
     */
    @POST("Guest/ChangeEmailRequest")
    fun changeEmailRequest(
        @Body changeEmailRequestRequest: ChangeEmailRequestRequest
    ): Single<ChangeEmailRequestResponse>


    /**
     * Şifre Değiştirme Servisi
     */
    @POST("Guest/ChangePasswordWithToken")
    fun changePasswordWithToken(
        @Body changePasswordWithTokenRequest: ChangePasswordWithTokenRequest
    ): Single<ChangePasswordWithTokenResponse>


    /**
     * Kullanıcı telefon değiştir onay
     */
    @POST("Guest/ChangePhoneConfirm")
    fun changePhoneConfirm(
        @Body changePhoneConfirmRequest: ChangePhoneConfirmRequest
    ): Single<ChangePhoneConfirmResponse>


    /**
     * Kullanıcı telefon değiştir istek
     */
    @POST("Guest/ChangePhoneRequest")
    fun changePhoneRequest(
        @Body changePhoneRequestRequest: ChangePhoneRequestRequest
    ): Single<ChangePhoneRequestResponse>


    /**
     * CloudFlare erişilebilirliğini kontrol eder. Varsayılan olarak boş bir JSON gövdesi gönderilir.
     */
    @POST("Guest/CheckCloudFlareAvailable")
    fun checkCloudFlareAvailable(
        @Body checkCloudFlareAvailableRequest: JsonObject = JsonObject()
    ): Single<CheckCloudFlareAvailableResponse>


    /**
     * Mobil Cihaz için Versiyon Kontrolü Yapılır
     */
    @POST("Guest/CheckVersion")
    fun checkVersion(
        @Body checkVersionRequest: CheckVersionRequest
    ): Single<CheckVersionResponse>


    /**
     * Şifre sıfırlama için OTP kodunu doğrular.
     */
    @POST("Guest/ConfirmOTPForResetPassword")
    fun confirmOTPForResetPassword(
        @Body confirmOTPForResetPasswordRequest: ConfirmOTPForResetPasswordRequest
    ): Single<ConfirmOTPForResetPasswordResponse>


    /**
     * Geçici kullanıcı oluşturur.
     */
    @POST("Guest/CreateTempUserV5")
    fun createTempUser(
        @Body createTempUserRequest: CreateTempUserRequest
    ): Single<CreateTempUserResponse>


    /**
     * Şifremi unuttum servisi.
     */
    @POST("Guest/ForgotPassword")
    fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): Single<ForgotPasswordResponse>


    /**
     * Kayıt için kullanıcı bilgilerini getirir.
     */
    @POST("Guest/GetPersonForRegister")
    fun getPersonForRegister(
        @Body getPersonForRegisterRequest: GetPersonForRegisterRequest
    ): Single<GetPersonForRegisterResponse>


    /**
     * Rapor için kullanıcı bilgilerini getirir.
     */
    @POST("Guest/GetPersonForReport")
    fun getPersonForReport(
        @Body getPersonForReportRequest: GetPersonForReportRequest
    ): Single<GetPersonForReportResponse>


    /**
     * Kullanıcı girişi yapar.
     */
    @POST("Guest/LoginV5")
    fun login(
        @Header("api-version") apiVersion: String,

        @Body loginRequest: LoginRequest
    ): Single<LoginResponse>


    /**
     * Kullanıcı otp ile oturum açma servisi
     */
    @POST("Guest/Login")
    fun loginWithOTP(
        @Header("api-version") apiVersion: String,

        @Body loginRequest: LoginRequest
    ): Single<LoginResponse>


    /**
     * İki aşamalı doğrulamayı yeniler.
     */
    @POST("Guest/RefreshTwoFactor")
    fun refreshTwoFactor(
        @Body refreshTwoFactorRequest: RefreshTwoFactorRequest
    ): Single<RefreshTwoFactorResponse>


    /**
     * Aktivasyon için gönderilen otp kodunun  tekrar gönderilmesinde kullanılan servis
     */
    @POST("Guest/ResendOtpForActivateTempUser")
    fun resendOtpForActivateTempUser(
        @Body resendOtpForActivateTempUserRequest: ResendOtpForActivateTempUserRequest
    ): Single<ResendOtpForActivateTempUserResponse>


    /**
     * Kullanıcıya OTP gönderir.
     */
    @POST("Guest/SendOtpToUser")
    fun sendOtpToUser(
        @Body sendOtpToUserRequest: SendOtpToUserRequest
    ): Single<SendOtpToUserResponse>


    /**
     * Rapor için kullanıcıya OTP gönderir.
     */
    @POST("Guest/SendOtpToUserForReport")
    fun sendOtpToUserForReport(
        @Body sendOtpToUserForReportRequest: SendOtpToUserForReportRequest
    ): Single<SendOtpToUserForReportResponse>


    /**
     * Kaydı gerçekleştirmek için gerekli bilgiler bu servise gönderilir.
     */
    @POST("Guest/SetPersonForRegister")
    fun setPersonForRegister(
        @Body setPersonForRegisterRequest: SetPersonForRegisterRequest
    ): Single<SetPersonForRegisterResponse>


    /**
     * Rapor için gerekli bilgiler bu servise gönderilir.
     */
    @POST("Guest/SetPersonForReport")
    fun setPersonForReport(
        @Body setPersonForReportRequest: SetPersonForReportRequest
    ): Single<SetPersonForReportResponse>


    /**
     * İki aşamalı doğrulamayı doğrular.
     */
    @POST("Guest/ValidateTwoFactor")
    fun validateTwoFactor(
        @Body validateTwoFactorRequest: ValidateTwoFactorRequest
    ): Single<ValidateTwoFactorResponse>
    
    
}
