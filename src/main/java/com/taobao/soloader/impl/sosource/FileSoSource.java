/*
 * Loads a native library from a file already on disk. prepare marks the source PREPARED only when
 * that file exists. load prepares first if needed, or waits with a timeout while another
 * preparation runs, then calls System.load and maps the outcome to a StatusInfo. All progress is
 * tracked in the inherited state field, and prepareCallback is volatile, so a callback installed
 * by load is visible to other threads.
 */
package com.taobao.soloader.impl.sosource;

import com.taobao.soloader.ConfigManager2;
import com.taobao.soloader.SoLog;
import com.taobao.soloader.SoReporter;
import com.taobao.soloader.SoSource;
import com.taobao.soloader.SoStatus;
import com.taobao.soloader.SoStatus.StatusInfo;
import com.taobao.soloader.SoUtils;
import com.taobao.soloader.impl.config.RemoteConfig;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FileSoSource extends SoSource {
    public File soFile = null;
    public volatile PrepareSoCallback prepareCallback;

    public void setSoFile(File soFile) {
        this.soFile = soFile;
    }

    public FileSoSource() {
    }

    public FileSoSource(String soFilePath) {
        this.soFile = new File(soFilePath);
    }

    @Override
    public String getPath() {
        // Returns null when no file is set or the file is missing.
        return this.soFile != null && this.soFile.exists() ? SoUtils.libraryFileName(this.soFile.getName()) : null;
    }

    @Override
    public void prepare() {
        // A missing file leaves state unchanged, so a following load reports NOT_PREPARED.
        if (this.soFile != null && this.soFile.exists()) {
            this.state = SourceState.PREPARED;
        }
    }

    @Override
    public StatusInfo load() {
        StatusInfo result;
        if (this.state == SourceState.UNPREPARED) {
            this.prepare();
        } else if (this.state == SourceState.PREPARING) {
            // The latch is wrapped in a PrepareLatchCallback and stored in prepareCallback. await
            // returns when the latch reaches zero or the timeout passes, whichever comes first.
            CountDownLatch latch = new CountDownLatch(1);
            this.prepareCallback = new PrepareLatchCallback(this, latch);

            // wait for the running preparation, bounded by the configured timeout
            if (this.state == SourceState.PREPARING) {
                try {
                    RemoteConfig config = ConfigManager2.getInstance().getRemoteConfig();
                    // Waits 100 ms when no remote config exists. State is checked again
                    // afterwards, and if preparation is still running the result is NOT_PREPARED
                    // rather than a longer wait.
                    latch.await(config != null ? config.getTimeout() : 100L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException ie) {
                    // After an interrupt, the method logs and reports it, then continues to the
                    // state checks below instead of aborting.
                    latch.countDown();
                    SoLog.log(ie);
                    SoReporter.report(SoStatus.WAIT_INTERRUPTED, ie);
                }
            }
        }

        if (this.state == SourceState.PREPARED) {
            try {
                System.load(this.soFile.getAbsolutePath());
            } catch (Throwable error) {
                // Any Throwable, including a link error, sets FAILED. Later load calls then match
                // neither PREPARED nor LOADED and report NOT_PREPARED.
                this.state = SourceState.FAILED;
                StatusInfo status = SoStatus.LOAD_FAILED.copy();
                status.message = SoUtils.stackTrace(error);
                SoLog.log(error);
                SoReporter.report(status, error);
                result = status;
                return result;
            }

            this.state = SourceState.LOADED;
        }

        // A repeat load on a LOADED source returns SUCCESS without calling System.load again.
        if (this.state == SourceState.LOADED) {
            result = SoStatus.SUCCESS;
        } else {
            result = SoStatus.NOT_PREPARED.copy();
            result.message = "So file not be prepared";
        }

        return result;
    }

    public interface PrepareSoCallback {
        void finish(boolean succeed);
    }
}
