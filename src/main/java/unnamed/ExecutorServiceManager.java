/*
 * Hands out five shared executors (CPU, IO, normal, RPC and scheduled) from one process-wide
 * manager. Each is created on first request by the factory, from the matching ThreadPoolSettings
 * config, and reused afterwards. Every getter is synchronized on the manager, so threads asking at
 * once get the same executor and creation runs one at a time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.onescheduler.threadpool.IExecutorServiceFactory;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

public class ExecutorServiceManager {
   private IExecutorServiceFactory executorFactory;
   private ListeningExecutorService cpuExecutor;
   private ListeningExecutorService ioExecutor;
   private ListeningExecutorService normalExecutor;
   private ListeningExecutorService rpcExecutor;
   private ListeningScheduledExecutorService schedulerExecutor;

   private ExecutorServiceManager() {
      // Every executor comes from this factory, which is set once here.
      this.executorFactory = new DefaultExecutorServiceFactory();
   }

   @NonNull
   public static ExecutorServiceManager getInstance() {
      // The holder class is initialised on first use, so the JVM's class-initialisation guarantee
      // builds the manager lazily and exactly once.
      return ExecutorServiceManager.SingletonHolder.instance;
   }

   public synchronized ListeningExecutorService getCpuExecutor() {
      if (this.cpuExecutor == null) {
         // The config is read only on this first call, so later changes in ThreadPoolSettings do
         // not affect an executor already built.
         this.cpuExecutor = this.executorFactory.createCpuExecutorService(ThreadPoolSettings.SingletonHolder.instance.getCpuConfig());
      }

      return this.cpuExecutor;
   }

   public synchronized ListeningExecutorService getIoExecutor() {
      if (this.ioExecutor == null) {
         this.ioExecutor = this.executorFactory.createIOExecutorService(ThreadPoolSettings.SingletonHolder.instance.getIoConfig());
      }

      return this.ioExecutor;
   }

   public synchronized ListeningExecutorService getNormalExecutor() {
      if (this.normalExecutor == null) {
         this.normalExecutor = this.executorFactory.createNormalExecutorService(ThreadPoolSettings.SingletonHolder.instance.getNormalConfig());
      }

      return this.normalExecutor;
   }

   public synchronized ListeningExecutorService getRpcExecutor() {
      if (this.rpcExecutor == null) {
         this.rpcExecutor = this.executorFactory.createRpcExecutorService(ThreadPoolSettings.SingletonHolder.instance.getRpcConfig());
      }

      return this.rpcExecutor;
   }

   public synchronized ListeningScheduledExecutorService getSchedulerExecutor() {
      if (this.schedulerExecutor == null) {
         this.schedulerExecutor = this.executorFactory.createSchedulerExecutorService(ThreadPoolSettings.SingletonHolder.instance.getSchedulerConfig());
      }

      return this.schedulerExecutor;
   }

   private static class SingletonHolder {
      private static final ExecutorServiceManager instance = new ExecutorServiceManager();
   }
}
