/*
 * The instance methods go through two private helpers. expose ties a hit to a view through
 * UtTracker's exposure builder, and click sends one at once. Both set the page, pass block and
 * item as the spm, write the project id as item_id and append flat key/value pairs. The
 * page-timing forms send custom events with the same page and item_id. The forms for other pages
 * call UtTracker directly or leave the view marking to TrackUtil.
 */
package unnamed;

import android.view.View;

/**
 * Tracking of the show (project) detail page: exposures of its blocks (poster, score, want-see,
 * notice, rank, artists, problems...), clicks on them, and the page's load timing. Each hit is
 * made on the page "page_project_detail" with the block and item as spm and the project id as
 * "item_id". The static forms send a click or set up an exposure on any page.
 */
public final class TrackHelper {

    /**
     * Both fields hold the same object, so callers using either name share it.
     */
    public static final TrackHelper INSTANCE = new TrackHelper();
    public static final TrackHelper instance = INSTANCE;

    private static final String PAGE = "page_project_detail";

    private TrackHelper() {
    }

    /**
     * A missing value is sent as "" rather than as the text "null": str(null) gives "" and str(42)
     * gives "42".
     */
    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * A null view sends nothing, because an exposure needs a view to attach to. kv is a flat key,
     * value, key, value list, handed on unchanged to params.
     */
    private static void expose(View view, String block, String item, Object projectId, String... kv) {
        if (view == null) {
            return;
        }
        // Block and item go to the builder separately; exposeScoreComment(v, p, 2) passes "score"
        // and "comment_2".
        UtTracker.instance.exposure(view).setPageName(PAGE).spm(block, item)
                .put("item_id", str(projectId)).params((Object[]) kv).send();
    }

    /**
     * No view is involved, so the click is sent as soon as this runs, with a null project id
     * becoming "".
     */
    private static void click(String block, String item, Object projectId, String... kv) {
        UtTracker.instance.click().setPageName(PAGE).spm(block, item)
                .put("item_id", str(projectId)).params((Object[]) kv).send();
    }

    // ---- header

    public void trackPoster(View view, Object projectId) {
        expose(view, "top", "poster", projectId);
    }

    public void trackTitleBarImage(View view, Object projectId) {
        expose(view, "top", "titlebar_image", projectId);
    }

    public void setTagExposure(View view, Object projectId) {
        expose(view, "top", "license_tag", projectId);
    }

    public void exposeNotice(View view, Object projectId) {
        expose(view, "notice", "item", projectId);
    }

    public void exposeShowTime(View view, Object projectId) {
        expose(view, "showtime", "item", projectId);
    }

    /**
     * The rating is added as the score argument; a rating of 4.5 is sent as "4.5".
     */
    public void exposeScore(View view, Object projectId, Object rating) {
        expose(view, "score", "item", projectId, "score", str(rating));
    }

    /**
     * This is another name for exposeScore and sends the same hit.
     */
    public void trackScoreShow(View view, Object projectId, Object rating) {
        exposeScore(view, projectId, rating);
    }

    /**
     * The index is part of the item name, so comments 0 and 1 are separate items, "comment_0" and
     * "comment_1".
     */
    public void exposeScoreComment(View view, Object projectId, int index) {
        expose(view, "score", "comment_" + index, projectId);
    }

    public void clickScoreComment(Object projectId, int index) {
        click("score", "comment_" + index, projectId);
    }

    public void trackScoreTag(View view, Object projectId, Object tag, int index) {
        expose(view, "score", "tag_" + index, projectId, "tag", str(tag));
    }

    public void exposeWantSee(View view, Object projectId, Object wantNum) {
        expose(view, "wantsee", "item", projectId, "want_num", str(wantNum));
    }

    public void trackWantSeeShow(View view, Object projectId, Object wantNum) {
        exposeWantSee(view, projectId, wantNum);
    }

    public void exposeRank(View view, Object projectId) {
        expose(view, "rank", "item", projectId);
    }

    public void exposeMarketStall(View view, Object projectId, Object utd) {
        expose(view, "marketstall", "item", projectId, "utd", str(utd));
    }

    public void trackPromotions(View view, Object projectId, Object promotions) {
        expose(view, "promotion", "item", projectId);
    }

    public void exposeServiceEtc(View view, Object projectId) {
        expose(view, "service", "item", projectId);
    }

    public void exposeAtmosphericBanner(View view, Object projectId) {
        expose(view, "atmosphere", "banner", projectId);
    }

    public void clickAtmosphericBanner(Object projectId) {
        click("atmosphere", "banner", projectId);
    }

    // ---- artists, tour, discover

    public void exposeArtist(View view, Object projectId, Object type, Object artistId, int index, Object category) {
        // This uses the same block and item as trackItemShow, and its last value goes under the
        // key category.
        expose(view, "artist", "item_" + index, projectId, "type", str(type), "artist_id", str(artistId),
                "category", str(category));
    }

    /**
     * Same spm as exposeArtist; the last value is sent under theater instead of category.
     */
    public void trackItemShow(View view, Object projectId, Object type, Object artistId, int index, Object theater) {
        expose(view, "artist", "item_" + index, projectId, "type", str(type), "artist_id", str(artistId),
                "theater", str(theater));
    }

    public void trackTourClick(Object projectId, int index) {
        click("tour", "item_" + index, projectId);
    }

    public void trackDiscoverItemClick(View view, Object pageSource, Object item, int index) {
        // The project id here is "", so item_id goes out empty and the page source is the only
        // added argument.
        click("discover", "item_" + index, "", "source", str(pageSource));
    }

    // ---- evaluations and problems

    public void trackEvaluateExposure(View view, Object projectId, Object userId, Object commentId) {
        // The user id is sent under the key usercode, next to the comment id.
        expose(view, "evaluate", "mine", projectId, "usercode", str(userId), "comment_id", str(commentId));
    }

    public void trackMoreShow(View view, Object projectId) {
        expose(view, "evaluate", "more", projectId);
    }

    public void trackMoreExposure(View view, Object projectId) {
        expose(view, "evaluate", "all", projectId);
    }

    public void trackMoreClick(View view, Object projectId) {
        click("evaluate", "all", projectId);
    }

    public void trackProblemItemShow(View view, Object projectId, int index) {
        expose(view, "problem", "item_" + index, projectId);
    }

    // ---- bottom bar

    public void trackBottomClick(Object projectId, Object buttonText, Object status, Object netFinishTime) {
        // The buy button click carries the button's label, its status and the network finish time,
        // each passed through str.
        click("bottom", "buybtn", projectId, "titlelabel", str(buttonText), "status", str(status),
                "net_finish_time", str(netFinishTime));
    }

    public void trackRemindExposure(View view, Object projectId) {
        expose(view, "bottom", "remindbtn", projectId);
    }

    // ---- labels (static)

    public static void trackLabelShow(View view, Object userId, Object projectId, Object labelName, Object pos) {
        // The position becomes part of the item name through str, so a null pos gives the item
        // "label_".
        expose(view, "evaluate", "label_" + str(pos), projectId, "usercode", str(userId), "label", str(labelName));
    }

    public static void trackLabelClick(Object userId, Object projectId, Object labelName, Object pos) {
        click("evaluate", "label_" + str(pos), projectId, "usercode", str(userId), "label", str(labelName));
    }

    // ---- page timing (static)

    public static void onPageResume(Object projectId) {
        // This is a custom event rather than a click or an exposure, with only item_id added.
        UtTracker.instance.newEvent().setPageName(PAGE).setEventName("page_resume").put("item_id", str(projectId)).send();
    }

    public static void onDetailLoadedWhenShowing(Object projectId, Object version, Object netFinishTime) {
        // This is the same event name as onDetailLoadedInBackground; only showing differs, "1"
        // here and "0" there.
        UtTracker.instance.newEvent().setPageName(PAGE).setEventName("detail_loaded").put("item_id", str(projectId))
                .put("version", str(version)).put("net_finish_time", str(netFinishTime)).put("showing", "1").send();
    }

    public static void onDetailLoadedInBackground(Object projectId, Object version, Object netFinishTime) {
        UtTracker.instance.newEvent().setPageName(PAGE).setEventName("detail_loaded").put("item_id", str(projectId))
                .put("version", str(version)).put("net_finish_time", str(netFinishTime)).put("showing", "0").send();
    }

    /** Records when the user went from this project to choosing tickets. */
    public static void putProjectTime(Object projectId, Object time) {
        // A custom goto_sku event carries the time exactly as the caller gives it.
        UtTracker.instance.newEvent().setPageName(PAGE).setEventName("goto_sku").put("item_id", str(projectId))
                .put("time", str(time)).send();
    }

    // ---- any page (static)

    public static void trackControl(String pageName, String controlName) {
        // This calls the varargs form with no pairs, so only the page and control name are sent.
        trackControlOnPage(pageName, controlName);
    }

    public static void trackControlOnPage(String pageName, String controlName, String... kv) {
        // Unlike the private click helper, the page is the caller's and no spm or item_id is set.
        UtTracker.instance.click().setPageName(pageName).setEventName(controlName).params((Object[]) kv).send();
    }

    public static void onClick(String controlName, String[] kv) {
        // No page name is set here, so the page the hit belongs to is left to UtTracker.
        UtTracker.instance.click().setEventName(controlName).params((Object[]) kv).send();
    }

    public static void setExposeTag(View view, String spm) {
        // This only marks the view in TrackUtil; nothing is sent until TrackUtil.trackExposure
        // runs for the view.
        TrackUtil.setExposureTag(view, spm);
    }

    public static void setExposeArgs(View view, String[] kv) {
        TrackUtil.setExposureArgs(view, kv);
    }
}
