/*
 * Process-wide singleton that serializes IM init and teardown across login and logout. `state`
 * records whether an init or uninit is in progress. Events that arrive mid-operation are queued,
 * or ignored when they repeat the running operation. Each finished operation polls one queued
 * event and runs it. That run ends by polling again, so the queue drains in order. For example,
 * logging in and then logging out before the database is ready queues 10. When `onComplete` runs,
 * it resets state to 0 and polls 10, which calls `uninitIm`.
 */
package unnamed;

import com.taobao.movie.android.common.im.accs.ImAccsMsgService;
import com.taobao.movie.android.common.im.database.DBInitRunnable;
import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.service.ImMsgServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ImInitHelper {
    private static ImInitHelper instance = new ImInitHelper();

    // queued events: 10 = uninit, 11 = init
    private Queue<Integer> pendingEvents = new LinkedBlockingQueue<Integer>();
    /**
     * Init holds state 1 until the database callback fires. Uninit sets 2 and then returns to 0
     * within the same call.
     */
    private int state = 0; // 0: normal, 1: initializing, 2: uninitializing;

    private ImInitHelper() {

    }

    public static ImInitHelper getInstance() {
        return instance;
    }

    /**
     * Drops every queued event and forces state back to 0 without touching the IM services.
     */
    public void reset() {
        pendingEvents.clear();
        state = 0;
    }

    public void onLogout() {
        switch (state) {
            case 0:
                uninitIm();
                break;
            case 1:
                // Logout during init is deferred until the init completes.
                pendingEvents.offer(10);
                break;
            case 2:
                // do nothing
                break;
        }
    }

    public void onLogin() {
        switch (state) {
            case 0:
                initIm();
                break;
            case 1:
                // do nothing
                break;
            case 2:
                // Login during uninit is deferred. Login during init is ignored, since init is
                // already running.
                pendingEvents.offer(11);
                break;
        }
    }

    private void processQueue() {
        // Only one event is taken here; the init or uninit it starts calls this method again when
        // done.
        Integer event = pendingEvents.poll();
        if (event == null) {
            return;
        }
        if (event == 10) {
            uninitIm();
        } else if (event == 11) {
            initIm();
        }

    }

    private void initIm() {
        LoginExtServiceImpl service = new LoginExtServiceImpl();
        // Without a valid session nothing runs, state stays 0, and any queued events remain
        // unpolled.
        if (service.checkSessionValid()) {
            Logger4.log("ImInitHelper", "doInit");
            state = 1;

            // 获取db之后，再做初始化操作
            ImDbManager.getInstance().initDatabase(new DBInitRunnable.DBInitCompleteCallback() {
                @Override
                public void onComplete() {
                    ImAccsMsgService.getInstance().enable();
                    ImMsgServiceImpl.getInstance().start();

                    Logger4.log("ImInitHelper", "complete doInit");

                    // State is cleared before draining, so a queued event runs as if idle.
                    state = 0;
                    processQueue();
                }
            });
            Logger4.log("ImInitHelper", "doInit 2");
        }
    }

    private void uninitIm() {
        Logger4.log("ImInitHelper", "doUninit");
        state = 2;

        // Teardown order is message services first, then the database helpers.
        ImAccsMsgService.getInstance().destroy();
        ImMsgServiceImpl.getInstance().release();
        MovieIMDbHelper.getHelper().unInit();
        ImDbManager.getInstance().release();

        state = 0;

        Logger4.log("ImInitHelper", "complete doUninit");

        processQueue();
    }
}
