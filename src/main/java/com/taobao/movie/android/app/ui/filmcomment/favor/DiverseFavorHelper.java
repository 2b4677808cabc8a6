/*
 * Shows a favor view when a comment-tap event arrives over EventBus. attach must run first: it
 * stores the activity and container and registers for events, while detach clears the activity and
 * unregisters. On each visible event the text passed to the constructor wins over the event's
 * text, and the view is built once and then reused. Each public method first asks InstrumentAPI
 * whether key "2", "3" or "4" is supported; if so, it hands the call to surgeon$dispatch and skips
 * its own body.
 */
package com.taobao.movie.android.app.ui.filmcomment.favor;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import de.greenrobot.event.EventBus;

public class DiverseFavorHelper {
    private static transient ISurgeon $surgeonFlag;
    private Activity activity;
    private DiverseFavorView favorView;
    private FrameLayout container;

    public void attach(Activity activity, FrameLayout container){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, activity, container});
            return;
        }
        // A view built on another container is dropped so the next tap builds it in this one.
        if (this.container != container) {
            this.favorView = null;
        }
        this.activity = activity;
        this.container = container;
        // The guard lets attach run again, for example with a new container, without registering
        // the same subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void detach(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Container and favorView are kept, but with activity null any event that still arrives is
        // ignored.
        this.activity = null;
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OnCommentTapEvent onCommentEvent){
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            if (onCommentEvent != null && onCommentEvent.visible && activity != null && !activity.isFinishing()) {
                // A non-empty constructor text overrides the event's text; the event text is the
                // fallback.
                String text = this.text;
                if (TextUtils.isEmpty(text)) {
                    text = onCommentEvent.text;
                }
                if (favorView == null) {
                    favorView = new DiverseFavorView(activity, container);
                }
                favorView.show(text);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this, onCommentEvent});
    }

    private String text;

    public DiverseFavorHelper(String text){
        this.text = text;
    }

    public DiverseFavorHelper(){}
}
