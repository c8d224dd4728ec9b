/*
 * Classifies a person id against the session's signed-in person and its sub persons.
 */
package com.caltatia.data.enums

import com.caltatia.application.SessionManager

enum class PersonType {
    MASTER_PERSON,
    SUB_PERSON_CAN_SELF_LOGIN,
    SUB_PERSON_CAN_NOT_SELF_LOGIN;

    companion object {
        /**
         * The master check runs first, so an id equal to SessionManager.personId is MASTER_PERSON
         * even if it also names a sub person. A null id skips the sub person lookup, and an
         * unknown id or a sub person whose canLogin is false yields SUB_PERSON_CAN_NOT_SELF_LOGIN.
         */
        fun findPersonType(personId: String?): PersonType {
            val masterPersonId = SessionManager.personId
            val subPerson = personId?.let { SessionManager.getSubPerson(it) }
            return if (personId == masterPersonId) {
                MASTER_PERSON
            } else
                if (subPerson != null && subPerson.canLogin) {
                    SUB_PERSON_CAN_SELF_LOGIN
                } else {
                    SUB_PERSON_CAN_NOT_SELF_LOGIN
                }
        }
    }
}
