/*
 * Routes a click to one of two static handlers on AiyiCityInfoViewHolder, picked by the kind fixed
 * at construction, so one listener class serves both the item area and the buy action of the same
 * holder.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.aiyicity.AiyiCityInfoViewHolder;

public final /* synthetic */ class AiyiCityClickListener implements View.OnClickListener {
    public final /* synthetic */ AiyiCityInfoViewHolder holder;
    public final /* synthetic */ int kind;

    public /* synthetic */ AiyiCityClickListener(AiyiCityInfoViewHolder aiyiCityInfoViewHolder, int i) {
        this.kind = i;
        this.holder = aiyiCityInfoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AiyiCityInfoViewHolder aiyiCityInfoViewHolder = this.holder;
        // Kind 0 opens the item; every other value, not only 1, falls through to the buy handler.
        switch (i) {
            case 0:
                AiyiCityInfoViewHolder.onItemClick(aiyiCityInfoViewHolder, view);
                return;
            default:
                AiyiCityInfoViewHolder.onBuyClick(aiyiCityInfoViewHolder, view);
                return;
        }
    }
}
