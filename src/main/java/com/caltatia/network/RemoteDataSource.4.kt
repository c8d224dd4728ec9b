package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.membershiprequests.AckLogRequest
import com.caltatia.network.requests.membershiprequests.LogoutRequest
import com.caltatia.network.requests.profilerequests.AddProfileRequest
import com.caltatia.network.requests.profilerequests.AddRelationRequestRequest
import com.caltatia.network.requests.profilerequests.Check18YearsOldRemoveRequest
import com.caltatia.network.requests.profilerequests.ConfirmRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.DeletePersonRelationRequest
import com.caltatia.network.requests.profilerequests.DenyRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.requests.profilerequests.GetRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.UpdateKVKKInfoReadRequest
import com.caltatia.network.responses.membershipresponses.AckLogResponse
import com.caltatia.network.responses.membershipresponses.LogoutResponse
import com.caltatia.network.responses.profileresponses.AddProfileResponse
import com.caltatia.network.responses.profileresponses.AddRelationRequestResponse
import com.caltatia.network.responses.profileresponses.Check18YearsOldRemoveResponse
import com.caltatia.network.responses.profileresponses.ConfirmRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.DeletePersonRelationResponse
import com.caltatia.network.responses.profileresponses.DenyRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.network.responses.profileresponses.GetRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.GetRelationTypesResponse
import com.caltatia.network.responses.profileresponses.UpdateKVKKInfoReadResponse
import com.caltatia.network.services.MembershipService
import com.caltatia.network.services.ProfileService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable

class RemoteDataSource {

    private val serviceProvider = ServiceProvider()

    fun ackLog(
        ackLogRequest: AckLogRequest
    ): Observable<Resource<AckLogResponse>> {
        return Observable.create<Resource<AckLogResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(MembershipService::class.java)
                    .ackLog(ackLogRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun logout(logoutRequest: LogoutRequest): Observable<Resource<LogoutResponse>> {
        return Observable.create<Resource<LogoutResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(MembershipService::class.java)
                    .logout(logoutRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun getPersonRelations(getPersonRelationsRequest: GetPersonRelationsRequest): Observable<Resource<GetPersonRelationsResponse>> {
        return Observable.create<Resource<GetPersonRelationsResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .getPersonRelations(getPersonRelationsRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun getRelationTypes(): Observable<Resource<GetRelationTypesResponse>> {
        return Observable.create<Resource<GetRelationTypesResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .getRelationTypes()

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun deletePersonRelation(deletePersonRelationRequest: DeletePersonRelationRequest): Observable<Resource<DeletePersonRelationResponse>> {
        return Observable.create<Resource<DeletePersonRelationResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .deletePersonRelation(deletePersonRelationRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun check18YearsOldRemove(check18YearsOldRemoveRequest: Check18YearsOldRemoveRequest): Observable<Resource<Check18YearsOldRemoveResponse>> {
        return Observable.create<Resource<Check18YearsOldRemoveResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .check18YearsOldRemove(check18YearsOldRemoveRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun updateKVKKInfoRead(updateKVKKInfoReadRequest: UpdateKVKKInfoReadRequest): Observable<Resource<UpdateKVKKInfoReadResponse>> {
        return Observable.create<Resource<UpdateKVKKInfoReadResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .updateKVKKInfoRead(updateKVKKInfoReadRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun addProfile(addProfileRequest: AddProfileRequest): Observable<Resource<AddProfileResponse>> {
        return Observable.create<Resource<AddProfileResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .addProfile(addProfileRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun addRelationRequest(addRelationRequestRequest: AddRelationRequestRequest): Observable<Resource<AddRelationRequestResponse>> {
        return Observable.create<Resource<AddRelationRequestResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .addRelationRequest(addRelationRequestRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun getRelationRequestFor(getRelationRequestForRequest: GetRelationRequestForRequest): Observable<Resource<GetRelationRequestForResponse>> {
        return Observable.create<Resource<GetRelationRequestForResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .getRelationRequestFor(getRelationRequestForRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun confirmRelationRequestFor(confirmRelationRequestForRequest: ConfirmRelationRequestForRequest): Observable<Resource<ConfirmRelationRequestForResponse>> {
        return Observable.create<Resource<ConfirmRelationRequestForResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .confirmRelationRequestFor(confirmRelationRequestForRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

    fun denyRelationRequestFor(denyRelationRequestForRequest: DenyRelationRequestForRequest): Observable<Resource<DenyRelationRequestForResponse>> {
        return Observable.create<Resource<DenyRelationRequestForResponse>> {
            it.onNext(Resource.loading())

            val service =
                serviceProvider.getRetrofit().create(ProfileService::class.java)
                    .denyRelationRequestFor(denyRelationRequestForRequest)

            service.subscribe({ response ->
                it.onNext(Resource.success(response))
                it.onComplete()
            }, { e ->
                e.printStackTrace()

                val errorLogHandler = ErrorLogHandler()
                errorLogHandler.insertErrorLogs(e)

                it.onNext(Resource.error(getErrorMessage(e)))
                it.onComplete()
            })
        }
    }

}
