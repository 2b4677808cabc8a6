/*
 * Receives image exposure and click events from the search egg view holder and forwards clicks to
 * the SearchEggController that owns this listener. Both methods first offer the call to the
 * ISurgeon hook under their own id.
 */
package unnamed;

import android.widget.ImageView;

import com.alibaba.pictures.bricks.search.v2.bean.SearchEggs;
import com.alibaba.pictures.bricks.search.v2.viewholder.SearchEggRecommendViewHolderV2;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SearchEggListener implements SearchEggRecommendViewHolderV2.OnEggListener {
    private static transient ISurgeon $surgeonFlag;
    final SearchEggController owner;

    SearchEggListener(SearchEggController searchEggController) {
        this.owner = searchEggController;
    }

    @Override // com.alibaba.pictures.bricks.search.v2.viewholder.SearchEggRecommendViewHolderV2.OnEggListener
    public void onImgExpose(ImageView imageView, SearchEggs.SearchEggHeader searchEggHeader, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Outside the hook, exposures are ignored, because the method has no body beyond this
        // dispatch.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, imageView, searchEggHeader, Integer.valueOf(i)});
        }
    }

    @Override // com.alibaba.pictures.bricks.search.v2.viewholder.SearchEggRecommendViewHolderV2.OnEggListener
    public void onImgClick(SearchEggs searchEggs, ImageView imageView, SearchEggs.SearchEggHeader searchEggHeader, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, searchEggs, imageView, searchEggHeader, Integer.valueOf(i)});
            return;
        }
        // Forwards the click as a static call with the owner first, and passes the header before
        // the image view, an order that differs from this method's parameters.
        SearchEggController.onHeaderClick(this.owner, searchEggs, searchEggHeader, imageView, i);
    }
}
