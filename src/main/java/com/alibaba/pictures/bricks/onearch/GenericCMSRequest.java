package com.alibaba.pictures.bricks.onearch;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.youku.arch.v3.data.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the gateway request of a CMS page: the page args go as one JSON string under "args" next
 * to the caller's request params (pattern name and version...). Writes into the caller's params map.
 */
public final class GenericCMSRequest {

    private GenericCMSRequest() {
    }

    public static Request createRequest(Context context, String apiName, long localId, Map<String, Object> args,
                                        Map<String, String> requestParams, String emptyBlocksIndex,
                                        String contentKeySuffix) {
        if (!TextUtils.isEmpty(emptyBlocksIndex)) {
            requestParams.put("emptyBlocksIndex", emptyBlocksIndex);
        }
        if (!TextUtils.isEmpty(contentKeySuffix)) {
            requestParams.put("contentKeySuffix", contentKeySuffix);
        }
        requestParams.put("args", JSON.toJSONString(args));
        return new Request.Builder()
                .setRequestId(localId)
                .setApiName(apiName)
                .setVersion("1.0")
                .setNeedECode(false)
                .setNeedSession(false)
                .setDataParams(new HashMap<String, Object>(requestParams))
                .build();
    }
}
