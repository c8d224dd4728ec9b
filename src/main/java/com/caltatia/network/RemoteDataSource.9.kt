package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.healthinformationrequests.DeletePatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePersonMeasurementRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonAllMeasurementDetailsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonMeasurementDetailByKpiIdRequest
import com.caltatia.network.requests.healthinformationrequests.InsertOnePersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.InsertPersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.SetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.UpdatePatientDrugRequest
import com.caltatia.network.requests.notificationrequests.GetNotificationCountRequest
import com.caltatia.network.responses.healthinformationresponses.DeletePatientDrugResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePersonMeasurementResponse
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPersonAllMeasurementDetailsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPersonMeasurementDetailByKpiIdResponse
import com.caltatia.network.responses.healthinformationresponses.InsertPersonMeasurementDetailResponse
import com.caltatia.network.responses.healthinformationresponses.SetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.UpdatePatientDrugResponse
import com.caltatia.network.responses.notificationresponses.GetNotificationCountResponse
import com.caltatia.network.services.HealthInformationService
import com.caltatia.network.services.NotificationService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable

// Calls the remote services and wraps each result in a Resource observable:
// loading first, then success or error, then completion.
class RemoteDataSource {
    private val serviceProvider = ServiceProvider()

    fun getMedications(getPatientDrugsRequest: GetPatientDrugsRequest): Observable<Resource<GetPatientDrugsResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getMedications(getPatientDrugsRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun deleteMedication(deletePatientDrugRequest: DeletePatientDrugRequest): Observable<Resource<DeletePatientDrugResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .deleteMedication(deletePatientDrugRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun updateMedication(updatePatientDrugRequest: UpdatePatientDrugRequest): Observable<Resource<UpdatePatientDrugResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .updateMedication(updatePatientDrugRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun getMedicalResume(getMedicalResumeRequest: GetMedicalResumeRequest): Observable<Resource<GetMedicalResumeResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getMedicalResume(getMedicalResumeRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun setMedicalResume(setMedicalResumeRequest: SetMedicalResumeRequest): Observable<Resource<SetMedicalResumeResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .setMedicalResume(setMedicalResumeRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun getPersonAllMeasurementDetails(getPersonAllMeasurementDetailsRequest: GetPersonAllMeasurementDetailsRequest): Observable<Resource<GetPersonAllMeasurementDetailsResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getPersonAllMeasurementDetails(getPersonAllMeasurementDetailsRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun getPersonMeasurementDetailByKpiId(getPersonMeasurementDetailByKpiIdRequest: GetPersonMeasurementDetailByKpiIdRequest): Observable<Resource<GetPersonMeasurementDetailByKpiIdResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getPersonMeasurementDetailByKpiId(getPersonMeasurementDetailByKpiIdRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun insertPersonMeasurementDetail(insertPersonMeasurementDetailRequest: InsertPersonMeasurementDetailRequest): Observable<Resource<InsertPersonMeasurementDetailResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .insertPersonMeasurementDetail(insertPersonMeasurementDetailRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun insertOnePersonMeasurementDetail(insertOnePersonMeasurementDetailRequest: InsertOnePersonMeasurementDetailRequest): Observable<Resource<InsertPersonMeasurementDetailResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .insertOnePersonMeasurementDetail(insertOnePersonMeasurementDetailRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun deletePersonMeasurement(deletePersonMeasurementRequest: DeletePersonMeasurementRequest): Observable<Resource<DeletePersonMeasurementResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .deletePersonMeasurement(deletePersonMeasurementRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

    fun getNotificationCount(getNotificationCountRequest: GetNotificationCountRequest): Observable<Resource<GetNotificationCountResponse>> {
        return Observable.create {
            it.onNext(Resource.loading())

            serviceProvider.getRetrofit().create(NotificationService::class.java)
                .getNotificationCount(getNotificationCountRequest)
                .subscribe(
                    { t ->
                        it.onNext(Resource.success(t))
                        it.onComplete()
                    },
                    { e ->
                        e.printStackTrace()
                        // log the error
                        val errorLogHandler = ErrorLogHandler()
                        errorLogHandler.insertErrorLogs(e)

                        it.onNext(Resource.error(getErrorMessage(e)))
                        it.onComplete()

                    }
                )
        }
    }

}
