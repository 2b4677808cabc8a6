/*
 * One Runnable that shows any of three tip popups at an anchor view with x and y offsets. The
 * constructor overload used fixes type: 0 for the HKT location popup, 1 for the location popup and
 * 2 for the plain popup. run() then casts parent back to that class and calls its static
 * showAtAnchor. All fields are final, so the task cannot change once it has been queued.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.frame.LocationHKTTipPopWindow;
import com.taobao.movie.android.commonui.widget.LocationTipPopWindow;
import com.taobao.movie.android.commonui.widget.MoTipPopWindow;

/**
 * 统一处理 LocationHKTTipPopWindow、LocationTipPopWindow 与 MoTipPopWindow 的回调任务，
 * type 区分弹窗类型。
 */
public final class TipPopWindowRunnable implements Runnable{

    /**
     * Always matches the class of parent, which keeps the casts in run() valid.
     */
    public final int type;

    public final Object parent;

    public final View anchor;

    public final float offsetX;

    public final float offsetY;

    public TipPopWindowRunnable(MoTipPopWindow parent, View anchor, float offsetX, float offsetY) {
        this.type = 2;
        this.parent = parent;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public TipPopWindowRunnable(LocationTipPopWindow parent, View anchor, float offsetX, float offsetY) {
        this.type = 1;
        this.parent = parent;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public TipPopWindowRunnable(LocationHKTTipPopWindow parent, View anchor, float offsetX, float offsetY) {
        this.type = 0;
        this.parent = parent;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {

        // Cases 1 and 0 are explicit. Type 2 reaches the plain popup through default.
        switch (type) {
            case 1: {
                LocationTipPopWindow.showAtAnchor((LocationTipPopWindow)this.parent,this.anchor,offsetX,offsetY);
                return;
            }
            case 0: {
                LocationHKTTipPopWindow.showAtAnchor((LocationHKTTipPopWindow)this.parent,this.anchor,offsetX,offsetY);
                return;
            }
            default: {
                MoTipPopWindow.showAtAnchor((MoTipPopWindow)this.parent,this.anchor,offsetX,offsetY);
                return;
            }
        }

    }

}
