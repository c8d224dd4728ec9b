package com.caltatia.network.requests.membershiprequests

/**
 * İki faktörlü doğrulama durumu güncelleme isteği.
 *
 * @property PersonId Kullanıcı kimlik numarası
 * @property IsTwoFactor İki faktörlü doğrulama açık mı kapalı mı
 */
data class UpdateTwoFactorRequest(
    val PersonId: String?,
    val IsTwoFactor: Boolean
)
