/*
 * Builds an index-change event by passing eventId to the base. It stores the five arguments as
 * ExprValue params under the keys "index", "fromIndex", "data", "isFirstSelected" and
 * "isTapEvent".
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class IndexChangeEvent extends BaseEvent {
   public IndexChangeEvent(long eventId, int index, int fromIndex, JSONObject data, boolean isFirstSelected, boolean isTapEvent) {
      super(eventId);
      HashMap<String, ExprValue> args = new HashMap<>();
      args.put("index", ExprValue.ofInt(index));
      args.put("fromIndex", ExprValue.ofInt(fromIndex));
      args.put("data", ExprValue.ofJson(data));
      args.put("isFirstSelected", ExprValue.ofBoolean(isFirstSelected));
      args.put("isTapEvent", ExprValue.ofBoolean(isTapEvent));
      this.setParams(args);
   }
}
