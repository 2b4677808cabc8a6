/*
 * Receives remote log-control commands as JSON text, queues them on one lowest-priority background
 * thread and dispatches each by its command number. sendResult is the entry point: it lazily
 * builds the singleton, whose init starts the thread and Handler, then posts the JSON with userId
 * and serviceId. handleMessage parses the JSON, builds a header map and switches to a handler for
 * upload, recording, trace ID, real-time upload, AOP, service or flush work. Most handlers reply
 * through TLogResponseUtils.a with a code, message, "0"/"1" status and that header. Ordered
 * batches re-enter through sendResult, so their sub-commands queue behind the current one.
 */
package com.taobao.tao.log;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.tao.log.aop.AOPManager;
import com.taobao.tao.log.collect.LogFileUploadManager;
import com.taobao.tao.log.collect.RealTimeUploadController;
import com.taobao.tao.log.trace.TraceIDCreater;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 远程命令解析类
 */
public class TLogCommandPareser {
    /**
     * Created on the first getInstance call; together with thread and handler it forms the single
     * queue that every command passes through.
     */
    private static TLogCommandPareser instance;
    private HandlerThread thread;
    private Handler handler;

    private TLogCommandPareser() {
    }

    /**
     * init runs only on the call that creates the instance, so one HandlerThread is started per
     * instance.
     */
    protected static TLogCommandPareser getInstance() {
        if (instance == null) {
            instance = new TLogCommandPareser();
            instance.init();
        }
        return instance;
    }

    private void init() {dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Messages run one at a time on this thread's looper, in the order they were posted.
        thread = new HandlerThread("tlog-command-pareser",
                android.os.Process.THREAD_PRIORITY_LOWEST);
        thread.start();
        // handleMessage unpacks the Bundle written by sendResult under the keys result, userId and
        // serviceId, so those key names must stay in step.
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {dex2jar0.b(dex2jar0.a() ? 1 : 0);

                try {
                    Bundle bundle = msg.getData();
                    // 通道上传上来的命令
                    String result = bundle.getString("result", null);
                    // getString with a default returns that default when the key is absent or
                    // null, so serviceId falls back to "mtop" while userId may stay null.
                    String userId = bundle.getString("userId", null);
                    String serviceId = bundle.getString("serviceId", "mtop");
                    if (result != null) {
                        JSONObject cmd = JSON.parseObject(result);
                        if (cmd != null) {
                            // getIntValue gives 0 for a missing serialNumber or taskId.
                            // getInteger("command") returns null when the key is absent, and
                            // unboxing that null throws NullPointerException; the outer catch
                            // prints it, so such a command is dropped with no reply.
                            int serialNumber = cmd.getIntValue("serialNumber");
                            int taskId = cmd.getIntValue("taskId");
                            int commandType = cmd.getInteger("command");
                            String sessionId = cmd.getString("session");

                            // The header carries serialNumber and taskId as decimal strings (7
                            // becomes "7") plus the session, userId and serviceId into each
                            // handler, which passes it on to its TLogResponseUtils.a replies.
                            Map<String, String> header = new HashMap<String, String>();
                            header.put("userId", userId);
                            header.put("serviceId", serviceId);

                            header.put("serialNumber", serialNumber + "");
                            header.put("taskId", taskId + "");
                            header.put("session", sessionId);
                            // A command number without a case is ignored and gets no reply.
                            switch (commandType) {
                                case 1:
                                    // 上传日志
                                	handleUploadCommand(cmd, header);
                                    break;
                                case 3:
                                    // controlStatus
                                    handleStartRecording(cmd, header);
                                    break;
                                case 9:
                                    // 创建TraceID
                                    handleTraceId(cmd, header);
                                    break;
                                case 11:
                                    // 实时日志上传策略
                                    handleRealTimeStrategy(cmd, header);
                                    break;
                                case 13:
                                    handleAop(cmd, header);
                                    break;
                                case 65526:
                                    handleServiceCommand(cmd, header);
                                    break;
                                case 65530:
                                    handleTaskFlush(cmd, header);
                                    break;
                                case 65533:
                                    handleOrderedCommands(cmd, header);
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    if (e != null) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Synchronized on the class, which also serialises the lazy getInstance call made here; a null
     * or empty result is dropped. The message is only queued, so the command runs later on the
     * background thread, not in the caller.
     */
    public synchronized static void sendResult(String result, String userId, String serviceId) {
        if (!TextUtils.isEmpty(result)) {
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            bundle.putString("userId", userId);
            bundle.putString("serviceId", serviceId);
            msg.setData(bundle);
            TLogCommandPareser.getInstance().handler.sendMessage(msg);
        }
    }

    /**
     * Unlike the other handlers, this one is static. When uploadManager.b() returns true, the
     * command is refused with code 2 and nothing is added. Otherwise the header is handed over
     * first, then each entry in data adds matching files, and a single reply follows before
     * uploadManager.c() is called.
     */
    static void handleUploadCommand(JSONObject cmd, Map<String, String> header) {
        if (cmd != null) {
            JSONArray cmds = cmd.getJSONArray("data");
            if (cmds != null) {
            	LogFileUploadManager uploadManager = LogFileUploadManager.a(TLogInitializer.d());
                if (uploadManager.b()) {
                    TLog.logi("TLog.TLogCommandPareser", "There is uploadTasks is running now!");
                    TLogResponseUtils.a(2, "命令重复，当前有文件正在上传！", "1", header, false, null);
                } else {
                	uploadManager.a(header);
                    for (int i = 0; i < cmds.size(); i++) {
                        JSONObject uploadCmd = cmds.getJSONObject(i);
                        String fileName = uploadCmd.getString("fileName");
                        int recentDay = uploadCmd.getIntValue("numberOfDay");
                        // onlyWifi stays false unless the entry carries a network key.
                        boolean onlyWifi = false;
                        if(uploadCmd.containsKey("network")){
                        	onlyWifi = uploadCmd.getBoolean("network").booleanValue();
                        }
                        String filePath = "";
                        if(uploadCmd.containsKey("filePath")){
                        	filePath = uploadCmd.getString("filePath");
                        }
                        String day = uploadCmd.getString("day");
                        String dates[] = null;
                        // A non-empty day list takes precedence over numberOfDay: recentDay
                        // becomes -1 and the dates are passed on. Splitting "," yields a
                        // zero-length array, which sends a code 2 date-format reply but still
                        // continues this entry with recentDay unchanged and an empty dates array.
                        if (!TextUtils.isEmpty(day)) {
                            dates = day.split(",");
                            if (dates != null && dates.length > 0) {
                                recentDay = -1;
                            }else{
                            	TLogResponseUtils.a(2, "日期格式不正确！", "1", header, false, null);
                            }
                        }
                        // TLogUtils.a and TLogUtils.b are both queried with the same criteria, and
                        // each non-empty list they return is added.
                        List<String> uploadFileList = TLogUtils.a(fileName, recentDay,dates);
                        if (uploadFileList != null && uploadFileList.size() > 0) {
                        	uploadManager.a(uploadFileList);
                        }
                        uploadFileList = TLogUtils.b(fileName, recentDay,dates);
                        if (uploadFileList != null && uploadFileList.size() > 0) {
                        	uploadManager.a(uploadFileList);
                        }
                        // An explicit filePath is skipped only when it names a directory; a path
                        // that does not exist also makes isDirectory false and is still added.
                        if(!TextUtils.isEmpty(filePath)) {
                        	File file = new File(filePath);
                        	if(!file.isDirectory()) {
                        		uploadManager.a(file.getAbsolutePath());
                        	}
                        }
                        uploadManager.a(onlyWifi);
                    }
                    TLog.logi("TLog.TLogCommandPareser", "There is ", Integer.toString(uploadManager.a()), " files match condition to upload!");
                    // When uploadManager.a() returns 0, the reply is failure code 2. Otherwise
                    // success code 65534 carries that number in content; a result of 3, for
                    // example, yields "客户端有 3 个日志文件上传！".
                    if (uploadManager.a() == 0) {
                        TLogResponseUtils.a(2, "客户端没有发现匹配的日志文件可以上传！", "1", header, false, null);
                        TLog.logi("TLog.TLogCommandPareser", "There is not log files to upload");
                    } else {
                        JSONObject json = new JSONObject();
                        json.put("content", "客户端有 " + uploadManager.a() + " 个日志文件上传！");
                        TLogResponseUtils.a(65534, "", "0", header, true, json);
                        uploadManager.c();
                    }
                }
            }
        }
    }

    /**
     * 设置录制状态和信息
     * @param cmd
     */
    final void handleStartRecording(JSONObject cmd, Map<String, String> header) {dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String cmdStr = "StartRecording Command is : "+cmd.toString();
        // Without a data object nothing happens and no reply is sent; the same holds when
        // TLogInitializer.b() returns null.
        JSONObject controller = cmd.getJSONObject("data");
        if (controller != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.d());
            SharedPreferences.Editor spEditor = sp.edit();
            boolean isDestroy = controller.getBooleanValue("tlog_destroy");
            boolean isOpen = controller.getBooleanValue("tlog_switch");
            String level = controller.getString("tlog_level");
            String module = controller.getString("tlog_module");
            Integer duration = controller.getInteger("tlog_endtime");
            ITLogController controllerProxy = TLogInitializer.b();
            if (controllerProxy != null) {
                // tlog_destroy overrides every other field. It calls TLogInitializer.f(), passes
                // true and false to the controller, persists tlog_switch as false and finishes
                // without any reply.
                if (isDestroy) {
                    TLogInitializer.f();
                    controllerProxy.b(true);
                    controllerProxy.a(false);
                    spEditor.putBoolean("tlog_switch", false);
                    spEditor.apply();
                } else {
                    // Each setting goes both to the live controller and to the default
                    // SharedPreferences. An empty level or module is persisted as "false" or ""
                    // respectively, without touching the controller.
                    controllerProxy.b(false);
                    controllerProxy.a(isOpen);
                    spEditor.putBoolean("tlog_switch", isOpen);
                    if (!TextUtils.isEmpty(level)) {
                        controllerProxy.c(level);
                        spEditor.putString("tlog_level", level);
                    }else{
                    	spEditor.putString("tlog_level","false");
                    }
                    if(!TextUtils.isEmpty(module)){
                        controllerProxy.a(TLogUtils.e(module));
                        spEditor.putString("tlog_module", module);
                    }else{
                    	spEditor.putString("tlog_module","");
                    }

                    //计算过期时间，最长一天
                    if (duration != null) {
                        // tlog_endtime is seconds from now, clamped to one day. 3600 gives now +
                        // 3,600,000 ms and is kept as is. 100000 gives now + 100,000,000 ms, which
                        // passes now + 86,400,000, so the one-day limit is stored instead. 0 or a
                        // negative value is not after the current time, so the current time is
                        // stored. The multiplication is done in long, so large values cannot
                        // overflow int.
                        long expiredTime = System.currentTimeMillis() + duration.intValue() * 1000L;
                        long uploadCurrentTime = System.currentTimeMillis() + 24 * 3600 * 1000L;
                        if (expiredTime > System.currentTimeMillis() && expiredTime < uploadCurrentTime) {
                            controllerProxy.a(expiredTime);
                            spEditor.putLong("tlog_endtime", expiredTime);
                        } else if (expiredTime >= uploadCurrentTime) {
                            expiredTime = uploadCurrentTime;
                            controllerProxy.a(expiredTime);
                            spEditor.putLong("tlog_endtime", expiredTime);
                        } else {
                            controllerProxy.a(System.currentTimeMillis());
                            spEditor.putLong("tlog_endtime", System.currentTimeMillis());
                        }
                    }else {
                    	// With no duration, the window defaults to the full day.
                    	long expiredTime = System.currentTimeMillis() + 24 * 3600 * 1000L;
                        controllerProxy.a(expiredTime);
                        spEditor.putLong("tlog_endtime", expiredTime);
                    }
                    // The code 4 reply is sent only after the preferences are applied, and only on
                    // the non-destroy path.
                    spEditor.putString("tlog_version", TLogUtils.e(TLogInitializer.d()));
                    spEditor.apply();
                    TLogResponseUtils.a(4, "", "0", header, true, null);
                }
            }
        }
    }

    /**
     * Replays a batch of commands by posting each one back through sendResult, optionally in the
     * order given by a comma-separated list of serial numbers.
     */
    final void handleOrderedCommands(JSONObject cmd, Map<String, String> header){dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	if(cmd != null){
    		try{
    			JSONObject data =  cmd.getJSONObject("data");
    	    	String orderBy = data.getString("orderBy");
    			JSONArray orderedCommands = data.getJSONArray("commands");
    			String[] cmdOrderBy = null;
    			if(!TextUtils.isEmpty(orderBy)){
    				cmdOrderBy = orderBy.split(",");
    			}
    			
    			// With orderBy "5,3" and two commands whose serialNumber strings are "3" and "5",
    			// the command with "5" is posted first, then "3". A serial number with no match is
    			// skipped silently, and a duplicate such as "5,5" posts the first match twice.
    			// Sub-commands carry a null userId and this request's serviceId, and since they
    			// queue behind the current message, they run after this method has replied.
    			if(orderedCommands != null && orderedCommands.size() > 0 && cmdOrderBy != null && cmdOrderBy.length > 0 
    					&& orderedCommands.size() == cmdOrderBy.length) {
    				for(int i=0;i<cmdOrderBy.length;i++){
    					String sNumber = cmdOrderBy[i];
    					for(int j=0; j< orderedCommands.size();j++){
    						JSONObject comm = orderedCommands.getJSONObject(j);
    						if(sNumber.equals(comm.getString("serialNumber"))){
    							//执行命令
    							TLogCommandPareser.sendResult(comm.toString(), null, header.get("serviceId"));
    							break;
    						}
    					}
    				}
    			}else if(cmdOrderBy == null || cmdOrderBy.length == 0){
    				for(int i=0;orderedCommands!=null && i<orderedCommands.size(); i++){
    					TLogCommandPareser.sendResult(orderedCommands.get(i).toString(), null, header.get("serviceId"));
    				}
    				
    			}
    			// Only an orderBy whose count differs from the commands, or that has no commands
    			// at all, is reported as failure. A missing data object throws, and the exception
    			// is printed with no reply.
    			if(cmdOrderBy != null && cmdOrderBy.length > 0 && (orderedCommands == null || orderedCommands.size() != cmdOrderBy.length)){
    				TLogResponseUtils.a(65534, "命令排序与命令数量不一致！", "1", header, false, null);
    				return;
    			}
    			JSONObject jsonObj = new JSONObject();
                jsonObj.put("content", "命令解释执行成功");
                TLogResponseUtils.a(65534, "", "0", header, true, jsonObj);
    		}catch(Exception e){
    			if(e != null){
    				e.printStackTrace();
    			}
    		}
    	}
    }
    
    /**
     * A missing timestamp makes getLong return null, and unboxing it throws; that becomes failure
     * reply code 10, as does a missing data object.
     */
    final void handleTraceId(JSONObject cmd, Map<String, String> header) {dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	if(cmd != null){
    		try{
    			JSONObject data =  cmd.getJSONObject("data");
    			String prefix = data.getString("prefix");
    			long duration = data.getLong("timestamp");
    			data.getString("traceModules");
    			TraceIDCreater.a().a(prefix, duration);
    			TLogResponseUtils.a(10, "", "0", header, true, null);
    		}catch(Exception e){
    			TLogResponseUtils.a(10, "创建TraceID失败！", "1", header, false, null);
    		}
    	}
    }
    /**
     * Only model "realtime" configures and starts the controller and replies with code 12; any
     * other or missing model just calls stop and sends no reply. An empty or missing strategy
     * still gets the success reply without starting anything.
     */
    final void handleRealTimeStrategy(JSONObject cmd, Map<String, String> header) {
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	if(cmd != null){
    		try{
    			JSONObject data =  cmd.getJSONObject("data");
    			RealTimeUploadController controllerProxy = RealTimeUploadController.getInstance();
    			String cmdType = data.getString("model");
    			if(cmdType != null && cmdType.equals("realtime")){
    				JSONObject strategy =  data.getJSONObject("strategy");
        			if(strategy != null && strategy.size() > 0){
        				Map<String,Integer> map = new HashMap<String,Integer>(strategy.size());
        				// An absent interval, logNum or logSize is passed as -1, and a missing
        				// network array leaves networks null. A missing retryTimes unboxes null
        				// and throws before any setter runs, which gives failure reply code 12.
        				map.put("interval", strategy.getInteger("interval")==null?-1:strategy.getInteger("interval"));
        				map.put("logNum", strategy.getInteger("logNum")==null?-1:strategy.getInteger("logNum"));
        				map.put("logSize", strategy.getInteger("logSize")==null?-1:strategy.getInteger("logSize"));
        				
        				JSONArray ts = strategy.getJSONArray("network");
        				String[] networks = null;
        				if(ts != null){
        					networks = new String[ts.size()];
        					for(int i=0;i<ts.size();i++){
        						networks[i] = ts.getString(i);
        					} 
        				}
        				int level = strategy.getInteger("retryTimes");
        				controllerProxy.setUploadInterval(strategy.getLong("duration"));
        				controllerProxy.setNetworkTypes(networks);
        				controllerProxy.updateConfig(map);
        				controllerProxy.setUploadLevel(level);
        				controllerProxy.start();
        			}

    				TLogResponseUtils.a(12, "", "0", header, true, null);
    			}else{
    				controllerProxy.stop();
    			}
    		}catch(Exception e){
    			TLogResponseUtils.a(12, "实时日志策略设置失败！", "1", header, false, null);
    		}
    	}
    }
    final void handleAop(JSONObject cmd, Map<String, String> header) {
    	if(cmd != null){
    		try{
    			// Exceptions from AOPManager are printed, and no reply is sent from here.
    			AOPManager.getInstance().enable(cmd,header);
    		}catch(Exception e){
    			if(e != null){
    				e.printStackTrace();
    			}
    		}
    	}
    }
    final void handleTaskFlush(JSONObject cmd, Map<String, String> header) {
    	try{
    		// Errors are swallowed, and no reply is sent for this command.
    		TaskManager.a().b();
    	}catch(Exception e){}
    }
    final void handleServiceCommand(JSONObject cmd, Map<String, String> header) {dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	if(cmd != null){
    		try{
    			JSONObject data =  cmd.getJSONObject("data");
    			String serviceName = data.getString("serviceName");
    			// A missing data object or commandID throws and is swallowed silently, so no
    			// listener is called and nothing is replied. When TLogInitializer.b(serviceName)
    			// returns a listener, its a method receives the service name, command ID, data
    			// object and header.
    			int commandID = data.getInteger("commandID");
    			CommandListener commandListener = TLogInitializer.b(serviceName);
    			if(commandListener != null){
    				commandListener.a(serviceName, commandID, data, header);
    			}
    		}catch(Exception e){}
    	}
    }	
}
