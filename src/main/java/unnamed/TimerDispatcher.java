/*
 * Runs many periodic listeners from one main-thread tick. addTimer registers a listener with its
 * own period and starts ticking if paused. Each tick calls dispatchTimers, which fires the
 * listeners whose next period has elapsed, and the handler reschedules itself until pause, reset
 * or removal of the last listener stops it. The handler holds the dispatcher only weakly, so ticks
 * end once the dispatcher is garbage-collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.taobao.android.dinamicx.timer.DXTimerListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimerDispatcher {
  /**
   * Created lazily on the first addTimer. It is copy-on-write so that iteration in dispatchTimers
   * is not disturbed when a callback adds or removes timers.
   */
  private List<TimerTask2> callbacks;

  private long intervalMillis;

  private TimerHandler handler;

  /**
   * Starts as true so that the first addTimer starts ticking; handleMessage checks it before
   * rescheduling.
   */
  private boolean paused = true;

  public TimerDispatcher(long intervalMillis) {
    super();
    this.intervalMillis = intervalMillis;
    this.handler = new TimerHandler(this);
  }

  public final void pause() {
    this.paused = true;
    this.handler.removeMessages(1);
  }

  public final void reset() {
    if (this.callbacks != null) 
         {
          this.callbacks.clear();
        }
    this.pause();
  }

  public final void dispatchTimers() {
    if (this.callbacks == null || this.callbacks.size() == 0) 
         {
          this.pause();
          return;
        }
    long currentTime = SystemClock.elapsedRealtime();
    for(TimerTask2 timerTask : this.callbacks) {
      // repeatCount is the number of whole periods since the task started, and a task fires only
      // when this count passes the last recorded one. Example: interval 1000, start 5000 and now
      // 7200 give 2; with callbackCount 1 it fires and records 2, so missed ticks cause one call,
      // not one per missed period.
      int repeatCount = (int)((currentTime - timerTask.startTime) / timerTask.interval);
      if (repeatCount < timerTask.callbackCount + 1) 
           {
            continue;
          }
      timerTask.listener.onTimerCallback();
      timerTask.callbackCount = repeatCount;
    }
  }

  public void addTimer(DXTimerListener callback, long period) {
    if (callback == null || period <= 0) 
         {
          return;
        }
    if (this.callbacks == null) 
         {
          this.callbacks = new CopyOnWriteArrayList<TimerTask2>();
        }
    Iterator<TimerTask2> iterator = this.callbacks.iterator();
    while(iterator.hasNext()) {
      TimerTask2 task = iterator.next();
      // A listener object already registered is ignored, and its original period and start time
      // are kept.
      if (task.listener == callback) 
           {
            return;
          }
    }
    TimerTask2 timerTask = new TimerTask2();
    timerTask.listener = callback;
    // A period shorter than the base tick is raised to it, because ticks come no more often than
    // that; for example, base 100 and period 50 give 100.
    timerTask.interval = period > this.intervalMillis ? period : this.intervalMillis;
    timerTask.startTime = SystemClock.elapsedRealtime();
    this.callbacks.add(timerTask);
    if (this.paused) 
         {
          this.paused = false;
          // The first tick is sent immediately, and later ticks align to multiples of the base
          // interval counted from this start time.
          this.handler.setStartTime(SystemClock.elapsedRealtime());
          Message msg = this.handler.obtainMessage(1);
          this.handler.sendMessage(msg);
        }
  }

  public void removeTimer(DXTimerListener callback) {
    if (callback == null) 
         {
          return;
        }
    if (this.callbacks == null) 
         {
          this.pause();
          return;
        }
    Iterator<TimerTask2> iterator = this.callbacks.iterator();
    while(iterator.hasNext()) {
      TimerTask2 task = iterator.next();
      if (task.listener == callback) 
           {
            // Removing during iteration works on a copy-on-write list, and only the first match is
            // removed.
            this.callbacks.remove(task);
            break;
          }
    }
    if (this.callbacks.size() == 0) 
         {
          this.pause();
        }
  }

  public static class TimerHandler extends Handler {
    private WeakReference<TimerDispatcher> owner;

    private long startTime;

    TimerHandler(TimerDispatcher timer) {
      super(Looper.getMainLooper());
      this.owner = new WeakReference<TimerDispatcher>(timer);
    }

    public void setStartTime(long startTime) {
      this.startTime = startTime;
    }

    @Override
    public void handleMessage(Message msg) {
      TimerDispatcher timer = this.owner.get();
      if (timer == null) 
           {
            return;
          }
      if (timer.paused) 
           {
            return;
          }
      timer.dispatchTimers();
      // schedule the next tick on the interval grid counted from the start time
      long elapsed = SystemClock.elapsedRealtime() - this.startTime;
      // The delay reaches the next grid point: base 1000 and 2300 ms since start give offset 300
      // and a 700 ms wait, so slow callbacks do not shift the schedule.
      long offset = elapsed % timer.intervalMillis;
      long timeout = timer.intervalMillis - offset;
      Message nextMsg = this.obtainMessage(1);
      this.sendMessageDelayed(nextMsg, timeout);
    }
  }
  
}
