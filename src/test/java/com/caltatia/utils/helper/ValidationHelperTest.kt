/*
 * Checks ValidationHelper's identity number, email and passport rules with one valid and several
 * invalid inputs each. The helpers answer whether input is invalid, so true means rejected.
 */
package com.caltatia.utils.helper

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationHelperTest {

    @Test
    fun identityNumberNeedsElevenDigitsAndBothChecksums() {
        // The first number is valid; each invalid one below differs from it by a single change.
        assertFalse(ValidationHelper.isTCKNInvalid("10000000146"))
        assertTrue(ValidationHelper.isTCKNInvalid("10000000147"))  // 11th digit wrong
        assertTrue(ValidationHelper.isTCKNInvalid("10000000156"))  // 10th digit wrong
        assertTrue(ValidationHelper.isTCKNInvalid("00000000000"))  // leading zero
        assertTrue(ValidationHelper.isTCKNInvalid("1000000014"))   // ten digits
        // A letter in the last place is rejected even at the right length.
        assertTrue(ValidationHelper.isTCKNInvalid("1000000014a"))
    }

    @Test
    fun emailAndPassportRules() {
        assertFalse(ValidationHelper.isEmailInvalid("ayse@example.com"))
        assertTrue(ValidationHelper.isEmailInvalid("ayse@"))
        assertTrue(ValidationHelper.isEmailInvalid("ayse example.com"))
        // A letter followed by seven digits passes. A too-short number or one with a hyphen fails.
        assertFalse(ValidationHelper.isPassportNoInvalid("U1234567"))
        assertTrue(ValidationHelper.isPassportNoInvalid("U12"))
        assertTrue(ValidationHelper.isPassportNoInvalid("U123-4567"))
    }
}
