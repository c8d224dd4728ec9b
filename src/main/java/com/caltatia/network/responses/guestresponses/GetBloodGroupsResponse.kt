package com.caltatia.network.responses.guestresponses

/**
 * Kan grubu listesi yanıt modeli.
 *
 * @property HasResult İşlem başarılı mı?
 * @property Message Yanıt mesajı
 * @property MessageDetail Detay mesajı
 * @property ResultObject Kan grubu listesi
 */
data class GetBloodGroupsResponse(
    val HasResult: Boolean,
    val Message: String?,
    val MessageDetail: String?,
    val ResultObject: List<String>
)
