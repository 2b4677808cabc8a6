/*
 * Times one race connection attempt and, if it connects, one probe request over it, writing the
 * results into a shared HorseRaceStat. The connect callback fills connTime plus either connRet or
 * connErrorCode. On success it builds a non-redirecting request, and the nested RequestCb fills
 * reqErrorCode, reqRet and reqTime. A connect failure and the request's finish both call notify on
 * the stat object while holding its lock, so a thread waiting on that object can read the results.
 */
package anet.channel.detect;

import anet.channel.RequestCb;
import anet.channel.Session;
import anet.channel.bytes.ByteArray;
import anet.channel.entity.Event;
import anet.channel.entity.EventCb;
import anet.channel.request.Request;
import anet.channel.session.TnetSpdySession;
import anet.channel.statist.HorseRaceStat;
import anet.channel.statist.RequestStatistic;
import anet.channel.strategy.StrategyResultParser$Strategy;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import java.util.List;
import java.util.Map;

class HorseRaceProbe
	implements EventCb
{
	final HorseRaceStat stat;
	final long startTime;
	final String host;
	final StrategyResultParser$Strategy strategy;
	final TnetSpdySession spdySession;

	HorseRaceProbe(HorseRaceDetector paramHorseRaceDetector, HorseRaceStat paramHorseRaceStat, long paramLong, String paramString, StrategyResultParser$Strategy paramStrategy, TnetSpdySession paramTnetSpdySession)
	{
		this.stat = paramHorseRaceStat;
		this.startTime = paramLong;
		this.host = paramString;
		this.strategy = paramStrategy;
		this.spdySession = paramTnetSpdySession;
	}

	// Records the connect result; on success sends a probe request over the session
	public void onEvent(Session session, int eventType, Event event)
	{
	      // Only the first event that finds connTime still zero is recorded; any later event
	      // returns here.
	      if (this.stat.connTime != 0L)
	      {
	        return;
	      }
	      this.stat.connTime = (System.currentTimeMillis() - this.startTime);
	      if (eventType == 1)
	      {
	        ALog.e("anet.HorseRaceDetector", "tnetSpdySession connect success", this.host);
	        this.stat.connRet = 1;
	        // The URL is the session's host string joined to the strategy path; if it cannot be
	        // parsed, the method returns without sending a request and without notifying.
	        HttpUrl url = HttpUrl.parse(session.getHost() + this.strategy.path);
	        if (url == null)
	        {
	          return;
	        }
	        Request.Builder builder = new Request.Builder();
	        builder.setUrl(url);
	        builder.setReadTimeout(this.strategy.connConfig.readTimeout);
	        builder.setRedirectEnable(false);
	        builder.setHost(this.host);
	        Request request = builder.build();
	        this.spdySession.request(request, new RequestCb()
	        {
	          public void onDataReceive(ByteArray data, boolean isLast)
	          {
	          }

	          public void onFinish(int httpCode, String msg, RequestStatistic rs)
	          {
	            ALog.e("anet.HorseRaceDetector", "LongLinkTask request finish", HorseRaceProbe.this.host, new Object[] { "statusCode", Integer.valueOf(httpCode), "msg", msg });
	            // If onResponseCode already stored a code, reqRet becomes 1 only for 200 (200
	            // gives 1, 404 gives 0); otherwise the finish code is stored and reqRet is left
	            // unchanged.
	            if (HorseRaceProbe.this.stat.reqErrorCode == 0)
	            {
	              HorseRaceProbe.this.stat.reqErrorCode = httpCode;
	            }
	            else
	            {
	              HorseRaceProbe.this.stat.reqRet = (HorseRaceProbe.this.stat.reqErrorCode == 200 ? 1 : 0);
	            }
	            // Time since startTime plus connTime: starting at 1000 with connTime 50 and
	            // finishing at 1300 gives 350.
	            HorseRaceProbe.this.stat.reqTime = (System.currentTimeMillis() - HorseRaceProbe.this.startTime + HorseRaceProbe.this.stat.connTime);
	            // notify requires holding the stat monitor, or it throws
	            // IllegalMonitorStateException.
	            synchronized (HorseRaceProbe.this.stat)
	            {
	              HorseRaceProbe.this.stat.notify();
	            }
	          }

	          public void onResponseCode(int httpCode, Map<String, List<String>> headers)
	          {
	            HorseRaceProbe.this.stat.reqErrorCode = httpCode;
	          }
	        });
	      }
	      else
	      {
	        this.stat.connErrorCode = event.errorCode;
	        synchronized (this.stat)
	        {
	          this.stat.notify();
	        }
	      }
	}
}
