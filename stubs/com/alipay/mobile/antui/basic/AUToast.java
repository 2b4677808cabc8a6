// Stand-in for the antui widget library (com.alipay.mobile.antui): the toast with an icon; a plain Toast (the icon
// type is not shown).
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.widget.Toast;

public class AUToast {
    public static Toast makeToast(Context context, int iconType, int textRes, int duration) {
        return Toast.makeText(context, textRes, duration);
    }
}
