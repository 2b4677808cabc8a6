/*
 * Reads an int intent extra that may have been stored either as a string or as an int.
 */
package com.taobao.movie.android.commonui.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class IntentUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 兼容getIntExtra和getStringExtra
     */
    public static int getIntExtraSafe(@NonNull Intent intent, @NonNull String name, int defaultValue){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer)surgeon.surgeon$dispatch("1", new Object[]{intent, name, Integer.valueOf(defaultValue)})).intValue();
        }
        // A non-empty string extra wins: "42" returns 42, while "abc" fails to parse and the
        // default comes back unchanged.
        String stringExtra = intent.getStringExtra(name);
        if(!TextUtils.isEmpty(stringExtra)){
            try{
                defaultValue = Integer.valueOf(stringExtra);
            }catch (Exception e){
            }
        }else{
            // Reached only when the string extra is null or empty, which is also what
            // getStringExtra gives for an extra stored as an int.
            defaultValue = intent.getIntExtra(name, defaultValue);
        }
        return defaultValue;
    }
}
