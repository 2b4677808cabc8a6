// Stand-in for the cinema gateway that the app's requests go to (it can't be had): answers in this
// process, from a catalogue that it holds and changes. The system property
// "mtopsdk.gateway=localgateway.LocalGateway" (set for the tests and the start command) points
// mtopsdk at it; a test may install a fresh one.
package localgateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.global.MtopConfig;

/**
 * Each api (by name, any case) has a handler that reads the call's "data" and answers from the
 * catalogue. The answer goes back as the gateway wraps it: api, v, ret and data, where data holds
 * returnCode, returnMessage and returnValue. An unknown api answers FAIL_SYS_API_NOT_FOUNDED; a
 * handler's refusal answers SUCCESS with its returnCode and message, as a business failure.
 */
public class LocalGateway implements MtopConfig.Gateway {

    /** One api: reads the call's data and gives the returnValue. */
    public interface Api {
        Object call(JSONObject data, Catalogue catalogue) throws Refusal;
    }

    /** A business failure: returnCode (not 0) and message. */
    public static class Refusal extends Exception {
        public final int returnCode;

        public Refusal(int returnCode, String message) {
            super(message);
            this.returnCode = returnCode;
        }
    }

    /** A returnValue with more fields beside it in data (e.g. a list's total "count"). */
    public static class Answer {
        final Object returnValue;
        final JSONObject fields = new JSONObject();

        public Answer(Object returnValue) {
            this.returnValue = returnValue;
        }

        public Answer with(String name, Object value) {
            fields.put(name, value);
            return this;
        }
    }

    public final Catalogue catalogue;
    private final Map<String, Api> apis = new ConcurrentHashMap<String, Api>();

    /** The gateway that the "mtopsdk.gateway" setting names: a fresh catalogue. */
    public LocalGateway() {
        this(new Catalogue());
    }

    public LocalGateway(Catalogue catalogue) {
        this.catalogue = catalogue;
        CatalogueApis.registerAll(this);
    }

    /** Points every mtop call of this process at a new gateway with a fresh catalogue. */
    public static LocalGateway install() {
        LocalGateway gateway = new LocalGateway(new Catalogue());
        MtopConfig.inProcessGateway = gateway;
        return gateway;
    }

    public static void uninstall() {
        MtopConfig.inProcessGateway = null;
    }

    public void register(String api, Api handler) {
        apis.put(api.toLowerCase(), handler);
    }

    @Override
    public byte[] answer(String api, String version, Map<String, String> params) {
        JSONObject envelope = new JSONObject();
        envelope.put("api", api);
        envelope.put("v", version);
        Api handler = api == null ? null : apis.get(api.toLowerCase());
        if (handler == null) {
            envelope.put("ret", JSONArray.parseArray("[\"FAIL_SYS_API_NOT_FOUNDED::API不存在\"]"));
            return JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
        }
        String raw = params == null ? null : params.get("data");
        JSONObject data = raw == null || raw.isEmpty() ? new JSONObject() : JSON.parseObject(raw);
        JSONObject result = new JSONObject();
        try {
            Object value;
            synchronized (catalogue) {
                value = handler.call(data, catalogue);
            }
            result.put("returnCode", 0);
            if (value instanceof Answer) {
                result.putAll(((Answer) value).fields);
                value = ((Answer) value).returnValue;
            }
            result.put("returnValue", value);
        } catch (Refusal refusal) {
            result.put("returnCode", refusal.returnCode);
            result.put("returnMessage", refusal.getMessage());
        }
        envelope.put("ret", JSONArray.parseArray("[\"SUCCESS::调用成功\"]"));
        envelope.put("data", result);
        return JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
    }
}
