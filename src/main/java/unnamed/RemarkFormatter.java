package unnamed;

import cn.ixtanix.commonbusiness.util.CommentUtil;

/** The word for a 10-point remark, e.g. 8 gives "推荐"; 0 gives "". See {@link CommentUtil}. */
public final class RemarkFormatter {

    private RemarkFormatter() {
    }

    public static String formatRemark(float remark) {
        return CommentUtil.getRatingLabel(remark);
    }
}
