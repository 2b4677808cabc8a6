/*
 * Card base holding a round type, title, subtitle and view count; subclasses implement bind().
 */
package unnamed;

import com.taobao.movie.android.common.util.CardRoundType;

public abstract class AbstractCardItem {

    public CardRoundType roundType;

    /**
     * 标题，副标题和需要显示多少个视图
     */
    public String title, subtitle;
    public int count;

    /**
     * 绑定卡片数据
     */
    public abstract void bind();
}
