package unnamed;

import com.taobao.movie.android.model.comment.ShowComment;

/**
 * Posted on the event bus when the user asks to write a comment on a discussion; the detail page
 * then opens the keyboard of its comment box. A comment in the event (the single-comment screen)
 * opens the editor on that comment.
 */
public class ShowCommentEvent {

    public ShowComment comment;

    public ShowCommentEvent() {
    }

    public ShowCommentEvent(ShowComment comment) {
        this.comment = comment;
    }
}
