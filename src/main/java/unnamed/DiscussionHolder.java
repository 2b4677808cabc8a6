/*
 * Plain holder pairing a DiscussionMo with its display content, a highlight flag and a timestamp.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

public class DiscussionHolder {
    /**
     * 评论mo
     */
    public DiscussionMo discussion;

    /**
     * 高亮评论内容
     */
    public String content;

    /**
     * 是否高亮名称显示
     */
    public boolean highlighted;

    public long timestamp;

}
