/*
 * Image load callback that carries a position, a view and a data object chosen at creation and
 * forwards load results to static handlers, with kind picking the failure handler. The Object
 * fields are cast back to concrete types inside the callbacks.
 */
package unnamed;

import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;

public final class CardImageListener implements IImageFailListener, IImageSuccListener {

    /**
     * Set by the caller in the first constructor and fixed to 2 in the second; onFail branches on
     * it.
     */
    public final int kind;
	public final int position;
	public final Object view;
	public final Object data;

	public CardImageListener(final int position, final com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardView view, final com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardBean data, int kind) {
		this.kind = kind;
		this.position = position;
		this.view = view;
		this.data = data;
	}

	public CardImageListener(final com.alibaba.pictures.bricks.coupon.view.RichTextAdapter view, final int position, final com.alibaba.pictures.bricks.coupon.view.RichTextViewHolder data) {
		this.kind = 2;
		this.view = view;
		this.position = position;
		this.data = data;
	}

	@Override
    public void onFail(FailEvent failEvent) {
        // Only kind 1 reaches the IPStoreItemCardView handler and every other value takes the
        // RichTextAdapter branch, so a listener from the first constructor needs kind 1 for its
        // casts to hold.
        switch (kind) {
			case 1:
				com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardView.onTagIconFailed(position, (com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardView) view, (com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardBean) data, failEvent);
				break;
			default:
				com.alibaba.pictures.bricks.coupon.view.RichTextAdapter.onImageFail((com.alibaba.pictures.bricks.coupon.view.RichTextAdapter) view, position, (com.alibaba.pictures.bricks.coupon.view.RichTextViewHolder) data, failEvent);
				break;
        }
    }

	@Override
    public void onSuccess(SuccessEvent successEvent) {
        // Routed without checking kind, with view and data cast to the IPStoreItemCardView types.
        com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardView.onTagIconLoaded(position, (com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardView) view, (com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardBean) data, successEvent);
    }
}
