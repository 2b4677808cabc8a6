/*
 * Every public report goes through click or expose, and both of those go through with, so every
 * hit carries the same seven fields before its spm is set and it is sent. Clicks can add extra
 * key/value pairs through params. Exposures carry no extras and are dropped when there is no view.
 * No state is kept between calls, so the methods can be called in any order.
 */
package cn.ixtanix.comment.ut;

import android.view.View;

import unnamed.UtTracker;

/**
 * Tracking of the all-comments page ("evaluate_all"): clicks on a comment and its parts and
 * exposures of its user and more button. Each hit names the comment's place in the list as the
 * spm item and carries the comment, its user, the script, the chosen label and its place.
 */
public final class UtHelper {

    private static final String PAGE = "evaluate_all";

    private UtHelper() {
    }

    /**
     * Null becomes "" so a missing id still goes out as a string. Other values go through
     * String.valueOf, so the int 3 becomes "3" and false becomes "false".
     */
    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static UtTracker with(UtTracker tracker, String commentId, String userId, String scriptId, String labelName,
                                  int labelPos, int position, int tab) {
        // The int arguments labelPos, position and tab are sent as strings under label_index,
        // index and tab.
        return tracker.setPageName(PAGE).put("comment_id", str(commentId)).put("usercode", str(userId))
                .put("script_id", str(scriptId)).put("label", str(labelName)).put("label_index", str(labelPos))
                .put("index", str(position)).put("tab", str(tab));
    }

    private static void click(String block, String commentId, String userId, String scriptId, String labelName,
                              int labelPos, int position, int tab, Object... kv) {
        // The spm item is built from the list position, so a comment at position 2 in block
        // "image" is sent as ("image", "item_2"). The kv pairs reach params as given; callers pass
        // them as alternating keys and values.
        with(UtTracker.instance.click(), commentId, userId, scriptId, labelName, labelPos, position, tab)
                .spm(block, "item_" + position).params(kv).send();
    }

    private static void expose(View view, String block, String commentId, String userId, String scriptId,
                               String labelName, int labelPos, int position, int tab) {
        // With no view there is nothing to attach the exposure to, so nothing is sent.
        if (view == null) {
            return;
        }
        with(UtTracker.instance.exposure(view), commentId, userId, scriptId, labelName, labelPos, position, tab)
                .spm(block, "item_" + position).send();
    }

    public static void reportImageClick(String commentId, String userId, String scriptId, String labelName, String videoId,
                                        int labelPos, int position, int imageIndex, int tab) {
        // Image clicks add the comment's video id, "" when it is null, and the index of the tapped
        // picture.
        click("image", commentId, userId, scriptId, labelName, labelPos, position, tab,
                "video_id", str(videoId), "image_index", str(imageIndex));
    }

    public static void reportItemClick(String commentId, String userId, String scriptId, String labelName, int labelPos,
                                       int position, int tab, boolean focusOnly) {
        // focusOnly goes out as "true" or "false" under "focus"; the praise click sends it the
        // same way.
        click("evaluate", commentId, userId, scriptId, labelName, labelPos, position, tab, "focus", str(focusOnly));
    }

    public static void reportReplyClick(String commentId, String userId, String scriptId, String labelName, int labelPos,
                                        int position, int tab) {
        click("reply", commentId, userId, scriptId, labelName, labelPos, position, tab);
    }

    public static void reportPraiseClick(String commentId, String userId, String scriptId, String labelName, int labelPos,
                                         int position, int tab, boolean focusOnly) {
        click("praise", commentId, userId, scriptId, labelName, labelPos, position, tab, "focus", str(focusOnly));
    }

    public static void reportMoreInfoClick(String commentId, String userId, String scriptId, String labelName, int labelPos,
                                           int position, int tab) {
        click("more", commentId, userId, scriptId, labelName, labelPos, position, tab);
    }

    public static void reportMoreInfoExpose(View view, String commentId, String userId, String scriptId, String labelName,
                                            int labelPos, int position, int tab) {
        expose(view, "more", commentId, userId, scriptId, labelName, labelPos, position, tab);
    }

    public static void reportUserInfoClick(String commentId, String userId, String scriptId, String labelName, int labelPos,
                                           int position, int tab) {
        click("user", commentId, userId, scriptId, labelName, labelPos, position, tab);
    }

    public static void reportUserInfoExpose(View view, String commentId, String userId, String scriptId, String labelName,
                                            int labelPos, int position, int tab) {
        expose(view, "user", commentId, userId, scriptId, labelName, labelPos, position, tab);
    }
}
