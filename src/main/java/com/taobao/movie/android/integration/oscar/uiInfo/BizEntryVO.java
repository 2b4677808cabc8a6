/*
 * Serializable business-entry data with icon, link, name and code strings; isValidData treats an
 * entry as usable only when both icon and link are non-empty.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import android.text.TextUtils;

import java.io.Serializable;

public class BizEntryVO implements Serializable {
    public String bizIcon;
    public String bizUrl;
    public String bizName;
    public String bizCode;

    public boolean isValidData() {
        if(!TextUtils.isEmpty(bizIcon) && !TextUtils.isEmpty(bizUrl)){
            return true;
        }
        return false;
    }
}
