/*
 * Wraps a calendar request from a web bridge call as a Runnable so it can be handed to an executor
 * or handler. When run, it performs the add, cancel or check step of MovieCalendarPlugin with the
 * captured JSON parameters, callback and plugin, and the type set at construction decides which
 * step that is.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin$addCalendarPlan$1;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin$cancelCalendarPlan$1;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin$checkCalendarPlan$1;

public final class CalendarPlanTask implements Runnable {
    public final int type;
    /**
     * Request arguments passed unchanged to whichever step runs.
     */
    public final JSONObject params;
    public final WVCallBackContext callback;
    public final MovieCalendarPlugin plugin;

    public CalendarPlanTask(JSONObject params, WVCallBackContext callback, MovieCalendarPlugin plugin, int type) {
        this.type = type;
        if (type != 1) {
            this.params = params;
            this.callback = callback;
            this.plugin = plugin;
            return;
        }
        this.params = params;
        this.callback = callback;
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        // Type 0 adds a plan and type 1 cancels one; any other value, whether 2, larger or
        // negative, runs the check step.
        switch (type) {
            case 0:
                MovieCalendarPlugin$addCalendarPlan$1.execute(params, callback, plugin);
                return;
            case 1:
                MovieCalendarPlugin$cancelCalendarPlan$1.execute(params, callback, plugin);
                return;
            default:
                MovieCalendarPlugin$checkCalendarPlan$1.execute(params, callback, plugin);
                return;
        }
    }
}
