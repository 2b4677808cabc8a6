package unnamed;

/** Phone numbers as the profile and seat pages show them; see {@link PhoneNumberUtils}. */
public final class PhoneNumberUtil {

    private PhoneNumberUtil() {
    }

    /** The digits of the number, without spaces or other characters; null stays null. */
    public static String digitsOnly(String phone) {
        return PhoneNumberUtils.extractDigits(phone);
    }

    /** Groups the digits 3-4-4 with spaces, e.g. "138 1234 5678". */
    public static String formatPhoneNumber(String phone) {
        return PhoneNumberUtils.formatPhoneNumber(phone);
    }

    /**
     * Hides the middle four digits of an 11-digit number: "13812345678" gives "138****5678".
     * Other input is shown as it is.
     */
    public static String maskPhoneNumber(String phone) {
        String digits = PhoneNumberUtils.extractDigits(phone);
        if (digits == null || digits.length() != 11) {
            return phone;
        }
        return digits.substring(0, 3) + "****" + digits.substring(7);
    }
}
