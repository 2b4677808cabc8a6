// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.intent;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    public static String getAgooCommand(Context context) {
        return context.getPackageName() + ".intent.action.COMMAND";
    }

    public static Intent createComandIntent(Context context, String command) {
        Intent intent = new Intent(getAgooCommand(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", command);
        return intent;
    }

    public static void sendOtherMessage(Context context, Intent intent, String source) {
    }

    public static void sendOtherChannel(Context context, String token, String channel) {
    }
}
