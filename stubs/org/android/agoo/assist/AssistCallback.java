// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.assist;

import android.content.Context;

/** Receives the token of a vendor push channel. */
public interface AssistCallback {
    void onRegisterOppo(Context context, String token, String type);
}
