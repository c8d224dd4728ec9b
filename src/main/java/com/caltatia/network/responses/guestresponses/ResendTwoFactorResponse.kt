package com.caltatia.network.responses.guestresponses

/**
 * İki faktörlü doğrulama kodu yeniden gönderme yanıt modeli.
 *
 * @property HasResult İşlem başarılı mı?
 * @property Message Yanıt mesajı
 * @property MessageDetail Detay mesajı
 * @property ResultObject Login bilgileri
 */
data class ResendTwoFactorResponse(
    val HasResult: Boolean,
    val Message: String?,
    val MessageDetail: String?,
    val ResultObject: LoginResultObject?
)
