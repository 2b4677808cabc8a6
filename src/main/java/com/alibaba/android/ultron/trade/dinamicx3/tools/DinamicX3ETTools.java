/*
 * Helpers that configure an EditText. One caps the text length, and the other picks the keyboard
 * input type from a numeric code. Both do nothing for a null EditText.
 */
package com.alibaba.android.ultron.trade.dinamicx3.tools;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class DinamicX3ETTools {

    public static void setMaxLength(EditText editText,int num){
        if (editText == null) {
            return;
        }
        // Zero or a negative limit installs a length filter of Integer.MAX_VALUE. Either way the
        // whole filter array is replaced, dropping any filters set earlier.
        if (num <= 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        } else {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
        }
    }

    /**
     * 设置键盘弹出的类型
     */
    public static void setKeyboardType(EditText editText,int num){
        if(editText == null) {
            return;
        }
        // Codes outside 0 to 3 fall back to plain text, the same as code 0.
        switch (num) {
            case 0://空格，即为 ANY, 任意字符类型
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1://数字
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2://电话
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3://密码
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }
}
