/*
 * Turns remote command JSON into local logging actions on one background thread. postResult wraps
 * a command string with user and service ids in a Message, lazily creating the singleton and its
 * HandlerThread, and CommandMessageHandler parses it there and calls back into the matching method
 * below. Each method reads the command's "data" object, changes upload, recording, trace or
 * real-time settings, and usually reports the outcome through CommandResponder with its own reply
 * command number. Because every command passes through one looper queue, commands run one at a
 * time in posting order, including sub-commands that executeOrderedCommands re-posts.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TaskManager;
import com.taobao.tao.log.collect.LogFileUploadManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TLogCommandParser {
    private HandlerThread commandThread;
    private Handler commandHandler;
    private static TLogCommandParser instance = null;

    /**
     * Calls made through postResult are serialized by its lock, so those calls create the instance
     * and its thread at most once.
     */
    protected static TLogCommandParser getInstance() {
        if (instance == null) {
            instance = new TLogCommandParser();
            instance.initThread();
        }
        return instance;
    }

    private TLogCommandParser() {
    }

    private void initThread() {
        // Commands run on a dedicated thread at priority 19, the lowest Android thread priority,
        // rather than on the caller's thread.
        this.commandThread = new HandlerThread("tlog-command-pareser", 19);
        this.commandThread.start();
        // getLooper waits until the started thread has its looper, which is why start must come
        // before this line.
        this.commandHandler = new CommandMessageHandler(this, this.commandThread.getLooper());
    }

    /**
     * Entry point for command text; null or empty strings are ignored. The message is only queued,
     * so this returns before the command runs.
     */
    public static synchronized void postResult(String result, String userId, String serviceId) {
        if (!TextUtils.isEmpty(result)) {
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            bundle.putString("userId", userId);
            bundle.putString("serviceId", serviceId);
            message.setData(bundle);
            TLogCommandParser.getInstance().commandHandler.sendMessage(message);
        }
    }

    /**
     * Handles command 1: data is an array of file requests, and every matching file is queued on
     * the upload manager before a single upload is started. Refusals and failures reply with
     * command 2, and a successful match replies with 65534.
     */
    static void uploadLogs(JSONObject command, Map<String, String> params) {
        JSONArray files;
        if (command != null && (files = command.getJSONArray("data")) != null) {
            LogFileUploadManager uploadManager = LogFileUploadManager.a(TLogInitializer.c());
            // While uploadManager.b() is true, the whole command is refused with errCode 1 and
            // nothing is queued.
            if (uploadManager.b()) {
                TLog.logi("TLog.TLogCommandPareser", new String[]{"There is uploadTasks is running now!"});
                CommandResponder.sendResponse(2, "命令重复，当前有文件正在上传！", "1", params, false, (JSONObject) null);
            } else {
                // Hands the request params to the manager before any file is added and before c()
                // is called.
                uploadManager.b(params);

                int index;
                for (index = 0; index < files.size(); ++index) {
                    JSONObject fileEntry = files.getJSONObject(index);
                    String fileName = fileEntry.getString("fileName");
                    int numberOfDay = fileEntry.getIntValue("numberOfDay");
                    String filePath = fileEntry.getString("filePath");
                    String dayList = fileEntry.getString("day");
                    String[] days = null;
                    // An explicit day list overrides numberOfDay, which is then passed as -1; for
                    // example, "a,b" gives two day strings. A value made only of commas splits to
                    // an empty array, which sends a refusal but still searches this entry.
                    if (!TextUtils.isEmpty(dayList)) {
                        days = dayList.split(",");
                        if (days != null && days.length > 0) {
                            numberOfDay = -1;
                        } else {
                            CommandResponder.sendResponse(2, "日期格式不正确！", "1", params, false, (JSONObject) null);
                        }
                    }

                    // Both finders get the same name, day count and days, and each non-empty
                    // result is added, so one entry can contribute files from both.
                    List<String> matchedFiles = LogUtils2.findLogFiles(fileName, numberOfDay, days);
                    if (matchedFiles != null && matchedFiles.size() > 0) {
                        uploadManager.a(matchedFiles);
                    }

                    matchedFiles = LogUtils2.findAdditionalLogFiles(fileName, numberOfDay, days);
                    if (matchedFiles != null && matchedFiles.size() > 0) {
                        uploadManager.a(matchedFiles);
                    }

                    // A single explicit path is added by its absolute path unless it names a
                    // directory.
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (!file.isDirectory()) {
                            uploadManager.a(file.getAbsolutePath());
                        }
                    }
                }

                TLog.logi("TLog.TLogCommandPareser", new String[]{"There is ", Integer.toString(uploadManager.a()), " files match condition to upload!"});
                // Zero files after all entries is reported as a failure; otherwise the success
                // reply with the count is sent before c() is called.
                if (uploadManager.a() == 0) {
                    CommandResponder.sendResponse(2, "客户端没有发现匹配的日志文件可以上传！", "1", params, false, (JSONObject) null);
                    TLog.logi("TLog.TLogCommandPareser", new String[]{"There is not log files to upload"});
                } else {
                    JSONObject content = new JSONObject();
                    content.put("content", "客户端有 " + uploadManager.a() + " 个日志文件上传！");
                    CommandResponder.sendResponse(65534, "", "0", params, true, content);
                    uploadManager.c();
                }
            }
        }

    }

    /**
     * Handles command 3: applies the recording switch, level, module levels and end time from data
     * to the LogConfig, and persists each under the tlog_* preference keys that
     * TLogController.initFromPreferences reads back. Nothing happens, and no reply is sent, when
     * data or the config is null.
     */
    final void startRecording(JSONObject command, Map<String, String> params) {
        String commandText = "StartRecording Command is : " + command.toString();
        JSONObject data = command.getJSONObject("data");
        if (data != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.c()).edit();
            boolean destroy = data.getBooleanValue("tlog_destroy");
            boolean tlogOpen = data.getBooleanValue("tlog_switch");
            String tlogLevel = data.getString("tlog_level");
            String tlogModule = data.getString("tlog_module");
            Integer tlogEndTime = data.getInteger("tlog_endtime");


            LogConfig config = TLogInitializer.b();
            if (config != null) {
                // tlog_destroy overrides every other field: logging is switched off and the off
                // state persisted, and this path sends no reply.
                if (destroy) {
                    TLogInitializer.e();
                    config.disable(true);
                    config.setSwitch(false);
                    editor.putBoolean("tlog_switch", false);
                    editor.apply();
                } else {
                    config.disable(false);
                    config.setSwitch(tlogOpen);
                    editor.putBoolean("tlog_switch", tlogOpen);
                    // An empty level stores the text "false" and leaves the live level unchanged;
                    // likewise, an empty module list stores "" without touching the live module
                    // map.
                    if (!TextUtils.isEmpty(tlogLevel)) {
                        config.setLevel(tlogLevel);
                        editor.putString("tlog_level", tlogLevel);
                    } else {
                        editor.putString("tlog_level", "false");
                    }

                    if (!TextUtils.isEmpty(tlogModule)) {
                        Map moduleLevels = LogUtils2.parseModuleLevels(tlogModule);
                        config.setModuleLevels(moduleLevels);
                        editor.putString("tlog_module", tlogModule);
                    } else {
                        editor.putString("tlog_module", "");
                    }

                    // recording ends after the requested seconds, at most one day from now
                    long endTime;
                    // Examples: 3600 gives now plus 3,600,000 ms; 200000 is cut to now plus
                    // 86,400,000 ms; 0 or a negative value ends recording now. Multiplying by
                    // 1000L keeps the product in long range.
                    if (tlogEndTime != null) {
                        endTime = System.currentTimeMillis() + tlogEndTime.intValue() * 1000L;
                        long maxEndTime = System.currentTimeMillis() + 86400000L;
                        if (endTime > System.currentTimeMillis() && endTime < maxEndTime) {
                            config.setEndTime(endTime);
                            editor.putLong("tlog_endtime", endTime);
                        } else if (endTime >= maxEndTime) {
                            config.setEndTime(maxEndTime);
                            editor.putLong("tlog_endtime", maxEndTime);
                        } else {
                            config.setEndTime(System.currentTimeMillis());
                            editor.putLong("tlog_endtime", System.currentTimeMillis());
                        }
                    } else {
                        endTime = System.currentTimeMillis() + 86400000L;
                        config.setEndTime(endTime);
                        editor.putLong("tlog_endtime", endTime);
                    }

                    // Stores the current app version so that the next initFromPreferences treats
                    // these settings as current.
                    editor.putString("tlog_version", LogUtils2.getAppVersion(TLogInitializer.c()));
                    editor.apply();
                    CommandResponder.sendResponse(4, "", "0", params, true, (JSONObject) null);
                }

            }
        }
    }

    /**
     * Handles command 65533: re-posts each entry of data.commands through postResult, either in
     * the order of the comma-separated serial numbers in orderBy or, when orderBy is empty, in
     * array order. Sub-commands only run after this method returns, so the 65534 success reply is
     * sent before any of them has run.
     */
    final void executeOrderedCommands(JSONObject command, Map<String, String> params) {
        if (command != null) {
            try {
                JSONObject data = command.getJSONObject("data");
                String orderBy = data.getString("orderBy");
                JSONArray commands = data.getJSONArray("commands");
                String[] order = null;
                if (!TextUtils.isEmpty(orderBy)) {
                    order = orderBy.split(",");
                }

                int index;
                String serialNumber;
                // Ordering needs as many serial numbers as commands. For example, orderBy "7,3"
                // with commands for serials 3 and 7 posts 7 first, then 3. A serial with no
                // matching command is skipped.
                if (commands != null && commands.size() > 0 && order != null && order.length > 0 && commands.size() == order.length) {
                    for (index = 0; index < order.length; ++index) {
                        serialNumber = order[index];

                        for (int commandIndex = 0; commandIndex < commands.size(); ++commandIndex) {
                            JSONObject subCommand = commands.getJSONObject(commandIndex);
                            // Serial numbers are compared as text, and only the first matching
                            // command for each serial is posted.
                            if (serialNumber.equals(subCommand.getString("serialNumber"))) {
                                // Ordered sub-commands keep this request's service id but carry no
                                // user id.
                                postResult(subCommand.toString(), (String) null, (String) params.get("serviceId"));
                                break;
                            }
                        }
                    }
                } else if (order == null || order.length == 0) {
                    // Without orderBy, commands go out with service id "mtop"; a null commands
                    // array posts nothing and still gets the success reply.
                    for (index = 0; commands != null && index < commands.size(); ++index) {
                        postResult(commands.get(index).toString(), (String) null, "mtop");
                    }
                } else {
                    // A non-empty orderBy whose count differs from the number of commands fails
                    // without posting anything.
                    CommandResponder.sendResponse(65534, "命令排序与命令数量不一致！", "1", params, false, (JSONObject) null);
                    return;
                }

                JSONObject content = new JSONObject();
                content.put("content", "命令解释执行成功");
                CommandResponder.sendResponse(65534, "", "0", params, true, content);
            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // A missing data object or a non-object entry ends up here and is answered with
                // the failure reply.
                CommandResponder.sendResponse(65534, "命令解释执行失败！", "1", params, false, (JSONObject) null);
            }

        }
    }

    /**
     * Handles command 9: initializes TraceIdBuilder with data.prefix and data.timestamp and
     * replies with 10. A missing data object or timestamp throws and yields the failure reply 10
     * instead.
     */
    final void updateTracePrefix(JSONObject command, Map<String, String> params) {
        if (command != null) {
            try {
                JSONObject data = command.getJSONObject("data");
                String tracePrefix = data.getString("prefix");
                long timestamp = data.getLong("timestamp").longValue();
                data.getString("traceModules");

                TraceIdBuilder.getInstance().init(tracePrefix, timestamp);

                CommandResponder.sendResponse(10, "", "0", params, true, (JSONObject) null);
            } catch (Exception e) {
                CommandResponder.sendResponse(10, "创建TraceID失败！", "1", params, false, (JSONObject) null);
            }

        }
    }

    /**
     * Handles command 11: model "realtime" configures and starts RealtimeStrategy from
     * data.strategy, while any other or missing model stops it without a reply. Failures,
     * including a missing data object, reply 12 with errCode 1.
     */
    final void updateRealtimeStrategy(JSONObject command, Map<String, String> params) {
        try {
            if (command != null) {
                JSONObject data = command.getJSONObject("data");
                RealtimeStrategy strategy = RealtimeStrategy.getInstance();
                String model = data.getString("model");
                if (model != null && model.equals("realtime")) {
                    JSONObject strategyConfig = data.getJSONObject("strategy");
                    if (strategyConfig != null && strategyConfig.size() > 0) {
                        Map<String, Integer> limits = new HashMap<>(strategyConfig.size());
                        // interval, logNum and logSize fall back to -1 when absent, so the map
                        // always holds all three keys.
                        limits.put("interval", strategyConfig.getInteger("interval") != null ? strategyConfig.getInteger("interval") : -1);
                        limits.put("logNum", strategyConfig.getInteger("logNum") != null ? strategyConfig.getInteger("logNum") : -1);
                        limits.put("logSize", strategyConfig.getInteger("logSize") != null ? strategyConfig.getInteger("logSize") : -1);
                        JSONArray networkArray = strategyConfig.getJSONArray("network");
                        String[] networks = null;
                        String network;
                        // networks stays null when no network array is given; otherwise it is an
                        // element-by-element copy as strings.
                        if (networkArray != null) {
                            networks = new String[networkArray.size()];

                            for (int index = 0; index < networkArray.size(); ++index) {
                                network = networkArray.getString(index);
                                networks[index] = network;
                            }
                        }

                        // retryTimes and duration have no fallback: if either is absent, intValue
                        // or longValue throws and the failure reply is sent before any setter
                        // runs.
                        int retryTimes = strategyConfig.getInteger("retryTimes").intValue();
                        strategy.setDuration(strategyConfig.getLong("duration").longValue());
                        strategy.setNetworks(networks);
                        strategy.setStrategy(limits);
                        strategy.setRetryTimes(retryTimes);
                        strategy.start();
                    }

                    // Success is reported even when strategy is missing or empty and nothing was
                    // started.
                    CommandResponder.sendResponse(12, "", "0", params, true, (JSONObject) null);
                } else {
                    strategy.stop();
                }
            }
        } catch (Exception e) {
            CommandResponder.sendResponse(12, "实时日志策略设置失败！", "1", params, false, (JSONObject) null);
        }

    }

    /**
     * Handles command 13 by handing the whole command and params to DebugCommandExecutor;
     * exceptions are only printed, and this method sends no reply itself.
     */
    final void executeDebugCommand(JSONObject command, Map<String, String> params) {
        if (command != null) {
            try {
                DebugCommandExecutor executor = DebugCommandExecutor.getInstance();
                executor.execute(command, params);
            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Handles command 65530 by calling TaskManager.a().b(); any exception is swallowed and no
     * reply is sent.
     */
    final void cancelAllTasks(JSONObject command, Map<String, String> params) {
        try {
            TaskManager.a().b();
        } catch (Exception e) {
        }

    }

    /**
     * Handles command 65526: forwards data, with the integer data.commandID, to the
     * ServiceCommandHandler that TLogInitializer.b returns for data.serviceName. An unknown
     * service or a missing field is ignored silently, with no reply.
     */
    final void dispatchToService(JSONObject command, Map<String, String> params) {
        if (command != null) {
            try {
                JSONObject data = command.getJSONObject("data");
                String serviceName = data.getString("serviceName");
                int commandId = data.getInteger("commandID").intValue();
                ServiceCommandHandler handler = TLogInitializer.b(serviceName);
                if (handler != null) {
                    handler.handleCommand(serviceName, commandId, data, params);
                }
            } catch (Exception e) {
            }

        }
    }
}
