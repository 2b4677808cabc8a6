/*
 * Does the owning LogFlusher's file and report work on the worker looper, choosing the action by
 * the message code. Code 1 formats a record and appends it to the current log file, opening one
 * lazily on first use. Code 2 flushes, 3 rotates and uploads, 4 formats a record and sends it to
 * LogReporter instead of the file, and 5 changes the worker thread's priority. Codes 1 and 4 both
 * subtract the record's lineNumber from the owner's pendingLength, which the flusher shares with
 * this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;

class FileWriteHandler extends Handler {
    /**
     * The flusher whose current file, worker thread and pendingLength this handler reads and
     * changes.
     */
    final LogFlusher owner;

    FileWriteHandler(LogFlusher flusher, Looper looper) {
        super(looper);
        this.owner = flusher;
    }

    @Override
    public void handleMessage(Message msg) {
        String formattedLine;
        String filePath;
        switch (msg.what) {
            case 1:
                LogRecord record = (LogRecord) msg.obj;
                // The count is released before formatting, so it drops even when formatting yields
                // null and nothing is written.
                this.owner.pendingLength -= (long) record.lineNumber;
                if (TLogInitializer.a()) {
                    String message = "The deal message length is : " + record.lineNumber + "  and the messageQueue size is : " + LogFlusher.getMessageQueueSize(this.owner);
                }
                formattedLine = LogFlusher.formatRecord(this.owner, record);
                if (formattedLine != null) {
                    // Once a file is open, every later record goes straight to it and none of the
                    // file selection below runs.
                    if (LogFlusher.getCurrentFile(this.owner) != null) {
                        LogFlusher.getCurrentFile(this.owner).write(formattedLine);
                        return;
                    }
                    filePath = null;
                    // In MOREFILE mode the path that LogFileManager.open saved under a per-process
                    // preference key is reused, so logging resumes in the same file after a
                    // restart.
                    if (TLogInitializer.f() == TLogFileSaveStrategy.MOREFILE) {
                        filePath = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.c()).getString("tlog_current_file_name" + LogUtils2.getProcessSuffix(TLogInitializer.c()), null);
                        if (TLogInitializer.a()) {
                            String message = "The preFileName is : " + filePath;
                        }
                    }
                    // With no saved path, whether from another strategy or a first run, LogUtils2
                    // supplies a fresh path.
                    if (TextUtils.isEmpty(filePath)) {
                        LogFlusher.setCurrentFile(this.owner, new LogFileManager(LogUtils2.getNextFilePath(TLogInitializer.c(), null)));
                    } else {
                        LogFlusher.setCurrentFile(this.owner, new LogFileManager(filePath));
                    }
                    if (LogFlusher.getCurrentFile(this.owner).open()) {
                        LogFlusher.getCurrentFile(this.owner).write(formattedLine);
                        return;
                    } else {
                        // If the file cannot be opened, the worker's looper is quit and this
                        // handler stops receiving messages; the current record is dropped.
                        LogFlusher.getWorkerHandler(this.owner).getLooper().quit();
                        return;
                    }
                }
                return;
            case 2:
                if (LogFlusher.getCurrentFile(this.owner) != null) {
                    LogFlusher.getCurrentFile(this.owner).flush();
                    return;
                }
                return;
            // Codes 2 and 3 do nothing until a code 1 message has opened a file.
            case 3:
                if (LogFlusher.getCurrentFile(this.owner) != null) {
                    LogFlusher.getCurrentFile(this.owner).uploadAndRotate();
                    return;
                }
                return;
            case 4:
                LogRecord reportRecord = (LogRecord) msg.obj;
                if (reportRecord != null) {
                    // A null record is ignored without changing pendingLength.
                    this.owner.pendingLength -= (long) reportRecord.lineNumber;
                    formattedLine = LogFlusher.formatRecord(this.owner, reportRecord);
                    if (formattedLine != null) {
                        LogReporter.getInstance().report(formattedLine);
                        return;
                    }
                    return;
                }
                return;
            // arg1 carries the priority value. An invalid value makes setThreadPriority throw
            // IllegalArgumentException, which is printed and otherwise ignored.
            case 5:
                try {
                    int priority = msg.arg1;
                    android.os.Process.setThreadPriority(LogFlusher.getWorkerThread(this.owner).getThreadId(), priority);
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
