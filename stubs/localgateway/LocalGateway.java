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
 * handler's refusal answers SUCCESS with its returnCode and message, as a business failure. The
 * call's session id ("sid") is resolved once, before the handler runs, to the signed-in user; an
 * api registered with {@link #registerSignedIn} answers FAIL_SYS_SESSION_EXPIRED without one.
 */
public class LocalGateway implements MtopConfig.Gateway {

    /** One api: reads the call's data and gives the returnValue. */
    public interface Api {
        Object call(JSONObject data, Catalogue catalogue) throws Refusal;
    }

    /**
     * One api that reads who calls: the user that the call's session id names (see
     * {@link Catalogue#signedIn}), or null when the call carries no valid session.
     */
    public interface UserApi {
        Object call(JSONObject data, Catalogue catalogue, Catalogue.User user) throws Refusal;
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
    private final Map<String, UserApi> apis = new ConcurrentHashMap<String, UserApi>();
    private final Map<String, Map<String, UserApi>> patterns = new ConcurrentHashMap<String, Map<String, UserApi>>();
    /** The apis that answer only a signed-in user: FAIL_SYS_SESSION_EXPIRED without a valid session. */
    private final Map<String, Boolean> signedInOnly = new ConcurrentHashMap<String, Boolean>();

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
        register(api, (UserApi) (data, catalogue, user) -> handler.call(data, catalogue));
    }

    public void register(String api, UserApi handler) {
        apis.put(api.toLowerCase(), handler);
        signedInOnly.remove(api.toLowerCase());
    }

    /**
     * One page of an api that serves many (the page protocols, e.g. mtop.film.life.aristotle.get): the
     * call's "patternName" picks the handler; a pattern that no area registered is refused.
     */
    public void registerPattern(String api, String patternName, UserApi handler) {
        String key = api.toLowerCase();
        Map<String, UserApi> pages = patterns.computeIfAbsent(key, k -> new ConcurrentHashMap<String, UserApi>());
        pages.put(patternName, handler);
        register(api, (UserApi) (data, catalogue, user) -> {
            UserApi page = data.getString("patternName") == null ? null : pages.get(data.getString("patternName"));
            if (page == null) {
                throw new Refusal(-1, "页面不存在");
            }
            return page.call(data, catalogue, user);
        });
    }

    /** An api for the signed-in user alone: a call without a valid session answers FAIL_SYS_SESSION_EXPIRED. */
    public void registerSignedIn(String api, UserApi handler) {
        apis.put(api.toLowerCase(), handler);
        signedInOnly.put(api.toLowerCase(), Boolean.TRUE);
    }

    @Override
    public byte[] answer(String api, String version, Map<String, String> params) {
        JSONObject envelope = new JSONObject();
        envelope.put("api", api);
        envelope.put("v", version);
        UserApi handler = api == null ? null : apis.get(api.toLowerCase());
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
                Catalogue.User user = catalogue.signedIn(params == null ? null : params.get("sid"));
                if (user == null && signedInOnly.containsKey(api.toLowerCase())) {
                    envelope.put("ret", JSONArray.parseArray("[\"FAIL_SYS_SESSION_EXPIRED::Session过期\"]"));
                    return JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
                }
                value = handler.call(data, catalogue, user);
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
