package unnamed;

/** Posted on the event bus after a reply to this comment was sent. */
public class ReplyCommentEvent {

    public final Object comment;

    public ReplyCommentEvent(Object comment) {
        this.comment = comment;
    }
}
