/*
 * Routes a click to one of four static handlers on the channel page tab fragment, chosen by the
 * integer given at construction. One listener class can therefore serve several views.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment;

public final class TabClickListener implements View.OnClickListener {
    public final int which;
    public final BricksChannelPageTabFragment fragment;

    public TabClickListener(BricksChannelPageTabFragment bricksChannelPageTabFragment, int i) {
        this.which = i;
        this.fragment = bricksChannelPageTabFragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 1 and 2 go to the tab item, back and title item handlers. Any other value,
        // negative ones included, goes to the search auto handler.
        switch (this.which) {
            case 0:
                BricksChannelPageTabFragment.onTabItemClick(this.fragment, view);
                return;
            case 1:
                BricksChannelPageTabFragment.onBackClick(this.fragment, view);
                return;
            case 2:
                BricksChannelPageTabFragment.onTitleItemClick(this.fragment, view);
                return;
            default:
                BricksChannelPageTabFragment.onSearchAutoClick(this.fragment, view);
                return;
        }
    }
}
