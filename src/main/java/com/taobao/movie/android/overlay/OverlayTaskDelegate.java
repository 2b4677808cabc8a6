/*
 * Base class for overlay tasks. The constructor reads the class's TaskAlias code and gets a rank
 * from OverlayPriority, so constructing the first task can load the priority config. An executor
 * calls start and may later call setTimeout. A subclass calls finish when done, which marks the
 * task finished and, unless it timed out, calls OverlayTaskManager.abortTaskClassify and then
 * pushes the task to OverlayManager. Apart from their dispatch path, cancel and dismiss do
 * nothing.
 */
package com.taobao.movie.android.overlay;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.shawshank.utils.ShawshankLog;

public abstract class OverlayTaskDelegate implements OverlayTask {

    private static final String TAG = "OverlayTaskDelegate";

    private static transient IpChange $ipChange;

    /**
     * Returned by type(); not assigned in this class.
     */
    protected int type;

    /**
     * Returned by classify(); set through setClassify.
     */
    protected int classifyType;

    /**
     * Index from OverlayPriority's list; a class without TaskAlias looks up code 0, which the
     * built-in list lacks, so it gets 0.
     */
    protected int priority;//了OverlayTask之间的优先级关系；

    /**
     * Set by setTimeout; while true, finish() only marks the task finished and returns.
     */
    protected boolean isTimeout; //是否超时

    protected boolean finish;

    /**
     * Returned by keepSelf(); not assigned in this class.
     */
    protected boolean keepSelf;

    public OverlayTaskDelegate() {
        TaskAlias alias = getClass().getAnnotation(TaskAlias.class);
        int code = 0;
        if (alias != null) {
            code = alias.code();
        }
        // Runs during construction, so subclass fields are not yet initialised when the rank is
        // looked up.
        this.priority = OverlayPriority.getPriority(code);
    }

    @Override
    public boolean isFinish() {
        if (AndroidInstantRuntime.support($ipChange, "324233541")) {
            return (boolean) $ipChange.ipc$dispatch("324233541", new Object[]{this});
        }
        return finish;
    }

    @Override
    public void finish(boolean isTimeout) {
        if (AndroidInstantRuntime.support($ipChange, "-143360343")) {
            $ipChange.ipc$dispatch("-143360343", new Object[]{this, Boolean.valueOf(isTimeout)});
            return;
        }
        ShawshankLog.log(TAG, "isTimeout" + this.isTimeout + " passTimeout:" + isTimeout);
        if (isTimeout) {
            this.isTimeout = false;
        }
        finish();
    }

    @Override
    public void finish() {
        if (AndroidInstantRuntime.support($ipChange, "-1113004661")) {
            $ipChange.ipc$dispatch("-1113004661", new Object[]{this});
            return;
        }
        // Set before the timeout check, so isFinish() is true on both paths.
        this.finish = true;

        ShawshankLog.log(TAG, this.isTimeout ? "timeout " : "finish: " + this.toString());

        //如果超时，不进行任务回调
        if (this.isTimeout) {
            return;
        }

        //中断task前置的task
        OverlayTaskManager.getInstance().abortTaskClassify();
        // Runs only after the abort call above, and only for a task that did not time out.
        OverlayManager.getInstance().push(this);
    }

    @Override
    public void cancel() {
        // Without a dispatch this is a no-op, as is dismiss().
        if (AndroidInstantRuntime.support($ipChange, "-1227774396")) {
            $ipChange.ipc$dispatch("-1227774396", new Object[]{this});
        }
    }

    @Override
    public void dismiss() {
        if (AndroidInstantRuntime.support($ipChange, "-645115326")) {
            $ipChange.ipc$dispatch("-645115326", new Object[]{this});
        }
    }

    @Override
    public boolean keepSelf() {
        if (AndroidInstantRuntime.support($ipChange, "285940401")) {
            return (boolean) $ipChange.ipc$dispatch("285940401", new Object[]{this});
        }
        return keepSelf;
    }

    @Override
    public int classify() {
        if (AndroidInstantRuntime.support($ipChange, "-1580709971")) {
            return (int) $ipChange.ipc$dispatch("-1580709971", new Object[]{this});
        }
        return classifyType;
    }

    @Override
    public int priority() {
        if (AndroidInstantRuntime.support($ipChange, "-1180969843")) {
            return (int) $ipChange.ipc$dispatch("-1180969843", new Object[]{this});
        }
        return priority;
    }

    @Override
    public int type() {
        if (AndroidInstantRuntime.support($ipChange, "1312676791")) {
            return (int) $ipChange.ipc$dispatch("1312676791", new Object[]{this});
        }
        return type;
    }

    @Override
    public void setTimeout() {
        if (AndroidInstantRuntime.support($ipChange, "243196799")) {
            $ipChange.ipc$dispatch("243196799", new Object[]{this});
            return;
        }
        // Only sets the flag; by then the executor has already moved on, and a later finish()
        // returns early.
        isTimeout = true;
    }

    /**
     * Returns this so the call can be chained when a task is built.
     */
    public OverlayTask setClassify(int classifyType) {
        if (!AndroidInstantRuntime.support($ipChange, "-2011122204")) {
            this.classifyType = classifyType;
            return this;
        } else {
            return (OverlayTask) $ipChange.ipc$dispatch("-2011122204", new Object[]{this, Integer.valueOf(classifyType)});
        }
    }

    @Override
    @NonNull
    public String toString() {
        if (AndroidInstantRuntime.support($ipChange, "565464078")) {
            return (String) $ipChange.ipc$dispatch("565464078", new Object[]{this});
        } else {
            TaskAlias alias = getClass().getAnnotation(TaskAlias.class);
            // Example: alias "A", code 103, priority 3, classify 100, type 0 gives "A-103@<hex
            // hash> priority[3], 100 - 0".
            String params = "priority[" + priority + "], " + classifyType + " - " + type;
            if (alias != null) {
                return alias.alias() + "-" + alias.code() + "@" + Integer.toHexString(this.hashCode()) + " " + params;
            }
            return super.toString() + " " + params;
        }
    }

    public void removeSelf() {
        if (!AndroidInstantRuntime.support($ipChange, "1344557710")) {
            // The task is removed through OverlayTaskManager; this object keeps no list of its
            // own.
            OverlayTaskManager.getInstance().remove(this);
        } else {
            $ipChange.ipc$dispatch("1344557710", new Object[]{this});
        }
    }

    public int taskId() {
        if (AndroidInstantRuntime.support($ipChange, "-1544241807")) {
            return (int) $ipChange.ipc$dispatch("-1544241807", new Object[]{this});
        }
        // Same value as hashCode(), so it follows any override in a subclass.
        return hashCode();
    }
}
