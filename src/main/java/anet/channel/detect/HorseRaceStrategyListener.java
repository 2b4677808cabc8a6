/*
 * Copies the race tasks from each strategy update into the detector's hrTaskMap, keyed by task
 * host. It does so only when racing is enabled in AwcnConfig and the response carries at least one
 * task.
 */
package anet.channel.detect;

import anet.channel.AwcnConfig;
import anet.channel.strategy.IStrategyListener;
import anet.channel.strategy.StrategyResultParser$HrTask;
import anet.channel.strategy.StrategyResultParser$HttpDnsResponse;
import anet.channel.util.ALog;

class HorseRaceStrategyListener
	implements IStrategyListener
{
	final HorseRaceDetector detector;

	HorseRaceStrategyListener(HorseRaceDetector paramHorseRaceDetector)
	{
		this.detector = paramHorseRaceDetector;
	}

	public void onStrategyUpdated(StrategyResultParser$HttpDnsResponse response)
	{
	      ALog.e("anet.HorseRaceDetector", "onStrategyUpdated", null);
	      if (!AwcnConfig.isHorseRaceEnabled())
	      {
	        return;
	      }
	      if ((response.hrTasks == null) || (response.hrTasks.length == 0))
	      {
	        return;
	      }
	      // Holding the map's own monitor keeps the puts grouped against other code that locks it;
	      // a later task for the same host replaces the earlier one.
	      synchronized (this.detector.hrTaskMap)
	      {
	        for (int i = 0; i < response.hrTasks.length; i++)
	        {
	          StrategyResultParser$HrTask task = response.hrTasks[i];
	          this.detector.hrTaskMap.put(task.host, task);
	        }
	      }
	}
}
