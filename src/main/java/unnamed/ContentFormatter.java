package unnamed;

/**
 * Decides whether a server message can be shown to the user as it is.
 */
public class ContentFormatter {

    /**
     * True when the message is technical text (it holds Latin letters: a return code, an exception
     * or a system message) that the caller replaces with its own wording.
     */
    public static boolean shouldReplace(String message) {
        if (message == null) {
            return false;
        }
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                return true;
            }
        }
        return false;
    }
}
