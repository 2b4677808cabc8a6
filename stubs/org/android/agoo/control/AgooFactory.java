// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.control;

import android.content.Context;

/** Reports message clicks and dismissals; here they are dropped. */
public class AgooFactory {
    public void a(Context context, Object messageService, Object notifyManager) {
    }

    public void a(String messageId, String type) {
    }
}
