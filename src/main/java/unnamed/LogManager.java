/*
 * Collects log items and user-flow events into batches, then gets the batches written to files and
 * uploaded. init must run first, because it builds the upload config, the log directory and
 * currentBatch, and appendItem drops items until that batch exists. The log* helpers feed
 * handleEvent, which keeps one open event per flow step and moves finished events into
 * currentBatch. commitEvent and flushPending hand batches to batchQueue, where the writer thread
 * started by the static block saves each batch and retries uploads of stored files. flushEvent
 * instead uploads at once and saves a file only when the upload fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.statistic.logfield.LogFieldEvent;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class LogManager {
    /**
     * Guards additions to currentBatch and pendingBatch.
     */
    private static Object eventLock = new Object();
    /**
     * Guards the assignments of currentEvent in handleEvent.
     */
    private static Object pendingLock = new Object();
    private static LogBatch currentBatch;
    /**
     * Holds the batch for logEventCached; it is created on demand and queued only by flushPending.
     */
    private static LogBatch pendingBatch;
    private static LogConfig uploadConfig = null;
    public static LogFieldEvent currentEvent = null;
    public static File logDir = null;
    /**
     * Consumed by the LogWriterTask thread. Its capacity is Integer.MAX_VALUE, so add does not
     * block.
     */
    static final BlockingQueue<LogBatch> batchQueue;
    /**
     * Its boolean result decides whether content is saved to a file and whether a stored file is
     * deleted.
     */
    private static final LogUploader filter;
    private static final Pattern actionPattern;
    private static final Pattern resultStatusPattern;

    static void cleanExpiredFiles() {
        File[] logFiles = LogManager.logDir.listFiles();
        // Keeps ten entries at most: with 13 files, the three lowest names are deleted; with fewer
        // than ten, nothing happens.
        if (logFiles.length < 10) {
            return;
        }
        Arrays.sort(logFiles, new FileNameAscComparator());
        for (int i = 0; i < logFiles.length - 10; i++) {
            File file = logFiles[i];
            // Directories count toward the ten but are never deleted.
            if (file != null && file.exists() && file.isFile()) {
                file.delete();
                LogUtil2.debug("log", "cleanExpiresFile:" + file.getName() + " has been dropped");
            }
        }
    }

    public static void init(int type, Object... params) {
        try {
            LogManager.currentEvent = null;
            // params[0] must be a String. A missing or wrong argument throws, and the exception is
            // only printed, which leaves currentBatch as it was.
            uploadConfig = LogConfig.create((String) params[0]);
            // The directory is set up only on the first call that reaches here; later calls reuse
            // it.
            if (logDir == null) {
                logDir = new File(AppContext2.getInstance().getConfig().getLogPath());
                if (!logDir.exists()) {
                    logDir.mkdirs();
                }
            }
            uploadConfig.setEnvironment(AppContext2.getInstance().getEnvironment());
            // Each init starts a fresh batch, so items added earlier stay in the previous batch
            // object.
            currentBatch = new LogBatch();
            currentBatch.setConfig(uploadConfig);
        } catch (Exception e) {
            LogUtil2.printException(e);
        }
    }

    public static synchronized void flushEvent() {
        // Unlike commitEvent, this path uploads on the caller's thread and writes the file only
        // when upload returns false.
        if (currentEvent != null) {
            currentBatch.addItem(currentEvent);
            currentEvent = null;
            currentBatch.prepare();
            String json = currentBatch.serialize();
            if (!filter.upload(json)) {
                LogFileStore.write(json, currentBatch.getFileName());
            }
        }
    }

    public static synchronized void commitEvent() {
        if (currentEvent != null) {
            appendItem(currentEvent);
            // The writer thread serializes the queued batch later; currentBatch itself is not
            // replaced here.
            batchQueue.add(currentBatch);
            currentEvent = null;
        }
    }

    public static synchronized void flushPending() {
        if (pendingBatch != null) {
            // The field is cleared before queuing, so a logEventCached call after this starts a
            // new batch.
            LogBatch pending = pendingBatch;
            pendingBatch = null;
            try {
                batchQueue.add(pending);
            } catch (Exception e) {
                LogUtil2.printException(e);
            }
        }
    }

    private static void appendItem(LogItem item) {
        // Items are dropped until init has built currentBatch.
        if (item == null || currentBatch == null) {
            return;
        }
        if (item instanceof ErrorInfo) {
            LogUtil2.printError(item.serialize());
        }
        try {
            synchronized (LogManager.eventLock) {
                currentBatch.addItem(item);
            }
        } catch (Throwable e) {
            LogUtil2.printException(e);
        }
    }

    public static void handleEvent(int type, String... params) {
        try {
            // without a current event, any type but 0 only starts a new one
            if (LogManager.currentEvent == null && type != 0) {
                synchronized (LogManager.pendingLock) {
                    LogManager.currentEvent = new LogFieldEvent();
                }
            } else if (params != null) {
                // A null params skips the switch entirely. The helpers pass an empty array
                // instead, so types 1 and 7 reach their cases.
                switch (type) {
                    case 0:
                        // params[2] is the action path. A match for actionPattern anywhere in it
                        // closes the open event and opens a new one, for example "/cashier/main"
                        // from logInitialClick.
                        if (actionPattern.matcher(params[2]).find()) {
                            if (LogManager.currentEvent != null) {
                                appendItem(LogManager.currentEvent);
                            }
                            synchronized (LogManager.pendingLock) {
                                LogManager.currentEvent = new LogFieldEvent();
                            }
                            LogManager.currentEvent.a(params[0], params[1], params[2]);
                        } else {
                            // Any other click becomes a standalone event added straight to the
                            // batch, and the open event is left untouched.
                            appendItem(new LogFieldEvent(params[0], params[1], params[2]));
                        }
                        break;
                    // Types 1 to 11 forward to the open event. Callers: 1 logFinish, 2
                    // logSetupTime, 3 logNetEnd, 5 logStage, 6 logSubmitTime, 7 logStop, 8
                    // logResponseTime, 9 logStartTime, 10 logTag, 11 logMark. Type 4 has no case
                    // and is ignored.
                    case 1:
                        LogManager.currentEvent.f();
                        break;
                    case 2:
                        LogManager.currentEvent.c(params[0]);
                        break;
                    case 3:
                        LogManager.currentEvent.d(params[0]);
                        break;
                    case 5:
                        LogManager.currentEvent.e(params[0]);
                        break;
                    case 6:
                        LogManager.currentEvent.f(params[0]);
                        break;
                    case 7:
                        LogManager.currentEvent.g();
                        break;
                    case 8:
                        LogManager.currentEvent.g(params[0]);
                        break;
                    case 9:
                        LogManager.currentEvent.h(params[0]);
                        break;
                    case 10:
                        LogManager.currentEvent.i(params[0]);
                        break;
                    case 11:
                        LogManager.currentEvent.j(params[0]);
                        break;
                    case 12:
                        // This only looks up the constant named by params[0]. A name with no
                        // matching constant throws IllegalArgumentException, which the catch below
                        // prints.
                        LogFieldEvent.PackageState.valueOf(params[0]);
                        break;
                    case 13:
                        LogFieldEvent.UnPackageState.valueOf(params[0]);
                        break;
                    case 14:
                        // Closes the open event: it is added to the batch and currentEvent is
                        // cleared, so the next non-zero type starts a new event.
                        if (LogManager.currentEvent != null) {
                            appendItem(LogManager.currentEvent);
                            synchronized (LogManager.pendingLock) {
                                LogManager.currentEvent = null;
                            }
                            break;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Failures such as a params array that is too short are printed here and never reach
            // the caller.
            LogUtil2.printException(e);
        }
    }

    public static void logZip(boolean isSuccess) {
        // Types 12 and 13 receive three params, but only params[0] is read.
        handleEvent(12, "zip", isSuccess ? "1" : "0", "");
    }

    public static void logUnzip(boolean isSuccess) {
        handleEvent(13, "unzip", isSuccess ? "1" : "0", "");
    }

    public static void logSetupTime(long time) {
        handleEvent(2, new StringBuilder().append(time).toString());
    }

    public static void logFinish() {
        handleEvent(1, new String[0]);
    }

    public static void logStartTime(long time) {
        handleEvent(9, new StringBuilder().append(time).toString());
    }

    public static void logSubmitTime(long time) {
        handleEvent(6, new StringBuilder().append(time).toString());
    }

    public static void logStop() {
        handleEvent(7, new String[0]);
    }

    public static void logResponseTime(long time) {
        handleEvent(8, new StringBuilder().append(time).toString());
    }

    public static void logStage(String stage) {
        handleEvent(5, stage);
    }

    public static void logTag(String mark) {
        handleEvent(10, mark);
    }

    public static void logMark(String mark) {
        handleEvent(11, mark);
    }

    public static void logNetEnd(long time) {
        // If no event is open, this first call only opens one and the time is not recorded; the
        // second call then reaches the switch.
        handleEvent(3, new StringBuilder().append(time).toString());
        handleEvent(13, "net_end", "1", "");
    }

    public static void logInitialClick() {
        try {
            // "/cashier/main" matches actionPattern, so this call starts a new open event and
            // closes any previous one.
            handleEvent(0, "initial", "click", "/cashier/main");
        } catch (Exception e) {
            LogUtil2.printException(e);
        }
    }

    public static void logClick(String name, String url) {
        if (url == null) {
            // A null url is replaced with "", so the pattern matcher never receives null.
            handleEvent(0, name, "click", "");
        } else {
            handleEvent(0, name, "click", url);
        }
    }

    public static void logEncrypt(boolean isSuccess) {
        handleEvent(12, "encrypt", isSuccess ? "1" : "0", "");
    }

    public static void logDecrypt(boolean isSuccess) {
        handleEvent(13, "decrypt", isSuccess ? "1" : "0", "");
    }

    public static void logEvent(String category, String action, String message) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action)) {
            return;
        }
        appendItem(new ErrorInfo(category, action, message));
    }

    public static synchronized void logEventCached(String category, String action, String message) {
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(action)) {
            try {
                // The batch is created once and reused by every cached call until flushPending
                // queues it and clears the field.
                if (pendingBatch == null) {
                    pendingBatch = new LogBatch();
                    pendingBatch.prepare();
                    pendingBatch.setConfig(LogManager.uploadConfig);
                }
                synchronized (LogManager.eventLock) {
                    pendingBatch.addItem(new ErrorInfo(category, action, message));
                }
            } catch (Throwable t) {
                LogUtil2.printException(t);
            }
        }
    }

    public static void logRequest(String url, String req, String rsp, String cost, String codes) {
        appendItem(new RequestInfo(url, req, rsp, cost, codes));
    }

    public static void logError(String title, String code, Throwable throwable) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(code)) {
            return;
        }
        // Because the extra text is empty, the message is the stack trace followed by "##".
        appendItem(new ErrorInfo(title, code, throwable, ""));
    }

    public static void logErrorDetail(String tag, String message, Throwable throwable, String ext) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(message)) {
            return;
        }
        appendItem(new ErrorInfo(tag, message, throwable, ext));
    }

    public static void logResult(String category, String rsp) {
        ResultInfo resultInfo = new ResultInfo();
        // resultStatusPattern takes 3 to 10 digits from text such as
        // "resultStatus={6001};memo={}", which gives code "6001". Without a match, the whole
        // category becomes the code.
        Matcher matcher = resultStatusPattern.matcher(category);
        if (matcher.find()) {
            resultInfo.setCode(matcher.group(1));
        } else {
            resultInfo.setCode(category);
        }
        resultInfo.setMessage(rsp);
        appendItem(resultInfo);
    }

    static void pruneLogFiles() {
        // The path is built from the config on every call instead of using logDir.
        File dir = new File(AppContext2.getInstance().getConfig().getLogPath());
        File[] logFiles = dir.listFiles();
        if (logFiles != null && logFiles.length > 0) {
            Arrays.sort(logFiles, new FileNameDescComparator());
            int logFilesLen = logFiles.length;
            for (int i = 0; i < logFilesLen; i++) {
                File file = logFiles[i];
                try {
                    String content = LogFileStore.read(file);
                    if (TextUtils.isEmpty(content)) {
                        LogFileStore.delete(file);
                    } else {
                        // A tail node is inserted before every "]", so "[(a)]" becomes
                        // "[(a),(T)]", where T is LogTail.build().
                        content = content.replace("]", ",(" + LogTail.build() + ")]");
                        // When upload returns false, the file is kept for the next pass.
                        if (filter.upload(content)) {
                            LogFileStore.delete(file);
                        }
                    }
                } catch (Throwable t) {
                    // A failure on one file is logged, and the loop moves on to the next file.
                    LogUtil2.error("log", t.getMessage());
                }
            }
        }
    }

    static {
        LogManager.currentBatch = null;
        LogManager.pendingBatch = null;
        LogManager.eventLock = new Object();
        LogManager.pendingLock = new Object();
        LogManager.uploadConfig = null;
        LogManager.currentEvent = null;
        LogManager.logDir = null;
        batchQueue = new LinkedBlockingDeque<LogBatch>();
        filter = new LogUploader();
        // Matches "/cashier/main" or the action strings of the Submit, Redo, Operation, Auth, Scan
        // and Back types, anywhere in the action text.
        actionPattern = Pattern.compile("(/cashier/main|" + FlybirdActionType.Type.Submit.getmAction() + "|" + FlybirdActionType.Type.Redo.getmAction() + "|" + FlybirdActionType.Type.Operation.getmAction() + "|" + FlybirdActionType.Type.Auth.getmAction() + "|" + FlybirdActionType.Type.Scan.getmAction() + "|" + FlybirdActionType.Type.Back.getmAction() + ")");
        resultStatusPattern = Pattern.compile("resultStatus=\\{(\\d{3,10})\\}");
        // Starts the writer thread when the class first loads, so queued batches are consumed from
        // then on.
        new Thread(new LogWriterTask()).start();
    }
}
