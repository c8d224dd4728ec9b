/*
 * Declares the Retrofit endpoints under the Profile path. They add a profile, create, confirm,
 * deny and read relation requests, and list or delete person and master relations. They also check
 * the 18-years-old removal, mark the KVKK info read and update the profile photo. Every method but
 * one posts a single request object as its serialized body. Each returns a Single that sends the
 * call when subscribed and emits one parsed response or fails with an error.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.profilerequests.AddProfileRequest
import com.caltatia.network.requests.profilerequests.AddRelationRequestRequest
import com.caltatia.network.requests.profilerequests.Check18YearsOldRemoveRequest
import com.caltatia.network.requests.profilerequests.ConfirmRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.DeletePersonRelationRequest
import com.caltatia.network.requests.profilerequests.DenyRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.GetMasterRelationsRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.requests.profilerequests.GetRelationRequestForRequest
import com.caltatia.network.requests.profilerequests.UpdateKVKKInfoReadRequest
import com.caltatia.network.requests.profilerequests.UpdateProfilePhotoRequest
import com.caltatia.network.responses.profileresponses.AddProfileResponse
import com.caltatia.network.responses.profileresponses.AddRelationRequestResponse
import com.caltatia.network.responses.profileresponses.Check18YearsOldRemoveResponse
import com.caltatia.network.responses.profileresponses.ConfirmRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.DeletePersonRelationResponse
import com.caltatia.network.responses.profileresponses.DenyRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.GetMasterRelationsResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.network.responses.profileresponses.GetRelationRequestForResponse
import com.caltatia.network.responses.profileresponses.GetRelationTypesResponse
import com.caltatia.network.responses.profileresponses.UpdateKVKKInfoReadResponse
import com.caltatia.network.responses.profileresponses.UpdateProfilePhotoResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileService {
    
    /**
     * The route ends in V2. The Kotlin name does not reflect this, so the string alone selects the
     * server route.
     */
    @POST("Profile/AddProfileV2")
    fun addProfile(@Body addProfileRequest: AddProfileRequest): Single<AddProfileResponse>
    
    /**
     * The request type is named after the endpoint AddRelationRequest, hence the doubled word. It
     * is a separate type from the confirm, deny and get relation-request objects.
     */
    @POST("Profile/AddRelationRequestV2")
    fun addRelationRequest(@Body addRelationRequestRequest: AddRelationRequestRequest)
        : Single<AddRelationRequestResponse>
    
    /**
     * Posts to the V2 route of Check18YearsOldRemove. The outcome of the check comes back only in
     * the Check18YearsOldRemoveResponse the Single emits.
     */
    @POST("Profile/Check18YearsOldRemoveV2")
    fun check18YearsOldRemove(@Body check18YearsOldRemoveRequest: Check18YearsOldRemoveRequest)
        : Single<Check18YearsOldRemoveResponse>
    
    /**
     * Confirm and deny use separate routes and separate request types. Neither shares a type with
     * GetRelationRequestFor, so a caller must build a new request object from whatever that call
     * returned.
     */
    @POST("Profile/ConfirmRelationRequestFor")
    fun confirmRelationRequestFor(@Body confirmRelationRequestForRequest: ConfirmRelationRequestForRequest)
        : Single<ConfirmRelationRequestForResponse>
    
    /**
     * Removal is a POST with a body, not an HTTP DELETE. No path or query parameters are added, so
     * the relation to delete is identified only through the request object.
     */
    @POST("Profile/DeletePersonRelation")
    fun deletePersonRelation(@Body deletePersonRelationRequest: DeletePersonRelationRequest)
        : Single<DeletePersonRelationResponse>
    
    @POST("Profile/DenyRelationRequestFor")
    fun denyRelationRequestFor(@Body denyRelationRequestForRequest: DenyRelationRequestForRequest)
        : Single<DenyRelationRequestForResponse>
    
    @POST("Profile/GetMasterRelations")
    fun getMasterRelations(@Body getMasterRelationsRequest: GetMasterRelationsRequest)
        : Single<GetMasterRelationsResponse>
    
    /**
     * The route has a V2 suffix, while getMasterRelations above posts to a route without one.
     */
    @POST("Profile/GetPersonRelationsV2")
    fun getPersonRelations(@Body getPersonRelationsRequest: GetPersonRelationsRequest)
        : Single<GetPersonRelationsResponse>
    
    @POST("Profile/GetRelationRequestFor")
    fun getRelationRequestFor(@Body getRelationRequestForRequest: GetRelationRequestForRequest)
        : Single<GetRelationRequestForResponse>
    
    @POST("Profile/GetRelationTypes")
    fun getRelationTypes(): Single<GetRelationTypesResponse>
    
    /**
     * Returns a response object rather than Unit, so the request is sent only once something
     * subscribes to the Single.
     */
    @POST("Profile/UpdateKVKKInfoRead")
    fun updateKVKKInfoRead(@Body updateKVKKInfoReadRequest: UpdateKVKKInfoReadRequest)
        : Single<UpdateKVKKInfoReadResponse>
    
    @POST("Profile/UpdateProfilePhotoV2")
    fun updateProfilePhoto(@Body updateProfilePhotoRequest: UpdateProfilePhotoRequest)
        : Single<UpdateProfilePhotoResponse>
}
