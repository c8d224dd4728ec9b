/*
 * Carries no value field, so only ordinal or name tells entries apart.
 */
package com.caltatia.data.enums

enum class LifeClubPopupActionType {
    CONTINUE,
    CHANGE_PERSON,
    SIGN_OUT
}
