/*
 * Declares a broadcast receiver that stores the action of each received intent in a field. It
 * returns early on the screen-on, screen-off and user-present actions.
 */
package com.youku.playerservice.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenListener{
	class ScreenBroadcastReceiver extends BroadcastReceiver{
		/**
		 * Starts null and is overwritten by every received intent's action.
		 */
		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action))
				return;
			if (Intent.ACTION_SCREEN_OFF.equals(action))
				return;
			if (Intent.ACTION_USER_PRESENT.equals(action))
				return;
		}

	}

}
