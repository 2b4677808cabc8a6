/*
 * Binds ticket detail data to a share-menu view inside a block. Each method first asks
 * InstrumentAPI whether the surgeon hook supports that method's own key, from "1" to "5". If it
 * does, the hook receives the call and its arguments in place of the local code.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.widget.TicketShareMenu;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketShareMenuBlock extends BaseBlock {

	private static transient ISurgeon $surgeonFlag;

	@Override
	protected void bindData(Object data) {
		// The cast runs before the hook check, so data that is not a TicketDetailMo throws
		// ClassCastException on both paths.
		TicketDetailMo mo = (TicketDetailMo)data;
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, mo});
		} else {
			TicketShareMenu shareMenu = (TicketShareMenu)this.findView(R.id.ticket_share_menu);
			shareMenu.attachBlock(this);
			shareMenu.setTicketDetailMo(mo);
		}
	}
	
	public void showShareMenu(TicketDetailMo mo, boolean showCancel, boolean quickShare) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			surgeon.surgeon$dispatch("3", new Object[]{this, mo, showCancel, quickShare});
			return;
		}
		// Same steps as bindData, plus setShowItem, which passes the cancel and quick-share flags
		// to the menu.
		TicketShareMenu shareMenu = (TicketShareMenu)this.findView(R.id.ticket_share_menu);
		shareMenu.attachBlock(this);
		shareMenu.setTicketDetailMo(mo);
		shareMenu.setShowItem(showCancel, quickShare);
	}

	@Override
	public int getLayoutId() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
		}
		return R.layout.product_detail_sharemenu_item;
	}

	@Override
	protected void setupView(View view) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			// Without the hook, setupView does nothing, which leaves all view wiring to bindData
			// and showShareMenu.
			surgeon.surgeon$dispatch("1", new Object[]{this, view});
		}
	}

	@Override
	public int getOrder() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
		}
		return 10;
	}
}
