/*
 * Parses a JSON response into a CMSResponse and copies its return code into the shared Result.
 * getInstance lazily builds one shared transformer, and transfer does the parsing. Each method
 * defers to its hook when it is supported.
 */
package com.taobao.movie.android.cms.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.DataTransformer;
import com.taobao.movie.android.net.mtop.Result;

import java.lang.reflect.Type;

import org.json.JSONObject;

import unnamed.JsonUtils2;

public class CMSResponseTransformer implements DataTransformer<CMSResponse> {
    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * lock.
     */
    private static volatile CMSResponseTransformer INSTANCE;
    private static transient ISurgeon $surgeonFlag;

    public static CMSResponseTransformer getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CMSResponseTransformer) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (INSTANCE == null) {
            synchronized (CMSResponseTransformer.class) {
                // This second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new CMSResponseTransformer();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    @Nullable
    public CMSResponse transfer(@NonNull JSONObject jsonObject, @NonNull Class<?> cls, @Nullable Type type, @NonNull Result<?> result, @NonNull Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        boolean isSuccess = true;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (CMSResponse) surgeon.surgeon$dispatch("2", new Object[]{this, jsonObject, cls, type, result, obj});
        }
        // Parsing uses the type argument. A null or non-CMSResponse result returns null and leaves
        // result untouched.
        Object parsed = JsonUtils2.parseWithType(jsonObject.toString(), type);
        if (parsed instanceof CMSResponse) {
            CMSResponse cmsResponse = (CMSResponse) parsed;
            int returnCode = cmsResponse.returnCode;
            // Only code 0 counts as success. A returnCode of 0 sets isSuccess true and code 0, and
            // a returnCode of 5 sets isSuccess false and code 5.
            if (returnCode != 0) {
                isSuccess = false;
            }
            result.isSuccess = isSuccess;
            result.code = returnCode;
            return cmsResponse;
        }
        return null;
    }
}
