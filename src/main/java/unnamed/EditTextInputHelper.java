/*
 * Static helpers that apply a string-coded input type and maximum length to an EditText; a null
 * view is ignored.
 */
package unnamed;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

public class EditTextInputHelper {

    public static void applyInputType(EditText editText, String inputmode) {
        if (editText == null) {
            return;
        }
        if (TextUtils.isEmpty(inputmode)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // Integer.valueOf throws NumberFormatException for non-numeric text. Codes map as 0
            // text, 1 number, 2 phone and 3 text password; any other number falls back to plain
            // text.
            int inputype = Integer.valueOf(inputmode);
            switch (inputype) {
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
    }

    public static void applyMaxLength(EditText editText, String maxLength) {
        if (editText == null) {
            return;
        }
        if (TextUtils.isEmpty(maxLength)) {
            //不设置为最大值
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        } else {
            // The view's existing filters are replaced, not added to. A zero or negative length,
            // like empty text, means no effective limit, and non-numeric text throws.
            Integer max = Integer.valueOf(maxLength);
            if (max <= 0) {
                //不设置为最大值
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
            } else {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
            }
        }
    }
}
