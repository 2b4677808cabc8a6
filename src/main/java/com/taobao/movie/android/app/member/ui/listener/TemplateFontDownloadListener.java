/*
 * Callback asked to download a share template's font, given a nullable template, type and id, and
 * returning a boolean.
 */
package com.taobao.movie.android.app.member.ui.listener;

import com.taobao.movie.android.integration.member.model.ShareTemplateMo;

import org.jetbrains.annotations.Nullable;

public interface TemplateFontDownloadListener {
    boolean downloadFont(@Nullable ShareTemplateMo.CommentShareTemplate data, @Nullable String type, @Nullable String templateId);

}
