/*
 * Base for command handlers. execute stores the command, its timestamp and the extras in fields,
 * then returns whatever the subclass's onCommand returns.
 */
package com.taobao.tao.log;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public abstract class CommandListener {

    private Map<String, String> extras;

    private String command;

    private int timeStamps;
    /**
     * 执行命令，保存参数后交给onCommand处理
     */
    public boolean execute(String command, int timeStamps, JSONObject result, Map<String, String> extra) {
        // extra reaches only this field, because onCommand has no extras parameter.
        this.extras = extra;
        this.command = command;
        this.timeStamps = timeStamps;
        return onCommand(command, timeStamps, result);
    }


    /**
     * 处理命令
     */
    public abstract boolean onCommand(String command, int timeStamps, JSONObject result);

}
