/*
 * Builds an MtopRequest from a data object by reading its api name, version, flags and data fields
 * through ReflectUtil. It also parses a response's bytes as UTF-8 JSON with fastjson into an
 * output class chosen by the caller. Null or empty input, or a failed parse, gives null rather
 * than an exception.
 */
package mtopsdk.mtop.util;

import com.alibaba.fastjson.JSON;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/** Turns request data objects into MtopRequests and response bodies into output objects. */
public class MtopConvert {
    private static final String TAG = "mtopsdk.MtopConvert";

    public static MtopRequest inputDoToMtopRequest(Object inputDo) {
        if (inputDo == null) {
            return null;
        }
        MtopRequest request = new MtopRequest();
        request.setApiName(ReflectUtil.getString(inputDo, inputDo.getClass(), ReflectUtil.API_NAME));
        request.setVersion(ReflectUtil.getString(inputDo, inputDo.getClass(), ReflectUtil.VERSION));
        request.setNeedEcode(ReflectUtil.needEcode(inputDo));
        request.setNeedSession(ReflectUtil.needSession(inputDo));
        // dataParams must be filled before setData, which serialises that same map into the
        // request's data string.
        request.dataParams = ReflectUtil.parseDataParams(inputDo);
        request.setData(ReflectUtil.convertMapToDataStr(request.dataParams));
        return request;
    }

    public static BaseOutDo jsonToOutputDO(byte[] jsonData, Class<?> outClass) {
        if (jsonData == null || jsonData.length == 0 || outClass == null) {
            return null;
        }
        try {
            // If outClass is not a BaseOutDo type the cast fails, and that ClassCastException is
            // caught below like a parse error.
            return (BaseOutDo) JSON.parseObject(new String(jsonData, "UTF-8"), outClass);
        } catch (Throwable t) {
            TBSdkLog.e(TAG, "[jsonToOutputDO] parse to " + outClass.getName() + " failed", t);
            return null;
        }
    }

    public static BaseOutDo mtopResponseToOutputDO(MtopResponse response, Class<?> outClass) {
        if (response == null) {
            return null;
        }
        // A response with no bytes gives null through the empty check in jsonToOutputDO.
        return jsonToOutputDO(response.getBytedata(), outClass);
    }
}
