/*
 * Checks whether a string holds only ASCII letters and whitespace.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class TextValidator {
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * 检查字符串是否全为字母 允许空格, null 也返回 true
     */
    public static boolean isLettersOnly(String text) {
        if ((text == null))
            return true;
        // At least one character is needed, so "" gives false; "Hello World" gives true and "abc1"
        // gives false.
        return text.matches("[a-zA-Z\\s]+");
    }
}
