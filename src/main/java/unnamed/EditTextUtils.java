/*
 * Helpers that set an EditText's keyboard type and maximum length. A null EditText makes either
 * call do nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class EditTextUtils {
    /**
     * 根据输入模式设置默认输入键盘
     *
     * @param inputMode
     * 0 普通模式
     * 1 数字模式
     * 2 手机号码输入模式
     * 3 密码输入模式
     */
    public static void setInputTypeByMode(EditText editText, int inputMode) {
        if (editText == null) {
            return;
        }

        // Any mode outside 0 to 3 falls back to plain text, the same as mode 0. Mode 3 combines
        // the text class with the password variation flag.
        switch (inputMode) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * 设置最大输入长度
     */
    public static void setMaxLength(EditText editText, int length) {
        if (editText == null) {
            return;
        }
        // A zero or negative length means no practical limit, because it becomes a LengthFilter of
        // Integer.MAX_VALUE. setFilters replaces every filter already on the view.
        if (length <= 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        } else {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }
}
