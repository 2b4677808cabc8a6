/*
 * Image load listener for a TitleHorizontalViewHolder that reports the success or failure of one
 * of two images back to the holder, and the stored index says which image it watches.
 */
package unnamed;

import com.velnotor.onearch.adapter.component.horizontal.TitleHorizontalViewHolder;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class TitleImageListener implements IImageFailListener, IImageSuccListener {
    public final int index;

    public final TitleHorizontalViewHolder holder;

    public TitleImageListener(TitleHorizontalViewHolder titleHorizontalViewHolder, int i) {
        this.index = i;
        this.holder = titleHorizontalViewHolder;
    }

    @Override
    public void onFail(FailEvent failEvent) {
        // Here 1 picks the second image and anything else picks the first.
        switch (this.index) {
            case 1:
                TitleHorizontalViewHolder.onSecondImageFail(this.holder, failEvent);
                return;
            default:
                TitleHorizontalViewHolder.onFirstImageFail(this.holder, failEvent);
                return;
        }
    }

    @Override
    public void onSuccess(SuccessEvent successEvent) {
        // Here 0 picks the first image and anything else picks the second, so an index such as 2
        // fails to the first image but succeeds to the second.
        switch (this.index) {
            case 0:
                TitleHorizontalViewHolder.onFirstImageSuccess(this.holder, successEvent);
                return;
            default:
                TitleHorizontalViewHolder.onSecondImageSuccess(this.holder, successEvent);
                return;
        }
    }
}
