/*
 * Records where threads, pools, logs, exceptions and other hooked calls come from, using before
 * and after callbacks from a method hook that pass the receiver, the method name and the
 * arguments. Each branch captures part of the caller's stack as a string with "<br>" between
 * frames, wraps it in a TraceDetail.NewThreadInfo, WakeLockInfo or ThreadPoolInfo, and stores it
 * in a list or map of the shared TraceDetail, locking on that collection while it writes. For
 * thread pools the calls must come in order: the seven-argument constructor registers the pool
 * under its key before later execute and afterExecute calls can find it, and beforeExecute stores
 * a runnable's thread that afterExecute then removes.
 */
package com.taobao.onlinemonitor;

import android.os.AsyncTask;
import android.os.Looper;

import com.pnf.dex2jar0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Callback given to the hook layer; it keeps no state of its own and writes everything into the
 * enclosing TraceDetail.
 */
class TraceDetail$1 implements TraceDetail.OnlineHookedMethod {
  /**
   * Owner whose static flags pick which branches run and whose collections receive every record.
   */
  final TraceDetail traceDetail;
  
  TraceDetail$1(TraceDetail traceDetail) {
    this.traceDetail = traceDetail;
  }
  
  /**
   * After-callback. A return from any branch ends the whole call, so a filtered frame in the log
   * section also skips the exception and stack-trace sections for that call.
   */
  @Override
  public void onHookedMethodAfter(Object object, String methodName, Object[] args) {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    if (TraceDetail.traceThread) {
      if (object instanceof ThreadPoolExecutor) {
        if (args == null)
          return; 
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)object;
        // Pools are identified by class name and identity hash, for example
        // "java.util.concurrent.ThreadPoolExecutor@12345"; constructor and later calls must
        // produce the same key to meet in threadPoolInfoMap.
        String key = threadPoolExecutor.getClass().getName() + "@" + threadPoolExecutor.hashCode();
        if (methodName.equals("execute")) {
          TraceDetail.ThreadPoolInfo threadPoolInfo = this.traceDetail.threadPoolInfoMap.get(key);
          // Pools that were never registered through the constructor branch have no record, so
          // their execute calls are not counted.
          if (threadPoolInfo != null) {
            int i = threadPoolExecutor.getQueue().size();
            if (threadPoolInfo.waitMaxSize < i)
              threadPoolInfo.waitMaxSize = i; 
            // Queue depth is sampled at each execute. Depths 2, 0 and 4 leave waitMaxSize 4,
            // waitTotalSize 6 and waitExecuteCount 3, so the mean wait depth is 6 / 3 = 2.
            threadPoolInfo.waitTotalSize += i;
            i = threadPoolInfo.totalPoolThread;
            // Active threads are summed the same way, so totalPoolThread / waitExecuteCount gives
            // the mean number of busy threads per execute.
            threadPoolInfo.totalPoolThread = i + threadPoolExecutor.getActiveCount();
            threadPoolInfo.waitExecuteCount++;
          } 
        } else if (methodName.equals("beforeExecute")) {
          ConcurrentHashMap<Runnable, Thread> concurrentHashMap = this.traceDetail.runnableThreadMap;
          synchronized (concurrentHashMap) {
            // ThreadPoolExecutor.beforeExecute takes the worker thread then the runnable, so
            // args[1] is the key and args[0] the value.
            this.traceDetail.runnableThreadMap.put((Runnable)args[1], (Thread)args[0]);
          }  
        } else if (methodName.equals("afterExecute")) {
          ConcurrentHashMap<Runnable, Thread> concurrentHashMap = this.traceDetail.runnableThreadMap;
          synchronized (concurrentHashMap) {
            // afterExecute takes the runnable first. Removing the entry keeps the map from keeping
            // every finished task, and the pool's record gets the worker's name once per completed
            // task, so names can repeat.
            Thread thread = this.traceDetail.runnableThreadMap.remove((Runnable)args[0]);
            TraceDetail.ThreadPoolInfo threadPoolInfo = this.traceDetail.threadPoolInfoMap.get(key);
            if (thread != null && threadPoolInfo != null) {
              if (threadPoolInfo.stringBuilderThreads == null)
                threadPoolInfo.stringBuilderThreads = new StringBuilder(200); 
              threadPoolInfo.stringBuilderThreads.append(thread.getName()).append("<br>");
            } 
          }  
        } else if (methodName.equals("java.util.concurrent.ThreadPoolExecutor") && args.length == 7) {
          // constructor of a new pool: record it and wrap its thread factory
          TraceDetail.ThreadPoolInfo threadPoolInfo = new TraceDetail.ThreadPoolInfo();
          // The weak reference means this record does not keep the pool reachable.
          threadPoolInfo.threadPoolExecutor = new WeakReference<ThreadPoolExecutor>(threadPoolExecutor);
          threadPoolInfo.classExecutor = key;
          threadPoolInfo.classThreadFactory = threadPoolExecutor.getThreadFactory().getClass().getName();
          threadPoolInfo.classBlockingQueue = threadPoolExecutor.getQueue().getClass().getName();
          threadPoolInfo.createFromThread = Thread.currentThread().getName();
          threadPoolInfo.keepLiveTime = threadPoolExecutor.getKeepAliveTime(TimeUnit.SECONDS);
          threadPoolInfo.coreSize = threadPoolExecutor.getCorePoolSize();
          threadPoolInfo.maxSize = threadPoolExecutor.getMaximumPoolSize();
          threadPoolInfo.isInboot = this.traceDetail.onLineMonitor.isInBoot;
          StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
          StringBuilder stringBuilder = new StringBuilder(200);
          // Frames below index 5 are left out, and any frame mentioning "dexposed" is dropped
          // while later frames are still kept.
          for (int i = 5; i < arrayOfStackTraceElement.length; i++) {
            String str = arrayOfStackTraceElement[i].toString();
            if (!str.contains("dexposed"))
              stringBuilder.append(str).append("<br>"); 
          } 
          threadPoolInfo.newTraceElement = stringBuilder.toString();
          synchronized (this.traceDetail.threadPoolInfoMap) {
            this.traceDetail.threadPoolInfoMap.put(key, threadPoolInfo);
          } 
          OnLineMonitor.DynamicHandler dynamicHandler = new OnLineMonitor.DynamicHandler(this.traceDetail.onLineMonitor);
          dynamicHandler.pool = threadPoolInfo;
          // The factory is replaced by a proxy whose handler carries this pool's record, so
          // threads the pool creates later can be tied back to it.
          threadPoolExecutor.setThreadFactory((ThreadFactory)dynamicHandler.createProxy(threadPoolExecutor.getThreadFactory()));
        } 
      } else if (object instanceof Thread) {
        // A new Thread is recorded only when no kept frame mentions ThreadPoolExecutor or
        // onlinemonitor, so pool workers and the monitor's own threads do not appear here.
        StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
        StringBuilder stringBuilder = new StringBuilder(200);
        int i;
        for (i = 5; i < arrayOfStackTraceElement.length; i++) {
          String str = arrayOfStackTraceElement[i].toString();
          if (str.contains("ThreadPoolExecutor") || str.contains("onlinemonitor"))
            return; 
          stringBuilder.append(str).append("<br>");
        } 
        Thread thread = (Thread)object;
        TraceDetail.NewThreadInfo newThreadInfo = new TraceDetail.NewThreadInfo();
        newThreadInfo.activityName = this.traceDetail.onLineMonitor.activityName;
        newThreadInfo.classThreadName = object.toString();
        newThreadInfo.createFromThread = Thread.currentThread().getName();
        newThreadInfo.newTraceElement = stringBuilder.toString();
        newThreadInfo.name = thread.getName();
        newThreadInfo.threadId = thread.getId();
        newThreadInfo.isInboot = this.traceDetail.onLineMonitor.isInBoot;
        ArrayList<TraceDetail.NewThreadInfo> newThreadList = this.traceDetail.newThreadList;
        synchronized (newThreadList) {
          this.traceDetail.newThreadList.add(newThreadInfo);
        } 
      } else if (object instanceof AsyncTask) {
        // AsyncTask creation is recorded with no frame filtering, keyed by the task's class name.
        StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
        StringBuilder stringBuilder = new StringBuilder(200);
        int i;
        for (i = 5; i < arrayOfStackTraceElement.length; i++)
          stringBuilder.append(arrayOfStackTraceElement[i].toString()).append("<br>"); 
        TraceDetail.NewThreadInfo newThreadInfo = new TraceDetail.NewThreadInfo();
        newThreadInfo.activityName = this.traceDetail.onLineMonitor.activityName;
        newThreadInfo.classThreadName = "";
        newThreadInfo.classThreadName = object.getClass().getName();
        newThreadInfo.createFromThread = Thread.currentThread().getName();
        newThreadInfo.newTraceElement = stringBuilder.toString();
        newThreadInfo.isInboot = this.traceDetail.onLineMonitor.isInBoot;
        ArrayList<TraceDetail.NewThreadInfo> asyncTaskList = this.traceDetail.asyncTaskList;
        synchronized (asyncTaskList) {
          this.traceDetail.asyncTaskList.add(newThreadInfo);
        } 
      } 
    } 
    if (TraceDetail.traceLog) {
      byte maxDepth = 15;
      StackTraceElement[] stackElements = new StackTraceElement[maxDepth];
      StringBuilder traceBuilder = new StringBuilder(200);
      // Trace capture goes through a reflectively held method that fills the fixed 15-slot array.
      // Collection starts at slot 6 and stops at the first empty slot, so at most nine frames are
      // kept. If the call throws, whatever was built so far is still used as the key.
      try {
        // fills stackElements with the current thread's stack
        this.traceDetail.stackTraceMethod.invoke(this.traceDetail.stackTraceTarget, new Object[] { Thread.currentThread(), stackElements });
        byte index = 6;
        while (index < stackElements.length && index < maxDepth) {
          if (stackElements[index] == null)
            break; 
          String str = stackElements[index].toString();
          if (str.contains("onlinemonitor"))
            return; 
          traceBuilder.append(str).append("<br>");
          index++;
        } 
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      } 
      String trace = traceBuilder.toString();
      // Log records are merged by call site: the trace string is the map key, so repeated logging
      // from one place raises count instead of adding entries.
      if (methodName.equals("println_native")) {
        TraceDetail.NewThreadInfo newThreadInfo = this.traceDetail.logInfoMap.get(trace);
        synchronized (this.traceDetail.logInfoMap) {
          if (newThreadInfo == null) {
            TraceDetail.NewThreadInfo createdInfo = new TraceDetail.NewThreadInfo();
            createdInfo.activityName = this.traceDetail.onLineMonitor.activityName;
            createdInfo.createFromThread = Thread.currentThread().getName();
            createdInfo.newTraceElement = trace;
            createdInfo.threadId = Thread.currentThread().getId();
            createdInfo.count = 1;
            // Only a four-argument call is read. Every call adds the length of args[3] to
            // strLength, while args[2] is stored in mapKeys only on the call that creates the
            // record.
            if (args != null && args.length == 4) {
              String str = (String)args[3];
              if (str != null)
                createdInfo.strLength += str.length(); 
              str = (String)args[2];
              if (str != null) {
                if (createdInfo.mapKeys == null)
                  createdInfo.mapKeys = new HashMap<String, String>(); 
                if (!createdInfo.mapKeys.containsKey(str))
                  createdInfo.mapKeys.put(str, str); 
              } 
            } 
            this.traceDetail.logInfoMap.put(trace, createdInfo);
          } else {
            newThreadInfo.count++;
            if (args != null && args.length == 4) {
              String str = (String)args[3];
              if (str != null)
                newThreadInfo.strLength += str.length(); 
            } 
          } 
        } 
      } 
    } 
    // The whole exception section runs under the map's lock. A return inside it still releases the
    // lock, which the language guarantees.
    if (TraceDetail.traceException && object instanceof Throwable) {
      ConcurrentHashMap<String, TraceDetail.NewThreadInfo> exceptionInfoMap = this.traceDetail.exceptionInfoMap;
      synchronized (exceptionInfoMap) {
        byte maxDepth = 15;
        StackTraceElement[] stackElements = new StackTraceElement[maxDepth];
        StringBuilder traceBuilder = new StringBuilder(200);
        try {
          this.traceDetail.stackTraceMethod.invoke(this.traceDetail.stackTraceTarget, new Object[] { Thread.currentThread(), stackElements });
          byte index = 6;
          while (index < stackElements.length && index < maxDepth) {
            if (stackElements[index] == null)
              break; 
            String str = stackElements[index].toString();
            if (str.contains("onlinemonitor"))
              return; 
            traceBuilder.append(str).append("<br>");
            index++;
          } 
        } catch (Throwable throwable) {
          throwable.printStackTrace();
        } 
        String str = traceBuilder.toString();
        TraceDetail.NewThreadInfo newThreadInfo = this.traceDetail.exceptionInfoMap.get(str);
        if (newThreadInfo == null) {
          TraceDetail.NewThreadInfo createdInfo = new TraceDetail.NewThreadInfo();
          createdInfo.activityName = this.traceDetail.onLineMonitor.activityName;
          createdInfo.createFromThread = Thread.currentThread().getName();
          createdInfo.newTraceElement = str;
          createdInfo.threadId = Thread.currentThread().getId();
          createdInfo.count = 1;
          // The exception class is taken from the first throwable seen at this call site; later
          // ones from the same site only raise count.
          createdInfo.classThreadName = object.getClass().getName();
          this.traceDetail.exceptionInfoMap.put(str, createdInfo);
        } else {
          newThreadInfo.count++;
        } 
      } 
    } 
    if (TraceDetail.traceStackTrace) {
      byte maxDepth = 15;
      StackTraceElement[] stackElements = new StackTraceElement[maxDepth];
      try {
        // Here the reflective call's return value is read as the number of filled slots and also
        // bounds the loop. With 9, only slots 6, 7 and 8 are used. Because the whole section is
        // inside the try, a failed capture records nothing.
        Integer integer = (Integer)this.traceDetail.stackTraceMethod.invoke(this.traceDetail.stackTraceTarget, new Object[] { Thread.currentThread(), stackElements });
        StringBuilder stringBuilder = new StringBuilder(200);
        byte index = 6;
        while (index < stackElements.length && index < maxDepth) {
          if (index >= integer.intValue())
            break; 
          if (stackElements[index] == null)
            break; 
          String str = stackElements[index].toString();
          if (str.contains("onlinemonitor"))
            return; 
          stringBuilder.append(str).append("<br>");
          index++;
        } 
        String str = stringBuilder.toString();
        // The trace is built for every hooked call, but a record is kept only for getStackTrace
        // and getAllStackTraces.
        if (methodName.equals("getStackTrace") || methodName.equals("getAllStackTraces")) {
          TraceDetail.NewThreadInfo newThreadInfo = this.traceDetail.stackTraceInfoMap.get(str);
          ConcurrentHashMap<String, TraceDetail.NewThreadInfo> stackTraceInfoMap = this.traceDetail.stackTraceInfoMap;
          synchronized (stackTraceInfoMap) {
            if (newThreadInfo == null) {
              TraceDetail.NewThreadInfo createdInfo = new TraceDetail.NewThreadInfo();
              createdInfo.activityName = this.traceDetail.onLineMonitor.activityName;
              createdInfo.createFromThread = Thread.currentThread().getName();
              createdInfo.newTraceElement = str;
              createdInfo.threadId = Thread.currentThread().getId();
              createdInfo.count = 1;
              this.traceDetail.stackTraceInfoMap.put(str, createdInfo);
            } else {
              newThreadInfo.count++;
            } 
          } 
        } 
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      } 
    } 
  }
  
  /**
   * Before-callback. Each section keeps at most the frames at indexes 5 or 6 through 10, and as in
   * the after-callback a filtered frame returns from the whole method, skipping any section below
   * it.
   */
  @Override
  public void onHookedMethodBefore(Object object, String methodName, Object[] args) {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    if (TraceDetail.traceLoadLibrary && methodName.equals("loadLibrary")) {
      StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
      StringBuilder stringBuilder = new StringBuilder(200);
      // The loop takes frames 5 through 10 inclusive, so a library load keeps up to six frames,
      // and loads made from the monitor are skipped.
      for (byte b = 5; b < arrayOfStackTraceElement.length && b <= 10; b++) {
        String str = arrayOfStackTraceElement[b].toString();
        if (str.contains("onlinemonitor"))
          return; 
        stringBuilder.append(str).append("<br>");
      } 
      TraceDetail.NewThreadInfo newThreadInfo = new TraceDetail.NewThreadInfo();
      newThreadInfo.activityName = this.traceDetail.onLineMonitor.activityName;
      newThreadInfo.createFromThread = Thread.currentThread().getName();
      newThreadInfo.newTraceElement = stringBuilder.toString();
      newThreadInfo.threadId = Thread.currentThread().getId();
      synchronized (this.traceDetail.loadLibraryList) {
        this.traceDetail.loadLibraryList.add(newThreadInfo);
      } 
    } 
    // Wake-lock acquisition is recorded whenever the method is named acquire, with no flag check.
    if (methodName.equals("acquire")) {
      StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
      StringBuilder stringBuilder = new StringBuilder(200);
      for (byte b = 5; b < arrayOfStackTraceElement.length && b <= 10; b++) {
        String str = arrayOfStackTraceElement[b].toString();
        if (str.contains("onlinemonitor"))
          return; 
        stringBuilder.append(str).append("<br>");
      } 
      TraceDetail.WakeLockInfo wakeLockInfo = new TraceDetail.WakeLockInfo();
      wakeLockInfo.activityName = this.traceDetail.onLineMonitor.activityName;
      wakeLockInfo.createFromThread = Thread.currentThread().getName();
      wakeLockInfo.newTraceElement = stringBuilder.toString();
      if (args != null && args.length > 0)
        wakeLockInfo.timeout = ((Long)args[0]).longValue(); 
      synchronized (this.traceDetail.wakeLockList) {
        this.traceDetail.wakeLockList.add(wakeLockInfo);
      } 
    } 
    if (TraceDetail.tracePriority && (methodName.equals("setThreadPriority") || methodName.equals("setPriority"))) {
      int i;
      int javaPriority = 0;
      int threadPriority = 0;
      if (methodName.equals("setThreadPriority")) {
        // For setThreadPriority the priority is taken from the second argument, for setPriority
        // from the first. The field that does not apply stays 0.
        threadPriority = ((Integer)args[1]).intValue();
      } else if (methodName.equals("setPriority")) {
        javaPriority = ((Integer)args[0]).intValue();
      } 
      // On the main thread, a positive nice value or a Java priority above 5 is skipped. A
      // main-thread setPriority(7) is ignored, while setPriority(3) goes on to be recorded.
      if (Looper.getMainLooper() == Looper.myLooper() && (threadPriority > 0 || javaPriority > 5))
        return; 
      // Priority changes made by the monitor's own thread are not recorded.
      if (this.traceDetail.onLineMonitor.monitorThread == Thread.currentThread())
        return; 
      StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
      StringBuilder stringBuilder = new StringBuilder(200);
      for (i = 6; i < arrayOfStackTraceElement.length && i <= 10; i++) {
        String str = arrayOfStackTraceElement[i].toString();
        // A frame mentioning newThread aborts the record, so priorities set while a thread factory
        // builds a thread are not logged.
        if (str.contains("onlinemonitor") || str.contains("newThread"))
          return; 
        stringBuilder.append(str).append("<br>");
      } 
      TraceDetail.NewThreadInfo newThreadInfo = new TraceDetail.NewThreadInfo();
      newThreadInfo.activityName = this.traceDetail.onLineMonitor.activityName;
      newThreadInfo.createFromThread = Thread.currentThread().getName();
      newThreadInfo.newTraceElement = stringBuilder.toString();
      newThreadInfo.threadId = Thread.currentThread().getId();
      newThreadInfo.javaPriority = javaPriority;
      newThreadInfo.threadPriority = threadPriority;
      synchronized (this.traceDetail.threadPriorityList) {
        this.traceDetail.threadPriorityList.add(newThreadInfo);
      } 
    } 
    // Calls on instances of the configured class are logged by method name, and hookedClass must
    // be set for this section to run.
    if (TraceDetail.traceHookedClass && this.traceDetail.hookedClass != null && this.traceDetail.hookedClass.isInstance(object)) {
      StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
      StringBuilder stringBuilder = new StringBuilder(200);
      for (byte b = 6; b < arrayOfStackTraceElement.length && b <= 10; b++)
        stringBuilder.append(arrayOfStackTraceElement[b].toString()).append("<br>"); 
      TraceDetail.NewThreadInfo newThreadInfo = new TraceDetail.NewThreadInfo();
      newThreadInfo.activityName = this.traceDetail.onLineMonitor.activityName;
      newThreadInfo.createFromThread = Thread.currentThread().getName();
      newThreadInfo.newTraceElement = stringBuilder.toString();
      newThreadInfo.threadId = Thread.currentThread().getId();
      newThreadInfo.name = methodName;
      if (args != null && args.length > 0)
        newThreadInfo.classThreadName = (String)args[0]; 
      synchronized (this.traceDetail.hookedClassList) {
        this.traceDetail.hookedClassList.add(newThreadInfo);
      } 
    } 
  }
}
