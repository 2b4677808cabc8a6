/*
 * Uploads a log file through an uploader manager and reports the outcome to a FileUploadListener.
 * startUpload gets the manager, gives it an environment and dependency when uploaderManager.a()
 * returns false, and builds an UploadTask of biz type "motu-debug-log" with suffix ".log". It
 * stores that task in a field and submits it through addTask, and cancel acts on the same stored
 * task. TaskListenerImp maps the manager's success, error and cancel callbacks onto the caller's
 * listener.
 */
package com.taobao.tao.log.collect;

import com.pnf.dex2jar0;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogResponseUtils;
import com.brinoro.export.ITaskListener;
import com.brinoro.export.ITaskResult;
import com.brinoro.export.IUploaderManager;
import com.brinoro.export.IUploaderTask;
import com.brinoro.export.TaskError;
import com.brinoro.export.UploaderCreator;
import com.brinoro.portal.UploaderDependencyImpl;
import com.brinoro.portal.UploaderEnvironmentImpl;

import java.util.Map;

/**
 * File upload.
 */
public class LogFileUploaderImp extends LogFileUploader {
    /**
     * Every caller shares this one instance, so each startUpload replaces uploadTask and headers,
     * and cancel targets the task started last.
     */
    private static final LogFileUploaderImp instance = new LogFileUploaderImp();
    public static LogFileUploaderImp getInstance() {
        return instance;
    }

    private IUploaderManager uploaderManager;
    private IUploaderTask uploadTask;
    private Map<String,String> headers;

    public void startUpload(final String filePath, final FileUploadListener uploadListener) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        uploaderManager = UploaderCreator.a();
        if (!uploaderManager.a()) {
            // The environment reports the app key from a(), the app version from b(), and 0 from
            // c().
            UploaderEnvironmentImpl env = new UploaderEnvironmentImpl(TLogInitializer.getContext()) {
                @Override
                public String a() {
                    return TLogInitializer.getAppKey();
                }
                @Override
                public String b() {
                    return TLogInitializer.getAppVersion();
                }
                @Override
                public int c() {
                    return 0;
                }
            };
            UploaderDependencyImpl uploaderDependency = new UploaderDependencyImpl(TLogInitializer.getContext(), env);
            uploaderManager.a(TLogInitializer.getContext(), uploaderDependency);
        }

        UploadTask uploadTask = new UploadTask();
        uploadTask.bizType = "motu-debug-log";
        uploadTask.suffix = ".log";
        // When prepareFile returns a path, that path is uploaded. Otherwise the original path is
        // uploaded and a response is sent with the headers given earlier through setHeaders.
        String newPath = prepareFile(filePath);
        if(newPath!=null) {
            uploadTask.filePath = newPath;
        } else{
            uploadTask.filePath = filePath;
            TLogResponseUtils.sendResponse(65534, "", "7", headers, false, null);
        }
        // This must be assigned before addTask, because addTask submits this field and not its
        // filePath argument.
        this.uploadTask=uploadTask;
        addTask(uploadTask.filePath, uploadListener);
    }
    public void addTask(final String filePath,final FileUploadListener uploadListener) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String msg = "the file "+filePath+" is addTask to the uploader thread!";
        // The task sent is always the stored uploadTask; filePath does not choose which file is
        // sent.
        uploaderManager.a(uploadTask, new TaskListenerImp(uploadListener), null);
    }
    public void cancel() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (uploadTask != null&& uploaderManager!=null) {
            uploaderManager.a(uploadTask);
        }
    }
    /**
     * Returns the shared instance for chaining; startUpload reads these headers when it sends its
     * response.
     */
    public LogFileUploaderImp setHeaders(Map<String,String> headers){
        this.headers=headers;
        return instance;
    }

    class UploadTask implements IUploaderTask {

        public String filePath;

        public String bizType;

        public String suffix;

        @Override
        public String a() {
            return bizType;
        }

        @Override
        public String b() {
            return filePath;
        }

        @Override
        public String c() {
            return suffix;
        }

        /**
         * No extra metadata map is supplied with the task.
         */
        @Override
        public Map<String, String> d() {
            return null;
        }
    }

    class TaskListenerImp implements ITaskListener {
         FileUploadListener listener;
        TaskListenerImp(FileUploadListener listener){
            this.listener=listener;
        }
        @Override
        public void a(IUploaderTask task, ITaskResult result) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            if (listener != null) {
                listener.onSuccess(task.b(), result.a());
            }
        }

        @Override
        public void a(IUploaderTask task, TaskError error) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            if (listener != null) {
                listener.onError(error.a, error.b, error.c);
            }
        }

        @Override
        public void a(IUploaderTask task) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            if (listener != null) {
                listener.onError("cancel","1", "the upload task is canceled!");
            }
        }
    }


}
