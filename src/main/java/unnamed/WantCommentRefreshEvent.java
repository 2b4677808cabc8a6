package unnamed;

/**
 * Posted on the event bus after a "want to see" comment was published, so lists showing it reload.
 */
public class WantCommentRefreshEvent {
}
