/*
 * Host callbacks for one share-template list item, covering clicks, binding at a position,
 * template checks and font downloads from a URL to a file path.
 */
package com.taobao.movie.android.app.member.ui.listener;

import com.taobao.movie.android.integration.member.model.ShareTemplateMo;

public interface TemplateItemListener {
    /**
     * item点击事件
     */
    void onItemClick(ShareTemplateMo.CommentShareTemplate data);


    boolean downloadFont(ShareTemplateMo.CommentShareTemplate data, String fontUrl, String filePath);

    void checkTemplate(ShareTemplateMo.CommentShareTemplate data);

    void onBindItem(ShareTemplateMo.CommentShareTemplate data, int position);

}
