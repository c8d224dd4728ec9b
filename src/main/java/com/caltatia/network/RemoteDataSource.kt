package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.guestrequests.CheckVersionRequest
import com.caltatia.network.requests.guestrequests.GetPersonForRegisterRequest
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.guestrequests.RefreshTwoFactorRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserForReportRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserRequest
import com.caltatia.network.requests.guestrequests.SetPersonForRegisterRequest
import com.caltatia.network.requests.guestrequests.SetPersonForReportRequest
import com.caltatia.network.requests.guestrequests.ValidateTwoFactorRequest
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.CheckVersionResponse
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResponse
import com.caltatia.network.responses.guestresponses.GetPersonForReportResponse
import com.caltatia.network.responses.guestresponses.LoginResponse
import com.caltatia.network.responses.guestresponses.RefreshTwoFactorResponse
import com.caltatia.network.responses.guestresponses.SendOtpToUserForReportResponse
import com.caltatia.network.responses.guestresponses.SendOtpToUserResponse
import com.caltatia.network.responses.guestresponses.SetPersonForRegisterResponse
import com.caltatia.network.responses.guestresponses.SetPersonForReportResponse
import com.caltatia.network.responses.guestresponses.ValidateTwoFactorResponse
import com.caltatia.network.services.GuestService
import com.caltatia.utils.ErrorLogHandler

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

// Guest API wrappers that turn each request into an RxJava Observable emitting
// loading, success or error states.
class RemoteDataSource {

    private val serviceProvider = ServiceProvider()

    fun checkVersion(checkVersionRequest: CheckVersionRequest): Observable<Resource<CheckVersionResponse>> {
        return Observable.create<Resource<CheckVersionResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).checkVersion(checkVersionRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        checkVersionError(emitter, this, it)
                    })
        }
    }

    private fun checkVersionError(emitter: ObservableEmitter<Resource<CheckVersionResponse>>,
                                  source: RemoteDataSource,
                                  e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun checkCloudFlareAvailable(): Observable<Resource<CheckCloudFlareAvailableResponse>> {
        return Observable.create<Resource<CheckCloudFlareAvailableResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).checkCloudFlareAvailable()
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        checkCloudFlareAvailableError(emitter, this, it)
                    })
        }
    }

    private fun checkCloudFlareAvailableError(emitter: ObservableEmitter<Resource<CheckCloudFlareAvailableResponse>>,
                                              source: RemoteDataSource,
                                              e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun loginWithOTP(apiVersion: String, loginRequest: LoginRequest): Observable<Resource<LoginResponse>> {
        return Observable.create<Resource<LoginResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).loginWithOTP(apiVersion, loginRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        loginWithOTPError(emitter, this, it)
                    })
        }
    }

    private fun loginWithOTPError(emitter: ObservableEmitter<Resource<LoginResponse>>,
                                  source: RemoteDataSource,
                                  e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun login(apiVersion: String, loginRequest: LoginRequest): Observable<Resource<LoginResponse>> {
        return Observable.create<Resource<LoginResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).login(apiVersion, loginRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        loginError(emitter, this, it)
                    })
        }
    }

    private fun loginError(emitter: ObservableEmitter<Resource<LoginResponse>>,
                           source: RemoteDataSource,
                           e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun validateTwoFactor(validateTwoFactorRequest: ValidateTwoFactorRequest): Observable<Resource<ValidateTwoFactorResponse>> {
        return Observable.create<Resource<ValidateTwoFactorResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).validateTwoFactor(validateTwoFactorRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        validateTwoFactorError(emitter, this, it)
                    })
        }
    }

    private fun validateTwoFactorError(emitter: ObservableEmitter<Resource<ValidateTwoFactorResponse>>,
                                       source: RemoteDataSource,
                                       e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun refreshTwoFactor(refreshTwoFactorRequest: RefreshTwoFactorRequest): Observable<Resource<RefreshTwoFactorResponse>> {
        return Observable.create<Resource<RefreshTwoFactorResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).refreshTwoFactor(refreshTwoFactorRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        refreshTwoFactorError(emitter, this, it)
                    })
        }
    }

    private fun refreshTwoFactorError(emitter: ObservableEmitter<Resource<RefreshTwoFactorResponse>>,
                                      source: RemoteDataSource,
                                      e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun getPersonForRegister(getPersonForRegisterRequest: GetPersonForRegisterRequest): Observable<Resource<GetPersonForRegisterResponse>> {

        return Observable.create<Resource<GetPersonForRegisterResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java)
                    .getPersonForRegister(getPersonForRegisterRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        getPersonForRegisterError(emitter, this, it)
                    })
        }
    }

    private fun getPersonForRegisterError(emitter: ObservableEmitter<Resource<GetPersonForRegisterResponse>>,
                                          source: RemoteDataSource,
                                          e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun getPersonForReport(getPersonForReportRequest: GetPersonForReportRequest): Observable<Resource<GetPersonForReportResponse>> {

        return Observable.create<Resource<GetPersonForReportResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java)
                    .getPersonForReport(getPersonForReportRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        getPersonForReportError(emitter, this, it)
                    })
        }
    }

    private fun getPersonForReportError(emitter: ObservableEmitter<Resource<GetPersonForReportResponse>>,
                                        source: RemoteDataSource,
                                        e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun sendOtpToUser(sendOtpToUserRequest: SendOtpToUserRequest): Observable<Resource<SendOtpToUserResponse>> {
        return Observable.create<Resource<SendOtpToUserResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).sendOtpToUser(sendOtpToUserRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        sendOtpToUserError(emitter, this, it)
                    })
        }
    }

    private fun sendOtpToUserError(emitter: ObservableEmitter<Resource<SendOtpToUserResponse>>,
                                   source: RemoteDataSource,
                                   e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun sendOtpToUserForReport(sendOtpToUserForReportRequest: SendOtpToUserForReportRequest): Observable<Resource<SendOtpToUserForReportResponse>> {
        return Observable.create<Resource<SendOtpToUserForReportResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).sendOtpToUserForReport(sendOtpToUserForReportRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        sendOtpToUserForReportError(emitter, this, it)
                    })
        }
    }

    private fun sendOtpToUserForReportError(emitter: ObservableEmitter<Resource<SendOtpToUserForReportResponse>>,
                                   source: RemoteDataSource,
                                   e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun setPersonForRegister(setPersonForRegisterRequest: SetPersonForRegisterRequest): Observable<Resource<SetPersonForRegisterResponse>> {
        return Observable.create<Resource<SetPersonForRegisterResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).setPersonForRegister(setPersonForRegisterRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        setPersonForRegisterError(emitter, this, it)
                    })
        }
    }

    private fun setPersonForRegisterError(emitter: ObservableEmitter<Resource<SetPersonForRegisterResponse>>,
                                   source: RemoteDataSource,
                                   e: Throwable) {

        e.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)
        emitter.onNext(Resource.error(source.getErrorMessage(e)))
        emitter.onComplete()
    }

    fun setPersonForReport(setPersonForReportRequest: SetPersonForReportRequest): Observable<Resource<SetPersonForReportResponse>> {
        return Observable.create<Resource<SetPersonForReportResponse>> { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(GuestService::class.java).setPersonForReport(setPersonForReportRequest)
                    .subscribe({
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        setPersonForReportError(emitter, this, it)
                    })
        }
    }

}
