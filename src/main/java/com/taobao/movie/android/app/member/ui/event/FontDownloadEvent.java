/*
 * Carries a share template and a state code for EventBus posts; state stays 0 unless the font
 * download listener sets -1 (failure) or 1 (success).
 */
package com.taobao.movie.android.app.member.ui.event;

import com.taobao.movie.android.integration.member.model.ShareTemplateMo;

public class FontDownloadEvent {
    public int state = 0;
    public ShareTemplateMo.CommentShareTemplate template;

    public FontDownloadEvent(ShareTemplateMo.CommentShareTemplate template) {
        this.template = template;
    }
}
