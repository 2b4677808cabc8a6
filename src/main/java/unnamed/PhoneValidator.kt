/*
 * Accepts a string whose digits, as extracted by PhoneNormalizer, are 1 followed by exactly ten
 * digits.
 */
package unnamed

import java.util.regex.Pattern

fun isValidPhone(phone: String): Boolean {
    val digits = PhoneNormalizer.extractDigits(phone)
    val pattern = Pattern.compile("^1\\d{10}$")
    return pattern.matcher(digits).matches()
}
