/*
 * Routes clicks from a further-comment item on the film detail page to one of five static handlers
 * on FilmDetailFurtherCommentViewHolderV2, each given the holder and the clicked view. The int
 * fixed at construction picks the handler.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.furthercomment.FilmDetailFurtherCommentViewHolderV2;

public final class FurtherCommentClickListener implements View.OnClickListener {
    // Selects which view holder click handler onClick() forwards to
    public final int switching_field;
    public final FilmDetailFurtherCommentViewHolderV2 viewHolder;

    public FurtherCommentClickListener(FilmDetailFurtherCommentViewHolderV2 filmDetailFurtherCommentViewHolderV2, int i) {
        this.switching_field = i;
        this.viewHolder = filmDetailFurtherCommentViewHolderV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 to 3 map in order to onHeadImageClick, onFavorClick, onFavorButtonClick and
        // onCommentClick. Any other value, such as 4 or a negative, reaches onCommentButtonClick.
        switch (this.switching_field) {
            case 0:
                FilmDetailFurtherCommentViewHolderV2.onHeadImageClick(this.viewHolder, view);
                return;
            case 1:
                FilmDetailFurtherCommentViewHolderV2.onFavorClick(this.viewHolder, view);
                return;
            case 2:
                FilmDetailFurtherCommentViewHolderV2.onFavorButtonClick(this.viewHolder, view);
                return;
            case 3:
                FilmDetailFurtherCommentViewHolderV2.onCommentClick(this.viewHolder, view);
                return;
            default:
                FilmDetailFurtherCommentViewHolderV2.onCommentButtonClick(this.viewHolder, view);
                return;
        }
    }
}
