/*
 * Receives loaded seat theme bitmaps, in two lists, and hands both lists to a fragment helper once
 * for each of the fragment's two seat tables, seatTable and seatTable2.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.graphics.Bitmap;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.seat.ui.util.SeatThemeImageLoadListener;

import java.util.List;

class SelectSeatFragment$21$1 implements SeatThemeImageLoadListener {
    final SelectSeatFragment$21 parent;

    SelectSeatFragment$21$1(SelectSeatFragment$21 parent) {
        this.parent = parent;
    }

    @Override
    public void onThemeImagesLoaded(List<Bitmap> sizeOneImages, List<Bitmap> sizeTwoImages) {

            dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // When the fragment is no longer added, the images are dropped and neither table is
        // touched.
        if (this.parent.this$0.isAdded()) {
            // Both calls get the same two lists, first for seatTable and then for seatTable2.
            SelectSeatFragment.access$3000(this.parent.this$0, this.parent.this$0.seatTable, sizeOneImages, sizeTwoImages);
            SelectSeatFragment.access$3000(this.parent.this$0, this.parent.this$0.seatTable2, sizeOneImages, sizeTwoImages);
        }

    }
}
