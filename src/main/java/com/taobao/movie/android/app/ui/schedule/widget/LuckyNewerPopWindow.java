/*
 * Shows a LuckyNewerView as a full-screen popup over the given activity and passes the int
 * argument to the view's setLocation. A tap anywhere on the view dismisses the popup.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class LuckyNewerPopWindow extends PopupWindow {
    private static transient IpChange $ipChange;

    public LuckyNewerPopWindow(Activity activity, int i) {
        super(activity);
        LuckyNewerView luckyNewerView = new LuckyNewerView(activity);
        luckyNewerView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                // When $ipChange is set and reports support for this key, the click is handed to
                // it and the dismiss below is skipped.
                if (AndroidInstantRuntime.support(ipChange, "-144770537")) {
                    ipChange.ipc$dispatch("-144770537", new Object[]{this, view});
                } else {
                    LuckyNewerPopWindow.this.dismiss();
                }
            }
        });
        luckyNewerView.setLocation(i);
        // -1 is MATCH_PARENT, so the popup covers the whole width and height of the window.
        setWidth(-1);
        setHeight(-1);
        setContentView(luckyNewerView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background, fully transparent here, is what lets older platform versions
        // dismiss the popup on outside touches and the back key.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
