/*
 * Forwards monitoring logs to TLog at error level under the apm module, flattening the detail and
 * extra arguments into one string.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.monitor.logger.IDataLogger;
import com.taobao.tao.log.TLog;

import java.util.Map;

import org.json.JSONObject;

public class TLogDataLogger implements IDataLogger {
    @Override
    public void log(String tag, String detail, Object... params) {
        try {
            TLog.loge("apm", tag, formatMessage(detail, params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatMessage(String detail, Object... params) {
        if (TextUtils.isEmpty(detail) && (null == params || 0 == params.length)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // With no detail, the message starts directly with the first arrow.
        if (!TextUtils.isEmpty(detail)) {
            sb.append(detail);
        }

        if (null != params && 0 != params.length) {
            // Each non-null param is appended after an arrow, with maps rendered as JSON. Detail
            // start with params a and a map k=1 gives start->a->{"k":1}.
            for (Object obj : params) {
                if (null != obj) {
                    String extra;
                    if (obj instanceof Map) {
                        Map map = (Map) obj;
                        extra = new JSONObject(map).toString();
                    } else {
                        extra = obj.toString();
                    }
                    sb.append("->").append(extra);
                }
            }
        }

        return sb.toString();
    }
}
