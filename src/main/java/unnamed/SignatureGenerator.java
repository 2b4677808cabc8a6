/*
 * Signs request parameters. signParams stamps the current time as t, joins a fixed sequence of
 * parameter values with ampersands, and stores the signature of that string under sign. Signing
 * goes through the security signature component with the SDK's app key, and one shared instance is
 * held by a lazily loaded holder class.
 */
package unnamed;

import anet.channel.util.ALog;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

class SignatureGenerator {

    static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does once,
         * thread-safely, on the first getInstance call.
         */
        static SignatureGenerator INSTANCE = new SignatureGenerator();

        InstanceHolder() {
        }
    }

    public static SignatureGenerator getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return InstanceHolder.INSTANCE;
    }

    private SignatureGenerator() {
    }

    /**
     * The map must be non-null and mutable, since it is changed in place and returned. Missing
     * keys leave empty slots: with only appkey "k", t "123" and v "1", the string is "k", then
     * sixteen ampersands, then "123&1".
     */
    public Map<String, String> signParams(Map<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        // Changing the order or set of fields changes the signed string and therefore the sign
        // value.
        StringBuilder builder = new StringBuilder(128);
        builder.append(nullToEmpty(params.get("appkey"))).append("&").append(nullToEmpty(params.get("domain"))).append("&").
                append(nullToEmpty(params.get("appName"))).append("&").append(nullToEmpty(params.get("appVersion"))).
                append("&").append(nullToEmpty(params.get("bssid"))).append("&").append(nullToEmpty(params.get("channel"))).
                append("&").append(nullToEmpty(params.get("deviceId"))).append("&").append(nullToEmpty(params.get("lat"))).
                append("&").append(nullToEmpty(params.get("lng"))).append("&").append(nullToEmpty(params.get("machine"))).
                append("&").append(nullToEmpty(params.get("netType"))).append("&").append(nullToEmpty(params.get("lng"))).
                append("&").append(nullToEmpty(params.get("platform"))).append("&").append(nullToEmpty(params.get("platformVersion"))).
                append("&").append(nullToEmpty(params.get("preIp"))).append("&").append(nullToEmpty(params.get("sid"))).append(
                "&").append(nullToEmpty(params.get("t"))).append("&").append(nullToEmpty(params.get("v")));
        params.put("sign", computeSign(builder.toString()));
        return params;
    }

    private String nullToEmpty(String value) {
        Exist.b(Exist.a() ? 1 : 0);
        return value == null ? "" : value;
    }

    /**
     * Returns an empty string when the manager, the input or the signature component is null, when
     * signing returns null, or when anything throws; a Throwable is only logged.
     */
    public String computeSign(String origin) {
        Exist.b(Exist.a() ? 1 : 0);
        String result = "";
        try {
            SecurityGuardManager instance = SecurityGuardManager.getInstance(SdkConfig.getContext());
            if (!(instance == null || origin == null)) {
                ISecureSignatureComponent secureSignatureComp = instance.getSecureSignatureComp();
                if (secureSignatureComp != null) {
                    SecurityGuardParamContext securityGuardParamContext = new SecurityGuardParamContext();
                    securityGuardParamContext.appKey = SdkConfig.getAppKey();
                    securityGuardParamContext.paramMap.put("INPUT", origin);
                    securityGuardParamContext.requestType = 3;
                    result = secureSignatureComp.signRequest(securityGuardParamContext, null);
                    if (result == null) {
                        result = "";
                    }
                }
            }
            ALog.b("getSign", null, "ret", result);
        } catch (Throwable th) {
            ALog.b("getSign", null, th, new Object[0]);
        }
        return result;
    }
}
