package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.healthinformationrequests.AddPatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.AddPatientOperationRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePatientOperationRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsResponse
import com.caltatia.network.requests.healthinformationrequests.GetItemsKeyRequest
import com.caltatia.network.requests.healthinformationrequests.GetMaxFormItemRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientOperationsRequest
import com.caltatia.network.requests.healthinformationrequests.RemoveMedicalResumeRequest
import com.caltatia.network.requests.reportrequests.GetReportRefOperationRequest
import com.caltatia.network.requests.reportrequests.GetUltrasoundReportByDateRequest
import com.caltatia.network.requests.vaccinerequests.GetVaccineListRequest
import com.caltatia.network.responses.healthinformationresponses.AddPatientDrugResponse
import com.caltatia.network.responses.healthinformationresponses.AddPatientOperationResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePatientOperationResponse
import com.caltatia.network.responses.healthinformationresponses.GetItemsKeyResponse
import com.caltatia.network.responses.healthinformationresponses.GetMaxFormItemResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientOperationsResponse
import com.caltatia.network.responses.healthinformationresponses.RemoveMedicalResumeResponse
import com.caltatia.network.responses.reportresponses.GetReportsResponse
import com.caltatia.network.responses.reportresponses.GetUltrasoundReportByDateResponse
import com.caltatia.network.responses.vaccineresponses.GetVaccineListResponse
import com.caltatia.network.services.HealthInformationService
import com.caltatia.network.services.ReportService
import com.caltatia.network.services.VaccineService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable

class RemoteDataSource {

    private val serviceProvider = ServiceProvider()

    fun getReportRefOperation(getReportRefOperationRequest: GetReportRefOperationRequest): Observable<Resource<GetReportsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(ReportService::class.java)
                    .getReportRefOperation(getReportRefOperationRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }

    }

    fun getUltrasoundReportByDate(getUltrasoundReportByDateRequest: GetUltrasoundReportByDateRequest): Observable<Resource<GetUltrasoundReportByDateResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(ReportService::class.java)
                    .getUltrasoundReportByDate(getUltrasoundReportByDateRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun getVaccineList(getVaccineListRequest: GetVaccineListRequest): Observable<Resource<GetVaccineListResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(VaccineService::class.java)
                    .getVaccineList(getVaccineListRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun getItemsKey(getItemsKeyRequest: GetItemsKeyRequest): Observable<Resource<GetItemsKeyResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getItemsKey(getItemsKeyRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun removeMedicalResume(removeMedicalResumeRequest: RemoveMedicalResumeRequest): Observable<Resource<RemoveMedicalResumeResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .removeMedicalResume(removeMedicalResumeRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun getMaxFormItem(getMaxFormItemRequest: GetMaxFormItemRequest): Observable<Resource<GetMaxFormItemResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getMaxFormItem(getMaxFormItemRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun addSurgery(addSurgeryRequest: AddPatientOperationRequest): Observable<Resource<AddPatientOperationResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .addSurgery(addSurgeryRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun getSurgeries(getSurgeriesRequest: GetPatientOperationsRequest): Observable<Resource<GetPatientOperationsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getSurgeries(getSurgeriesRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun deleteSurgery(deleteSurgeryRequest: DeletePatientOperationRequest): Observable<Resource<DeletePatientOperationResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .deleteSurgery(deleteSurgeryRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun getDrugs(getDrugsRequest: GetDrugsRequest): Observable<Resource<GetDrugsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .getDrugs(getDrugsRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

    fun addMedication(addPatientDrugRequest: AddPatientDrugRequest): Observable<Resource<AddPatientDrugResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider
                    .getRetrofit()
                    .create(HealthInformationService::class.java)
                    .addMedication(addPatientDrugRequest)
                    .subscribe(
                            {
                                emitter.onNext(Resource.success(it))
                                emitter.onComplete()
                            },
                            {
                                it.printStackTrace()

                                val errorLogHandler = ErrorLogHandler()

                                errorLogHandler.insertErrorLogs(it)

                                emitter.onNext(Resource.error(getErrorMessage(it)))
                                emitter.onComplete()
                            }
                    )
        }
    }

}
