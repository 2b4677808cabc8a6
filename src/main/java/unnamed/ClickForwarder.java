/*
 * Routes view clicks to seven different receivers through one OnClickListener type. A constructor
 * stores the receiver, a number identifying its type, and the item position it was given. onClick
 * then switches on that number and calls the matching static handler with the receiver, the stored
 * position and the clicked view. The position is fixed when the listener is built, so every click
 * on that listener reports the same position.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.ProjectPicAndVideoAdapter;

import com.alibaba.pictures.bricks.component.project.tour2.DMTourProjectAdapter;
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageAdapter;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModuleImpl;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentKeyWordItem;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentDetailItem;
import com.taobao.movie.android.app.ui.product.item.DMPrivilegeItem;

public final class ClickForwarder implements View.OnClickListener {
    /**
     * Assigned by the constructors in the range 0 to 6; the constructors appear out of numeric
     * order, so the value set in each one must match its case in onClick.
     */
    public final int kind;
    /**
     * Copied unchanged into every call; for example new ClickForwarder(pagerModule, 2) gives kind
     * 3, and onClick(v) then calls PagerModuleImpl.onPageItemClick(pagerModule, 2, v).
     */
    public final int position;
    public final Object target;

    public ClickForwarder(DMTourProjectAdapter dMTourProjectAdapter, int i) {
        this.kind = 1;
        this.target = dMTourProjectAdapter;
        this.position = i;
    }

    public ClickForwarder(ProjectPicAndVideoAdapter projectPicAndVideoAdapter, int i) {
        this.kind = 0;
        this.target = projectPicAndVideoAdapter;
        this.position = i;
    }

    public ClickForwarder(CommentKeyWordItem commentKeyWordItem, int i) {
        this.kind = 4;
        this.target = commentKeyWordItem;
        this.position = i;
    }

    public ClickForwarder(SlidingTagImageAdapter slidingTagImageAdapter, int i) {
        this.kind = 2;
        this.target = slidingTagImageAdapter;
        this.position = i;
    }

    public ClickForwarder(PagerModuleImpl pagerModuleImpl, int i) {
        this.kind = 3;
        this.target = pagerModuleImpl;
        this.position = i;
    }

    public ClickForwarder(DMPrivilegeItem dMPrivilegeItem, int i) {
        this.kind = 6;
        this.target = dMPrivilegeItem;
        this.position = i;
    }

    public ClickForwarder(FilmCommentDetailItem.MAdapter mAdapter, int i) {
        this.kind = 5;
        this.target = mAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProjectPicAndVideoAdapter.onItemClick((ProjectPicAndVideoAdapter) this.target, this.position, view);
                return;
            case 1:
                DMTourProjectAdapter.onMoreCityClick((DMTourProjectAdapter) this.target, this.position, view);
                return;
            // The receiver here is the adapter, yet the handler is a static method of its nested
            // image view holder class.
            case 2:
                SlidingTagImageAdapter.BasicImageViewHolder.onImageClick((SlidingTagImageAdapter) this.target, this.position, view);
                return;
            case 3:
                PagerModuleImpl.onPageItemClick((PagerModuleImpl) this.target, this.position, view);
                return;
            case 4:
                CommentKeyWordItem.onKeyWordClick((CommentKeyWordItem) this.target, this.position, view);
                return;
            case 5:
                FilmCommentDetailItem.MAdapter.onItemClick((FilmCommentDetailItem.MAdapter) this.target, this.position, view);
                return;
            default:
                DMPrivilegeItem.onPrivilegeClick((DMPrivilegeItem) this.target, this.position, view);
                return;
        }
    }
}
