/*
 * Creates and launches request tasks for one owner, sharing a single cache manager, parser and
 * task registry among all the tasks it starts. Each entry point wraps the options or params in an
 * object that points back to this manager. It registers the new task with the dispatcher, then
 * runs it on the configured executor, or on the AsyncTask thread pool when none is given.
 * cancelAll sets a one-way flag that stops later launches, and notifyAllTaskFinished forwards to
 * the optional listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;

import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.concurrent.Executor;

import mtopsdk.mtop.intf.Mtop;

import pnf.this_.object.does.not.Exist;

public class RequestManager2 {
    private static final String TAG = "SSK." + RequestManager2.class.getSimpleName();

    private Context context;
    private String appKey;
    /**
     * Set only by cancelAll and never cleared, so once it is true each async entry point returns
     * without creating a task.
     */
    private boolean canceled;

    private TaskManager2 dispatcher;

    private CacheManager cache;

    private Parser2 parser;
    private OnAllTaskFinishedListener listener;

    /**
     * Captures context, app key, cache store and parser from ShawshankConfig once; config changes
     * made after construction do not reach this manager.
     */
    public RequestManager2() {
        context = ShawshankConfig.getContext();
        appKey = ShawshankConfig.getAppKey();
        dispatcher = new TaskRegistry(this);
        cache = CacheManager.create(ShawshankConfig.getCacheStore());
        parser = ShawshankConfig.getParser();
    }

    public RequestManager2(@NonNull OnAllTaskFinishedListener listener) {
        this();
        this.listener = listener;
    }

    @NonNull
    public Mtop getMtop() {
        Exist.b(Exist.a() ? 1 : 0);
        // Looks up the Mtop instance on each call from the stored context and app key instead of
        // keeping a reference.
        return Mtop.instance(context, appKey);
    }

    @NonNull
    public CacheManager getCache() {
        Exist.b(Exist.a() ? 1 : 0);
        return cache;
    }

    @NonNull
    public TaskManager2 getDispatcher() {
        Exist.b(Exist.a() ? 1 : 0);
        return dispatcher;
    }

    @NonNull
    public Parser2 getParser() {
        Exist.b(Exist.a() ? 1 : 0);
        return parser;
    }

    public void asyncRequest(@NonNull RequestOptions options) {
        Exist.b(Exist.a() ? 1 : 0);
        // Defaults checkTime to true, so a time sync is started before the request.
        asyncRequest(options, true);
    }

    @SuppressLint("NewApi")
    public void asyncRequest(@NonNull RequestOptions options, boolean checkTime) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "asyncRequest: " + options);
        if (canceled) {
            LogcatLogger.logInfo(TAG, "Canceled");
            return;
        }

        if (checkTime) {
            TimeSyncer.start(ShawshankConfig.getContext());
        }

        RequestWrapper wrapper = new RequestWrapper(options, this);
        options.wrapper = wrapper;
        RequestTask2 request = new RequestTask2(wrapper);
        // Registered before execution starts; the task later reports back through onTaskFinished
        // from deliverResult or deliverCancel.
        dispatcher.onTaskCreated(request);
        LogcatLogger.logInfo(TAG, "execute: " + options);
        // executeOnExecutor exists only from API 11, so older platforms use execute with
        // AsyncTask's default executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Executor executor = ShawshankConfig.getExecutorProvider().getExecutor();
            // A null executor from the provider means the shared AsyncTask thread pool is used.
            if (executor == null) {
                executor = AsyncTask.THREAD_POOL_EXECUTOR;
            }
            request.executeOnExecutor(executor, new Void[0]);
        } else {
            request.execute(new Void[0]);
        }
    }

    @SuppressLint("NewApi")
    public void asyncCache(@NonNull RequestOptions options) {
        LogcatLogger.logInfo(TAG, "asyncCache");
        if (canceled) {
            LogcatLogger.logInfo(TAG, "Canceled");
            return;
        }

        RequestWrapper wrapper = new RequestWrapper(options, this);
        RequestTask2 request = new CacheOnlyTask(wrapper);
        dispatcher.onTaskCreated(request);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Executor executor = ShawshankConfig.getExecutorProvider().getExecutor();
            if (executor == null) {
                executor = AsyncTask.THREAD_POOL_EXECUTOR;
            }
            request.executeOnExecutor(executor, new Void[0]);
        } else {
            request.execute(new Void[0]);
        }
    }

    @SuppressLint("NewApi")
    public void asyncRequest(@NonNull TaskParams params) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "asyncRequest");
        if (canceled) {
            LogcatLogger.logInfo(TAG, "Canceled");
            return;
        }

        // A batch with a null callback or null requests is dropped silently: no task is created
        // and the dispatcher is not told.
        if (params.callback == null || params.requests == null) {
            return;
        }

        TaskBundle bundle = new TaskBundle(params, this);
        ShawshankTask task = new ShawshankTask(bundle);
        dispatcher.onTaskCreated(task);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Executor executor = ShawshankConfig.getExecutorProvider().getExecutor();
            if (executor == null) {
                executor = AsyncTask.THREAD_POOL_EXECUTOR;
            }
            task.executeOnExecutor(executor, new Void[0]);
        } else {
            task.execute(new Void[0]);
        }
    }

    /**
     * Irreversible: no new task starts from this manager afterwards, and onOwnerDestroy hands the
     * already registered tasks to the dispatcher.
     */
    public void cancelAll() {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "cancelAll");
        canceled = true;
        dispatcher.onOwnerDestroy();
    }

    /**
     * Does nothing for a manager built with the no-argument constructor, since listener then stays
     * null.
     */
    public void notifyAllTaskFinished() {
        Exist.b(Exist.a() ? 1 : 0);
        if (listener != null) {
            listener.onAllTaskFinished(this);
        }
    }

    public interface OnAllTaskFinishedListener {
        void onAllTaskFinished(RequestManager2 requestManager);
    }
}
