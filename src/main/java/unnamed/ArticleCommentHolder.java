/*
 * Holds one ArticleComment2 in a public field set at construction.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.ArticleComment2;

public class ArticleCommentHolder {

    public ArticleComment2 comment;
    public ArticleCommentHolder(ArticleComment2 model) {
        this.comment = model;
    }
}
