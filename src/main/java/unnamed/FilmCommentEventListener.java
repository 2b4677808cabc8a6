/*
 * Forwards item events from recycler rows to one of three static handlers on the comment template
 * activity, passing the event code, data and extra unchanged.
 */
package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.member.ui.FilmCommentTemplateActivity;
import com.taobao.movie.android.model.comment.ShowComment;

public final class FilmCommentEventListener implements RecyclerExtDataItem.OnItemEventListener {
    public final int kind;
    public final FilmCommentTemplateActivity activity;

    public FilmCommentEventListener(FilmCommentTemplateActivity filmCommentTemplateActivity, int i) {
        this.kind = i;
        this.activity = filmCommentTemplateActivity;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem.OnItemEventListener
    public final boolean onEvent(int i, Object data, Object extra) {
        // Kinds 0 and 1 are template and tag events. Any other kind treats the data as a
        // ShowComment, so it must be built only for rows whose data has that type, or the cast
        // fails at run time.
        switch (this.kind) {
            case 0:
                return FilmCommentTemplateActivity.onTemplateItemEvent(this.activity, i, data, extra);
            case 1:
                return FilmCommentTemplateActivity.onTagItemEvent(this.activity, i, data, extra);
            default:
                return FilmCommentTemplateActivity.onCommentItemEvent(this.activity, i, (ShowComment) data, extra);
        }
    }
}
