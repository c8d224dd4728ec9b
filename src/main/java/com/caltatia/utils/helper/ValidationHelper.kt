package com.caltatia.utils.helper

import android.util.Patterns

/** The form rules; each check answers true when the value is NOT valid. */
class ValidationHelper {
    companion object {

        fun isEmailInvalid(email: String): Boolean = !Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** Turkish identity number: 11 digits, no leading zero, digits 10 and 11 are its checksums. */
        fun isTCKNInvalid(identityNumber: String): Boolean {
            if (identityNumber.length != 11 || !identityNumber.all { it.isDigit() } || identityNumber[0] == '0') return true
            val d = identityNumber.map { it - '0' }
            val odd = d[0] + d[2] + d[4] + d[6] + d[8]
            val even = d[1] + d[3] + d[5] + d[7]
            val tenth = ((odd * 7 - even) % 10 + 10) % 10
            val eleventh = (d.take(10).sum()) % 10
            return d[9] != tenth || d[10] != eleventh
        }

        fun isPassportNoInvalid(passportNumber: String): Boolean =
            !passportNumber.matches(Regex("[A-Za-z0-9]{5,20}"))

        /** Card number: 13 to 19 digits passing the Luhn check. */
        fun isCreditCardNumberInvalid(cardNumber: String): Boolean {
            if (!cardNumber.matches(Regex("\\d{13,19}"))) return true
            val sum = cardNumber.reversed().mapIndexed { i, c ->
                val n = (c - '0') * (if (i % 2 == 1) 2 else 1)
                if (n > 9) n - 9 else n
            }.sum()
            return sum % 10 != 0
        }

        /** At least 8 characters with a letter and a digit. */
        fun isPasswordInvalid(password: String): Boolean =
            password.length < 8 || password.none { it.isLetter() } || password.none { it.isDigit() }

        /** A measured value: a positive number, with a dot or a comma for decimals. */
        fun isIndicatorValueInvalid(value: String): Boolean =
            value.replace(',', '.').toDoubleOrNull()?.let { it <= 0 } ?: true
    }
}
