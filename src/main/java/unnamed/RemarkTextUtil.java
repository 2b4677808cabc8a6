package unnamed;

import cn.ixtanix.commonbusiness.util.CommentUtil;

/** The word for a 10-point remark, e.g. 8 gives "推荐"; 0 gives "". See {@link CommentUtil}. */
public final class RemarkTextUtil {

    private RemarkTextUtil() {
    }

    public static String getRemarkText(float remark) {
        return CommentUtil.getRatingLabel(remark);
    }
}
