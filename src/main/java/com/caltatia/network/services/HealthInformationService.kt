/*
 * Declares the Retrofit contract for the HealthInformation endpoints, which cover patient drugs,
 * operations, measurements, KPI lists and group plans, device data and the medical resume. Each
 * method is one POST to a path under HealthInformation/ that is resolved against the Retrofit
 * instance's base URL. The request object is serialized as the body by the instance's converter.
 * Under the RxJava2 call adapter the returned Single is cold: nothing is sent until subscription,
 * and each subscription sends a new request. Non-2xx replies and transport failures arrive through
 * onError. The methods share no state and impose no call order, and several server paths use names
 * or version suffixes that differ from the Kotlin method names.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.healthinformationrequests.AddKPIToGroupPlanRequest
import com.caltatia.network.requests.healthinformationrequests.AddPatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.AddPatientOperationRequest
import com.caltatia.network.requests.healthinformationrequests.DeleteKPIFromGroupPlanRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePatientOperationRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePersonMeasurementRequest
import com.caltatia.network.requests.healthinformationrequests.GetAllKpiListRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsResponse
import com.caltatia.network.requests.healthinformationrequests.GetItemsKeyRequest
import com.caltatia.network.requests.healthinformationrequests.GetMaxFormItemRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalDataFromDeviceRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientOperationsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonAllMeasurementDetailsRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonMeasurementDetailByKpiIdRequest
import com.caltatia.network.requests.healthinformationrequests.GetPrescriptionDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.InsertOnePersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.InsertPersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.RemoveMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.SetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.UpdatePatientDrugRequest
import com.caltatia.network.responses.healthinformationresponses.AddKPIToGroupPlanResponse
import com.caltatia.network.responses.healthinformationresponses.AddPatientDrugResponse
import com.caltatia.network.responses.healthinformationresponses.AddPatientOperationResponse
import com.caltatia.network.responses.healthinformationresponses.DeleteKPIFromGroupPlanResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePatientDrugResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePatientOperationResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePersonMeasurementResponse
import com.caltatia.network.responses.healthinformationresponses.GetAllKpiListResponse
import com.caltatia.network.responses.healthinformationresponses.GetItemsKeyResponse
import com.caltatia.network.responses.healthinformationresponses.GetMaxFormItemResponse
import com.caltatia.network.responses.healthinformationresponses.GetMedicalDataFromDeviceResponse
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientOperationsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPersonAllMeasurementDetailsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPersonMeasurementDetailByKpiIdResponse
import com.caltatia.network.responses.healthinformationresponses.InsertPersonMeasurementDetailResponse
import com.caltatia.network.responses.healthinformationresponses.RemoveMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.SetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.UpdatePatientDrugResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sağlık bilgileri işlemleri için kullanılan servistir.
 */
interface HealthInformationService {

    /**
     * Method name and path match here; several drug and operation methods below use "medication"
     * and "surgery" in Kotlin while the server path says "Drug" and "Operation".
     */
    @POST("HealthInformation/GetItemsKey")
    fun getItemsKey(@Body request: GetItemsKeyRequest): Single<GetItemsKeyResponse>

    /**
     * Hastanın sistemde ekli ilaçlarını bulur
     */
    @POST("HealthInformation/GetPatientDrugs")
    fun getMedications(@Body request: GetPatientDrugsRequest): Single<GetPatientDrugsResponse>

    /**
     * Sends the request to GetMaxFormItem and emits the decoded GetMaxFormItemResponse once, or an
     * error if the call or decoding fails.
     */
    @POST("HealthInformation/GetMaxFormItem")
    fun getMaxFormItem(@Body request: GetMaxFormItemRequest): Single<GetMaxFormItemResponse>

    /**
     * The KPI id filter travels inside the request body, not the URL. This path has no version
     * suffix, while the all-measurements call below posts to a V3 path.
     */
    @POST("HealthInformation/GetPersonMeasurementDetailByKpiId")
    fun getPersonMeasurementDetailByKpiId(@Body request: GetPersonMeasurementDetailByKpiIdRequest): Single<GetPersonMeasurementDetailByKpiIdResponse>

    /**
     * İstenilen hastanın tüm ölçümlerini çekmesini sağlar.
     */
    @POST("HealthInformation/GetPersonAllMeasurementDetailsV3")
    fun getPersonAllMeasurementDetails(@Body request: GetPersonAllMeasurementDetailsRequest): Single<GetPersonAllMeasurementDetailsResponse>

    /**
     * Posts to the V2 insert path, while insertPersonMeasurementDetail posts to V3. Both decode
     * into InsertPersonMeasurementDetailResponse, so changing that class affects both calls.
     */
    @POST("HealthInformation/InsertPersonMeasurementDetailV2")
    fun insertOnePersonMeasurementDetail(@Body request: InsertOnePersonMeasurementDetailRequest): Single<InsertPersonMeasurementDetailResponse>

    /**
     * İstenilen hastanın operasyon bilgilerini çeker.
     */
    @POST("HealthInformation/GetPatientOperations")
    fun getSurgeries(@Body request: GetPatientOperationsRequest): Single<GetPatientOperationsResponse>

    /**
     * Server side calls this an operation; addSurgery, getSurgeries and deleteSurgery all map to
     * the *PatientOperation* paths.
     */
    @POST("HealthInformation/AddPatientOperation")
    fun addSurgery(@Body request: AddPatientOperationRequest): Single<AddPatientOperationResponse>

    /**
     * İlaç bilgisini sistemde günceller.
     */
    @POST("HealthInformation/UpdatePatientDrug")
    fun updateMedication(@Body request: UpdatePatientDrugRequest): Single<UpdatePatientDrugResponse>

    /**
     * Eklenmiş olan operasyon bilgilerini sistemden silen metottur.
     */
    @POST("HealthInformation/DeletePatientOperation")
    fun deleteSurgery(@Body request: DeletePatientOperationRequest): Single<DeletePatientOperationResponse>

    /**
     * Device data is requested through the same POST-with-body pattern; any device selection has
     * to be carried in GetMedicalDataFromDeviceRequest, since the path has no parameters.
     */
    @POST("HealthInformation/GetMedicalDataFromDevice")
    fun getMedicalDataFromDevice(@Body request: GetMedicalDataFromDeviceRequest): Single<GetMedicalDataFromDeviceResponse>

    /**
     * Writes the medical resume. Reading and removing it are separate endpoints below, each with
     * its own request and response types, and this interface does not enforce any order among the
     * three.
     */
    @POST("HealthInformation/SetMedicalResume")
    fun setMedicalResume(@Body request: SetMedicalResumeRequest): Single<SetMedicalResumeResponse>

    /**
     * Removes the medical resume through its own endpoint; the Single must be subscribed for the
     * delete to reach the server.
     */
    @POST("HealthInformation/RemoveMedicalResume")
    fun removeMedicalResume(@Body request: RemoveMedicalResumeRequest): Single<RemoveMedicalResumeResponse>

    /**
     * Reads the medical resume back; it shares no types with the set and remove calls.
     */
    @POST("HealthInformation/GetMedicalResume")
    fun getMedicalResume(@Body request: GetMedicalResumeRequest): Single<GetMedicalResumeResponse>



    /**
     * The blank line between the annotation and the function has no effect, because the annotation
     * still applies to addMedication, which posts to AddPatientDrug.
     */
    @POST("HealthInformation/AddPatientDrug")

    fun addMedication(@Body request: AddPatientDrugRequest): Single<AddPatientDrugResponse>

    /**
     * deleteMedication maps to DeletePatientDrug; as with addMedication, the blank line does not
     * detach the annotation.
     */
    @POST("HealthInformation/DeletePatientDrug")

    fun deleteMedication(@Body request: DeletePatientDrugRequest): Single<DeletePatientDrugResponse>

    /**
     * Bu metot gelen istek doğrultusunda ilaç bilgilerini çeker.
     */

    @POST("HealthInformation/GetDrugs")
    fun getDrugs(@Body getDrugsRequest: GetDrugsRequest): Single<GetDrugsResponse>

    /**
     * V3 insert path. It shares its response type with insertOnePersonMeasurementDetail, which
     * uses the V2 path and a different request class.
     */
    @POST("HealthInformation/InsertPersonMeasurementDetailV3")
    fun insertPersonMeasurementDetail(@Body insertPersonMeasurementDetailRequest: InsertPersonMeasurementDetailRequest): Single<InsertPersonMeasurementDetailResponse>

    /**
     * Deletes a measurement through the V2 path; which measurement is chosen is carried entirely
     * in the request body.
     */
    @POST("HealthInformation/DeletePersonMeasurementV2")
    fun deletePersonMeasurement(@Body deletePersonMeasurementRequest: DeletePersonMeasurementRequest): Single<DeletePersonMeasurementResponse>

    /**
     * Fetches the KPI list through a POST with a body even though it is a read, matching the rest
     * of this interface.
     */
    @POST("HealthInformation/GetAllKpiList")
    fun getAllKpiList(@Body getAllKpiListRequest: GetAllKpiListRequest): Single<GetAllKpiListResponse>

    /**
     * Kotlin names write "Kpi" while the request, response and path use "KPI";
     * deleteKpiFromGroupPlan is the matching removal.
     */
    @POST("HealthInformation/AddKPIToGroupPlan")
    fun addKpiToGroupPlan(@Body addKPIToGroupPlanRequest: AddKPIToGroupPlanRequest ): Single<AddKPIToGroupPlanResponse>

    /**
     * Removal counterpart of addKpiToGroupPlan, with its own request and response types.
     */
    @POST("HealthInformation/DeleteKPIFromGroupPlan")
    fun deleteKpiFromGroupPlan(@Body deleteKPIFromGroupPlanRequest: DeleteKPIFromGroupPlanRequest): Single<DeleteKPIFromGroupPlanResponse>

    /**
     * Decodes into GetPatientDrugsResponse, the same type getMedications uses, so both endpoints
     * must return a shape that class can deserialize.
     */
    @POST("HealthInformation/GetPrescriptionDrugs")
    fun getPrescriptionDrugs(@Body getPrescriptionDrugsRequest: GetPrescriptionDrugsRequest): Single<GetPatientDrugsResponse>

}
