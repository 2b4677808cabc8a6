/*
 * Pairs a comment share template with a public, mutable selected value that starts at 0.
 */
package unnamed;

import com.taobao.movie.android.integration.member.model.ShareTemplateMo;

public class ShareTemplateHolder {
    public int selected = 0;
    public ShareTemplateMo.CommentShareTemplate template;

    public ShareTemplateHolder(ShareTemplateMo.CommentShareTemplate commentShareTemplate) {
        this.template = commentShareTemplate;
    }
}
