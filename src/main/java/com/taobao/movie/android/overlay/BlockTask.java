/*
 * App-wide singleton that runs a list of BlockAPI requests and tells java.util.Observer listeners
 * which blocking stages have finished. run() marks OverlayTaskManager as blocking, feeds every
 * registered API through the API_RUN callback and hands completion to HideIconAction.
 * removeHomeTask and removeMemberTask run their task lists through a remove callback, then OR
 * their bit into one shared SmoothEvent and broadcast it. Observers always receive that same
 * mutable event object, so its flag keeps growing until resetFlag sets it back to 0. clearAll
 * empties the API and task lists but leaves the flag, successFlag and observers as they are.
 */
package com.taobao.movie.android.overlay;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.utils.Opt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import unnamed.HideIconAction;
import unnamed.RxCallbacks;

public class BlockTask extends Observable {
    private static transient IpChange $ipChange;
    /**
     * Stage bits combine by OR: home 1, location 2, member 4.
     */
    public static final int FLAG_HOME = 1;
    public static final int FLAG_LOCATION = 2;
    public static final int FLAG_MEMBER = 4;
    public static final int FLAG_START = 0;
    /**
     * 7 is home, location and member together (1|2|4).
     */
    public static final int FLAG_SUCCESS_LOGIN = 7;
    /**
     * 3 is home and location together (1|2), the default successFlag.
     */
    public static final int FLAG_SUCCESS_UNLOGIN = 3;
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static final BlockTask instance = new BlockTask();
    private LinkedList<BlockAPI> apis = new LinkedList<>();
    /**
     * One event instance is reused for every broadcast instead of creating a new one each time.
     */
    private SmoothEvent event = new SmoothEvent(0);
    private List<OverlayTaskDelegate> homeTasks = new ArrayList();
    private List<OverlayTaskDelegate> memberTasks = new ArrayList();
    private int successFlag = 3;

    public interface BlockAPI {
        void fail();

        void request();

        void success();
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Flag {
    }

    /**
     * Inner class, so each instance is tied to a BlockTask; toString prints the flag as a decimal
     * number.
     */
    public class SmoothEvent {
        private static transient IpChange $ipChange;
        public int flag;

        public SmoothEvent(int flag) {
            this.flag = flag;
        }

        @Override
        public String toString() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2052730350")) {
                return (String) ipChange.ipc$dispatch("2052730350", new Object[]{this});
            }
            return "" + this.flag;
        }
    }

    private BlockTask() {
    }

    /** Drops all registered APIs and pending member and home tasks. */
    public static void clearAll(BlockTask task) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "787996060")) {
            ipChange.ipc$dispatch("787996060", new Object[]{task});
        } else {
            // Observers and event.flag survive this, so a flag already built up is still there
            // after clearing.
            task.apis.clear();
            task.memberTasks.clear();
            task.homeTasks.clear();
        }
    }

    public static BlockTask getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-621966085")) {
            return (BlockTask) ipChange.ipc$dispatch("-621966085", new Object[0]);
        }
        return instance;
    }

    public BlockTask addBlockAPI(BlockAPI blockAPI) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1919830745")) {
            return (BlockTask) ipChange.ipc$dispatch("1919830745", new Object[]{this, blockAPI});
        }
        this.apis.add(blockAPI);
        return this;
    }

    public SmoothEvent addFlag(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1184397344")) {
            return (SmoothEvent) ipChange.ipc$dispatch("1184397344", new Object[]{this, Integer.valueOf(i)});
        }
        // Mutates and returns the shared event, e.g. a flag of 1 plus addFlag(4) gives 5, and a
        // later addFlag(2) gives 7.
        SmoothEvent smoothEvent = this.event;
        smoothEvent.flag = i | smoothEvent.flag;
        return smoothEvent;
    }

    public OverlayTask addHomeTask(OverlayTaskDelegate overlayTaskDelegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1876643348")) {
            return (OverlayTask) ipChange.ipc$dispatch("-1876643348", new Object[]{this, overlayTaskDelegate});
        }
        this.homeTasks.add(overlayTaskDelegate);
        return overlayTaskDelegate;
    }

    public OverlayTask addMemberTask(OverlayTaskDelegate overlayTaskDelegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1316750695")) {
            return (OverlayTask) ipChange.ipc$dispatch("1316750695", new Object[]{this, overlayTaskDelegate});
        }
        this.memberTasks.add(overlayTaskDelegate);
        return overlayTaskDelegate;
    }

    public int getSuccessFlag() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-299597488")) {
            return ((Integer) ipChange.ipc$dispatch("-299597488", new Object[]{this})).intValue();
        }
        return this.successFlag;
    }

    @Override // java.util.Observable
    public void notifyObservers(Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-549301636")) {
            ipChange.ipc$dispatch("-549301636", new Object[]{this, obj});
            return;
        }
        // Observable only notifies while its changed mark is set and clears the mark after
        // notifying, so it is set again before every broadcast.
        setChanged();
        super.notifyObservers(obj);
    }

    public BlockTask observer(Observer observer) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1992720501")) {
            return (BlockTask) ipChange.ipc$dispatch("-1992720501", new Object[]{this, observer});
        }
        addObserver(observer);
        return this;
    }

    public void removeHomeTask() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "608136238")) {
            ipChange.ipc$dispatch("608136238", new Object[]{this});
            return;
        }
        // Broadcasts only after every home task has gone through the remove callback, then adds
        // bit 1.
        Opt.from(this.homeTasks).subscribe(Opt.observe(RxCallbacks.HOME_TASK_REMOVE));
        notifyObservers(addFlag(1));
    }

    public void removeMemberTask() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-626826541")) {
            ipChange.ipc$dispatch("-626826541", new Object[]{this});
            return;
        }
        // Same order as removeHomeTask, adding bit 4; after resetFlag, removing home then member
        // tasks sends 1 and then 5.
        Opt.from(this.memberTasks).subscribe(Opt.observe(RxCallbacks.MEMBER_TASK_REMOVE));
        notifyObservers(addFlag(4));
    }

    public BlockTask resetFlag() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1033266315")) {
            return (BlockTask) ipChange.ipc$dispatch("1033266315", new Object[]{this});
        }
        // Only clears the bits; observers and lists are untouched, and the same event object keeps
        // being reused.
        this.event.flag = 0;
        return this;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1292788297")) {
            ipChange.ipc$dispatch("1292788297", new Object[]{this});
            return;
        }
        // Blocking is switched on before any API runs.
        OverlayTaskManager.getInstance().setBlocking(true);
        // APIs run in the order they were added, and duplicates run once per entry; HideIconAction
        // gets this instance and runs on completion.
        Opt.from(this.apis).doOnComplete(new HideIconAction(this)).subscribe(Opt.observe(RxCallbacks.API_RUN));
    }

    public BlockTask setSuccessFlag(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1139526294")) {
            return (BlockTask) ipChange.ipc$dispatch("-1139526294", new Object[]{this, Integer.valueOf(i)});
        }
        this.successFlag = i;
        return this;
    }

    @Override // java.util.Observable
    public void notifyObservers() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-669005152")) {
            ipChange.ipc$dispatch("-669005152", new Object[]{this});
            return;
        }
        // Same changed-mark reasoning as notifyObservers(Object), for a broadcast without an
        // argument.
        setChanged();
        super.notifyObservers();
    }
}
