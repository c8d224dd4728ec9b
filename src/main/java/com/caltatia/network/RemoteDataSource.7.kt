package com.caltatia.network

import com.caltatia.data.models.Resource
import com.caltatia.network.requests.healthinformationrequests.AddKPIToGroupPlanRequest
import com.caltatia.network.requests.healthinformationrequests.DeleteKPIFromGroupPlanRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalDataFromDeviceRequest
import com.caltatia.network.requests.healthinformationrequests.GetPrescriptionDrugsRequest
import com.caltatia.network.requests.plannedtrackingrequests.DeleteUserCalendarRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetBabyKpiValuesByKpiIdRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetKpiListByGroupPlanRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertGroupPlanByPatientRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertUserFollowRequest
import com.caltatia.network.requests.reportrequests.GetReportsRequest
import com.caltatia.network.responses.healthinformationresponses.AddKPIToGroupPlanResponse
import com.caltatia.network.responses.healthinformationresponses.DeleteKPIFromGroupPlanResponse
import com.caltatia.network.responses.healthinformationresponses.GetMedicalDataFromDeviceResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResponse
import com.caltatia.network.responses.plannedtrackingresponses.DeleteUserCalendarResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetBabyKpiValuesByKpiIdResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetKpiListByGroupPlanResponse
import com.caltatia.network.responses.plannedtrackingresponses.InsertGroupPlanByPatientResponse
import com.caltatia.network.responses.plannedtrackingresponses.InsertUserFollowResponse
import com.caltatia.network.responses.reportresponses.GetReportTypesResponse
import com.caltatia.network.responses.reportresponses.GetReportsResponse
import com.caltatia.network.services.HealthInformationService
import com.caltatia.network.services.PlannedTrackingService
import com.caltatia.network.services.ReportService
import com.caltatia.utils.ErrorLogHandler
import io.reactivex.Observable

class RemoteDataSource {
    private val serviceProvider = ServiceProvider()

    fun getPrescriptionDrugs(getPrescriptionDrugsRequest: GetPrescriptionDrugsRequest): Observable<Resource<GetPatientDrugsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getPrescriptionDrugs(getPrescriptionDrugsRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun getMedicalDataFromDevice(getMedicalDataFromDeviceRequest: GetMedicalDataFromDeviceRequest): Observable<Resource<GetMedicalDataFromDeviceResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(HealthInformationService::class.java)
                .getMedicalDataFromDevice(getMedicalDataFromDeviceRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun insertUserFollow(insertUserFollowRequest: InsertUserFollowRequest): Observable<Resource<InsertUserFollowResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .insertUserFollow(insertUserFollowRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun insertGroupPlanByPatient(insertGroupPlanByPatientRequest: InsertGroupPlanByPatientRequest): Observable<Resource<InsertGroupPlanByPatientResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .insertGroupPlanByPatient(insertGroupPlanByPatientRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun deleteUserCalendar(deleteUserCalendarRequest: DeleteUserCalendarRequest): Observable<Resource<DeleteUserCalendarResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .deleteUserCalendar(deleteUserCalendarRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun getKpiListByGroupPlan(getKpiListByGroupPlanRequest: GetKpiListByGroupPlanRequest): Observable<Resource<GetKpiListByGroupPlanResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .getKpiListByGroupPlan(getKpiListByGroupPlanRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun getBabyKpiValuesByKpiId(getBabyKpiValuesByKpiIdRequest: GetBabyKpiValuesByKpiIdRequest): Observable<Resource<GetBabyKpiValuesByKpiIdResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(PlannedTrackingService::class.java)
                .getBabyKpiValuesByKpiId(getBabyKpiValuesByKpiIdRequest).subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun addKpiToGroupPlan(addKPIToGroupPlanRequest: AddKPIToGroupPlanRequest): Observable<Resource<AddKPIToGroupPlanResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(HealthInformationService::class.java).addKpiToGroupPlan(addKPIToGroupPlanRequest)
                .subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun deleteKpiFromGroupPlan(deleteKPIFromGroupPlanRequest: DeleteKPIFromGroupPlanRequest): Observable<Resource<DeleteKPIFromGroupPlanResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(HealthInformationService::class.java).deleteKpiFromGroupPlan(deleteKPIFromGroupPlanRequest)
                .subscribe(
                    {
                        emitter.onNext(Resource.success(it))
                        emitter.onComplete()
                    }, {
                        it.printStackTrace()
                        val errorLogDBHandler = ErrorLogHandler()
                        errorLogDBHandler.insertErrorLogs(it)
                        emitter.onNext(Resource.error(getErrorMessage(it)))
                        emitter.onComplete()
                    }
                )
        }
    }

    fun getReportTypes(): Observable<Resource<GetReportTypesResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(ReportService::class.java).getReportTypes().subscribe(
                {
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogDBHandler = ErrorLogHandler()
                    errorLogDBHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                }
            )
        }
    }

    fun getReports(getReportsRequest: GetReportsRequest): Observable<Resource<GetReportsResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading())
            serviceProvider.getRetrofit().create(ReportService::class.java).getReports(getReportsRequest).subscribe(
                {
                    emitter.onNext(Resource.success(it))
                    emitter.onComplete()
                }, {
                    it.printStackTrace()
                    val errorLogDBHandler = ErrorLogHandler()
                    errorLogDBHandler.insertErrorLogs(it)
                    emitter.onNext(Resource.error(getErrorMessage(it)))
                    emitter.onComplete()
                }
            )
        }
    }

}
