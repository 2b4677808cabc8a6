/*
 * Holds two shared executors, created once in a static singleton: a thread pool chosen by runtime,
 * and a depth-limited executor that runs tasks on the calling thread until nesting gets too deep
 * and then hands them to that pool.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Internal class containing pre-configured Executors.
 */
final class TaskExecutors {

  private static final TaskExecutors INSTANCE = new TaskExecutors();
  private final ExecutorService threadPool;
  private final Executor executor;

  /**
   * Detects Android by whether the java.runtime.name property contains android, ignoring case;
   * Locale.US keeps the lowercasing independent of the device locale.
   */
  private static boolean isAndroidRuntime() {
    String javaRuntimeName = System.getProperty("java.runtime.name");
    if (javaRuntimeName == null) {
      return false;
    }
    return javaRuntimeName.toLowerCase(Locale.US).contains("android");
  }

  private TaskExecutors() {
    threadPool = isAndroidRuntime() ? ThreadPoolHelper.createThreadPool(): Executors.newCachedThreadPool();
    executor = new DepthLimitedExecutor();
  }

  public static ExecutorService getThreadPool() {
    return INSTANCE.threadPool;
  }

  static Executor getExecutor() {
    return INSTANCE.executor;
  }

  /**
   * An executor that separately counts the depth of execution in each thread for every call of
   * execute(). If this depth exceeds the maximum depth allowed by the executor, it executes in the
   * fallback executor instead.
   */
  static class DepthLimitedExecutor implements Executor {
    /**
     * Nesting count per thread; no entry means zero, and the entry is removed when the count
     * returns to zero, so idle threads keep none.
     */
    private ThreadLocal<Integer> depth = new ThreadLocal<>();

    private DepthLimitedExecutor() {}

    private int incrementDepth() {
      Integer oldDepth = depth.get();
      if (oldDepth == null) {
        oldDepth = 0;
      }
      int newDepth = oldDepth + 1;
      depth.set(newDepth);
      return newDepth;
    }

    private int decrementDepth() {
      Integer oldDepth = depth.get();
      if (oldDepth == null) {
        oldDepth = 0;
      }
      int newDepth = oldDepth - 1;
      if (newDepth == 0) {
        depth.remove();
      } else {
        depth.set(newDepth);
      }
      return newDepth;
    }

    @Override
    public void execute(Runnable command) {
      int currentDepth = incrementDepth();
      try {
        // Depths 1 to 15 run inline. For example, if each task calls execute again, the 16th
        // nested call goes to the pool, whose thread starts again at depth 1.
        if (currentDepth <= 15) {
          command.run();
        } else {
          TaskExecutors.getThreadPool().execute(command);
        }
      } finally {
        // Placed in finally so the count drops even when the task throws.
        decrementDepth();
      }

    }
  }
}
