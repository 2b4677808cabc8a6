package unnamed;

import com.taobao.movie.android.integration.member.model.ShareTemplateMo;

/** Event bus message: the font of this share template finished downloading. */
public class FontDownloadEvent {

    public final ShareTemplateMo.CommentShareTemplate template;

    public FontDownloadEvent(ShareTemplateMo.CommentShareTemplate template) {
        this.template = template;
    }
}
