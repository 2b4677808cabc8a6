/*
 * Runs a remote heap-dump command. When a task whose start type is "background" arrives, it resets
 * a stored dump flag, saves the raw command locally and registers a background joint point. Each
 * time that joint point fires, tryDumpHprof checks Wi-Fi, the stored flag, heap usage and a daily
 * limit, then dumps an hprof file on an AsyncTask. A successful dump sets the flag to "1" and
 * uploads the file, and the upload callbacks delete it and report back through the static godeye
 * instance that MemoryDumpInitializer must set first.
 */
package com.taobao.tao.log.godeye.memorydump;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.android.tlog.protocol.model.joint.point.BackgroundJointPoint;
import com.taobao.tao.log.godeye.api.command.InstructionHandler;
import com.taobao.tao.log.godeye.api.command.ResponseData;
import com.taobao.tao.log.godeye.api.command.TraceTask;
import com.taobao.tao.log.godeye.api.control.AbsCommandController;
import com.taobao.tao.log.godeye.api.control.IGodeyeJointPointCenter;
import com.taobao.tao.log.godeye.api.file.FileUploadListener;
import com.taobao.tao.log.godeye.memorydump.dump.MemoryDump;
import com.taobao.tao.log.godeye.memorydump.dump.MemoryFileZip;

import java.io.File;

public class MemoryDumpController extends AbsCommandController implements InstructionHandler,FileUploadListener,
        MemoryDump.MemoryDumpCallBack{

    public static final String SPGROUPNAME = "memory_dump_sdk";
    private static final String KEY_SP_HAS_DUMP_Flag = "MemoryDumpflag";
    private static final String KEY_THRESHOLD = "threshold";
    private static final String KEY_ALLOC_MEMORY_LEVEL = "allocMemoryLevel";
    private static final String opCode = "RDWP_HEAP_DUMP";

    /**
     * Heap bytes in use, as measured by the last isOverThreshold call; response messages and
     * upload data reuse this value, so it is stale until the next check.
     */
    private long allocMemory;
    /**
     * Heap ceiling from the last isOverThreshold call, sent with the upload data.
     */
    private long maxMemory;
    /**
     * Guards installJointPoints so that this instance registers its callbacks only once.
     */
    private boolean hasRegister = false;
    private Context context;
    private LocalCommandSyncUtil mLocalCommandSyncUtil;
    /**
     * Shared by the threshold check and the upload and request id getters; it is null until a
     * command is handled or reparsed.
     */
    private TraceTask traceTask;

    private static final String defaultSequence = "gated_dump";

    public MemoryDumpController(Context context) {
        super(opCode);
        mLocalCommandSyncUtil = new LocalCommandSyncUtil(context, SPGROUPNAME);
        this.context = context;
    }

    //已分配内存超过指令中的绝对值，或者占比超过指令中的阈值
    private boolean isOverThreshold(){
        boolean result = false;
        // Memory is re-measured on every call, even when no task is held.
        maxMemory = Runtime.getRuntime().maxMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        allocMemory = Runtime.getRuntime().totalMemory() - freeMemory;

        // After a restart no task is held in memory, so the saved raw command is reparsed; a parse
        // failure is logged and leaves the field null.
        if(traceTask == null){
            String rawCommandString = mLocalCommandSyncUtil.getRawCommandString(this);
            try{
                traceTask = JSON.parseObject(rawCommandString, TraceTask.class);
            }catch (Throwable t){
                Log.e("god_eye_memorydump", "parseObject error", t);
            }
        }
        if(traceTask == null){
            return false;
        }

        // Either limit is enough. With maxMemory 512 MB and 400 MB allocated, the ratio is about
        // 0.78, so a threshold of 0.75 triggers a dump even when allocMemoryLevel is above 400 MB.
        if( allocMemory > traceTask.allocMemoryLevel || (allocMemory/(double)maxMemory > traceTask.threshold)){
            result = true;
        }
        return result;
    }

    public void dumpHprof(){
        if(context != null){
            StringBuilder sb = new StringBuilder(64);
            // The name is the external files dir, a separator, the current millis and
            // "_android_heap.hprof", so repeated dumps get distinct files.
            sb.append(context.getExternalFilesDir(null)).append(File.separator).append(System.currentTimeMillis()).
                    append("_android_heap.hprof");
            MemoryDumpInitializer.mGodeye.response(this, new ResponseData(0, "start-dump-hproffile"+ allocMemory, null));
            // The result comes back through dumpSuccess or dumpError on this instance.
            MemoryDump.dumpHprof(sb.toString(), this);
            MemoryDumpInitializer.mGodeye.response(this, new ResponseData(0, "end-dump-hproffile", null));
            // The saved command is removed after every dump attempt, so a later process start
            // finds no command to reparse or re-register.
            mLocalCommandSyncUtil.removeLocalCommand(this);
        }
    }

    @Override
    public void dumpSuccess(String filePath) {
        if(filePath != null){
            SharedPreferences sp = context.getSharedPreferences(SPGROUPNAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // A "1" makes tryDumpHprof skip every later trigger until handleInstruction stores "0"
            // for a new background task.
            editor.putString(KEY_SP_HAS_DUMP_Flag, "1");
            editor.apply();
            MemoryDumpInitializer.mGodeye.response(this, new ResponseData(0, "start-upload-file", null));
            // Passing this as the listener routes the result to onSucess or onError, and both
            // delete the file.
            MemoryDumpInitializer.mGodeye.upload(this, filePath, this);
        }
    }

    @Override
    public void dumpError() {
        MemoryDumpInitializer.mGodeye.response(this, new ResponseData(0, "hprof-file-dumpError"+ allocMemory, null));
    }

    @Override
    public void onError(String filePath, String objectId, String error) {
        // The dump file is deleted on failure too; code 7 carries the uploader's error text.
        MemoryFileZip.deleteFile(filePath);
        MemoryDumpInitializer.mGodeye.response(this, new ResponseData(7, error, null));
        Log.e("god_eye_memorydump", "FileUploadListener error");
    }

    @Override
    public void onSucess(String filePath, String fileName) {
        MemoryFileZip.deleteFile(filePath);
        JSONObject jsonObject = new JSONObject();
        // The local path goes under fileName and the second callback argument under tfsPath.
        jsonObject.put("fileName", filePath);
        jsonObject.put("tfsPath", fileName);
        try{
            // For example "536870912|402653184|" followed by the page name. If reading the page
            // throws, the error is logged and "data" is left out.
            String data = maxMemory + "|" + allocMemory + "|"
                    + MemoryDumpInitializer.mGodeye.defaultGodeyeJointPointCenter().getLastVisitedPage();
            jsonObject.put("data", data);
        }catch (Throwable t){
            Log.e("god_eye_memorydump", "FileUploadListener error", t);
        }
        MemoryDumpInitializer.mGodeye.response(this, new ResponseData(5, "hprof-file-upload-success-"+ allocMemory, jsonObject));
    }

    @Override
    public String getUploadId() {
        // Null when no task is held.
        return traceTask != null ? traceTask.uploadId : null;
    }

    @Override
    public String getRequestId() {
        return traceTask != null ? traceTask.requestId : null;
    }

    @Override
    public InstructionHandler getInstructionHandler() {
        return this;
    }

    /**
     * Checks run from cheapest to costliest. isOverThreshold also refreshes the memory fields used
     * in later messages, and any failure is logged rather than passed back to the joint point
     * caller.
     */
    final void tryDumpHprof(){
        try {
            // 条件：wifi、之前没转储过、内存超过阈值、是否达到限制次数
            if (!DumpCheckUtil.isWifi(context)) { return; }
            // check hasDump
            SharedPreferences sp = context.getSharedPreferences(SPGROUPNAME, Context.MODE_PRIVATE);
            String flag = sp.getString(KEY_SP_HAS_DUMP_Flag, null);
            if ("1".equals(flag)) { return; }

            // check maxMemory & targetMemory
            if(!isOverThreshold()){ return; }

            //check Daily Limit
            if(DumpCheckUtil.isLimitDump()){return;}

            // The dump and upload start happen off the calling thread, and errors there are only
            // logged.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    try{
                        dumpHprof();
                    }catch (Throwable t){
                        Log.e("god_eye_memorydump", "tryDumpHprof error", t);
                    }
                    return null;
                }
            }.execute();
        } catch (Throwable t) {
            Log.e("god_eye_memorydump", "doCallback error", t);
        }
    }

    public void installJointPoints(){
        // The same BackgroundJointPoint object is passed in both joint point positions.
        BackgroundJointPoint jointPoint = new BackgroundJointPoint();
        if(!hasRegister){
            MemoryDumpInitializer.mGodeye.defaultGodeyeJointPointCenter().installJointPoints(
                    jointPoint,
                    new IGodeyeJointPointCenter.GodeyeJointPointCallback() {
                        @Override
                        public void doCallback() {
                            tryDumpHprof();
                        }

                        @Override
                        public boolean isDisposable() {
                            return false;
                        }
                    },
                    jointPoint,
                    new IGodeyeJointPointCenter.GodeyeJointPointCallback() {
                        @Override
                        public void doCallback() {
                        }

                        @Override
                        public boolean isDisposable() {
                            return false;
                        }
                    },
                    false);
            // Set only after the install call returns, so if it throws the next call tries again.
            hasRegister = true;
        }
    }

    @Override
    public void handleInstruction(TraceTask traceTask, boolean localTags) {
        try {
            // A task already held by this instance is ignored. A new task is stored before the
            // mode check, so a non-background task also replaces the one held before.
            if (this.traceTask == traceTask) {
                return;
            }
            if (traceTask == null) {
                return;
            }
            this.traceTask = traceTask;

            // check background mode
            if (this.traceTask.start == null || this.traceTask.start.type == null
                    || !this.traceTask.start.type.equals("background")) {
                return;
            }
            // mode == background: 重置转储标记，保存指令并注册joint point
            SharedPreferences sp = context.getSharedPreferences(SPGROUPNAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Resetting the flag allows one new dump for this command.
            editor.putString(KEY_SP_HAS_DUMP_Flag, "0");
            editor.apply();
            MemoryDumpInitializer.mGodeye.response(this, new ResponseData(2, "receive-new-dump-command", null));
            // Saved with class names so that isOverThreshold can reparse it as a TraceTask after a
            // restart.
            mLocalCommandSyncUtil.saveRawCommandString(this, JSONObject.toJSONString(traceTask, SerializerFeature.WriteClassName));

            // Does nothing if this instance has already registered.
            installJointPoints();
        } catch (Throwable t) {
            Log.e("god_eye_memorydump", "handleInstruction error", t);
        }
    }
}
