package unnamed;

import android.view.View;

import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType;
import com.velnotor.onearch.adapter.view.AbsPresenter;

/**
 * The card background of a search result card: on the "all" tab the card joins its group (top,
 * middle, bottom or single card, by the presenter's place in it); elsewhere it stands alone as a
 * round card. The names are those the callers use.
 */
public final class CardBackgroundHelper {

    private CardBackgroundHelper() {
    }

    public static void applyBackground(AbsPresenter<?, ?, ?> presenter, View view) {
        ResultItemType type;
        if (presenter.isOnlyChild()) {
            type = ResultItemType.ROUND_CARD;
        } else if (presenter.isFirstChild()) {
            type = ResultItemType.TOP_ROUND_CARD;
        } else if (presenter.isLastChild()) {
            type = ResultItemType.BOTTOM_ROUND_CARD;
        } else {
            type = ResultItemType.NORMAL_CARD;
        }
        CinemaBackgroundRenderer.render(view, type);
    }

    public static void clearBackground(View view) {
        CinemaBackgroundRenderer.render(view, ResultItemType.ROUND_CARD);
    }

    public static void applyActiveBackground(AbsPresenter<?, ?, ?> presenter, View view) {
        applyBackground(presenter, view);
    }

    public static void applyDefaultBackground(View view) {
        clearBackground(view);
    }

    public static void apply(AbsPresenter<?, ?, ?> presenter, View view) {
        applyBackground(presenter, view);
    }

    public static void reset(View view) {
        clearBackground(view);
    }

    public static void applyCardBackground(AbsPresenter<?, ?, ?> presenter, View view) {
        applyBackground(presenter, view);
    }

    public static void setAllTabBackground(AbsPresenter<?, ?, ?> presenter, View view) {
        applyBackground(presenter, view);
    }

    public static void attach(AbsPresenter<?, ?, ?> presenter, View view) {
        applyBackground(presenter, view);
    }

    public static void applyBackground(View view) {
        clearBackground(view);
    }

    public static void resetCardBackground(View view) {
        clearBackground(view);
    }

    public static void clearCardBackground(View view) {
        clearBackground(view);
    }

    public static void setDefaultBackground(View view) {
        clearBackground(view);
    }
}
