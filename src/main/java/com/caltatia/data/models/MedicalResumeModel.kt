package com.caltatia.data.models

data class MedicalResumeModel(
    val KeyNumber: String,
    val TypeId: String,
    val ItemId: String,
    val TypeName: String,
    val KeyValue: String?,
    val Description: String?,
)
