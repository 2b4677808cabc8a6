/*
 * Immutable input for rich-text rendering: a nullable title, a body, and whether to show an empty
 * placeholder when there is no rich text.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class RichInput implements Serializable {

    @Nullable
    public final String title;
    public final String body;

    public final boolean showEmptyHolderWhenNoneRichText;

    /**
     * The two-argument form turns the empty placeholder on.
     */
    public RichInput(@Nullable String title, String body) {
        this.title = title;
        this.body = body;
        this.showEmptyHolderWhenNoneRichText = true;
    }

    public RichInput(@Nullable String title, String body, boolean showEmptyHolderWhenNoneRichText) {
        this.title = title;
        this.body = body;
        this.showEmptyHolderWhenNoneRichText = showEmptyHolderWhenNoneRichText;
    }
}
