/*
 * Formats counts in units of ten thousand (万).
 */
package com.taobao.movie.android.app.oscar.ui.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.text.DecimalFormat;

public class NumberUtils {
    private static transient ISurgeon $surgeonFlag;

    static {
        new DecimalFormat("#.#");
        new DecimalFormat("#.##");
    }

    public static String formatTenThousands(long num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{num});
        }
        // Example: 123456 becomes 12.3456 and prints as "12.35万", while 0 prints "0.00万".
        // String.format uses the default locale, so the decimal separator can vary.
        double waitForFormat = num / (double) 10000;
        return String.format("%.2f万", waitForFormat);
    }

}
