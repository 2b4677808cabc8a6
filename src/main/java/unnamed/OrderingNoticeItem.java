/*
 * Recycler item that shows a NoticeItemVO on the ordering page. It picks a sale layout or the
 * standard notice layout from the onSale flag and hands the data to OrderingNoticeHolder for
 * rendering.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderingNoticeHolder;
import com.taobao.movie.android.integration.order.model.NoticeItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingNoticeItem extends RecyclerDataItem {
	private static transient ISurgeon $surgeonFlag;

	private boolean onSale;

	public OrderingNoticeItem(NoticeItemVO noticeItemVO) {
		super(noticeItemVO);
		// Both constructors mark the item dirty. This one leaves onSale false, so it always uses
		// the standard layout.
		setDirty(true);
		onSale = false;
	}


	public OrderingNoticeItem(NoticeItemVO noticeItemVO, boolean isOnSale) {
		super(noticeItemVO);
		setDirty(true);
		onSale = isOnSale;
	}

	@Override
	public int getLayoutId() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
		}
		return onSale ? R.layout.order_ordering_frag_payment_tool_item_notice_sale : R.layout.order_ordering_frag_payment_tool_item_notice_new;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder) {
		// The cast runs before the dispatch check, so a holder of another type throws
		// ClassCastException even when dispatch key 1 would handle binding.
		OrderingNoticeHolder orderingNoticeHolder = (OrderingNoticeHolder) holder;
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, orderingNoticeHolder});
		} else {
			orderingNoticeHolder.renderData((NoticeItemVO) getData());
		}
	}
}
