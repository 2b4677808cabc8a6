package cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush;

import android.text.TextUtils;

import cn.ixtanix.common.app.xflush.XFlushUtil;

/**
 * Monitor reports of the project detail page: loading the detail, "want to see", comments, the
 * customer-service token and the poster. Network errors of the gateway (codes ANDROID_SYS_*) raise
 * no alarm.
 */
public class ProjectDetailXFlushUtil {

    private static final String POINT = "project_detail";

    /** True for codes that are no fault of the page (no code, or a network error). */
    protected static boolean isIgnoredCode(String errCode) {
        return TextUtils.isEmpty(errCode) || errCode.startsWith("ANDROID_SYS_");
    }

    /** The parts of an alarm, joined by "|" (a missing part is left empty). */
    protected static String buildAlarmContent(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('|');
            }
            if (parts[i] != null) {
                sb.append(parts[i]);
            }
        }
        return sb.toString();
    }

    /** Result of loading the detail: success commits, a failure raises an alarm. */
    public static void reportDetail(boolean newPage, String projectId, String code, String msg, String projectName, boolean success) {
        String content = buildAlarmContent(code, msg, projectId, projectName, newPage ? "new" : "old");
        if (success) {
            XFlushUtil.commit("", POINT, content, code, msg);
        } else if (!isIgnoredCode(code)) {
            XFlushUtil.alarm(content, "-3000", "商品详情加载失败");
        }
    }

    public static void reportWantSeeFail(String projectId, String code, String msg) {
        if (!isIgnoredCode(code)) {
            XFlushUtil.alarm(buildAlarmContent(code, msg, projectId), "-3001", "想看失败");
        }
    }

    public static void reportCommentFail(String projectId, String code, String msg) {
        if (!isIgnoredCode(code)) {
            XFlushUtil.alarm(buildAlarmContent(code, msg, projectId), "-3002", "评价加载失败");
        }
    }

    public static void reportAliMeTokenFailure(String projectId, String code, String msg) {
        if (!isIgnoredCode(code)) {
            XFlushUtil.alarm(buildAlarmContent(code, msg, projectId), "-3006", "客服token获取失败");
        }
    }

    public static void reportPosterLoadError(String msg, String url, String projectId) {
        XFlushUtil.alarm(buildAlarmContent(msg, url, projectId), "-3007", "海报加载失败");
    }
}
