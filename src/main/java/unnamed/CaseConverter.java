/*
 * Converts strings with ASCII-only case folding; both methods call length() first, so a null input
 * throws NullPointerException.
 */
package unnamed;

public class CaseConverter {

    // Lowercases ASCII upper-case letters and turns '_' into '-'
    static String toKebabCase(String string) {
        // The output has one char per input char, so the builder is sized to the input length up
        // front.
        StringBuilder kebabCase = new StringBuilder(string.length());
        char current;
        for (int index = 0; index < string.length(); index++) {
            current = string.charAt(index);
            if (current >= 'A' && current <= 'Z') {
                // Shifting by 'a' - 'A' maps 'Q' to 'q'; letters outside A–Z, such as 'É', fall to
                // the last branch and are copied unchanged.
                kebabCase.append((char) (current - 'A' + 'a'));
            } else if (current == '_') {
                kebabCase.append('-');
            } else {
                kebabCase.append(current);
            }
        }
        return kebabCase.toString();
    }

    // Lowercases ASCII upper-case letters; returns the same instance when there are none
    public static String lowerFromFirstUpper(String string) {
        int length = string.length();
        char current;
        for (int i = 0; i < length; i++) {
            current = string.charAt(i);
            if (current >= 'A' && current <= 'Z') {
                // Reached only at the first upper-case letter: the prefix before it is kept as is,
                // e.g. "abCd" at i = 2 keeps "ab" and the inner loop yields "abcd".
                StringBuilder resultBuilder = new StringBuilder(string.substring(0, i));
                for (int j = i; j < length; j++) {
                    current = string.charAt(j);
                    if (!(current >= 'A' && current <= 'Z')) {
                        resultBuilder.append(current);
                    } else {
                        resultBuilder.append((char) (current - 'A' + 'a'));
                    }
                }
                return resultBuilder.toString();
            }
        }
        return string;
    }

}
