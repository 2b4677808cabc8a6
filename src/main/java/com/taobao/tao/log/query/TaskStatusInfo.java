/*
 * Holds a log-query task built from a fastjson response. makeInfo reads taskId and session from
 * the top-level object, and traceMode and strategy from its "data" object. It hands the strategy
 * to Strategy.makeStrategy, which fixes an absolute end time when it parses. isStop compares that
 * end time with the clock, so a task whose strategy is absent or failed to parse counts as
 * stopped.
 */
package com.taobao.tao.log.query;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TaskStatusInfo implements IMTOPDataObject {

    public enum TraceMode {
        REALTIME,
        BATCH,
        OTHERS
    }

    private TraceMode traceMode;

    public TraceMode getTraceMode() {
        return traceMode;
    }

    public void setTraceMode(TraceMode traceMode) {
        this.traceMode = traceMode;
    }

    /**
     * 查询任务ID
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 扩展字段
     */
    private Map<String, Object> extension;

    public Object getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /**
     * 查询参数
     */
    private Strategy strategy;

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 会话ID
     */
    private String session;

    public String getSession() {
        return session;
    }

    /**
     * True when there is no strategy or the clock has reached its end time; an endTime equal to
     * the current millisecond already counts as stopped.
     */
    public boolean isStop(){
        return strategy == null || strategy.endTime <= System.currentTimeMillis();
    }

    public static class Strategy implements IMTOPDataObject {

        public TraceMode type;
        public long returnTime;
        public Object extension;
        public String security;
        public int queryFrequency;
        public int executeTimes;
        public long endTime;

        public static Strategy makeStrategy(JSONObject json) {
            try {
                Strategy result = new Strategy();
                result.returnTime = json.getLong("returnTime");
                // returnTime is read as seconds and turned into a deadline in epoch milliseconds,
                // so returnTime 60 parsed at clock 5,000 gives endTime 65,000.
                result.endTime = System.currentTimeMillis() + result.returnTime * 1000;
                result.executeTimes = json.getInteger("executeTimes");
                result.queryFrequency = json.getInteger("queryFrequency");
                result.security = json.getString("security");
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static TaskStatusInfo makeInfo(JSONObject json) {
        if (json != null) {

            try {
                JSONObject data = json.getJSONObject("data");

                TaskStatusInfo info = new TaskStatusInfo();
                // The mode string is uppercased before the enum lookup, so "realtime" maps to
                // REALTIME.
                info.traceMode = TraceMode.valueOf(data.getString("traceMode").toUpperCase());
                info.taskId = json.getString("taskId");
                info.session = json.getString("session");
                Strategy strategy = Strategy.makeStrategy(data.getJSONObject("strategy"));
                info.strategy = strategy;


                return info;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
