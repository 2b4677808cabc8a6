package com.taobao.movie.android.integration.sharetoken.model;

import java.io.Serializable;

/**
 * <pre>
 * desc:	描述		string
 * tppTitle:	标题（alert时使用）		string
 * tppIcon:	图标（alert时使用）		string
 * btnRightHref:	跳转链接（alert时使用）		string
 * tppRightBtnDesc:	按钮文案（alert时使用）		string
 * </pre>
 */
public class ShareInfoMo implements Serializable {
    /**
     * desc is the general text; the other four fields fill the alert.
     */
    public String desc;
    public String tppTitle;
    public String tppIcon;
    public String btnRightHref;
    public String tppRightBtnDesc;
}
