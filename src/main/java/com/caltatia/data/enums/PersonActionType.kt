/*
 * Lists actions on a person, each tagged with a fixed integer id from 1 to 5.
 */
package com.caltatia.data.enums

enum class PersonActionType(val id: Int) {
    CHANGE_PROFILE_PHOTO(1),
    CHANGE_PASSWORD(2),
    EDIT_PROFILE(3),
    INFO(4),
    DELETE(5)
}
