/*
 * Reports whether the shared AsyncTask thread pool has a backlog by checking its queue only when
 * analysisResult is called. The other hooks are empty, so stage events never change the outcome.
 */
package com.taobao.monitor.terminator.analysis;

import android.os.AsyncTask;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.MapFactory;

public class AsyncTaskAnalyzer implements IntelligentAnalyzer{
  @Override
  public void preAnalysis() {

  }

  @Override
  public void analysis(StageElement stageElement) {

  }

  @Override
  public Reasons analysisResult() {
    // More than one queued task means the shared AsyncTask pool is backed up
    if(AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor && (
        (ThreadPoolExecutor)AsyncTask.THREAD_POOL_EXECUTOR).getQueue().size()>1){
      // The same map is used as both summary and details, so a blocked pool shows in both. The
      // unblocked result gives no details.
      HashMap map = MapFactory.of("AsyncTaskBlocked","true");
      return new Reasons(map, map);
    }
    return new Reasons(new HashMap<String, Object>(MapFactory.of("AsyncTaskBlocked","false")),
        null);
  }

  @Override
  public void postAnalysis() {

  }
}
