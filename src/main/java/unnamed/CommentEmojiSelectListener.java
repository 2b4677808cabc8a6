/*
 * Adapts the emoji panel's selection callback to a comment input, inserting each picked emoji into
 * the CommentEditText given at construction.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.widget.EmojiPanelView;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.commonui.widget.richtext.Emoji;
import com.taobao.movie.android.commonui.widget.richtext.RichEditText;

public final class CommentEmojiSelectListener implements EmojiPanelView.SelectEmojiCallback{
    public final CommentEditText editText;

    public CommentEmojiSelectListener(CommentEditText commentEditText) {
        this.editText = commentEditText;
    }

    @Override
    public final void onEmojiSelected(Emoji emoji) {
        RichEditText commentEditText = this.editText;
        // A null editText turns selections into no-ops instead of throwing.
        if (commentEditText != null) {
            commentEditText.addEmoji(emoji);
        }
    }
}
