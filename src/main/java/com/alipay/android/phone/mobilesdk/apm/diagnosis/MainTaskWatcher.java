/*
 * Watches main-thread message dispatch for named sections and renders the recorded timeline as
 * strings. A single instance, built lazily through the holder class, hooks itself as a Printer
 * into a main looper logger reached by reflection. While sections are watched, each dispatch and
 * finish line it receives is passed with a timestamp to registered listeners. Callers open and
 * close sections by key with start and stop, whose work is moved onto the main thread, and each
 * key gets a MainTaskWatcherRequest kept in a concurrent map. Once a request is done, its cached
 * timestamped lines are parsed into compact result strings.
 */
package com.alipay.android.phone.mobilesdk.apm.diagnosis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Printer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.monitor.TraceMonitor;
import com.alipay.mobile.monitor.spider.diagnosis.SpiderDiagnosisConfig;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MainTaskWatcher implements Printer, TianyanLoggingDelegator.IMainTaskDiagnosis {

    static final String TAG = "MainTaskWatcher";

    /*package*/ static final String MESSAGE_START = ">>>>> Dispatching to Handler ";
    /**
     * Set when the first request starts and cleared only by reset; while false, println forwards
     * nothing and doStop does nothing.
     */
    private boolean                 watching;
    /**
     * Guarded by synchronized(this) in attach and detach, so the looper printer is registered at
     * most once at a time.
     */
    private boolean                 messageLoggingAttached;
    private volatile boolean        msgLogEnabled;
    /**
     * Starts true and is cleared in the constructor only when the upgrade check or the stored
     * config enables the watcher; while true, doStart and doStop return at once.
     */
    private boolean                 disabled;
    /**
     * Main-looper handler, created on first use from a background thread, that carries start,
     * stop, cancel, reset and disable onto the main thread.
     */
    private Handler                 handler;
    /**
     * Token 5 and token 7 of the last dispatch line from one of the three listed handler classes;
     * parseTaskName reuses them to name the matching finish line.
     */
    private String                  lastTarget;
    private String                  lastTargetId;
    /**
     * Set true by the idle handler when the queue runs dry, and back to false by println on every
     * non-empty looper line it handles.
     */
    boolean  messageQueueIdle;

    /**
     * Pair of click delay values; -1 in both slots means nothing has been reported since the last
     * read.
     */
    private long[] clickDelay       = new long[]{-1,-1};
    /**
     * Never cleared in this class, so firstClickDelay keeps the first accepted pair for the life
     * of the instance.
     */
    private boolean firstClickDelaySet;
    private long[] firstClickDelay  = new long[]{-1,-1};
    private int actionUpCount = 0;
    private long lastMsgCost; // 上一个任务耗时

    /**
     * Section key to request; a concurrent map because getSectionResult and getAllResults read it
     * without switching to the main thread while the main thread adds entries.
     */
    private volatile Map<String, MainTaskWatcherRequest> requests;
    private final List<IMainTaskListener> listeners;

    /**
     * Records whether the idle handler is registered, so the constructor or the first println
     * registers it only once.
     */
    private boolean idleHandlerAdded;
    /**
     * Time of the last '>' line, used to flag finish lines that arrive within the same
     * millisecond.
     */
    private long dispatchStartTime;

    final boolean getMessageQueueIdle(){
        return messageQueueIdle;
    }

    /**
     * Ignores null or arrays whose length is not two; the very first accepted pair is also frozen
     * into firstClickDelay, while clickDelay is overwritten on every call.
     */
    final void setClickDelay(long[]  delay){
        if (delay != null && delay.length == 2){
            if(!firstClickDelaySet){
                firstClickDelaySet = true;
                firstClickDelay[0] = delay[0];
                firstClickDelay[1] = delay[1];
            }
            this.clickDelay[0] = delay[0];
            this.clickDelay[1] = delay[1];
        }
    }

    /**
     * Acts only when the flag changes. Turning it on attaches the looper printer so raw lines get
     * logged; turning it off detaches only while the watcher is disabled, otherwise the printer
     * stays attached and only the logging stops.
     */
    public final void printMsgLog(boolean isEnable) {
        if (isEnable != msgLogEnabled) {
            msgLogEnabled = isEnable;

            if (msgLogEnabled) {
                attachMessageLogger(this);
            } else if (disabled) {
                detachMessageLogger(this);
            }
        }
    }

    /**
     * Hands back a copy and resets the stored pair to -1, so each value is read once; a second
     * call with no new setClickDelay returns {-1, -1}.
     */
    @Override
    public final long[] getClickDelay(){
        long[] delay = new long[]{-1,-1};
        delay[0] = clickDelay[0];
        delay[1] = clickDelay[1];
        clickDelay[0] = -1;
        clickDelay[1] = -1;
        return delay;
    }

    /**
     * Returns a copy without clearing, so repeated calls give the same first pair, or {-1, -1}
     * until setClickDelay has accepted one.
     */
    @Override
    public final long[] getFirstClickDelay() {
        long[] delay = new long[]{-1,-1};
        delay[0] = firstClickDelay[0];
        delay[1] = firstClickDelay[1];
        return delay;
    }

    final void updateTheLastMsgCost(long cost){
        this.lastMsgCost = cost;
    }

    final  long getTheLastMsgCost(){
        return this.lastMsgCost;
    }

    /**
     * 本次click到下次click之前action_move和action_up的个数
     */
    public final int getActionUpCount(){
        return actionUpCount;
    }

    public final void addActionUpCount() {
        actionUpCount++;
    }

    /**
     * 下次click事件到来之前清空
     */
    final void clearActionUpCount(){
        actionUpCount = 0;
    }

    /**
     * The holder class defers construction, and with it the config read and idle-handler setup,
     * until the first call; JVM class initialization makes that happen once.
     */
    public static MainTaskWatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Decides from the launch type whether to enable the watcher, and registers the idle handler
     * if built on the main thread.
     */
    private MainTaskWatcher() {
        watching = false;
        messageLoggingAttached = false;
        msgLogEnabled = false;
        disabled = true;
        requests = new ConcurrentHashMap<String, MainTaskWatcherRequest>();
        listeners = new ArrayList<IMainTaskListener>();

        SharedPreferences spf = TraceMonitor.getMonitor().getDefaultSharedPreference();
        // Starts true, so if reading the upgrade state or the preference throws, the watcher still
        // ends up enabled.
        boolean shouldEnableWatcher = true;

        try {
            Context appContext = LoggerFactory.getLogContext().getApplicationContext();
            UpgradeHelper.UpgradeEnum upgrade = UpgradeHelper.getInstance(appContext).getUpgrade();
            SpiderDiagnosisConfig.UpgradeType upgradeType = null;

            // A fresh install or an upgrade always enables watching and tags the diagnosis config
            // with that type; any other launch defers to the stored flag, which defaults to off.
            switch (upgrade) {
                case NEW:
                    shouldEnableWatcher = true;
                    upgradeType = SpiderDiagnosisConfig.UpgradeType.NEW;
                    break;
                case UPGRADE:
                    shouldEnableWatcher = true;
                    upgradeType = SpiderDiagnosisConfig.UpgradeType.UPGRADE;
                    break;
                default: {
                    shouldEnableWatcher = spf.getBoolean("config_enable_main_task_watcher", false);
                    break;
                }
            }

            if (upgradeType != null) {
                SpiderDiagnosisConfig.getInstance().setUpgradeType(upgradeType);
            }

            LoggerFactory.getTraceLogger().info(TAG, "enableMainTaskWatcher = "
                    + shouldEnableWatcher + ", upgradeType = " + upgrade);
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error(TAG, ex);
        }


        if (shouldEnableWatcher) {
            disabled = false;
        }

        // 添加IdleHandler监听MessageQueue的空闲状态
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Registered here only when constructed on the main thread; otherwise println adds it
            // later. Returning true keeps the handler registered for every later idle period.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    MainTaskWatcher.this.messageQueueIdle = true;
                    return true;
                }
            });
            idleHandlerAdded = true;
        }
    }

    @Override
    public final void start(final String key) {
        // Off the main thread the call is posted to the front of the main queue, so it runs before
        // messages already waiting; on the main thread doStart runs inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    doStart(key);
                }
            });
        } else {
            doStart(key);
        }
    }

    @Override
    public final void startSubSection(String name) {
        // Empty names, calls off the main thread and calls with no listener are dropped. The
        // result builders take the fourth whitespace-separated token of the marker as the name, so
        // a name containing spaces is cut at its first word.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        for (IMainTaskListener listener : listeners) {
            listener.onUpdateSubTask(now, ">>>>> start subsection " + name);
        }
    }

    @Override
    public final void endSubSection(String name) {
        // Mirror of startSubSection; the builders pair this end with the last start of the same
        // name and report the gap only when it is at least 1 ms.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        for (IMainTaskListener listener : listeners) {
            listener.onUpdateSubTask(now, "<<<<< end subsection " + name);
        }
    }

    @Override
    public final void stop(final String key) {
        // Same thread hop as start, so a stop posted from a background thread jumps ahead of
        // queued messages.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    doStop(key);
                }
            });
        } else {
            doStop(key);
        }
    }

    @Override
    public final void cancel(final String key) {
        // Same thread hop as start; unlike doStart and doStop, the cancel work does not check the
        // disabled flag.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    doCancel(key);
                }
            });
        } else {
            doCancel(key);
        }
    }

    /**
     * Does nothing for an unknown key; errors from the request are logged rather than thrown.
     */
    private void doCancel(String key) {
        try {
            if (requests != null) {
                MainTaskWatcherRequest request = requests.get(key);
                if (request != null) {
                    request.onCancel();
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "doCancel fail", t);
        }
    }

    /**
     * Runs on the main thread. An existing CLICK_DELAY request is restarted in place. Any other
     * key gets one request that starts only once: while starting or after done, further starts are
     * ignored until reset clears the map. The first started request also sets watching and
     * attaches the looper printer.
     */
    private void doStart(String key) {
        if (disabled) {
            return;
        }

        if ("CLICK_DELAY".equals(key)) {
            MainTaskWatcherRequest request = requests.get(key);
            if (request != null) {
                request.onRestart(true);
                return;
            }
        }

        MainTaskWatcherRequest request = requests.get(key);
        if (request == null) {
            request = new MainTaskWatcherRequest(key);
            requests.put(key, request);
        }

        if (request.mStarting || request.mDone) {
            return;
        }

        // Only the first start attaches the printer; later requests share the same feed of looper
        // lines.
        if (!watching) {
            watching = true;
            request.onStart();
            LoggerFactory.getTraceLogger().info(TAG, "doStart -- " + key);
            attachMessageLogger(this);
        } else {
            request.onStart();
            LoggerFactory.getTraceLogger().info(TAG, "doStart -- " + key);
        }
    }

    /**
     * Stops only a request that is currently starting; unknown keys, requests already stopped and
     * calls before any start are ignored apart from a log line.
     */
    final void doStop(String key) {
        if (disabled || TextUtils.isEmpty(key)) {
            return;
        }

        if (watching) {
            MainTaskWatcherRequest request = requests.get(key);
            if (request != null && request.mStarting) {
                request.onStop();
                LoggerFactory.getTraceLogger().info(TAG, "doStop -- " + key);
            }
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "no need to stop watch main task by " + key);
        }
    }

    /**
     * Listeners receive every dispatch, finish and subsection line; ArrayList keeps duplicates, so
     * adding one twice delivers each event twice.
     */
    final void setListener(IMainTaskListener listener) {
        listeners.add(listener);
    }

    final void removeListener(IMainTaskListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final String getSectionResult(String key) {
        // Returns null for an empty key; otherwise the text from buildResult, including its error
        // strings for a missing or unfinished request.
        String result = null;
        if (TextUtils.isEmpty(key)) {
            LoggerFactory.getTraceLogger().info(TAG, "getMainTaskResult error, key is empty");
        } else {
            result = buildResult(requests.get(key));
        }

        return result;
    }

    /**
     * 获取各个task的排队情况及耗时
     * 例如：1111<<msg<<122<<android.os.Handler-LAUNCH_ACTIVITY>>1222222<<msg<<1<<android.os.Handler-STOP_ACTIVITY>>1234567<<unfinish<<1<<android.os.Handler
     */
    final String getSectionCachedTasks(String key) {
        // Returns null for an empty key; otherwise the compact form from buildCachedTasksResult.
        String result = null;
        if (TextUtils.isEmpty(key)) {
            LoggerFactory.getTraceLogger().info(TAG, "getSectionCachedTasks error, key is empty");
        } else {
            result = buildCachedTasksResult(requests.get(key));
        }

        return result;
    }

    /**
     * Receives each line the looper prints before and after dispatching a message. Raw logging
     * happens whenever msgLogEnabled is set; listener updates need watching, no suspension and at
     * least one listener.
     */
    @Override
    public final void println(String printString) {
        try {
            if (msgLogEnabled) {
                LoggerFactory.getTraceLogger().info(TAG, printString);
            }

            if (watching && !suspended
                    && listeners != null && !listeners.isEmpty()) {

                if (TextUtils.isEmpty(printString)) {
                    return;
                }

                // Covers a singleton built off the main thread; Looper.myQueue() is the queue of
                // the thread calling println.
                if(!idleHandlerAdded){
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            MainTaskWatcher.this.messageQueueIdle = true;
                            return true;
                        }
                    });
                    idleHandlerAdded = true;
                }

                // Any looper line means work is running, so the idle flag drops until the queue
                // goes idle again.
                messageQueueIdle = false;

                // '>' marks a dispatch and '<' a finish; lines with any other first character are
                // not forwarded.
                char type = printString.charAt(0);
                long now = SystemClock.elapsedRealtime();
                if (type == '>') {
                    this.dispatchStartTime = now;
                    for (IMainTaskListener listener : listeners) {
                        if (listener != null) {
                            listener.onUpdateDispatchMainTask(now, printString);
                        }
                    }
                } else if (type == '<') {
                    // Example: dispatch at 5000 and finish at 5000 give 0 ms, so tooFast is true;
                    // a finish at 5001 gives 1 ms and false.
                    boolean tooFast = (now - dispatchStartTime) < 1;
                    for (IMainTaskListener listener : listeners) {
                        if (listener != null) {
                            listener.onUpdateFinishMainTask(now, printString, tooFast);
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Works on a HashMap copy so iteration sees a fixed set. Empty keys and CLICK_DELAY are
     * skipped. Returns null when there are no requests; otherwise MainTaskResult holds
     * key:buildResult per section joined by '#', and MainTaskTimeDistribution holds three totals
     * per section joined by '&'.
     */
    @Override
    public final Map<String, String> getAllResults() {
        Map<String, String> resultMap = null;
        if (requests != null && !requests.isEmpty()) {
            resultMap = new HashMap<String, String>();
            Map<String, MainTaskWatcherRequest> requestsCopy = new HashMap<String, MainTaskWatcherRequest>(requests);
            StringBuilder sb = new StringBuilder();
            StringBuilder tsb = new StringBuilder(60);
            Iterator iter = requestsCopy.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                if (!TextUtils.isEmpty(key) && !"CLICK_DELAY".equals(key)) {
                    MainTaskWatcherRequest val = (MainTaskWatcherRequest) entry.getValue();
                    tsb.append(key).append(":TotalDoFrameTime=").append(val.getTotalDoFrameTime()).append("|")
                            .append("TotalOthersTime=").append(val.getTotalOthersTime()).append("|")
                            .append("TotalNaturalTime=").append(val.getTotalNaturalTime()).append("&");
                    sb.append(key).append(":").append(buildResult(val)).append("#");
                }
            }
            String mainTaskResult = sb.toString();
            // Strips the trailing separator left by the last appended entry.
            if (mainTaskResult.endsWith("#")) {
                mainTaskResult = mainTaskResult.substring(0, mainTaskResult.length() - 1);
            }
            String mainTaskTimeDistribution = tsb.toString();
            if (mainTaskTimeDistribution.endsWith("&")) {
                mainTaskTimeDistribution = mainTaskTimeDistribution.substring(0, mainTaskTimeDistribution.length() - 1);
            }
            resultMap.put("MainTaskResult", mainTaskResult);
            resultMap.put("MainTaskTimeDistribution", mainTaskTimeDistribution);
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "getAllRequests error, mRequests =" + requests);
        }

        return resultMap;
    }

    /**
     * 如果一条消息的耗时不少于1ms，则记录下来
     */
    private String buildCachedTasksResult(MainTaskWatcherRequest request) {
        // Turns a done request's cached lines into entries start<<msg<<cost<<name separated by
        // '>>'. Example: a dispatch cached at 1000 and its finish at 1122 give
        // 1000<<msg<<122<<name. A finish with no earlier dispatch is timed from
        // mRecordingStartTime, and finishes under 1 ms are dropped.
        String unParsedResults;
        try {
            if (request == null) {
                unParsedResults = "request is null";
            } else if (!request.mDone) {
                unParsedResults = "can not get result before request done";
            } else {
                List<Pair<Long, String>> rawResults = request.mCachedTasks;
                if (rawResults == null || rawResults.isEmpty()) {
                    unParsedResults = "unParsedResult is null";
                } else {
                    long size = rawResults.size();
                    Pair<Long, String> lastStartDispatch = null;
                    Map<String, Long> subsectionStartRecorder = new HashMap<String, Long>();
                    StringBuilder sb = new StringBuilder(100);
                    for (int index = 0; index < size; index++) {
                        Pair<Long, String> pair = rawResults.get(index);

                        String key = pair.second;
                        if (key.startsWith(MESSAGE_START)) {
                            lastStartDispatch = pair;
                            String name = parseTaskName(key);

                            //停止时，如果上次有未完成的消息，标记一下
                            if (index == size - 1) {
                                // Only a dispatch that is the final cached line counts as
                                // unfinished; e.g. dispatch at 1234567 and stop at 1234568 give
                                // 1234567<<unfinish<<1<<name.
                                sb.append(lastStartDispatch.first).append("<<unfinish<<").append(request.mRecordingStopTime - lastStartDispatch.first).append("<<").append(name).append(">>");
                            }

                        } else if (key.startsWith("<<<<< Finished to Handler ")) {
                            //主线程处理
                            long cost;
                            long start;
                            String name;
                            if (lastStartDispatch == null) {
                                cost = pair.first - request.mRecordingStartTime;
                                start = request.mRecordingStartTime;
                                name = parseTaskName(key);
                            } else {
                                cost = pair.first - lastStartDispatch.first;
                                start = lastStartDispatch.first;
                                name = parseTaskName(key);
                            }

                            if(cost >= 1){
                                sb.append(start).append("<<msg<<").append(cost).append("<<").append(name).append(">>");

                            }
                        } else if (key.startsWith(">>>>> start subsection ")) {
                            // Token 3 of the marker is the subsection name; its start time is kept
                            // until the matching end line.
                            String[] targets = key.split("\\s");
                            String name = targets[3];
                            subsectionStartRecorder.put(name, pair.first);
                        } else if (key.startsWith("<<<<< end subsection ")) {
                            //end subsection mvp.navigator.push
                            String[] targets = key.split("\\s");
                            String name = targets[3];
                            Long startTime = subsectionStartRecorder.get(name);
                            // An end with no recorded start is skipped; a repeated start with the
                            // same name overwrites the earlier time.
                            if (startTime != null) {
                                long subSectionCost = pair.first - startTime;
                                if(subSectionCost >= 1) {
                                    sb.append(startTime).append("<<sub<<").append(subSectionCost).append("<<").append(name).append(">>");
                                }
                            }
                        }
                    }

                    // '$' in class names becomes '_', and the final '>>' separator is cut off.
                    unParsedResults = sb.toString().replace('$', '_');

                    if (unParsedResults.endsWith(">>")) {
                        unParsedResults = unParsedResults.substring(0, unParsedResults.length() - 2);
                    }
                }
            }
        } catch (Throwable e) {
            // Any parse error, such as a line with too few tokens, yields null here without
            // logging.
            unParsedResults = null;
        }

        return unParsedResults;
    }

    /**
     * Builds a readable trace: startTimeStamp, then start >> name per dispatch, end cost=C << name
     * per finish, subsection ends of at least 1 ms, then stopTimeStamp, joined by '&'. Every
     * finish is reported whatever its cost and '$' is kept. Example: start 100, dispatch 100,
     * finish 105, stop 200 give startTimeStamp:100&start >> n&end cost=5 << n&stopTimeStamp:200.
     */
    private String buildResult(MainTaskWatcherRequest request) {
        String unParsedResults;
        try {
            if (request == null) {
                unParsedResults = "request is null";
            } else if (!request.mDone) {
                unParsedResults = "can not get result before request done";
            } else {
                List<Pair<Long, String>> rawResults = request.mCachedTasks;
                if (rawResults == null || rawResults.isEmpty()) {
                    unParsedResults = "unParsedResult is null";
                } else {
                    long size = rawResults.size();
                    Pair<Long, String> first = null;
                    Map<String, Long> subsectionStartRecorder = new HashMap<String, Long>();
                    StringBuilder sb = new StringBuilder(100);
                    sb.append("startTimeStamp:").append(request.mRecordingStartTime).append("&");
                    for (int index = 0; index < size; index++) {
                        Pair<Long, String> pair = rawResults.get(index);

                        String key = pair.second;
                        if (key.startsWith(MESSAGE_START)) {
                            first = pair;
                            String name = parseTaskName(key);

                            sb.append("start >> ").append(name).append("&");
                            if (index == size - 1) {
                                sb.append("end unfinished cost=").append(request.mRecordingStopTime - first.first).append(" << ").append(name).append("&");
                            }
                        } else if (key.startsWith("<<<<< Finished to Handler ")) {
                            long cost;
                            String name;
                            // No dispatch was cached before this finish, so its cost is measured
                            // from mRecordingStartTime.
                            if (first == null) {
                                cost = pair.first - request.mRecordingStartTime;
                                name = parseTaskName(key);
                            } else {
                                cost = pair.first - first.first;
                                name = parseTaskName(key);
                            }

                            sb.append("end cost=").append(cost).append(" << ").append(name).append("&");
                        } else if (key.startsWith(">>>>> start subsection ")) {
                            //start subsection mvp.navigator.push
                            String[] targets = key.split("\\s");
                            String name = targets[3];
                            subsectionStartRecorder.put(name, pair.first);
                        } else if (key.startsWith("<<<<< end subsection ")) {
                            //end subsection mvp.navigator.push
                            String[] targets = key.split("\\s");
                            String name = targets[3];
                            Long startTime = subsectionStartRecorder.get(name);
                            if (startTime != null) {
                                long subSectionCost = pair.first - startTime;
                                if(subSectionCost >= 1) {
                                    sb.append("end  subsection cost=").append(subSectionCost).append(" << ").append(name).append("&");
                                }
                            }
                        }
                    }
                    sb.append("stopTimeStamp:").append(request.mRecordingStopTime).append("&");

                    unParsedResults = sb.toString();

                    if (unParsedResults.endsWith("&")) {
                        unParsedResults = unParsedResults.substring(0, unParsedResults.length() - 1);
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "Can't get parsed result", e);
            // Logs the error and returns null, unlike the error strings used for a missing or
            // unfinished request.
            unParsedResults = null;
        }

        return unParsedResults;
    }

    /**
     * Names a task from token 6 of the whitespace-split line, cut at the first '@' past position
     * 0, so com.x.Task@1a2b becomes com.x.Task. When token 6 is null:, token 4 minus its first and
     * last characters plus '_' and token 7 names the three listed handlers, whose tokens 5 and 7
     * are remembered; others get that text plus '-null:'. When token 6 is null and token 5 matches
     * the remembered one, the remembered token 7 is reused.
     */
    private String parseTaskName(String rawTaskName) {
        String name;
        String[] targets = rawTaskName.split("\\s");
        int index = targets[6].indexOf('@');
        if (index > 0) {
            name = targets[6].substring(0, index);
        } else {
            name = targets[6];
        }

        if ("null:".equals(name)) {
            String target = targets[4].substring(1, targets[4].length() - 1);
            String what = targets[5];
            String callback = targets[7];

            // handleMessage源码在ActivityThread$H, LocalBroadcastManager$2, ViewRootImpl$ViewRootHandler中
            if ("android.app.ActivityThread$H".equals(target) ||
                    "android.support.v4.content.LocalBroadcastManager$2".equals(target) ||
                    "android.view.ViewRootImpl$ViewRootHandler".equals(target)) {
                lastTarget = what;
                lastTargetId = callback;
                name = target + "_" + callback;
            } else {
                name = target + "-" + name;
            }

        } else if ("null".equals(name)) {
            //Dispatching to {} {} {}: null
            String target = targets[4].substring(1, targets[4].length() - 1);
            String what = targets[5];
            if (what.equals(lastTarget)) {
                name = target + "_" + lastTargetId;
            }
        }
        return name;
    }

    /**
     * The synchronized check-and-set lets only the first caller register; registration goes
     * through reflection to MainLooperLogger.getInstance().addMessageLogging, and failures are
     * logged, not thrown.
     */
    private void attachMessageLogger(Printer printer) {
        try {
            synchronized (this) {
                if (messageLoggingAttached) {
                    return;
                } else {
                    messageLoggingAttached = true;
                }
            }
            Class<?> cls = Class.forName("com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger");
            Object loggerObj = cls.getDeclaredMethod("getInstance").invoke(null);
            Method addMessageLogging = cls.getDeclaredMethod("addMessageLogging", Printer.class);
            addMessageLogging.setAccessible(true);
            addMessageLogging.invoke(loggerObj, printer);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "Can't add message logging", t);
        }
    }

    /**
     * Mirror of attachMessageLogger: only a caller that finds the flag set clears it and
     * unregisters through reflection.
     */
    private void detachMessageLogger(Printer printer) {
        try {
            synchronized (this) {
                if (!messageLoggingAttached) {
                    return;
                } else {
                    messageLoggingAttached = false;
                }
            }
            Class<?> cls = Class.forName("com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger");
            Object loggerObj = cls.getDeclaredMethod("getInstance").invoke(null);
            Method removeMessageLogging = cls.getDeclaredMethod("removeMessageLogging", Printer.class);
            removeMessageLogging.setAccessible(true);
            removeMessageLogging.invoke(loggerObj, printer);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "Can't remove message logging", t);
        }
    }

    /**
     * <p>Clear caches: requests, listeners and the looper printer.
     * </p>
     */
    public final void clearAllCache() {
        // Uses post rather than postAtFrontOfQueue, so the reset runs after messages already
        // queued.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            });
        } else {
            reset();
        }
    }

    /**
     * Drops every request and listener, unhooks the printer and clears watching, so the next start
     * of any key creates a fresh request and re-attaches; the disabled flag is left as it is.
     */
    final void reset() {
        if (requests != null) {
            requests.clear();
        }

        if (listeners != null) {
            listeners.clear();
        }

        detachMessageLogger(this);
        watching = false;
    }

    /**
     * <p>Make this watcher completely unavailable.
     * </p>
     */
    public final void shutdown() {
        // Same main-thread hop as clearAllCache, queued behind pending messages.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    disable();
                }
            });
        } else {
            disable();
        }
    }

    /**
     * Resets only if something was being watched, then sets disabled so later starts and stops are
     * no-ops; nothing in this class clears disabled again.
     */
    final void disable() {
        if (watching) {
            reset();
        }
        disabled = true;
    }

    private static class SingletonHolder {
        private static final MainTaskWatcher INSTANCE = new MainTaskWatcher();
    }

    /**
     * Static and volatile, so any thread can pause listener updates; println still logs raw lines
     * while suspended.
     */
    private static volatile boolean suspended = false;

    public static void suspend() {
        suspended = true;
    }

    public static void resume() {
        suspended = false;
    }
}
