package unnamed;

import android.view.View;

import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType;
import com.taobao.movie.android.app.search.v2.component.SearchResultRenderHelperKt;

/**
 * The card background of a search result row by its place in the group (top, bottom, single,
 * middle); SearchResultRenderHelperKt picks the selector. The four names are those callers use.
 */
public final class CinemaBackgroundRenderer {

    private CinemaBackgroundRenderer() {
    }

    public static void render(View view, ResultItemType itemType) {
        SearchResultRenderHelperKt.applyItemBackground(view, itemType);
    }

    public static void renderBackground(View view, ResultItemType itemType) {
        render(view, itemType);
    }

    public static void setCardBackground(View view, ResultItemType itemType) {
        render(view, itemType);
    }

    public static void setRenderSearchResultCardBg(View view, ResultItemType itemType) {
        render(view, itemType);
    }
}
