/*
 * Click handler for a cinema item that, when tapped, shows a toast whose text is the phone value
 * read from the item's cinema info.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.CinemaItem;

public class CinemaAddressClickListener implements View.OnClickListener {
    final CinemaItem item;

    public CinemaAddressClickListener(CinemaItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.show(CinemaItem.CinemaInfo.getPhone((CinemaItem.CinemaInfo) CinemaItem.getInfo(item)));
    }
}
