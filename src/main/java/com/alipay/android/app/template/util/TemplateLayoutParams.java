/*
 * Holds the layout and style attributes of one template node. It fills them from a JSON node and a
 * class-to-style table, and script code can then change them through setters. parse reads the tag,
 * type, text, event scripts and attributes, merges class styles ahead of the node's own style
 * string, hands the result to parseStyle, and finally picks a default layout type. Values holding
 * "{{" and "}}" are not applied but kept in markableProps. Once the element's window has run
 * onload, setters either queue an animation holder or register these params with
 * AnimatorLayoutUtil for a new layout pass; getScriptConfigJson exposes the setters to scripts
 * under the object name "style".
 */
package com.alipay.android.app.template.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TScriptable;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.alipay.android.app.template.anim.ITemplateAnimator;
import com.alipay.android.app.template.anim.TemplateAnimatorFactory;
import com.alipay.android.app.template.view.AlignType;
import com.alipay.android.app.template.view.DecorationType;
import com.alipay.android.app.template.view.LayoutType;
import com.alipay.android.app.template.view.OverflowType;
import com.alipay.android.app.template.view.PositionType;
import com.alipay.android.app.template.view.StyleEnum;
import com.alipay.android.app.template.view.TScaleType;
import com.alipay.android.app.template.view.ViewType;
import com.alipay.android.app.template.view.widget.TElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.LogUtil2;

/**
 * 模板视图的布局参数,主要用于通过js动态设置视图属性
 * 
 */
public class TemplateLayoutParams extends FrameLayout.LayoutParams implements
        TScriptable, Cloneable {

    // 未指定时的默认尺寸值
    public static final int DEFAULT_UNITSPEC = TemplateUnitSpec
            .makeUnitSpec(0, -1073741824);

    /**
     * Set to true only by destroy and read by isDestroyed; nothing in this class sets it back to
     * false.
     */
    private boolean destroyed = false;

    /**
     * Filled from the node's "src" attribute; when the text holds a "{{...}}" placeholder it is
     * also recorded in markableProps under "src".
     */
    public String src = "";

    /**
     * Read with optBoolean from the "defaultChecked" attribute, only when the node has that key.
     */
    public boolean defaultChecked = false;

    /** 对应的视图 */
    public View view;

    /**
     * Stays null until a display style or initLayoutType sets it. initLayoutType fills it only
     * while it is still null, so a display value parsed from the style string wins over the
     * tag-based default.
     */
    public LayoutType layoutType = null;

    /** 当前结点所属父结点的布局类型 */
    public LayoutType parentLayoutType;

    // 标签名称，用来标记这个视图
    public String tagName;

    // 边框宽度，左上右下
    public int[] borders = { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC,
            DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };

    // 边框圆角
    public int borderRadius = DEFAULT_UNITSPEC;

    // 边框颜色
    public String borderColor = "";

    // 字体颜色数组 0默认
    public String[] textColors = null;

    // 背景色数组 0默认
    public String[] bgColors = null;

    // 背景图数组 0默认
    public String[] bgImages = null;

    /**
     * Class names from the class or css attribute, split on runs of spaces; set only when that
     * attribute is non-empty and a css table was passed to parse.
     */
    public String[] classes = null;

    // 背景图宽度
    public int backgroundWSize = DEFAULT_UNITSPEC;

    // 背景图高度
    public int backgroundHSize = DEFAULT_UNITSPEC;

    // 视图高度
    public int heightStr = DEFAULT_UNITSPEC;

    // 视图的宽度
    public int widthStr = DEFAULT_UNITSPEC;

    // 视图最大高度
    public int maxHeightStr = DEFAULT_UNITSPEC;

    // 视图最大的宽度
    public int maxWidthStr = DEFAULT_UNITSPEC;

    // 视图最小高度
    public int minHeightStr = DEFAULT_UNITSPEC;

    // 视图最小的宽度
    public int minWidthStr = DEFAULT_UNITSPEC;

    /**
     * True only when the font-size-adjust style value is exactly "auto"; any other value sets it
     * back to false.
     */
    public boolean mFontSizeAdjust = false;

    /** margin左上右下 */
    public int[] margins = { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC,
            DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };

    /** padding左上右下 */
    public int[] paddings = { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC,
            DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };

    /**
     * Set from text-align through AlignType.valueOf, so an unknown name throws out of parseStyle
     * and stops the rest of that style string.
     */
    public AlignType contentAlign = null;

    /** 横向对齐方式 */
    public AlignType contentAlignH = null;

    /** 纵向对齐方式 */
    public AlignType contentAlignV = null;

    /**
     * Looked up with DecorationType.valuesOf rather than the enum's own valueOf.
     */
    public DecorationType textDecoration = null;

    /**
     * Set from text-overflow through OverflowType.valueOf; an unknown name throws, as for
     * contentAlign.
     */
    public OverflowType textOverflow = null;

    /**
     * -1 means no line limit was given; -webkit-line-clamp sets it with Integer.parseInt, so a
     * non-integer value throws.
     */
    public int maxLines = -1;

    // 溢出处理 overflow
    public OverflowType contentOverflow = null;

    // 溢出内容规则 normal/nowrap
    public String whiteSpace = "normal";

    /** text内容 */
    public String text = "";

    /** id */
    public String id = "";

    /**
     * Taken first from the tag name, then replaced by a valid "type" attribute, and replaced again
     * when the class list holds dragList, templatelist or progresswheel.
     */
    public ViewType viewType;

    /** 权重值 -webkit-box-flex */
    public float weight = -1;

    /**
     * The script fields hold raw attribute text. onclick, onmouse*, oninput and onlongpress are
     * also copied into markableProps when they hold a placeholder; onkeydown, onkeyup and onload
     * are stored without that check.
     */
    public String onClickScript = "";

    public String onLongClickScript = "";

    public String onLoadScript = "";

    public String onMouseDownScript = "";

    public String onMouseMoveScript = "";

    public String onMouseOutScript = "";

    public String onMouseOverScript = "";

    public String onMouseUpScript = "";

    public String onInputScript = "";

    public String onKeyDownScript = "";

    public String onKeyUpScript = "";

    /** 透明度 0-1.0 */
    public float opacity = 1.0f;

    /**
     * Raw font-weight text, stored without validation.
     */
    public String fontWeight = "";

    public String fontFamily = "";

    /**
     * Filled from the "placeholder" attribute.
     */
    public String hint = "";

    public String href = "";

    /**
     * Null until the node has a "defaultvalue" attribute; the key is lower case, unlike
     * defaultChecked.
     */
    public String defaultValue;

    /**
     * Raw display string as given. getDisplay returns it even when LayoutType.valuesOf does not
     * recognise it.
     */
    public  String displayStr;

    /**
     * Raw visibility style value; parseStyle stores it and does nothing else with it.
     */
    public String visibleStr;
    
    /**
     * Null unless the node has a "failurevalue" attribute.
     */
    public String failureValue;

    /** 字体大小 */
    public int textSize = DEFAULT_UNITSPEC;

    /** 缩放类型 */
    public TScaleType scaleType = TScaleType.ScaleToFill;

    // for input
    public String name = "";

    /**
     * Raw "value" attribute for every node type. For select, input and checkbox, text separately
     * gets the trimmed copy with curly quotes stripped.
     */
    public String value = "";

    /**
     * True only when the "selected" attribute text equals "selected".
     */
    public boolean selected = false;

    /**
     * setPosition falls back to this value when the name given is unknown or null.
     */
    public PositionType positionType = PositionType.staticc;

    // left,top,right,bottom position
    public int positions[] = { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC,
            DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
    // 行高
    public int lineHeight = -1;

    /**
     * Positions in pixels, read by getLeft, getTop, getRight and getBottom. The setters write
     * positions, not this array; in this class only clone copies into it.
     */
    public int positionsInt[] = new int[4];

    public boolean needWrap = false;

    public boolean mParentWebkitBox = false;

    public boolean isSingleLine = false;

    // 动画
    public int mTransition = -1;

    /**
     * Gate for animated changes, checked by requestLayout and canAnimate. setTransition only
     * clears it, for a time of zero or less.
     */
    public boolean mNeedAnim = false;

    /**
     * Set to 1 by parseStyle only when -webkit-box-orient is "vertical", which leaves an earlier
     * value in place for any other text; setOrientation resets it to 0 for anything but
     * "vertical".
     */
    public int orientation = 0; // 0:horizontal,1:vertical

    /**
     * Taken from TemplateAnimatorFactory in both constructors. clone keeps the same reference,
     * because Object.clone copies fields shallowly.
     */
    private ITemplateAnimator animator = null;

    /**
     * Its window's isExecutedOnload decides whether setters push changes to the live view and
     * layout, or only store values.
     */
    private TElement templateElement = null;
    
    /**
     * True when the disabled attribute is "disabled" or "true".
     */
    public boolean isDisabled = false;
    
    /**
     * Written only by setzIndex, which does not request a layout pass.
     */
    public int zIndex = 0;
    
    /**
     * -1 until a -webkit-filter blur(...) value sets it; the value is converted with convertUnit
     * and then convertPxToDp.
     */
    public int blurRadius = -1;
    
    /**
     * Collects every string passed to setCssText, joined with no separator.
     */
    public String cssText = "";
    
    public boolean fontSizeAdjust = false;
    
    /**
     * Read with getString from the "keyboard" attribute, only when the key is present.
     */
    public String keyboard = "";

    /** 可标记的字段列表,key为属性名，value为文本内容 */
    public HashMap<String,String> markableProps = new HashMap<String, String>();
    
    /**
     * Set from the "autofocus" attribute with optBoolean.
     */
    public boolean isFocus = false;

    /**
     * The superclass size is fixed at match-parent width and wrap-content height; the template's
     * own sizes live in widthStr and heightStr.
     */
    public TemplateLayoutParams() {
        super(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        animator = TemplateAnimatorFactory.getTemplateIcecreamAnimator();
    }

    /**
     * Copies only the superclass size fields from source; all template fields keep their defaults.
     */
    public TemplateLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        animator = TemplateAnimatorFactory.getTemplateIcecreamAnimator();
    }

    /**
     * Call this after parse so markableProps already holds the placeholders; otherwise the element
     * is not flagged. The element must be non-null whenever markableProps is not empty.
     */
    public void setTemplateElement(TElement element) {
        templateElement = element;
        if (!markableProps.isEmpty()){
            element.setNeedMarkUp();
        }
    }

    public TElement getTemplateElement() {
        return templateElement;
    }
    
    /**
     * 请求重新布局，需要动画时交给动画器处理
     */
    public void requestLayout() {
        // Does nothing without a view. The animated path needs all four conditions; otherwise the
        // view's own requestLayout runs at once.
        if (view != null) {
            if (mNeedAnim
                    && templateElement != null 
                    && templateElement.getWindow().isExecutedOnload()
                    && animator != null) {
                // The animator gets the transition length in milliseconds together with the view.
                animator.requestLayout(mTransition, view);
            } else {
                view.requestLayout();
            }
        }
    }

    /**
     * 将json节点解析成布局参数
     * 
     * @param node
     * @param cssTable
     */
    public void parse(JSONObject node, Map<String, String> cssTable) {
        // The tag is read first because script nodes return straight away, before viewType or any
        // other field is set.
        if (node.has("tag")) {
            this.tagName = node.optString("tag");
        }
        
        // A script node leaves viewType and layoutType unset and never reaches initLayoutType.
        if (TextUtils.equals(tagName, "script")){
            return;
        }
        
        // Enum valueOf throws for an unknown or null tag; the catch only logs, so viewType keeps
        // its earlier value, null on a fresh object. If the tag is valid but "type" is not, the
        // tag's type stays.
        try {
            viewType = ViewType.valueOf(tagName);
            if (node.has("type")) {
                viewType = ViewType.valueOf(node.optString("type"));
            }
        } catch (Exception e) {
            LogUtil2.logException(e);
        }

        // Text comes from one of three sources: a "text" node's own text, the value of form
        // controls, or the children of the container types listed in noNeedToParseChildren,
        // flattened to markup.
        if (TextUtils.equals("text", tagName)) {
            text = node.optString("text").trim();
        } else if (viewType == ViewType.select || viewType == ViewType.input
                || viewType == ViewType.checkbox) {
            if (node.has("value")) {
                String val = node.optString("value").trim();
                // Strips one leading and one trailing curly quote after trimming; for example
                // “abc” becomes abc. A plain quote is kept.
                if (val.startsWith("“")) {
                    val = val.substring(1);
                }
                if (val.endsWith("”")) {
                    val = val.substring(0, val.length() - 1);
                }
                text = val;
            }
        } else if (noNeedToParseChildren(viewType)) {
            JSONArray children = node.optJSONArray("children");
            if (children != null && children.length() > 0) {
                text = mergeDomIntoHtml(children).trim();
            }
        }

        // Only present keys are read, so a field keeps its default whenever the attribute is
        // absent.
        if(node.has("autofocus")){
        	isFocus = node.optBoolean("autofocus");
        }
        
       
        if (node.has("id")) {
            this.id = node.optString("id");
        }

        // Each attribute that may hold a placeholder is stored as-is and, when it does, recorded
        // under its attribute name so it can be marked up later.
        if (node.has("src")) {
            src = node.optString("src");
            if (isNeedMarkUp(src)){
                markableProps.put("src", src);
            }
        }

        if (node.has("defaultvalue")) {
            defaultValue = node.optString("defaultvalue");
            if (isNeedMarkUp(defaultValue)){
                markableProps.put("defaultvalue", defaultValue);
            }
        }

        if (node.has("keyboard")){
            keyboard = node.getString("keyboard");
        }

        if (node.has("defaultChecked")){
            defaultChecked = node.optBoolean("defaultChecked");
        }
        
        if (node.has("failurevalue")){
            failureValue = node.optString("failurevalue");
        }
        
        // For example "disabled" or "true" gives true, "false" gives false, and "{{x}}" gives
        // false but is recorded for markup.
        if (node.has("disabled")){
            String disable =  node.optString("disabled");
            isDisabled = TextUtils.equals(disable, "disabled") || TextUtils.equals(disable, "true");
            if (isNeedMarkUp(disable)){
                markableProps.put("disabled", disable);
            }
        }

        if (node.has("onclick")) {
            this.onClickScript = node.optString("onclick");
            if (isNeedMarkUp(onClickScript)){
                markableProps.put("onclick", onClickScript);
            }
        }

        if (node.has("onmousedown")) {
            this.onMouseDownScript = node.optString("onmousedown");
            if (isNeedMarkUp(onMouseDownScript)){
                markableProps.put("onmousedown", onMouseDownScript);
            }
        }

        if (node.has("onmousemove")) {
            this.onMouseMoveScript = node.optString("onmousemove");
            if (isNeedMarkUp(onMouseMoveScript)){
                markableProps.put("onmousemove", onMouseMoveScript);
            }
        }

        if (node.has("onmouseout")) {
            this.onMouseOutScript = node.optString("onmouseout");
            if (isNeedMarkUp(onMouseOutScript)){
                markableProps.put("onmouseout", onMouseOutScript);
            }
        }

        if (node.has("onmouseover")) {
            this.onMouseOverScript = node.optString("onmouseover");
            if (isNeedMarkUp(onMouseOverScript)){
                markableProps.put("onmouseover", onMouseOverScript);
            }
        }

        if (node.has("onmouseup")) {
            this.onMouseUpScript = node.optString("onmouseup");
            if (isNeedMarkUp(onMouseUpScript)){
                markableProps.put("onmouseup", onMouseUpScript);
            }
        }

        if (node.has("oninput")){
            onInputScript = node.optString("oninput");
            if (isNeedMarkUp(onInputScript)){
                markableProps.put("oninput", onInputScript);
            }
        }

        // onkeydown, onkeyup and onload are stored without a placeholder check, so they never
        // enter markableProps.
        if (node.has("onkeydown")){
            onKeyDownScript = node.optString("onkeydown");
        }

        if (node.has("onkeyup")){
            onKeyUpScript = node.optString("onkeyup");
        }

        if (node.has("onlongpress")) {
            this.onLongClickScript = node.optString("onlongpress");
            if (isNeedMarkUp(onLongClickScript)){
                markableProps.put("onlongpress", onLongClickScript);
            }
        }

        if (node.has("onload")) {
            this.onLoadScript = node.optString("onload");
        }

        if (node.has("placeholder")) {
            this.hint = node.optString("placeholder");
        }

        if (node.has("href")) {
            this.href = node.optString("href");
            if (isNeedMarkUp(href)){
                markableProps.put("href", href);
            }
        }

        // A placeholder postpones the scale type. Otherwise an unknown name is logged and
        // scaleType stays ScaleToFill.
        if (node.has("contentMode")) {
            String contentMode = node.optString("contentMode");
            if (isNeedMarkUp(contentMode)){
                markableProps.put("contentMode", contentMode);
            }else {
                try {
                    this.scaleType = TScaleType.valueOf(contentMode);
                } catch (Exception e) {
                    LogUtil2.logException(e);
                }
            }
        }

        if (node.has("name")) {
            name = node.getString("name");
        }

        // Read again here for every node type, so value always keeps the untrimmed attribute text.
        if (node.has("value")) {
            value = node.getString("value");
        }

        if (node.has("selected")) {

            selected = TextUtils.equals(node.getString("selected"), "selected");
        }

        // When both attributes are given, the next step uses class and ignores css.
        if (node.has("class") && node.has("css"))
            Log.e("TemplateLayoutParams", "should't specify both class and css attribute");

        // class and css should be parsed before style attr
        if (node.has("class") || node.has("css")) {
            String className =  node.has("class") ? node.optString("class") : node.optString("css");
            // Without a css table nothing in this block runs: classes stays null and the node's
            // style is left untouched.
            if (!TextUtils.isEmpty(className) && cssTable != null) {
            	StringBuffer csslist  = new StringBuffer();
                // Trimming first keeps the split from producing an empty leading name; one or more
                // spaces separate names.
                this.classes = className.trim().split(" +");

                if (classes != null && classes.length > 0) {
                    for (String cls : classes) {

                        // Class names can override viewType; initLayoutType at the end then sees
                        // the updated type.
                        if (TextUtils.equals(cls, "dragList")){
                        	this.viewType = ViewType.dragList;
                        }else if (TextUtils.equals(cls, "templatelist")){
                        	this.viewType = ViewType.templatelist;
                        }else if (TextUtils.equals(cls, "progresswheel")){
                            this.viewType = ViewType.progresswheel;
                        }

                        // Class styles are appended in class order and parseStyle applies
                        // declarations in order, so a later class wins. Unknown class names add
                        // nothing. Entries are joined with no separator, so each table value needs
                        // a trailing ';' for the next declaration to split off.
                        if (cssTable.containsKey(cls)){
                        	csslist.append(cssTable.get(cls));
                        }
                    }
                }
                // The inline style goes last so it overrides class styles. The combined text is
                // written back into the node's "style" key, changing the caller's JSON. For
                // example a→"width:10px;" plus style "width:20px" gives "width:10px;width:20px",
                // and the width ends at 20px.
                try {
                	//style 的放到class后面
                	if (node.has("style")){
                		    csslist.append(node.optString("style"));
                    }
                    if (!TextUtils.isEmpty(csslist)){
                        node.put("style", csslist.toString());
                    }
                } catch (JSONException e) {
                    LogUtil2.logException(e);
                }
            }
        }

        // Runs after the class merge, so it sees either the merged string or, without classes, the
        // node's own style.
        if (node.has("style")) {
            final String style = node.optString("style");
            this.parseStyle(style);
        }

        // Called last, so a display style and a class-derived viewType are already in place.
        initLayoutType(viewType);
    }

    /**
     * 将子节点拼装成html文本
     * 
     * @param children
     * @return
     */
    public static String mergeDomIntoHtml(JSONArray children) {
        // Flattens children into markup text, recursing into nested children. For
        // [{tag:"text",text:"Hi "},{tag:"b",color:"red",children:[{tag:"text",text:"x"}]}] the
        // result is "Hi <b color=red>x</b>". Attribute values are not quoted, their order follows
        // kid.keys(), and children with an empty tag are skipped.
        String result = "";
        if (children != null && children.length() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < children.length(); i++) {
                try {
                    JSONObject kid = children.get(i);

                    String tag = kid.optString("tag");
                    if (TextUtils.equals(tag, "text")) {
                        sb.append(kid.optString("text"));
                    } else if (!TextUtils.isEmpty(tag)) {
                        sb.append("<").append(tag).append(" ");
                        Iterator<?> keys = kid.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // "tag" and "children" are left out. Every other key of the child
                            // object is written as an attribute.
                            if (!TextUtils.equals(key, "tag") && !TextUtils.equals(key, "children")) {
                                String value = kid.getString(key);
                                sb.append(key).append("=").append(value)
                                        .append(" ");
                            }
                        }
                        // Removes the space left after the tag name or the last attribute, so "<b
                        // " with no attributes becomes "<b>".
                        if (' ' == sb.charAt(sb.length() - 1)){
                            sb.deleteCharAt(sb.length()-1);
                        }
                        sb.append(">");

                        if (kid.has("children")) {
                            sb.append(mergeDomIntoHtml(kid
                                    .optJSONArray("children")));
                        }
                        // Also trims one trailing space from the nested text just written, so a
                        // child text of "x " is closed as "x</b>".
                        if (' ' == sb.charAt(sb.length() - 1)){
                            sb.deleteCharAt(sb.length()-1);
                        }
                        sb.append("</").append(tag).append(">");
                    }
                } catch (JSONException e) {
                    // A failing child is logged and skipped, but anything already appended for it
                    // stays in the output.
                    LogUtil2.logException(e);
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Picks BLOCK for container tags, INLINE_BLOCK for controls and images, and INLINE for
     * everything else, but only when no display style has set layoutType. Input-like types with no
     * width set get a fixed default width; an explicit width is never overwritten.
     */
    public void initLayoutType(ViewType type) {
        if (layoutType == null) {
            if (type == ViewType.div || type == ViewType.nav
                    || type == ViewType.body || type == ViewType.p
                    || type == ViewType.span || type == ViewType.marquee) {
                layoutType = LayoutType.BLOCK;
            } else if (type == ViewType.button || type == ViewType.img
                    || type == ViewType.input || type == ViewType.password
                    || type == ViewType.text || type == ViewType.payword 
                    || type == ViewType.select || type == ViewType.month || type == ViewType.num) {
                layoutType = LayoutType.INLINE_BLOCK;
            } else {
                layoutType = LayoutType.INLINE;
            }
        }
        // 输入类控件未指定宽度时给默认宽度
        if ((type == ViewType.input || type == ViewType.password
                || type == ViewType.month || type == ViewType.text 
                || type == ViewType.num || type == ViewType.payword) && widthStr == DEFAULT_UNITSPEC) {
            widthStr = TemplateUnitSpec.makeUnitSpec(169, 0);
        }
    }
    
    /**
     * These types take their children as merged markup text (see parse) rather than as parsed
     * child nodes.
     */
    public static boolean noNeedToParseChildren(ViewType type) {
        return (
                  type == ViewType.label 
                ||type == ViewType.button 
                ||type == ViewType.p 
                ||type == ViewType.span 
                ||type == ViewType.form 
                ||type == ViewType.a
                ||type == ViewType.option
               );
        }

    /**
     * Writes into an array ordered left, top, right, bottom. A shorthand with one value sets all
     * four sides. With several values the CSS order top, right, bottom, left is used: a missing
     * left copies right and a missing bottom copies top, and values past four are ignored. For
     * example "4px 8px" gives top 4, right 8, left 8, bottom 4. A single-side style sets only its
     * slot.
     */
    private void applySideStyle(String value, final StyleEnum paramEnum,
            int[] array) {
        if (paramEnum == StyleEnum.MARGIN || paramEnum == StyleEnum.PADDING || paramEnum == StyleEnum.BORDER || paramEnum == StyleEnum.BORDER_WIDTH) {
            String[] all = value.trim().split(" +");
            if (all.length == 1) {
                int side =  UiUtil.convertUnit(all[0]);
                array[0] =  side;
                array[1] =  side;
                array[2] =  side;
                array[3] =  side;
            } else {
            	String[] allSize = new String[4];
            	System.arraycopy(all, 0, allSize, 0, Math.min(all.length, allSize.length));
            	String left = allSize[3];
            	String right = allSize[2];
                array[1] =  UiUtil.convertUnit(allSize[0]);
                array[2] =  UiUtil.convertUnit(allSize[1]);
                if (TextUtils.isEmpty(left)) {
                    array[0] = array[2];
                } else {
                    array[0] = UiUtil.convertUnit(left);
                }

                if (TextUtils.isEmpty(right)) {
                    array[3] = array[1];
                } else {
                    array[3] = UiUtil.convertUnit(right);
                }
            }
        } else if (paramEnum == StyleEnum.MARGIN_BOTTOM
                || paramEnum == StyleEnum.POSITION_BOTTOM
                || paramEnum == StyleEnum.PADDING_BOTTOM
                || paramEnum == StyleEnum.BORDER_BOTTOM) {
            array[3] =  UiUtil.convertUnit(value);
        } else if (paramEnum == StyleEnum.MARGIN_LEFT
                || paramEnum == StyleEnum.POSITION_LEFT
                || paramEnum == StyleEnum.PADDING_LEFT
                || paramEnum == StyleEnum.BORDER_LEFT) {
            array[0] =  UiUtil.convertUnit(value);
        } else if (paramEnum == StyleEnum.MARGIN_RIGHT
                || paramEnum == StyleEnum.POSITION_RIGHT
                || paramEnum == StyleEnum.PADDING_RIGHT
                || paramEnum == StyleEnum.BORDER_RIGHT) {
            array[2] =  UiUtil.convertUnit(value);
        } else if (paramEnum == StyleEnum.MARGIN_TOP
                || paramEnum == StyleEnum.POSITION_TOP
                || paramEnum == StyleEnum.PADDING_TOP
                || paramEnum == StyleEnum.BORDER_TOP) {
            array[1] =  UiUtil.convertUnit(value);
        }
    }
    
    /**
     * Splits on ';' and applies each name:value pair in order, so later declarations overwrite
     * earlier ones. Unknown names are skipped. Exceptions from enum lookups or number parsing are
     * not caught here and end the loop, leaving the declarations after them unapplied.
     */
    public void parseStyle(final String style) {
        if (!TextUtils.isEmpty(style)) {
            String[] all = style.split(";");
            if (all.length > 0) {
                for (String styleKey : all) {
                    // Everything after the first ':' is used as the value. A
                    // declaration with no ':' is ignored.
                    String[] kv = styleKey.split(":", 2);
                    if (kv.length > 1) {
                        kv[0] = kv[0].trim();
                        String value = kv[1].trim();

                        // A null result means the property name is not supported and the
                        // declaration is ignored.
                        final StyleEnum paramEnum = StyleEnum.valuesOf(kv[0]);
                        if (paramEnum != null) {
                            
                        	/**
                        	 * 支持字段解析后打标
                        	 */
                            if (isNeedMarkUp(value))
                            {
                                // A placeholder value is not applied. The whole untrimmed
                                // declaration is kept under the enum's string form, so a later
                                // markup pass can parse it again.
                                markableProps.put(paramEnum.toString(), styleKey);
                            } else {
    	                        switch (paramEnum) {
    	                            case FONT_SIZE:
    	                                // Font size uses the two-argument convertUnit, unlike the
    	                                // other sizes.
    	                                textSize = UiUtil.convertUnit(value,false);
    	                                break;
    	                            case DISPLAY:
    	                                this.setDisplay(value);
    	                                break;
    	                            case VISIBILITY:
    	                            	this.visibleStr = value;
    	                            	break;
    	                            case BORDER_RADIUS:
    	                            case WEBKIT_BORDER_RADIUS:
    	                            	// The radius is converted to a unit value first and then
    	                            	// passed through convertPxToDp before it is stored.
    	                            	int border_radius = UiUtil.convertUnit(value);
    	                            	borderRadius = UiUtil.convertPxToDp(border_radius);
    	                                break;
    	                            case BORDER_COLOR:
    	                                // The border-color style is normalised with
    	                                // parseStandarColor, while a color found inside a border
    	                                // shorthand is stored as written.
    	                                borderColor = UiUtil.parseStandarColor(value);
    	                                break;
    	                            case BORDER_LEFT:
    	                            case BORDER_RIGHT:
    	                            case BORDER_TOP:
    	                            case BORDER_BOTTOM:
    	                            case BORDER_WIDTH:
    	                            case BORDER:
    	                                // Only runs for two or more tokens, so "border:1px" alone
    	                                // changes nothing. In "1px solid #ccc", "1px" goes to
    	                                // applySideStyle on its own, which for BORDER sets all
    	                                // four sides; "solid" is skipped and "#ccc" becomes the
    	                                // border color.
    	                                String[] all1 = value.split(" +");
    	                                if (all1.length > 1) {
    	                                    for (String border : all1) {
    	                                        if (border.startsWith("#") || border.startsWith("rgba")) {
    	                                            this.borderColor = border;
    	                                        } else if (!border.contains("solid")) {
    	                                            applySideStyle(border, paramEnum,
    	                                                    this.borders);
    	                                        }
    	                                    }
    	                                }
    	                                break;
    	                            case COLOR:
    	                            case ACTIVE_COLOR:
    	                            case DISABLED_COLOR:
    	                                // paramEnum.index picks the slot in the three-entry color
    	                                // array; slot 0 is the default color.
    	                                this.setTextColorAt(value, paramEnum.index);
    	                                break;
    	                            case BACKGROUND_COLOR:
    	                            case ACTIVE_BACKGROUND_COLOR:
    	                            case DISABLED_BACKGROUND_COLOR:
    	                                setBackgroundColorAt(value, paramEnum.index);
    	                                break;
    	                            case HEIGHT:
    	                                // Goes through setHeight so the animation and relayout
    	                                // rules apply to style text as well as to script calls.
    	                                this.setHeight(UiUtil.convertUnit(value));
    	                                break;
    	                            case MARGIN:
    	                            case MARGIN_BOTTOM:
    	                            case MARGIN_LEFT:
    	                            case MARGIN_RIGHT:
    	                            case MARGIN_TOP:
    	                                // An index of -1 marks the shorthand, which is handed to
    	                                // setMargin for side expansion.
    	                                setMarginValue(value, paramEnum.index);
    	                                break;
    	                            case PADDING:
    	                            case PADDING_LEFT:
    	                            case PADDING_RIGHT:
    	                            case PADDING_BOTTOM:
    	                            case PADDING_TOP:
    	                                setPaddingValue(value, paramEnum.index);
    	                                break;
    	                            case OVERFLOW:
    	                                setOverflow(value);
    	                                break;
    	                            case TEXT_ALIGN:
    	                                contentAlign = AlignType.valueOf(value);
    	                                break;
    	                            case WEBKIT_BOX_PACK:
    	                                contentAlignH = AlignType.valueOf(value);
    	                                break;
    	                            case WEBKIT_BOX_ALIGN:
    	                                contentAlignV = AlignType.valueOf(value);
    	                                break;
    	                            case WEBKIT_BOX_FLEX:
    	                            	// Stored as a float, fraction kept: "1.5" gives 1.5.
    	                            	weight = Float.valueOf(value).floatValue();
    	                                break;
    	                            case TEXT_DECORATION:
    	                                textDecoration = DecorationType.valuesOf(value);
    	                                break;
    	                            case TEXT_OVERFLOW:
    	                                textOverflow = OverflowType.valueOf(value);
    	                                break;
    	                            case WHITE_SPACE:
    	                                whiteSpace = value;
    	                                break;
    	                            case WIDTH:
                                        this.setWidth(UiUtil.convertUnit(value));

    	                                break;
    	                            case OPACITY:
    	                                // Writes the field directly, unlike setOpacity, so no
    	                                // alpha is applied to the view here.
    	                                opacity = Float.valueOf(value);
    	                                break;
    	                            case FONT_WEIGHT:
    	                                fontWeight = value;
    	                                break;
    	                            case TRANSITION:
    	                                setTransition(value);
    	                                break;
    	                            case BACKGROUND:
    	                            case CHECKED_BACKGROUND_IMAGE:
    	                            case ACTIVE_BACKGROUND_IMAGE:
    	                            case DISABLED_BACKGROUND_IMAGE:
    	                            case BACKGROUND_IMAGE:
    	                                // Keeps the text after the first '(' and removes every
    	                                // ')': "url(a.png)" becomes "a.png". Without '(', indexOf
    	                                // gives -1 and the whole value is kept. Quotes inside the
    	                                // parentheses are not removed.
    	                                setBackgroundImage(
    	                                		value.substring(value.indexOf("(") + 1)
    	                                						 .replace(")", ""),
    	                                                          paramEnum.index);
    	                                break;
    	                            case POSITION:
    	                                setPosition(value);
    	                                break;
    	                            case POSITION_BOTTOM:
    	                            case POSITION_LEFT:
    	                            case POSITION_RIGHT:
    	                            case POSITION_TOP:
    	                                // Position sides use applySideStyle, so left, top, right
    	                                // and bottom land in slots 0 to 3 of positions.
    	                                applySideStyle(value, paramEnum, positions);
    	                                break;
    	                            case WEBKIT_BOX_ORIENT:
    	                                if (TextUtils.equals(value, "vertical")){
    	                                    orientation =  1;
    	                                }
    	                                break;
    	                            case LINE_HEIGHT:
    	                                lineHeight =  UiUtil.convertUnit(value);
    	                                break;
    	                            case MAX_HEIGHT:
                                        this.setMaxHeight(UiUtil.convertUnit(value));
    	                                break;
    	                            case MAX_WIDTH:
                                        this.setMaxWidth(UiUtil.convertUnit(value));
    	                                break;
    	                            case WEBKIT_LINE_CLAM:
    	                                // Integer.parseInt throws for a non-integer value such as
    	                                // "2.5".
    	                                maxLines = Integer.parseInt(value);
    	                                break;
    	                            case WEBKIT_FILTER:
    	                                // For "blur(4px)", the text after '(' is "4px)", the ')'
    	                                // is removed, and "4px" is converted and then passed
    	                                // through convertPxToDp. Filters that do not start with
    	                                // "blur" are ignored.
    	                                if (value.startsWith("blur")) {
    	                                    int site = value.indexOf("(");
    	                                    if (site > 0){
    	                                        value = value.substring(site+1);
    	                                    }
    	                                    blurRadius =
    	                                                UiUtil.convertPxToDp(UiUtil
    	                                                                .convertUnit(value.replace(")", "")));
    	                                }
    	                                break;
    	                            case BACKGROUND_SIZE:
    	                                // The first token sets the background width and a second
    	                                // token, if any, the height; later tokens are ignored.
    	                                String[] sizes = value.split(" +");
    	                                if (sizes != null) {
    	                                    if (sizes.length > 0) {
    	                                    	this.backgroundWSize = UiUtil.convertUnit(sizes[0]);
    	                                    }
    	                                    if (sizes.length > 1) {
    	                                    	this.backgroundHSize = UiUtil.convertUnit(sizes[1]);
    	                                    }
    	                                }
    	                                break;
    	                                case FONT_SIZE_ADJUST:
    	                                	mFontSizeAdjust =  TextUtils.equals("auto", value);
    	                                    break;
    	                                case MIN_HEIGHT:
    	                                	// Minimum height goes through setMinHeight, which
    	                                	// registers these params for layout once onload has
    	                                	// run.
    	                                	this.setMinHeight(UiUtil.convertUnit(value));
    	                                	break;
    	                            default:
    	                            	break;
    	                        }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when both markers appear somewhere in the text; their order is not checked, so
     * "}}x{{" also counts.
     */
    public boolean isNeedMarkUp(String value) {
        return (!TextUtils.isEmpty(value) && value.contains("{{")  && value.contains("}}")) ;
    }

    /**
     * When an animation holder is added, widthStr is left unchanged and the animator carries the
     * target value instead.
     */
    public void setWidth(int width) {
        if(!addAnimationHolder("width",Integer.valueOf(width), false)){        	
            this.widthStr = width;
        }
    }
    
	/**
	 * 统一提供动画差值计算的实现
	 * 
	 * @param key
	 * @param value
	 * @param isArray
	 */
    private boolean addAnimationHolder(String key, Object value, boolean isArray){
    	// Notifies first, so after onload these params are always queued for layout, and only then
    	// hands the value to the animator. Returns true only when a holder was added, which tells
    	// callers to skip the direct write.
    	boolean hasAnim = false;
    	notifyParamsChanged();
    	if (canAnimate()) {
    		if (animator != null){
    			animator.checkAndAddHolder(key, value, isArray);
    			hasAnim = true;
    		}
    	}
    	return hasAnim;
    }
    
    /**
     * Animation needs the flag set, API level 14 or higher, an element, and a window that has run
     * onload; requestLayout checks the same things except the API level.
     */
    private boolean canAnimate(){
    	return (mNeedAnim 
    	         && (Build.VERSION.SDK_INT >= 14) 
    	         && templateElement != null
    	         && templateElement.getWindow().isExecutedOnload());
    }

    public void setHeight(int height) {
        if (!addAnimationHolder("height", Integer.valueOf(height), false)) {
            this.heightStr = height;
        }
    }

    /**
     * Builds a new four-side array from the shorthand and replaces paddings as a whole, or hands
     * that array to the animator.
     */
    public void setPadding(String paddingStyle) {
        int[] array = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, 
                DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        applySideStyle(paddingStyle, StyleEnum.PADDING, 
                array);
        if (!addAnimationHolder("paddings", array, true)) {
            this.paddings = array;
        }
    }
    
    /**
     * The animator gets a copy holding the new value, so the live array stays unchanged while
     * animating. For example margins [a,b,c,d], index 1 and value 5 give a holder of [a,5,c,d].
     * Without animation the live array is written in place.
     */
    private void setArrayValue(int value, int[] array, int index, String key){
    	if (!addAnimationHolder(key, copyWithValue(array, index, value), true)){
    		array[index] = value;
    	}
    }

    public void setPaddingLeft(int paddingLeft) {
        setArrayValue(paddingLeft, this.paddings, 0, "paddings");
    }

    public void setPaddingTop(int paddingTop) {
        setArrayValue(paddingTop, this.paddings, 1, "paddings");
    }

    public void setPaddingRight(int paddingRight) {
        setArrayValue(paddingRight, this.paddings, 2, "paddings");
    }

    public void setMargin(String marginStyle) {
        final int[] array = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC,
                DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        applySideStyle(marginStyle, StyleEnum.MARGIN, array);
        if (!addAnimationHolder("margins", array, true)) {
            this.margins = array;
        }
    }

    public void setPaddingBottom(int paddingBottom) {
        setArrayValue(paddingBottom, this.paddings, 3, "paddings");
    }

    /**
     * index is the single side's slot, 0 to 3, or -1 for the shorthand, which goes through
     * setMargin.
     */
    private void setMarginValue(final String value, int index) {
        if (index != -1) {
            int unit =  UiUtil.convertUnit(value);
            setArrayValue(unit, this.margins, index, "margins");
        } else {
            setMargin(value);
        }
    }

    private void setPaddingValue(final String value, int index) {
        if (index != -1) {
            int unit =  UiUtil.convertUnit(value);
            setArrayValue(unit, this.paddings, index, "paddings");
        } else {
            setPadding(value);
        }
    }

    public void setMarginLeft(int marginLeft) {
        setArrayValue(marginLeft, this.margins, 0, "margins");
    }

    public void setMarginTop(int marginTop) {
        setArrayValue(marginTop, this.margins, 1, "margins");
    }

    public void setMarginRight(int marginRight) {
        setArrayValue(marginRight, this.margins, 2, "margins");
    }

    public void setMarginBottom(int marginBottom) {
        setArrayValue(marginBottom, this.margins, 3, "margins");
    }

    /**
     * Copies the array and sets one slot; the source array is not modified.
     */
    private int[] copyWithValue(int[] array, int index, int value){
    	int[] newArray = new int[array.length];
    	System.arraycopy(array, 0, newArray, 0, array.length);
    	newArray[index] = value;
    	return newArray;
    }

    /**
     * Static, so it is built once and shared by all instances; an empty string means it has not
     * been built yet.
     */
    private static String scriptConfigJson = "";

    /**
     * @see com.alipay.android.app.template.TScriptable#getScriptConfigJson()
     */
    @Override
    public String getScriptConfigJson() throws NoSuchMethodException {

        // getMethod throws NoSuchMethodException when a named public method does not exist, and
        // that exception leaves this method with the cache still empty.
        if (TextUtils.isEmpty(scriptConfigJson)) {
            final String objName = getJsObjName();
            TScriptConfigHelper helper = TScriptConfigHelper.getInstance();
            
            Class<?> clazz = this.getClass();
            helper.putFieldConfig(objName, "width", null, clazz.getMethod("setWidth", int.class),
                    true);
            helper.putFieldConfig(objName, "height", null, clazz.getMethod("setHeight", int.class),
                    true);

            helper.putFieldConfig(objName, "margin", null, clazz.getMethod("setMargin", String.class));
            helper.putFieldConfig(objName, "marginLeft", null,
                    clazz.getMethod("setMarginLeft", int.class), true);
            helper.putFieldConfig(objName, "marginTop", null,
                    clazz.getMethod("setMarginTop", int.class), true);
            helper.putFieldConfig(objName, "marginRight", null,
                    clazz.getMethod("setMarginRight", int.class), true);
            helper.putFieldConfig(objName, "marginBottom", null,
                    clazz.getMethod("setMarginBottom", int.class), true);

            helper.putFieldConfig(objName, "padding",null, clazz.getMethod("setPadding", String.class));
            helper.putFieldConfig(objName, "paddingLeft", null,
                    clazz.getMethod("setPaddingLeft", int.class), true);
            helper.putFieldConfig(objName, "paddingTop", null,
                    clazz.getMethod("setPaddingTop", int.class), true);
            helper.putFieldConfig(objName, "paddingRight", null,
                    clazz.getMethod("setPaddingRight", int.class), true);
            helper.putFieldConfig(objName, "paddingBottom", null,
                    clazz.getMethod("setPaddingBottom", int.class), true);

            helper.putFieldConfig(objName, "display", clazz.getMethod("getDisplay"),
                    clazz.getMethod("setDisplay", String.class));
            helper.putFieldConfig(objName, "opacity",null, clazz.getMethod("setOpacity", String.class));
            helper.putFieldConfig(objName, "transition",null, clazz.getMethod("setTransition", String.class));
            helper.putFieldConfig(objName, "overflow",null, clazz.getMethod("setOverflow", String.class));
            helper.putFieldConfig(objName, "zIndex",null, clazz.getMethod("setzIndex", int.class));

            helper.putFieldConfig(objName, "position",null, clazz.getMethod("setPosition", String.class));
            helper.putFieldConfig(objName, "top", clazz.getMethod("getTop"),
                    clazz.getMethod("setTop", int.class), true);
            helper.putFieldConfig(objName, "left", clazz.getMethod("getLeft"),
                    clazz.getMethod("setLeft", int.class), true);
            helper.putFieldConfig(objName, "right", clazz.getMethod("getRight"),
                    clazz.getMethod("setRight", int.class), true);
            helper.putFieldConfig(objName, "bottom", clazz.getMethod("getBottom"),
                    clazz.getMethod("setBottom", int.class), true);

            helper.putFieldConfig(objName, "textAlign",null, clazz.getMethod("setTextAlign", String.class));
            helper.putFieldConfig(objName, "webkitBoxOrient",null,
                    clazz.getMethod("setOrientation", String.class));
            helper.putFieldConfig(objName, "webkitBoxPack",null,
                    clazz.getMethod("setWebkitBoxPack", String.class));
            helper.putFieldConfig(objName, "webkitBoxFlex",null,
                    clazz.getMethod("setWebkitBoxFlex", float.class));

            helper.putFieldConfig(objName, "webkitBoxAlign",null,
                    clazz.getMethod("setWebkitBoxAlign", String.class));

            helper.putFieldConfig(objName, "color",clazz.getMethod("getColor"),
                    clazz.getMethod("setColor", String.class));
            helper.putFieldConfig(objName, "backgroundColor",null,
                    clazz.getMethod("setBackgroundColor", String.class));
            helper.putFieldConfig(objName, "cssText", clazz.getMethod("getCssText"),
                    clazz.getMethod("setCssText", String.class));
            
            /**max-width,max-height,font-size 不支持获取**/
            helper.putFieldConfig(objName, "maxWidth",null, clazz.getMethod("setMaxWidth", int.class),
                    true);
            helper.putFieldConfig(objName, "maxHeight",null, clazz.getMethod("setMaxHeight", int.class),
                    true);

            helper.putFieldConfig(objName, "fontSize",null, clazz.getMethod("setFontSize", int.class),
                    true);
            
            // Cached after the first full build; later calls return this string without touching
            // the helper.
            scriptConfigJson = helper.getScriptJsonString(objName);
        }
        return scriptConfigJson;
    }
    
	/**
	 * After onload, these params are registered for layout before the new size is stored.
	 */
	public void setFontSize(int fontSize) {
		if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()){
	          AnimatorLayoutUtil.getInstance().addParamToLayout(this);
	    }
		this.textSize = fontSize;
	}

    public void setMaxWidth(int maxWidth) {
        if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()){
          AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.maxWidthStr = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()){
                AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.maxHeightStr = maxHeight;
    }
    
    public void setMinHeight(int minHeight) {
        if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()){
                AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.minHeightStr = minHeight;
    }
    
    public String getCssText(){
    	return cssText;
    }
    
    /**
     * The text is appended to cssText and then applied through parseStyle. For example
     * "width:10px" followed by "color:red" leaves cssText as "width:10pxcolor:red".
     */
    public void setCssText(String cssText) {
    	this.cssText += cssText;
		this.parseStyle(cssText);
		if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()){
	          AnimatorLayoutUtil.getInstance().addParamToLayout(this);
	    }
	}

    public void setColor(String color) {
        this.setTextColorAt(color, 0);
    }

    /**
     * The stored color is normalised with parseStandarColor. The live view is updated only when it
     * is a TextView and onload has run, and that update uses parseColor on the raw value.
     */
    private void setTextColorAt(final String value, int index){
    	if (textColors == null){
    		textColors = new String[3];
    	}
    	textColors[index] = UiUtil.parseStandarColor(value);
    
    	if(this.view instanceof TextView){
    	   if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()){
    	    		((TextView) view).setTextColor(UiUtil.parseColor(value));
    	    		AnimatorLayoutUtil.getInstance().addParamToLayout(this);
    	   }
        }
    }

    public void setBackgroundImage(String uri) {
        this.setBackgroundImage(uri, 0);
    }

    /**
     * index picks the slot in the three-entry image array. The background is rebuilt at once only
     * when the view is a TextView and onload has run.
     */
    public void setBackgroundImage(String uri, int index) {
    	if (bgImages == null){
    		bgImages = new String[3];
    	}
    	bgImages[index] = uri;
    	if (this.view instanceof TextView){
    		if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()){
    	    		this.templateElement.initBackground(this.templateElement.getWindow().getContext());
    			AnimatorLayoutUtil.getInstance().addParamToLayout(this);
    	    }
    	}
    }

    /**
     * Clears all three slots, so earlier active and disabled colors are dropped before slot 0 is
     * set.
     */
    public void setBackgroundColor(String color) {
    	this.bgColors = null;
        this.setBackgroundColorAt(color, 0);
    }
    
    /**
     * Stores the raw color text, unlike text colors. After onload the background is rebuilt
     * whatever the view type.
     */
    private void setBackgroundColorAt(final String value, int index){
    	if (bgColors == null){
    		bgColors = new String[3];
    	}
    	bgColors[index] = value;
    	if (templateElement != null && templateElement.getWindow().isExecutedOnload()){
	    		templateElement.initBackground(templateElement.getWindow().getContext());
	            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
    	}
    }

    public void setTextAlign(String textAlign) {
        contentAlign = AlignType.valueOf(textAlign);
        notifyParamsChanged();
    }
    
    /**
     * Before onload this does nothing; after it, these params are handed to AnimatorLayoutUtil.
     */
    private void notifyParamsChanged(){
    	if (templateElement != null && templateElement.getWindow().isExecutedOnload()){
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
    	}
    }

    /**
     * Any value other than "vertical", including null, gives 0.
     */
    public void setOrientation(String orientation) {
        this.orientation = TextUtils.equals("vertical", orientation) ? 1 : 0;
        notifyParamsChanged();
    }

    /**
     * Registration here depends on hasOnreloadFunc, not on isExecutedOnload as in the other
     * setters.
     */
    public void setWebkitBoxFlex(float boxFlex) {
        if (this.templateElement != null && this.templateElement.getWindow().hasOnreloadFunc()) {
              AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.weight = boxFlex;
    }

    public void setWebkitBoxPack(String webkitBoxPack) {
        this.contentAlignH = AlignType.valueOf(webkitBoxPack);
        notifyParamsChanged();
    }

    public void setWebkitBoxAlign(String webkitBoxAlign) {
        this.contentAlignV = AlignType.valueOf(webkitBoxAlign);
        notifyParamsChanged();
    }

    /**
     * An unknown or null name makes valueOf throw, and the catch sets staticc. No relayout is
     * requested.
     */
    public void setPosition(String position) {
        try {
            this.positionType = PositionType.valueOf(position);
        } catch (Exception e) {
           this.positionType = PositionType.staticc;
        }

    }
    

    /**
     * Converts the stored pixel value by dividing by UiUtil.DP and truncating; with a DP of 3, 100
     * gives 33.
     */
    public int getLeft() {
        return (int) (positionsInt[0] / UiUtil.DP);
    }

    public int getTop() {
        return (int) (positionsInt[1] / UiUtil.DP);
    }

    public int getRight() {
        return (int) (positionsInt[2] / UiUtil.DP);
    }

    public int getBottom() {
        return (int) (positionsInt[3] / UiUtil.DP);
    }

    /**
     * The value goes to positions slot 1, or to the animator under "top".
     */
    public void setTop(final int top) {
        if (!addAnimationHolder("top", Integer.valueOf(top), false)) {
            this.positions[1] = top;
        }
    }

    public void setLeft(int left) {
        if (!addAnimationHolder("left", Integer.valueOf(left), false)) {
            this.positions[0] = left;
        }
    }

    public void setBottom(int bottom) {
        if (!addAnimationHolder("bottom", Integer.valueOf(bottom), false)) {
            this.positions[3] = bottom;
        }
    }

    public void setRight(int right) {
        if (!addAnimationHolder("right", Integer.valueOf(right), false)) {
            this.positions[2] = right;
        }
    }

    /**
     * Stored without notifying layout, so it takes effect only on a later layout pass.
     */
    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }
    
    /**
     * Removes every 's', so "0.3s" becomes "0.3" and gives 300 ms. "300ms" leaves "300m", which
     * Float.valueOf rejects with an exception. A time of zero or less turns off animation and
     * keeps the earlier mTransition.
     */
    public void setTransition(String transition) {
        transition = transition.contains("s") ? transition.replace("s", "") : transition;
        float time = Float.valueOf(transition);
        if (time > 0) {
            mTransition = (int)(1000 * time);
        } else {
            mNeedAnim = false;
        }
       
    }

    /**
     * An unknown name is silently ignored and the previous overflow type stays.
     */
    public void setOverflow(String overflow) {
        try {
            this.contentOverflow = OverflowType.valueOf(overflow);
        } catch (Exception e) {
        }
    }

    /**
     * Float.valueOf throws for non-numeric text. A negative value is stored but not applied. For
     * body the parent view's alpha is set too, and registration for layout happens only on API
     * level 11 or higher.
     */
    public void setOpacity(String opacity) {
        this.opacity = Float.valueOf(opacity);
        if (this.opacity >= 0 && this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()) { 
        	UiUtil.setAlpha(view, this.opacity);
        	if (this.viewType == ViewType.body){
        		 UiUtil.setAlpha((View)view.getParent(), this.opacity);
        	 }
             
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            	 AnimatorLayoutUtil.getInstance().addParamToLayout(this);
            }
        }
    }

    /**
     * Empty text is ignored. The raw string is always kept, but layoutType changes only for a
     * recognised name. After onload NONE hides the view with GONE and any other type shows it,
     * which needs view to be non-null.
     */
    public void setDisplay(final String display) {
        if (!TextUtils.isEmpty(display)){  

        	this.displayStr = display;
            LayoutType type = LayoutType.valuesOf(display);
            if (type != null) {
            	this.layoutType = type;
            	if (this.templateElement != null && this.templateElement.getWindow().isExecutedOnload()) {
            		if (type == LayoutType.NONE){
            			this.view.setVisibility(View.GONE);
            		} else {
            			this.view.setVisibility(View.VISIBLE);
            		}
            		AnimatorLayoutUtil.getInstance().addParamToLayout(this);
            	}
            }
        }
    }
    
    public String getDisplay(){   	
    	return this.displayStr;
    }

    /**
     * Returns the normalised slot-0 text color, or "default" when none is set.
     */
    public String getColor(){
    	return (textColors != null && textColors.length > 0 ) ?
    			(textColors[0] != null ? textColors[0] : "default") : "default"; 
    }

    @Override
    public String getJsObjName() {
        // Used as the object name for the script field config built in getScriptConfigJson.
        return "style";
    }

    /**
     * 节点销毁，清除引用
     */
    public void destroy() {
        // Drops references to the view, the element, the strings and the enum values, then sets
        // destroyed. Fields not listed here, such as the size arrays and markableProps, keep their
        // values.
        viewType = null;
        src = null;
        defaultValue = null;
        layoutType = null;
        textColors = null;
        borderColor = null;
        bgColors = null;
        contentAlign = null;
        contentAlignH = null;
        contentAlignV = null;
        textDecoration = null;
        textOverflow = null;
        whiteSpace = null;
        text = null;
        id = null;
        onClickScript = null;
        onLoadScript = null;
        onLongClickScript = null;
        fontWeight = null;
        hint = null;
        href = null;
        view = null;
        visibleStr = null;
        this.displayStr = null;
        parentLayoutType = null;
        scaleType = null;
        templateElement = null;
        classes = null;
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed ;
    }

     /**
     * @see com.alipay.android.app.template.TScriptable#getWindowHashCode()
     */
    @Override
    public int getWindowHashCode() {

        // Needs templateElement to be set; after destroy or before setTemplateElement this throws
        // a NullPointerException.
        return this.templateElement.getWindow().hashCode();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
    	// Object.clone copies fields shallowly, so every array is replaced with a fresh copy below
    	// to keep edits from passing between the copy and the original. view is cleared so the
    	// copy is not tied to the original's view. templateElement, animator and markableProps
    	// stay shared.
    	TemplateLayoutParams param = (TemplateLayoutParams) super.clone();
    	param.view = null;
    	param.borders = new int[this.borders.length];
    	System.arraycopy(borders, 0, param.borders, 0, borders.length);
    	
    	param.margins = new int[this.margins.length];
    	System.arraycopy(margins, 0, param.margins, 0, margins.length);
    	
    	param.paddings = new int[this.paddings.length];
    	System.arraycopy(paddings, 0, param.paddings, 0, paddings.length);
    	
    	param.positions = new int[this.positions.length];
    	System.arraycopy(positions, 0, param.positions, 0, positions.length);
    	
    	param.positionsInt = new int[this.positionsInt.length];
    	System.arraycopy(positionsInt, 0, param.positionsInt, 0, positionsInt.length);
    	
    	if(textColors != null){
    		param.textColors = new String[this.textColors.length];
    		System.arraycopy(textColors, 0, param.textColors, 0, textColors.length);
    	}
    	
    	if(bgColors != null){
    		param.bgColors = new String[this.bgColors.length];
    		System.arraycopy(bgColors, 0, param.bgColors, 0, bgColors.length);
    	}
    	
    	if(bgImages != null){
    		param.bgImages = new String[this.bgImages.length];
    		System.arraycopy(bgImages, 0, param.bgImages, 0, bgImages.length);
    	}
    	
    	if(classes != null){
    		param.classes = new String[this.classes.length];
    		System.arraycopy(classes, 0, param.classes, 0, classes.length);
    	}
    	
    	// valueOf(name()) gives the same enum constant, so the copy has the same alignment,
    	// decoration, overflow and position types as the original.
    	if (this.contentAlign != null)
    		param.contentAlign = AlignType.valueOf(this.contentAlign.name());
    	
    	if (this.contentAlignH != null)
    		param.contentAlignH = AlignType.valueOf(this.contentAlignH.name());
    	
    	if (this.contentAlignV != null)
    		param.contentAlignV = AlignType.valueOf(this.contentAlignV.name());
    	
    	if (this.textDecoration != null)
    		param.textDecoration = DecorationType.valueOf(this.textDecoration.name());
    	
    	if (this.textOverflow != null)
    		param.textOverflow = OverflowType.valueOf(this.textOverflow.name());
        
    	if (this.contentOverflow != null)
    		param.contentOverflow = OverflowType.valueOf(this.contentOverflow.name());
    	
    	if (this.positionType != null)
    		param.positionType = PositionType.valueOf(this.positionType.name());
    	
		return param;
    }
}
