/*
 * Runs on the dispatcher's worker thread. It parses the event's JSON parameters into a
 * FlybirdActionType, then passes the action to the dispatcher's listener through dispatchAction
 * when action.h() holds, and through onEvent otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;

/**
 * <p>在worker线程将事件参数解析为FlybirdActionType并分发</p>
 */
class ActionParseTask implements Runnable {


    final ActionEventDispatcher owner;
    final String params;

    ActionParseTask(ActionEventDispatcher owner, String params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        FlybirdActionType action = new FlybirdActionType();
        JSONObject jo = null;
        try {
            jo = new JSONObject(params);
            // If the object has "action", the whole object is used. Otherwise, if it has "param",
            // that field's string is used. Example: {"param":"{\"action\":{}}"} yields the inner
            // string.
            String actionStr = "";
            if (jo.has("action")) {
                actionStr = jo.toString();
            } else if (jo.has("param")) {
                actionStr = jo.optString("param");
            }

            // An empty choice falls back to the whole object, for example when "param" is "" or
            // neither key exists.
            if (TextUtils.isEmpty(actionStr)) {
                actionStr = jo.toString();
            }
            action.a(new JSONObject(actionStr));
            if (action.h()) {
                // The value 400 is set only on this path; actions that go to onEvent are passed on
                // unchanged.
                action.a(400);
                owner.callback.dispatchAction(action);
            } else {
                owner.callback.onEvent(action);
            }
        } catch (Exception e) {
            // Malformed JSON, whether in params or in the "param" text, is only logged, and the
            // listener gets no callback for this event.
            LogManager.logException("ex", e.getClass().getName(), e);
            LogUtil2.printException(e);
        }
    }
}
