/*
 * Holds one monitoring event as a reusable pooled object. fill loads its fields from positional
 * arguments, toJson copies them into a JSON object taken from PoolManager, and clean resets every
 * field so the object can be filled again.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public abstract class BaseMonitorEvent implements Pool  {

    //    发生的页面名字
    public String page;
    public String monitorPoint;
    //  描述扩展字段
    public String arg;
    //  错误码
    public int errorCode;

    public JSONObject toJson() {
        // The JSON object comes from the pool instead of being constructed here; errorCode is
        // never written into it.
        JSONObject json = PoolManager.getInstance().getPool(com.alibaba.mtl.appmonitor.c.e.class);
        //    发生的页面名字
        json.put("page", page);
        //监控点名字
        json.put("monitorPoint", monitorPoint);
        //  描述扩展字段
        if (arg != null) {
            json.put("arg", arg);
        }
        return json;
    }

    @Override
    public void clean() {
        page = null;
        monitorPoint = null;
        //  描述扩展字段
        arg = null;
        //  错误码
        errorCode = 0;
    }

    @Override
    public void fill(Object... args) {
        int index = 0;
        //  错误码
        errorCode = (Integer) args[index++];
        //    发生的页面名字
        page = (String) args[index++];
        monitorPoint = (String) args[index++];
       //  描述扩展字段
        if (args.length > index && args[index] != null) {
            arg = (String) args[index];
        }

    }



}
