/*
 * Turns one server JSON packet into a PayFrame. The packet must carry either "tpl", which makes a
 * template frame of type 1, or "wnd", which makes type 3 for dialogs and type 2 otherwise.
 * Anything else is rejected with an AppErrorException whose message comes from buildErrorFrame.
 * Optional fields then fill in the frame. Two fields act beyond the frame: "pkey" replaces the
 * global RSA public key, and "tid" with "client_key" is saved to PayEnvironment.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.ui.quickpay.util.EditTextPostProcessor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * <p>窗口帧解析工具类</p>
 *
 */
public class BraletroFrameParser {
    public PayFrame parse(String data) throws AppErrorException, JSONException {
        // Throws JSONException if data is not a JSON object. Every later field is read only when
        // present, so absent keys leave the frame's defaults.
        JSONObject object = new JSONObject(data);
        if (object.has("time")) {
            LogManager.logMark(object.getString("time"));
        }
        PayFrame windowFrame = new PayFrame();

        //convert jason to window frame
        if (object.has("tpl")) {
            // The template name becomes the callbackId and "tplid" becomes the bizId; ShowViewTask
            // passes both to AppContext.createView.
            windowFrame.setCallbackId(object.optString("tpl"));

            if (object.has("tplid")) {
                windowFrame.setBizId(object.optString("tplid"));
            }

            if (object.has("data")) {
                windowFrame.setResultJson(object.optJSONObject("data"));
            }

            if (object.has("onload")) {
                windowFrame.setPayloadJson(object.optJSONObject("onload"));
            }

            windowFrame.setFrameType(1);
        } else if (object.has("wnd")) {
            JSONObject wnd = object.optJSONObject("wnd");
            windowFrame.setDataJson(wnd);
            // Only a wnd type of exactly "dlg" gives type 3. Any other value, including a missing
            // type, gives type 2.
            if ("dlg".equals(wnd.optString("type"))) {
                windowFrame.setFrameType(3);
            } else {
                windowFrame.setFrameType(2);

                // Only type-2 frames read "ajax" into the loading state; dialog frames ignore it.
                if (object.has("ajax")) {
                    windowFrame.setLoadingState(object.optInt("ajax"));
                }
            }

            if (object.has("onload")) {
                windowFrame.setPayloadJson(object.optJSONObject("onload"));
            }
        } else {
            // A packet with neither "tpl" nor "wnd" is treated as a server error report, and
            // parsing stops here.
            String json = buildErrorFrame(object);
            throw new AppErrorException(json);
        }

        if (object.has("keyboard")) {
            windowFrame.setSourceType(object.optInt("keyboard"));
        }

        if (object.has("noBack")) {
            windowFrame.setPendingState(object.optInt("noBack"));
        }

        if (object.has("end_code")) {
            windowFrame.setResultStatus(object.optString("end_code", "0"));
        }

        if (object.has("result")) {
            String result =  object.optString("result");
            try {
                // The text is URL-decoded as UTF-8, so "a%3Db" becomes "a=b"; if the encoding is
                // unsupported, the raw text is kept.
                result = URLDecoder.decode(object.optString("result"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogManager.logException("ex", e.getClass().getName(), e);
                LogUtil2.printException(e);
            }

            windowFrame.setResultText(result);
        }

        if (object.has("memo")) {
            windowFrame.setMemo(object.optString("memo", ""));
        }
        if (object.has("pkey")) {
            // An empty "pkey" throws AppErrorException with code 28 after the frame fields above
            // are set, so the caller gets no frame.
            setRsaKey(object.optString("pkey"));
        }

        if ((object.has("tid")) && (object.has("client_key"))) {
            String clientKey = object.optString("client_key");
            String tradeNo = object.optString("tid");
            // Both values must be non-empty; otherwise neither is stored, so a lone tid or client
            // key never overwrites the saved pair.
            if (!TextUtils.isEmpty(clientKey) && !TextUtils.isEmpty(tradeNo)) {
                Context context = AppContext2.getInstance().getContext();
                PayEnvironment env = PayEnvironment.getInstance();
                env.setTid(tradeNo);
                env.setClientKey(clientKey);
                env.save(context);
            }
        }
        LogUtil2.debug("msp", "flybirdwindowframe id" + windowFrame.getBizId() + " tag" + windowFrame.getCallbackId() + " data" + windowFrame.getTradeInfo());
        return windowFrame;
    }

    /**
     * Writes the same key to the app config and to EditTextPostProcessor, so both hold one value.
     */
    private void setRsaKey(String s)
            throws AppErrorException {
        if (TextUtils.isEmpty(s)) {
            throw new AppErrorException(ErrorHelper.buildErrorMessage("缺少RSA-KEY数据", 28));
        }
        AppContext2.getInstance().getConfig().setPublicKey(s);
        EditTextPostProcessor.setRsaPublicKey(s);
    }

    /**
     * Logs the raw packet, then picks the text to show: "msg" first, then "error_msg", then the
     * localized mini_app_error string. The chosen text is wrapped with code -2; for example,
     * {"error_msg":"timeout"} yields "timeout".
     */
    private String buildErrorFrame(JSONObject jsonData) {
        LogManager.logEvent("de", "0060010", "data_exception:" + (jsonData == null ? "" : jsonData.toString()));
        Context context = AppContext2.getInstance().getContext();
        String msg = context.getString(ResourceLookup
                .getStringId("mini_app_error"));
        String subMsg = jsonData.optString("msg");
        if (TextUtils.isEmpty(subMsg)) {
            if (jsonData.has("error_msg")) {
                subMsg = jsonData.optString("error_msg");
            }
        }
        if (TextUtils.isEmpty(subMsg)) {
            subMsg = msg;
        }
        return ErrorHelper.buildErrorMessage(subMsg, -2);
    }
}
