package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.guestrequests.ActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.ChangeEmailRequestRequest
import com.caltatia.network.requests.guestrequests.ChangePasswordWithTokenRequest
import com.caltatia.network.requests.guestrequests.ChangePhoneRequestRequest
import com.caltatia.network.requests.guestrequests.ConfirmOTPForResetPasswordRequest
import com.caltatia.network.requests.guestrequests.CreateTempUserRequest
import com.caltatia.network.requests.guestrequests.ForgotPasswordRequest
import com.caltatia.network.requests.guestrequests.ResendOtpForActivateTempUserRequest
import com.caltatia.network.requests.membershiprequests.ChangeEmailConfirmRequest
import com.caltatia.network.requests.membershiprequests.ChangePhoneConfirmRequest
import com.caltatia.network.requests.membershiprequests.FindPersonRequest
import com.caltatia.network.responses.guestresponses.ActivateTempUserResponse
import com.caltatia.network.responses.guestresponses.ChangeEmailConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangeEmailRequestResponse
import com.caltatia.network.responses.guestresponses.ChangePasswordWithTokenResponse
import com.caltatia.network.responses.guestresponses.ChangePhoneConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangePhoneRequestResponse
import com.caltatia.network.responses.guestresponses.ConfirmOTPForResetPasswordResponse
import com.caltatia.network.responses.guestresponses.CreateTempUserResponse
import com.caltatia.network.responses.guestresponses.ForgotPasswordResponse
import com.caltatia.network.responses.guestresponses.ResendOtpForActivateTempUserResponse
import com.caltatia.network.responses.membershipresponses.FindPersonResponse
import com.caltatia.network.services.GuestService
import com.caltatia.network.services.MembershipService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/*
 * Remote calls for guest accounts, password and contact changes, and person
 * lookup. Each call runs on a Retrofit service and reports loading, success
 * or error through an Observable.
 */
class RemoteDataSource {

    // Logs the failure and emits it as an error resource, then completes.
    private fun <T> setPersonForReportError(
        emitter: ObservableEmitter<Resource<T>>,
        source: RemoteDataSource,
        e: Throwable?
    ) {
        e!!.printStackTrace()
        ErrorLogHandler().insertErrorLogs(e)

        emitter.onNext(
            Resource.error(source.getErrorMessage(e))
        )
        emitter.onComplete()
    }

    private val serviceProvider = ServiceProvider()

    fun createTempUser(createTempUserRequest: CreateTempUserRequest): Observable<Resource<CreateTempUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .createTempUser(createTempUserRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }


    fun resendOtpForActivateTempUser(resendOtpForActivateTempUserRequest: ResendOtpForActivateTempUserRequest): Observable<Resource<ResendOtpForActivateTempUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .resendOtpForActivateTempUser(resendOtpForActivateTempUserRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun activateTempUser(activateTempUserRequest: ActivateTempUserRequest): Observable<Resource<ActivateTempUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .activateTempUser(activateTempUserRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Observable<Resource<ForgotPasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .forgotPassword(forgotPasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun confirmOTPForResetPassword(confirmOTPForResetPasswordRequest: ConfirmOTPForResetPasswordRequest): Observable<Resource<ConfirmOTPForResetPasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .confirmOTPForResetPassword(confirmOTPForResetPasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun changePasswordWithToken(changePasswordWithTokenRequest: ChangePasswordWithTokenRequest): Observable<Resource<ChangePasswordWithTokenResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changePasswordWithToken(changePasswordWithTokenRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun changeEmailRequest(changeEmailRequestRequest: ChangeEmailRequestRequest): Observable<Resource<ChangeEmailRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changeEmailRequest(changeEmailRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun changeEmailConfirm(changeEmailConfirmRequest: ChangeEmailConfirmRequest): Observable<Resource<ChangeEmailConfirmResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changeEmailConfirm(changeEmailConfirmRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun changePhoneRequest(changePhoneRequestRequest: ChangePhoneRequestRequest): Observable<Resource<ChangePhoneRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changePhoneRequest(changePhoneRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun changePhoneConfirm(changePhoneConfirmRequest: ChangePhoneConfirmRequest): Observable<Resource<ChangePhoneConfirmResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(GuestService::class.java)
                .changePhoneConfirm(changePhoneConfirmRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

    fun findPerson(findPersonRequest: FindPersonRequest): Observable<Resource<FindPersonResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(MembershipService::class.java)
                .findPerson(findPersonRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, { e ->
                    setPersonForReportError(emitter, this, e)

                })
        }
    }

}
