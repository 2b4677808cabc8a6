/*
 * Default badge that shows either a small point image or a text label over a background, chosen by
 * a style string and a message count. The controller delivers WidgetInfo to updateWidgetInfo.
 * onWidgetInfoUpdate then resolves count and style through an optional ResolveDelegate or the
 * built-in rules, skips redundant work, and passes the result to setStyleAndMsgCount, which moves
 * drawing to the main thread. An optional StyleDelegate supplies text size, color and drawables,
 * with bundled resources as the fallback. Changing either delegate asks the controller to
 * redeliver info so the new rules take effect.
 */
package com.alipay.mobile.mpass.badge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.util.CommonUtil;
import com.taobao.movie.android.bricks.R;

public class BadgeView extends AbsBadgeView {
    /**
     * Overrides how count and style are derived from the info; it may receive null when no info
     * has been accepted yet.
     */
    public static interface ResolveDelegate {
        public int resolveMsgCount(WidgetInfo widgetInfo);
        public String resolveStyle(WidgetInfo widgetInfo);
    }

    /**
     * Custom look: text size and color values of zero or below mean the defaults are used, and
     * null drawables fall back to bundled resources.
     */
    public static interface StyleDelegate {
        public Drawable getBgDrawable(String style, int msgCount);
        public Drawable getRedPointDrawable();
        public int getTextDpSize();
        public int getTextColor();
    }

    public static String STYLE_POINT = "point";
    public static String STYLE_NUM = "num";
    public static String STYLE_HUI = "hui";
    public static String STYLE_NEW = "new";
    /**
     * Counts from 1 to 99 are printed as digits; 100 and above show the overflow background with
     * no digits.
     */
    private static final int MAX_MSG_COUNT = 100;

    protected ImageView pointImageView;
    private ResolveDelegate resolveDelegate;
    private StyleDelegate styleDelegate;
    protected TextView txtTextView;
    
    /**
     * Created on the first refresh made off the main thread, and bound to the main looper.
     */
    private Handler handler;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Child views are inflated and bound before attributes are read, so doRefresh finds them.
        // The id set here sends no request, because the controller field is still null during
        // construction.
        LayoutInflater.from(context).inflate(this.getLayout(), this, true);
        this.initView();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.badgeView);
        this.setWidgetId(a.getString(R.styleable.badgeView_widgetId));
        a.recycle();
    }

    /**
     * Text size and color are applied first, then visibility and content. A count of zero or less
     * hides both views whatever the style, while a positive count with a style matching none of
     * the four names leaves the views as they were.
     */
    protected void doRefresh(String style,int msgCount) {
        if (this.txtTextView != null && this.pointImageView != null) {
        	//TODO对像素进行优化处理，字体
        	float fontDpSize = -1f;
        	if(styleDelegate != null){
        		fontDpSize = styleDelegate.getTextDpSize();
        	}
        	
        	// A delegate size is in dp; otherwise the bundled dimension, which getDimension has
        	// already converted to pixels, is applied in px units.
        	if(fontDpSize > 0){
                this.txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontDpSize);
        	}else{
        		Resources resources = getResources();
            	if(resources != null){
            		float d = resources.getDimension(R.dimen.badgeTextSize);
            		this.txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, d);
            	}
        	}
        	int textColor = -1;
        	if(styleDelegate != null){
        		textColor = styleDelegate.getTextColor();
        	}
        	// The delegate value is used as a color resource id, not a raw color, so only positive
        	// values are looked up.
        	if(textColor > 0){
        		this.txtTextView.setTextColor(getResources().getColorStateList(textColor));
        	}
            if (msgCount <= 0) {
                this.pointImageView.setVisibility(GONE);
                this.txtTextView.setVisibility(GONE);
            } else if (STYLE_POINT.equals(style)) {
                this.pointImageView.setVisibility(VISIBLE);

                Drawable pointDrawable = null;
                if (styleDelegate != null) {
                    pointDrawable = styleDelegate.getRedPointDrawable();
                }
                if (pointDrawable != null) {
                    this.pointImageView.setImageDrawable(pointDrawable);
                } else {
                    this.pointImageView.setImageResource(R.drawable.msg_redpoint);
                }

                this.txtTextView.setVisibility(GONE);
            } else if (STYLE_NUM.equals(style)) {
                // Example: 42 shows "42" on the text background, while 150 takes the else branch
                // and shows an empty label on the overflow background.
                if (msgCount > 0 && msgCount < MAX_MSG_COUNT) {
                    this.pointImageView.setVisibility(GONE);
                    this.txtTextView.setVisibility(VISIBLE);
                    this.txtTextView.setText(Integer.toString(msgCount));
                    Drawable bgDrawable = null;
                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getBgDrawable(STYLE_NUM, msgCount);
                    }
                    if (bgDrawable != null) {
                        this.txtTextView.setBackgroundDrawable(bgDrawable);
                    } else {
                        this.txtTextView.setBackgroundResource(R.drawable.msg_txt_bg);
                    }
                } else {
                    this.pointImageView.setVisibility(GONE);
                    this.txtTextView.setVisibility(VISIBLE);
                    this.txtTextView.setText("");
                    Drawable drawable = null;
                    if (styleDelegate != null) {
                        drawable = styleDelegate.getBgDrawable(STYLE_NUM, msgCount);
                    }
                    if (drawable != null) {
                        this.txtTextView.setBackgroundDrawable(drawable);
                    } else {
                        this.txtTextView.setBackgroundResource(R.drawable.msg_more_bg);
                    }
                }
            } else if (STYLE_NEW.equals(style)) {
                this.pointImageView.setVisibility(View.GONE);
                this.txtTextView.setVisibility(VISIBLE);
                this.txtTextView.setText(null);
                Drawable drawable = null;
                if (styleDelegate != null) {
                    drawable = styleDelegate.getBgDrawable(STYLE_NEW, msgCount);
                }
                if (drawable != null) {
                    this.txtTextView.setBackgroundDrawable(drawable);
                } else {
                    this.txtTextView.setBackgroundResource(R.drawable.msg_new_bg);
                }
            } else if (STYLE_HUI.equals(style)) {
                this.pointImageView.setVisibility(GONE);
                this.txtTextView.setVisibility(VISIBLE);
                this.txtTextView.setText("惠");
                Drawable drawable = null;
                if (styleDelegate != null) {
                    drawable = styleDelegate.getBgDrawable(STYLE_HUI, msgCount);
                }
                if (drawable != null) {
                    this.txtTextView.setBackgroundDrawable(drawable);
                } else {
                    this.txtTextView.setBackgroundResource(R.drawable.msg_txt_bg);
                }
            }
        }
    }

    protected int getLayout() {
        return R.layout.badge_layout_default;
    }

    public ResolveDelegate getResolveDelegate() {
        return resolveDelegate;
    }

    public StyleDelegate getStyleDelegate() {
        return styleDelegate;
    }

    protected void initView() {
        this.pointImageView = this.findViewById(R.id.redPoint);
        this.txtTextView = this.findViewById(R.id.msgText);
    }

    @Override
    protected boolean onWidgetInfoUpdate(WidgetInfo nextWidgetInfo) {
        // Both values are resolved for the new info and for the stored one. The stored info may be
        // null, which by default resolves to count 0 and style null.
        int msgCount = this.resolveMsgCount(nextWidgetInfo);
        String style = this.resolveStyle(nextWidgetInfo);
        /**
         * msgCount和style都相等, 并且当前没有自己的Style渲染器, 才不刷新
         */
        if (this.resolveMsgCount(this.getWidgetInfo()) == msgCount && CommonUtil.compareString(this.resolveStyle(this.getWidgetInfo()), style) && this.styleDelegate == null) {

            // Returning false keeps the old info stored, so later comparisons still run against
            // it. A set StyleDelegate disables this shortcut and forces a redraw every time.
            return false;
        } else {
            /**
             * 为STYLE_NUM时, 只取该样式的计数
             */
            if(STYLE_NUM.equals(style)) msgCount = nextWidgetInfo.getMsgCountByStyle(STYLE_NUM);
            this.setStyleAndMsgCount(style,msgCount);

            return true;
        }
    }

    protected int resolveMsgCount(WidgetInfo widgetInfo) {
        if (this.resolveDelegate != null) {
            return this.resolveDelegate.resolveMsgCount(widgetInfo);

        } else {
            // The default count is the sum over all styles in the info, and 0 for null info.
            return widgetInfo != null ? widgetInfo.getMsgCount() : 0;
        }
    }

    protected String resolveStyle(WidgetInfo widgetInfo) {
        if (this.resolveDelegate != null) {
            return this.resolveDelegate.resolveStyle(widgetInfo);
        } else {
            // The default priority is new, then num, then point, then hui. The first style with a
            // positive count wins, and null comes back when none has one.
            if (widgetInfo != null) {
                //新style，优先级最高，有内容则显示
                if (widgetInfo.getMsgCountByStyle(STYLE_NEW) > 0) {
                    return STYLE_NEW;
                }
                //其次是num
                if (widgetInfo.getMsgCountByStyle(STYLE_NUM) > 0) {
                    return STYLE_NUM;
                }
                //再次是点，存在符合条件的
                if (widgetInfo.getMsgCountByStyle(STYLE_POINT) > 0) {
                    return STYLE_POINT;
                }
                //最后是惠标
                if (widgetInfo.getMsgCountByStyle(STYLE_HUI) > 0) {
                    return STYLE_HUI;
                }
            }
            return null;
        }
    }

    public void setResolveDelegate(ResolveDelegate resolveDelegate) {
        // This is a reference comparison: setting the same delegate again requests nothing, and
        // nothing is requested without a controller.
        boolean force = this.resolveDelegate != resolveDelegate;
        this.resolveDelegate = resolveDelegate;
        if (force && this.getBadgeController() != null) {
            this.getBadgeController().requestWidgetInfoUpdate(this);
        }
    }

    public void setStyleAndMsgCount(final String style,final int msgCount) {
    	CommonUtil.v(TAG,"setStyleAndMsgCount:style=" + style + ",msgCount=" + msgCount + "@" + this.getWidgetId());
    	// Views are touched only on the main thread, so refreshes from other threads are posted
    	// there; the captured final values tie each post to the call that made it.
    	if(Looper.myLooper() == Looper.getMainLooper()){
    		this.doRefresh(style, msgCount);
    	}else{
            if(this.handler == null){
            	this.handler =  new Handler(Looper.getMainLooper());
            }
            
            this.handler.post(new Runnable(){
				@Override
				public void run() {
					doRefresh(style, msgCount);
				}
            });
    	}
    }

    public void setStyleDelegate(StyleDelegate styleDelegate) {
        boolean force = this.styleDelegate != styleDelegate;
        this.styleDelegate = styleDelegate;
        if (force && this.getBadgeController() != null) {
            this.getBadgeController().requestWidgetInfoUpdate(this);
        }
    }
}
