/*
 * Maps the tag names used for generic page elements to enum constants; getType gives a constant's
 * tag, and getElementType reverses that by scanning values() in declaration order.
 */
package com.alipay.android.app.ui.quickpay.uielement;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 通用页面元素的类型
 */
public enum ElementType {
    // 标签:label,富文本:richtext,
    // 单行：input,多行:textarea,明文密码框:password,数字键盘的密码框:spassword,
    // 复选框:checkbox,单选框:radio
    // 注释：span，超链接:link,下拉框:combox,图标:icon,
    // 图片:img,按钮:button,表单提交:submit,追加自定义的元素:component,
    // web嵌套:web,
    // 分隔线元素:line
    Label("label"),
    RichText("richtext"),
    Input("input"),
    TextArea("textarea"),
    Password("password"),
    SimplePassword("spassword"),
    CheckBox("checkbox"),
    Radio("radio"),
    Span("span"),
    Link("link"),
    Combox("combox"),
    Icon("icon"),
    Img("img"),
    Button("button"),
    Sbmit("submit"),
    Component("component"),
    WebView("web"),
    Line("line"),
    SelectButton("selectButton"),// 类似下拉框的选择按钮
    
    Title("title"),
    Block("block"),
    Cell("cell"),
    IndexList("indexlist"),
    Switch("switch"),
    RadioGroup("radiogroup"),
    FingerPwd("fingerpwd");

    /**
     * Tag given at construction; the tags all differ even when case is ignored, so a lookup
     * matches at most one constant.
     */
    private String mType;

    ElementType(String type) {
        mType = type;
    }

    public String getType() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return mType;
    }

    /**
     * Matching ignores case, so "SPASSWORD" and "spassword" both give SimplePassword, and
     * "selectbutton" gives SelectButton; an unknown name returns null, and so does null because
     * equalsIgnoreCase(null) is false, so callers must check the result.
     */
    public static ElementType getElementType(String type) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        for (ElementType elementType : values()) {
            if (elementType.getType().equalsIgnoreCase(type)) {
                return elementType;
            }
        }

        return null;
    }

}
