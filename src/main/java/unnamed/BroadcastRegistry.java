/*
 * Process-wide singleton that registers broadcast receivers with the local broadcast manager and
 * keeps each registered receiver in a list. The first getInstance call builds the instance from
 * the context it is given; later calls return that instance and ignore their argument.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class BroadcastRegistry {

	private static BroadcastRegistry instance;
	/**
	 * Receivers in registration order; the shown code only appends, so registering the same
	 * receiver twice stores it twice.
	 */
	private List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	/**
	 * Static but assigned in the private constructor, so it is set once, by the first getInstance
	 * call.
	 */
	private static LocalBroadcastManager localBroadcastManager;

	private BroadcastRegistry(Context context) {
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	public synchronized static BroadcastRegistry getInstance(Context context) {
		if (instance == null) {
			instance = new BroadcastRegistry(context);
		}

		return instance;
	}

	public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		Exist.consume(Exist.check() ? 1 : 0);
		receivers.add(receiver);
		localBroadcastManager.registerReceiver(receiver, filter);
	}

}
