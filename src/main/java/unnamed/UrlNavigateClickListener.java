/*
 * Click listener tied to one link row. On click it passes the clicked view's context and the row's
 * link URL to MovieNavigator.canOpenUrl, unless the hook supports id "1" and takes the call.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class UrlNavigateClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LinkListAdapter.LinkViewHolder item;

    /**
     * The adapter argument is not stored; only the holder is kept for reading the link at click
     * time.
     */
    UrlNavigateClickListener(LinkListAdapter adapter, LinkListAdapter.LinkViewHolder holder) {
        this.item = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            MovieNavigator.canOpenUrl(view.getContext(), this.item.link.url);
        }
    }
}
