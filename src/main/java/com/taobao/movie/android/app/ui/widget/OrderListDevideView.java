/*
 * Draws a thin vertical divider whose style is picked once by a remote config switch. When the
 * switch is on, onDraw paints dashes down the left edge with a Paint; when it is off, a dashed
 * drawable becomes the background and onDraw adds nothing. init and onDraw first check $ipChange
 * and, if it is set, hand the call to ipc$dispatch and skip their own bodies.
 */
package com.taobao.movie.android.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.appinfo.util.DisplayUtil;

public class OrderListDevideView extends View {
    public static transient volatile IpChange $ipChange;
    private Paint paint;
    /**
     * Dash and gap length in pixels, converted from 3dp once in init.
     */
    public int height;
    /**
     * Chosen once in init, so a later config change affects only views created after it.
     */
    public boolean newType;

    public OrderListDevideView(Context context) {
        this(context, null);
    }

    public OrderListDevideView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other constructors chain here, so init runs once for each view however it is created.
     */
    public OrderListDevideView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
            return;
        }
        // The default "true" means a missing config entry selects painted dashes; any other value,
        // "TRUE" included, selects the drawable background.
        this.newType = TextUtils.equals("true", ConfigUtil.getConfigCenterString("order_list_divide", "true"));
        this.height = DisplayUtil.dipToPxInt(3.0f);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.common_image_bg_color));
        this.paint.setStrokeWidth(1.0f);
        // The background is set only in the old style, so the two styles never draw together.
        if (!this.newType) {
            setBackgroundResource(R.drawable.vertical_dash_line);
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDraw.(Landroid/graphics/Canvas;)V", new Object[]{this, canvas});
            return;
        }
        super.onDraw(canvas);
        // The null check covers the case where init was dispatched away and paint was never
        // created.
        if (this.newType && this.paint != null) {
            // vertical dashes: each segment and each gap is "height" long
            for (int i = 0; i < getHeight(); i += this.height * 2) {
                canvas.drawLine(0.0f, i, 0.0f, i + this.height, this.paint);
            }
        }
    }

    // dispatches calls to super methods by name hash for hot patching
    public static Object ipc$super(OrderListDevideView view, String s, Object... os) {
        try {
            switch (s.hashCode()) {
                case -1117127205:
                    view.super$onDraw((Canvas) os[0]);
                    return null;
                default:
                    // An unknown name raises InstantReloadException that reports the string and
                    // its hash code.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "com/taobao/movie/android/app/ui/widget/OrderListDevideView"));
            }
        } catch (Throwable undeclared$) {
            // Every throwable, including that exception, is rethrown unchecked through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables escape without a
     * throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static ipc$super reach View.onDraw, since a super call cannot be made from a static
     * method.
     */
    private void super$onDraw(Canvas p0) {
        super.onDraw(p0);
    }
}
