package unnamed;

/** The digits of a phone number; see {@link PhoneNumberUtils}. */
public final class PhoneNumberHelper {

    private PhoneNumberHelper() {
    }

    public static String extractDigits(String phone) {
        return PhoneNumberUtils.extractDigits(phone);
    }
}
