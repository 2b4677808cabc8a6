/*
 * Shows a DiverseFavorView inside a host FrameLayout when a BoolStringPair event with its flag set
 * arrives on the default EventBus. attach must run first: it records the activity and container
 * and registers this object. detach clears the activity and unregisters it. The view is created on
 * the first qualifying event and reused while the container stays the same. When $surgeonFlag
 * supports a method's key, the call is handed to it and the local body is skipped.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmcomment.favor.DiverseFavorView;

import de.greenrobot.event.EventBus;

public class FavorViewController {
    private static transient ISurgeon $surgeonFlag;
    private Activity activity;
    private FrameLayout container;
    private DiverseFavorView favorView;
    /**
     * Set only by the one-argument constructor; while empty, each event's own value is shown
     * instead.
     */
    private String title;

    public FavorViewController() {
    }

    public void attach(Activity activity, FrameLayout frameLayout) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, activity, frameLayout});
            return;
        }
        // A view built on another container is dropped so the next event builds it in this one.
        if (this.container != frameLayout) {
            this.favorView = null;
        }
        this.activity = activity;
        this.container = frameLayout;
        // The isRegistered guard lets attach run again, for example after detach, without a second
        // register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void detach() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // favorView and container are kept, so a later attach with the same container reuses the
        // existing view.
        this.activity = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the method name. A null pair, a false
     * flag, a missing activity (before attach or after detach) or a finishing activity means the
     * event is ignored.
     */
    public void onEventMainThread(BoolStringPair boolStringPair) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, boolStringPair});
        } else if (boolStringPair != null && boolStringPair.flag && this.activity != null && !this.activity.isFinishing()) {
            // The fixed title wins; for example, a null title with an event value of "x" shows
            // "x".
            String str = this.title;
            if (TextUtils.isEmpty(str)) {
                str = boolStringPair.value;
            }
            if (this.favorView == null) {
                this.favorView = new DiverseFavorView(this.activity, this.container);
            }
            this.favorView.show(str);
        }
    }

    public FavorViewController(String str) {
        this.title = str;
    }
}
