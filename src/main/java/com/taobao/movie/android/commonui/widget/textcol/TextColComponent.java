/*
 * Exposes a TextCol view as a Weex component of type text-col. Props arrive through the annotated
 * setters or through setProperty, which applies fontSize itself, records width, lines and height
 * values, and keeps other text keys away from the superclass. measure records the layout size, and
 * setText then applies the text and any loaded typeface and sizes the view to its column content
 * width. setText also sends that width, rescaled, back to the instance under textColWidthChange.
 * Each method other than the constructors and the super bridges first checks the static $ipChange
 * hook, and when it is set, forwards its call there instead of running its own body.
 */
package com.taobao.movie.android.commonui.widget.textcol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXViewUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TextColComponent extends WXComponent<TextCol> {
    /**
     * When this holds an IpChange, each method passes a signature string and its arguments to
     * ipc$dispatch and returns that result; when it is null, the instanceof test fails and the
     * local body runs.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * Holds the width from measure until setText replaces it with the view's column content width.
     */
    private int width;
    private int realWidth;
    /**
     * Last height passed to measure; it is 0 until measure runs, and setText applies it as the
     * view's layout height.
     */
    private int height;
    public static final String TYPE = "text-col";

    /**
     * Created in initComponentHostView; every setter dereferences it, so that call must come
     * first.
     */
    private TextCol mTextView;
    /**
     * Raw width or lines prop value; while it stays null, fixLayout resets the layout params on
     * each string font size.
     */
    private Object mWidth;
    private Object mHeight;

    /**
     * Loaded by setFontUrl and reapplied by setText after each text change, so a font set before
     * the text is kept.
     */
    private Typeface typeFace;

    public TextColComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public TextColComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    /**
     * android端的组件初始化，通常是继承系统的view在这里实现
     */
    @Override
    public TextCol initComponentHostView(@NonNull Context context) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            return (TextCol)ipChange.ipc$dispatch("initComponentHostView.(Landroid/content/Context;)Lcom/taobao/movie/android/commonui/widget/textcol/TextCol;", new Object[]{this, context});
        } else {
            mTextView = new TextCol(context);
            return mTextView;
        }
    }

    @WXComponentProp(name = "value")
    public void setText(String text) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setText.(Ljava/lang/String;)V", new Object[]{this, text});
        } else {
            // Turns the two-character sequence backslash-n into a real newline; null or empty text
            // goes to the view unchanged.
            if (!TextUtils.isEmpty(text)) {
                //处理 \n\适配上层使用\n 获取实际的转义值
                text = text.replace("\\n", "\n");
            }
            mTextView.setText(text);
            if (typeFace != null) {
                mTextView.setTypeface(typeFace);
            }
            // Uses the height recorded by measure, so it is 0 if measure has not run yet.
            mTextView.setLayoutHeight(height);

            // From here on, width holds the width the view reports for its laid-out columns rather
            // than the measured one.
            width = mTextView.getContentWidthWithColumn();
            mTextView.setLayoutWidth(width);


            Map<String, Object> map = new HashMap<>();

            // Scales the pixel width by the instance's q() over the screen width, truncated to
            // int: 540 px on a 1080 px screen with q() at 200 gives 0.5 * 200 = 100.
            realWidth = (int)((float) width / ScreenUtils.getScreenWidth() * getInstance().q());
            // Reports the scaled width enlarged by 4 percent as a string, so 100 becomes "104.0".
            map.put("textColWidth", String.valueOf(realWidth * 1.04));
            // Passes the component ref, the textColWidthChange name and the map to the instance's
            // a().
            getInstance().a(getRef(), "textColWidthChange", map);
        }
    }

    @Override
    public MeasureOutput measure(int width, int height) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            return (MeasureOutput)ipChange.ipc$dispatch("measure.(II)Lcom/taobao/weex/ui/component/WXComponent$MeasureOutput;", new Object[]{this, new Integer(width), new Integer(height)});
        }
        // Stored only so setText can size the view; the superclass still computes the returned
        // output.
        this.width = width;
        this.height = height;
        return super.measure(width, height);
    }

    @Override
    public boolean setProperty(String key, Object param) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            return ((Boolean)ipChange.ipc$dispatch("setProperty.(Ljava/lang/String;Ljava/lang/Object;)Z", new Object[]{this, key, param})).booleanValue();
        }
        // fontSize is applied here and reported as true; the other listed keys return false
        // without reaching the superclass, and any other key goes to WXComponent.setProperty.
        switch (key) {
            case "fontSize":
                setTextSize((String)param);
                return true;
            case "lines":
            case "width":
                // Both width and lines land in mWidth; any non-null value here stops fixLayout
                // from replacing the layout params.
                mWidth = param;
                // falls through: the value is kept as the height as well
            case "height":
                mHeight = param;
                return false;
            case "fontWeight":
            case "fontStyle":
            case "color":
            case "textDecoration":
            case "fontFamily":
            case "textAlign":
            case "textOverflow":
            case "lineHeight":
            case "value":
                return false;
            default:
                return super.setProperty(key, param);
        }
    }

    public void setTextSize(String value) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setTextSize.(Ljava/lang/String;)V", new Object[]{this, value});
        } else {
            // Layout is reset before the size, so the height prop takes effect even when no size
            // can be parsed.
            fixLayout();
            if (!TextUtils.isEmpty(value)) {
                int xxPx = wxToPx(value);
                // wxToPx yields 0 for unparseable input, and 0 leaves the current text size
                // untouched.
                if (xxPx != 0) {
                    mTextView.setTextSize(xxPx);
                }
            }
        }
    }

    /**
     * With no width or lines prop, gives the view wrap-content width (-2) and the height prop
     * converted by wxToPx; a null height makes wxToPx return 0.
     */
    private void fixLayout() {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("fixLayout.()V", new Object[]{this});
        } else if (mWidth == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, wxToPx((String) mHeight));
            mTextView.setLayoutParams(layoutParams);
        }
    }

    @WXComponentProp(name = "fontSize")
    public void setTextSize(int size) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setTextSize.(I)V", new Object[]{this, new Integer(size)});
        } else {
            mTextView.setTextSize(size);
        }
    }

    @WXComponentProp(name = "color")
    public void setTextColor(String value) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setTextColor.(Ljava/lang/String;)V", new Object[]{this, value});
        } else {
            // Color.parseColor accepts forms such as #RRGGBB or a color name and throws
            // IllegalArgumentException for anything else.
            mTextView.setTextColor(Color.parseColor(value));
        }
    }

    @WXComponentProp(name = "letterSpacing")
    public void setLetterSpacing(int value) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setLetterSpacing.(I)V", new Object[]{this, new Integer(value)});
        } else {
            mTextView.setLetterSpacing(value);
        }
    }

    @WXComponentProp(name = "columnSpacing")
    public void setColumnSpacing(int value) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setColumnSpacing.(I)V", new Object[]{this, new Integer(value)});
        } else {
            mTextView.setColumnSpacing(value);
        }
    }

    @WXComponentProp(name = "textStyle")
    public void setTextStyle(String style) {
        int type;
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setTextStyle.(Ljava/lang/String;)V", new Object[]{this, style});
        } else {
            // Only bold, italic and normal are mapped, to 1, 2 and 0; any other value returns
            // without touching the view.
            switch (style) {
                case "bold":
                    type = 1;
                    break;
                case "italic":
                    type = 2;
                    break;
                case "normal":
                    type = 0;
                    break;
                default:
                    return;
            }
            mTextView.setTextStyle(type);
        }
    }

    @WXComponentProp(name = "fontUrl")
    public void setFontUrl(String value) {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setFontUrl.(Ljava/lang/String;)V", new Object[]{this, value});
        } else {
            if (!TextUtils.isEmpty(value)) {
                Uri uri = Uri.parse(value);

                // Only file URIs are loaded; other schemes are ignored and the cached typeface
                // stays as it was.
                if ("file".equals(uri.getScheme())) {
                    typeFace = Typeface.createFromFile(new File(uri.getPath()));
                    mTextView.setTypeface(typeFace);
                }
            }
        }
    }


    /**
     * Parses a size string: "12wx" becomes 12 converted by TextColUtil.dp2px, while "12px" and
     * "12" both become 12. The number runs up to the first occurrence of the unit, and any
     * failure, null input included, prints the trace and returns 0.
     */
    private int wxToPx(String f)
    {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            return ((Number)ipChange.ipc$dispatch("wxToPx.(Ljava/lang/String;)I", new Object[]{this, f})).intValue();
        } else {
            int px = 0;
            try {
                if(f.endsWith("wx")) {
                    px = Integer.valueOf(f.substring(0, f.indexOf("wx")));
                    px = TextColUtil.dp2px(getContext(), px);
                } else if(f.endsWith("px")){
                    px = Integer.valueOf(f.substring(0, f.indexOf("px")));
                } else {
                    px = Integer.valueOf(f);
                }
            } catch (Exception  e) {
                e.printStackTrace();
            }
            return px;
        }
    }
    /**
     * Converts px to a wx string using the scale entry of WXEnvironment.b(): with a 1080 screen
     * width, px 100, scale 2 and realWidth 540, it computes 1080 * 100 / (2 * 540) = 100 and
     * returns "100.0wx".
     */
    private String pxToWx(int px, int realWidth)
    {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            return (String)ipChange.ipc$dispatch("pxToWx.(II)Ljava/lang/String;", new Object[]{this, new Integer(px), new Integer(realWidth)});
        } else {
            float scale = Float.parseFloat((String) WXEnvironment.b().get("scale"));
            float res = WXViewUtils.getScreenWidth() * px / (scale * realWidth);
            return res + "wx";
        }
    }

    /**
     * Same formula as pxToWx, returned as a float without the unit suffix.
     */
    private float pxToWxFloat(int px, int realWidth)
    {
        IpChange ipChange = $ipChange;
        if(ipChange instanceof IpChange) {
            return ((Number)ipChange.ipc$dispatch("pxToWxFloat.(II)F", new Object[]{this, new Integer(px), new Integer(realWidth)})).floatValue();
        } else {
            float scale = Float.parseFloat((String) WXEnvironment.b().get("scale"));
            float res = WXViewUtils.getScreenWidth() * px / (scale * realWidth);
            return res;
        }
    }

    /**
     * Lets the forwarding target reach superclass code: it switches on the hash of the method
     * name, routes one hash to the setProperty bridge (boxing its result) and another to the
     * measure bridge, and throws InstantReloadException for any other name.
     */
    public static Object ipc$super(TextColComponent component, String name, Object... args) throws InstantReloadException {
        Object result;
        switch (name.hashCode()) {
            case -39247480:
                {
                    boolean setProperty = component.super$setProperty((String) args[0], args[1]);
                    result = new Boolean(setProperty);
                    break;
                }
            case 1241160443:
                result = component.super$measure(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()),
                        "com/taobao/movie/android/commonui/widget/textcol/TextColComponent"));
        }
        return result;
    }

    /**
     * Private bridges so the static ipc$super can call the WXComponent implementations that the
     * overrides hide.
     */
    private boolean super$setProperty(String key, Object param) {
        return super.setProperty(key, param);
    }

    private MeasureOutput super$measure(int width, int height) {
        return super.measure(width, height);
    }

}
