/*
 * Builds the JSON reply for a handled command and passes it, with the request's user id, service
 * id and task id, to TaskManager.a().a. Session, serial number and task id are echoed from the
 * params map built by CommandMessageHandler, and a null map gives an empty session and zeros.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TaskManager;

import java.util.Map;

public class CommandResponder {
    public CommandResponder() {
    }

    public static void sendResponse(int command, String errMsg, String errCode, Map<String, String> params,
                                    boolean success, JSONObject data) {
        JSONObject response = new JSONObject();
        response.put("version", "1.0");
        response.put("appkey", TLogInitializer.g());
        response.put("command", Integer.valueOf(command));
        response.put("data", data);
        response.put("session", params == null?"":(String)params.get("session"));
        response.put("errCode", errCode);
        response.put("user", TLogInitializer.k());
        response.put("errMsg", errMsg);
        // parseInt needs a decimal string; the handler stores these as "" + int, so an echoed
        // value such as "42" comes back as 42.
        response.put("serialNumber", Integer.valueOf(Integer.parseInt(params ==null?"0":(String)params.get("serialNumber"))));
        response.put("success", success);
        response.put("deviceId", TLogInitializer.h());
        response.put("taskId", Integer.valueOf(Integer.parseInt(params ==null?"0":(String)params.get("taskId"))));
        TaskManager.a().a(TLogInitializer.c(), params ==null?"":params.get("userId"), params ==null?"":params.get("serviceId"), response, params ==null?"0":(String)params.get("taskId"));
    }
}
