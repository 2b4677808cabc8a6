package unnamed;

/**
 * Click tracking of an article row; from tells the list the row was in (1 is the home list).
 */
public final class ArticleTracker {

    private ArticleTracker() {
    }

    public static void track(String articleId, String authorName, int favorCount, int commentCount, String type, int from) {
        TrackLogger.trackArticleItemClick(articleId, authorName, favorCount, commentCount, type, from);
    }
}
