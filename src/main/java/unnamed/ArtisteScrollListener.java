/*
 * Scroll listener that fades the artiste detail top bar as the page scrolls.
 */
package unnamed;

import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteDetailFragment;
import com.taobao.movie.combolist.scrollview.ComboScrollView;

public class ArtisteScrollListener implements ComboScrollView.ScrollListener {
    final ArtisteDetailFragment fragment;

    public ArtisteScrollListener(ArtisteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Alpha is the absolute offset divided by fragment.maxHeight, e.g. dy -300 with maxHeight
        // 300 gives 1.
        float alpha = Math.abs(dy) / fragment.maxHeight;
        ToolbarAlphaHelper.updateAlpha(fragment.topBar, alpha);
    }
}
