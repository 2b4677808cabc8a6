/*
 * Click listener that routes a tap to one of five static handlers, chosen by kind, each receiving
 * the stored Function1 and the clicked view. Kinds 0 and 1 go to the two SkuSpliceJoinShortCutView
 * handlers and kind 2 to FollowTipShowUtils. Kind 3 goes to the bricks TipsPopupWindow, and any
 * other value to the film-detail TipsPopupWindow.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SkuSpliceJoinShortCutView;

import com.alibaba.pictures.bricks.component.venue.basicinfo.followtip.FollowTipShowUtils;
import com.alibaba.pictures.bricks.view.TipsPopupWindow;

import kotlin.jvm.functions.Function1;

public final class ClickActionListener2 implements View.OnClickListener {

    public final Function1 action;

    public final int kind;

    public ClickActionListener2(Function1 action, int kind) {
        super();
        this.kind = kind;
        // Every branch stores the same action, so kind only decides which handler onClick picks.
        switch (kind) {
            case 0:
                this.action = action;
                break;
            case 1:
                this.action = action;
                break;
            case 2:
                this.action = action;
                break;
            case 3:
                this.action = action;
                break;
            default:
                this.action = action;
        }
    }



    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SkuSpliceJoinShortCutView.onShortCutClick(action, view);
                break;
            case 1:
                SkuSpliceJoinShortCutView.onShortCutItemClick(action, view);
                break;
            case 2:
                FollowTipShowUtils.onFollowTipClick(action, view);
                break;
            case 3:
                TipsPopupWindow.onTipsClick(action, view);
                break;
            default:
                com.taobao.movie.android.app.ui.filmdetail.v2.widget.TipsPopupWindow.onTipsClick(action, view);
        }
    }
}
