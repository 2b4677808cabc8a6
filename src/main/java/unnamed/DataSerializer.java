/*
 * Builds request payloads from the engine's components. buildJson places per-component data under
 * "data", keyed by id, next to a "linkage" object holding the engine's "common" and "signature".
 * The single-component path takes async data from the modified components and adds an "operator"
 * id. The full path takes submit data from every non-synthetic submittable component. Both string
 * forms are gzip-compressed and Base64-encoded. The class also cancels the pending action callback
 * and applies the queue of deferred puts.
 */
package unnamed;

import android.util.Base64;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.zip.GZIPOutputStream;

public class DataSerializer {

    protected ComponentContext engine;

    public DataSerializer(ComponentContext executor) {
        engine = executor;
    }

    /**
     * Any Throwable leads to a null result instead of an exception.
     */
    public JSONObject buildComponentJson(Component component) {
        JSONObject jsonObject = null;
        do {
            try {
                final ComponentEngine componentEngine = engine.getComponentEngine();
                if (componentEngine != null) {
                    jsonObject = buildJson(componentEngine.getModifiedComponents(), component);
                }
            } catch (Throwable t) {
                break;
            }
        } while (false);
        return jsonObject;
    }

    /**
     * Failures produce an empty string instead of an exception.
     */
    public String serializeComponent(Component component) {
        String value = "";
        try {
            JSONObject jsonData = buildComponentJson(component);
            String content = JSONObject.toJSONString(jsonData);
            value = gzipBase64(content);
        } catch (Throwable e) {
        }
        return value;
    }

    public JSONObject buildAllJson() {
        JSONObject jsonObject = null;
        do {
            final ComponentEngine componentEngine = engine.getComponentEngine();
            if (componentEngine == null) {
                break;
            }
            Map<String, Component> componentMap = componentEngine.getComponentMap();
            if (componentMap == null) {
                break;
            }
            final int len = componentMap.size();
            List<Component> exportList = new ArrayList<Component>(len);
            for (Component component : componentMap.values()) {
                if (component.getType() != ComponentType.SYNTHETIC && component.isSubmittable()) {
                    exportList.add(component);
                }
            }
            jsonObject = buildJson(exportList, null);
        } while (false);
        return jsonObject;
    }

    public String serializeAll() {
        String result = "";
        try {
            JSONObject jsonObject = buildAllJson();
            final String jsonString = JSONObject.toJSONString(jsonObject);
            // Runs after the JSON string is built, so the queued puts reach their target objects
            // but not this payload.
            flushPending();
            result = gzipBase64(jsonString);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Returns true only when a callback was present; that callback is cancelled and removed from
     * the engine.
     */
    public boolean cancelPending() {
        boolean result = false;
        final ComponentEngine componentEngine = engine.getComponentEngine();
        ActionCallback callback = componentEngine.getActionCallback();
        if (callback != null) {
            callback.cancel();
            componentEngine.setActionCallback((ActionCallback) null);
            result = true;
        }
        return result;
    }

    /**
     * In each entry, first is the target object and second is the key and value put into it. The
     * queue is iterated and then emptied in one clear.
     */
    public void flushPending() {
        Queue<Pair<JSONObject, Pair<String, Object>>> tempQueue = engine.getComponentEngine().getPendingUpdates();
        for (Pair<JSONObject, Pair<String, Object>> optData : tempQueue) {
            optData.first.put(optData.second.first, optData.second.second);
        }
        tempQueue.clear();
    }

    /**
     * changedComponent only chooses async over submit data and adds the operator id. Components
     * returning null data are left out, and an empty signature is not sent.
     */
    private JSONObject buildJson(Collection<?> exportList, Component changedComponent) {
        final JSONObject structure = new JSONObject();
        for (Component component : (Collection<Component>) exportList) {
            JSONObject jsonObject;
            if (changedComponent == null) {
                jsonObject = component.getSubmitData();
            } else {
                jsonObject = component.getAsyncData();
            }
            if (jsonObject != null) {
                structure.put(component.getId(), jsonObject);
            }
        }
        JSONObject linkage = new JSONObject();
        ComponentEngine componentEngine = engine.getComponentEngine();
        final JSONObject common = componentEngine.getLinkage().getJSONObject("common");
        final String signature = componentEngine.getLinkage().getString("signature");
        if (common != null) {
            linkage.put("common", common);
        }
        if (signature != null && !signature.isEmpty()) {
            linkage.put("signature", signature);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", structure);
        jsonObject.put("linkage", linkage);
        if (changedComponent != null) {
            jsonObject.put("operator", changedComponent.getId());
        }
        return jsonObject;
    }

    /**
     * Empty or null text gives an empty string.
     */
    private String gzipBase64(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream(text.length());
        GZIPOutputStream outputStream = null;
        try {
            outputStream = new GZIPOutputStream(bOutputStream);
            outputStream.write(text.getBytes("utf-8"));
            // Closing the gzip stream before reading the bytes writes its trailer. Nulling each
            // reference afterwards stops the finally block from closing it a second time.
            outputStream.close();
            outputStream = null;
            byte[] srcBytes = bOutputStream.toByteArray();
            bOutputStream.close();
            bOutputStream = null;
            // Flag 0 is Base64.DEFAULT, which wraps the output into lines.
            return Base64.encodeToString(srcBytes, 0);
        } catch (IOException e) {
            return "";
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bOutputStream != null) {
                    bOutputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

}
