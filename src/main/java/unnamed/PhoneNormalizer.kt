package unnamed

/** A phone number reduced to its digits ("138 0000-0000" gives "13800000000"). */
object PhoneNormalizer {
    @JvmStatic
    fun extractDigits(phone: String): String = phone.filter { it in '0'..'9' }
}
