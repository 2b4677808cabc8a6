/*
 * Looks up a single Emoji by its placeholder string, possibly returning null, and supplies the
 * full list of emojis.
 */
package com.taobao.movie.android.commonui.widget.richtext;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IEmojiProvider {
    @Nullable Emoji provide(@NotNull String placeholderTxt);
    @NotNull List<Emoji> provideAll();
}
