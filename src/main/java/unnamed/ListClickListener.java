/*
 * Lets one listener class serve five controls of a HomepageArtShowTabItem. The which code given at
 * construction picks the static handler: 0 for onTodayHotMoreClick, 1 for onComingSoonMoreClick, 2
 * and 3 for the first and second tab clicks, and any other value for the third tab.
 */
package unnamed;

import android.view.View;

public final class ListClickListener implements View.OnClickListener {
    public final int which;
    public final HomepageArtShowTabItem item;

    public ListClickListener(HomepageArtShowTabItem homepageArtShowTabItem, int i) {
        this.which = i;
        this.item = homepageArtShowTabItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                HomepageArtShowTabItem.onTodayHotMoreClick(this.item, view);
                return;
            case 1:
                HomepageArtShowTabItem.onComingSoonMoreClick(this.item, view);
                return;
            case 2:
                HomepageArtShowTabItem.onFirstTabClick(this.item, view);
                return;
            case 3:
                HomepageArtShowTabItem.onSecondTabClick(this.item, view);
                return;
            default:
                HomepageArtShowTabItem.onThirdTabClick(this.item, view);
                return;
        }
    }
}
