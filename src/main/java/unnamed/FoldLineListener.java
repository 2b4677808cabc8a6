/*
 * Bundles three unrelated callbacks in one class: the constructor overload stores the owner and a
 * kind, and each callback casts target back to that owner and calls its static hook. Inflation
 * callbacks hand views back to the discuss-guide, deep-article or dynamic-article item; scroll
 * callbacks go to the film detail fragment; login results go to the schedule page's login tip
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDeepArticleItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDynamicArticleItem;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailBaseFragment;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior;
import com.taobao.movie.android.app.ui.filmdiscuss.block.FilmDetailDiscussGuideItem;
import com.taobao.movie.android.app.ui.schedule.fragment.LoginTipItemClickListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;

/**
 * Shared callback; the constructor picks the owner. Kinds 0-2 take pre-inflated views back into
 * their item's pool, kind 3 forwards the film detail page's scroll, kind 4 the login result of the
 * schedule page's login tip.
 */
public final class FoldLineListener implements AsyncLayoutInflater.OnInflateFinishedListener,
        FilmDetailScrollViewBehavior.OnCoordinatorLayoutScrollListener, LoginExtService.OnLoginResultInterface {
    /**
     * Held as Object; only the kind set beside it says which owner class the casts below may
     * assume.
     */
    public final Object target;
    public final int kind;

    public FoldLineListener(FilmDetailDiscussGuideItem target) {
        this.target = target;
        this.kind = 0;
    }

    public FoldLineListener(FilmDetailDeepArticleItem target) {
        this.target = target;
        this.kind = 1;
    }

    public FoldLineListener(FilmDetailDynamicArticleItem target) {
        this.target = target;
        this.kind = 2;
    }

    public FoldLineListener(FilmDetailBaseFragment target) {
        this.target = target;
        this.kind = 3;
    }

    public FoldLineListener(LoginTipItemClickListener target) {
        this.target = target;
        this.kind = 4;
    }

    /**
     * Valid for kinds 0 to 2.
     */
    @Override
    public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
        // For example, an instance built from a FilmDetailDeepArticleItem has kind 1 and calls
        // that item's recyclePreInflatedView.
        switch (kind) {
            case 0:
                FilmDetailDiscussGuideItem.releaseAvatarView((FilmDetailDiscussGuideItem) target, view, resid, parent);
                break;
            case 1:
                FilmDetailDeepArticleItem.recyclePreInflatedView((FilmDetailDeepArticleItem) target, view, resid, parent);
                break;
            // Kind 2 lands here, and so would kinds 3 and 4, whose targets then fail the cast with
            // ClassCastException.
            default:
                FilmDetailDynamicArticleItem.recyclePreInflatedView((FilmDetailDynamicArticleItem) target, view, resid, parent);
                break;
        }
    }

    /**
     * Valid for kind 3.
     */
    @Override
    public void onScroll(int dx, int dy, int type, int totalScrollY, boolean headerVisible) {
        // No kind check: on an instance of another kind the cast throws ClassCastException.
        FilmDetailBaseFragment.callNestedScrollChanged((FilmDetailBaseFragment) target, dx, dy, type, totalScrollY, headerVisible);
    }

    /**
     * Valid for kind 4.
     */
    @Override
    public void OnResultStatus(int status) {
        // Same as onScroll: only a kind 4 instance passes this cast.
        LoginTipItemClickListener.handleItemClick((LoginTipItemClickListener) target, status);
    }
}
