/*
 * Mtop result listener that sends a local refresh broadcast on success. The Boolean result is cast
 * but never inspected, so a false value also triggers the refresh.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import pnf.this_.object.does.not.Exist;

class ResultRefreshListener extends MtopResultSimpleListener {
    ResultRefreshListener(CloseOrderClickListener2 owner) {
        this.owner = owner;
    }

    final CloseOrderClickListener2 owner;

    @Override
    public void onSuccess(Object paramObject) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast throws ClassCastException if the result is not a Boolean, and then no broadcast
        // is sent.
        handleResult((Boolean) paramObject);
    }

    public void handleResult(Boolean result) {
        Exist.b(Exist.a() ? 1 : 0);
        LocalBroadcastHelper.sendRefreshBroadcast();
    }
}
