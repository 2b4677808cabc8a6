/*
 * Synced notification record extending SyncableMsg, with a type string, title, description, link
 * URL and icon.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.common.sync.model.SyncableMsg;

public class NoticeMo extends SyncableMsg {
    /**
     * 通知类型
     */
    public String notificationType;
    public String title;
    public String desc;
    public String url;
    public String icon;
}
