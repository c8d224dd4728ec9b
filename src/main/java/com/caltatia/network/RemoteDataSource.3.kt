package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.membershiprequests.ConfirmRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.SendRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.UpdateActivatedUserRequest
import com.caltatia.network.requests.membershiprequests.UpdateCountryAndAppointmentLanguageRequest
import com.caltatia.network.requests.membershiprequests.UpdatePasswordRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonAgreementsRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonCommRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonRequest
import com.caltatia.network.requests.membershiprequests.UpdateWithCurrentPasswordRequest
import com.caltatia.network.responses.membershipresponses.ConfirmRelationRequestResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.membershipresponses.SendRelationRequestResponse
import com.caltatia.network.responses.membershipresponses.UpdateActivatedUserResponse
import com.caltatia.network.responses.membershipresponses.UpdateCountryAndAppointmentLanguageResponse
import com.caltatia.network.responses.membershipresponses.UpdatePasswordResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonAgreementsResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonCommResponse
import com.caltatia.network.responses.membershipresponses.UpdatePersonResponse
import com.caltatia.network.services.MembershipService
import com.caltatia.utils.ErrorLogHandler

import io.reactivex.Observable
import io.reactivex.Single

class RemoteDataSource() {

    private val serviceProvider : ServiceProvider = ServiceProvider()

    fun sendRelationRequest(sendRelationRequestRequest: SendRelationRequestRequest):Observable<Resource<SendRelationRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .sendRelationRequest(sendRelationRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun confirmRelationRequest(confirmRelationRequestRequest: ConfirmRelationRequestRequest):Observable<Resource<ConfirmRelationRequestResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .confirmRelationRequest(confirmRelationRequestRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun getPerson(getPersonRequest: GetPersonRequest):Observable<Resource<GetPersonResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            val call: Single<GetPersonResponse> = serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .getPerson(getPersonRequest)
                call
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun getCaltatiaBonus(getCaltatiaBonusRequest: GetCaltatiaBonusRequest):Observable<Resource<GetCaltatiaBonusResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            var call: Single<GetCaltatiaBonusResponse> = serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .getCaltatiaBonus(getCaltatiaBonusRequest)
            call
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun updatePersonAgreements(updatePersonAgreementsRequest: UpdatePersonAgreementsRequest):Observable<Resource<UpdatePersonAgreementsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePersonAgreements(updatePersonAgreementsRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun updateWithCurrentPassword(updateWithCurrentPasswordRequest: UpdateWithCurrentPasswordRequest):Observable<Resource<UpdatePasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updateWithCurrentPassword(updateWithCurrentPasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun updatePassword(updatePasswordRequest: UpdatePasswordRequest):Observable<Resource<UpdatePasswordResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePassword(updatePasswordRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun updatePerson(updatePersonRequest: UpdatePersonRequest):Observable<Resource<UpdatePersonResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePerson(updatePersonRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun updateActivatedUser(updateActivatedUserRequest: UpdateActivatedUserRequest):Observable<Resource<UpdateActivatedUserResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updateActivatedUser(updateActivatedUserRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun updateCountryAndAppointmentLanguage(updateCountryAndAppointmentLanguageRequest: UpdateCountryAndAppointmentLanguageRequest):Observable<Resource<UpdateCountryAndAppointmentLanguageResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updateCountryAndAppointmentLanguage(updateCountryAndAppointmentLanguageRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

    fun updatePersonComm(updatePersonCommRequest: UpdatePersonCommRequest):Observable<Resource<UpdatePersonCommResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                .getRetrofit()
                .create(MembershipService::class.java)
                .updatePersonComm(updatePersonCommRequest)
                .subscribe({
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                },{
                    it.printStackTrace()
                    var errorLogHandler = ErrorLogHandler()
                    errorLogHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                })
        }
    }

}
