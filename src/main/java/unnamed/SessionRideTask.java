/*
 * Runnable that calls HorseRideHelper.horseRideAllHosts, writing one ALog line before the pass and
 * one after it returns.
 */
package unnamed;

import anet.channel.SessionCenter;
import anet.channel.util.ALog;

import pnf.this_.object.does.not.Exist;

public class SessionRideTask implements Runnable {
	final SessionCenter center;

	public SessionRideTask(SessionCenter center) {
		this.center = center;
	}

	@Override
	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		ALog.a("horse serial ride start now", null);
		HorseRideHelper.horseRideAllHosts();
		ALog.a("horse serial ride end ", null);
	}
}
