package com.caltatia.network.responses.guestresponses

/**
 * Şifre sıfırlama istek yanıtı.
 *
 * @property HasResult İşlem başarılı mı?
 * @property Message Yanıt mesajı
 * @property MessageDetail Detay mesajı
 */
data class ResetPasswordResponse(
    val HasResult: Boolean,
    val Message: String?,
    val MessageDetail: String?
)
