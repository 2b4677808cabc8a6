/*
 * Adapts four different observers to the single Action callback. Each constructor records a
 * numeric kind for the receiver type and keeps the receiver itself. call(obj) switches on that
 * kind and hands the receiver and the payload to the matching static handler. The kind also fixes
 * the payload type: a Bundle for kind 0 and a FocusEvent for the others.
 */
package unnamed;

import android.os.Bundle;

import cn.ixtanix.commonbusiness.bean.FocusEvent;
import cn.ixtanix.message.observer.Action;
import cn.ixtanix.ultron.payresult.v2.PayResultFragment;

import com.alibaba.pictures.bricks.component.artist.ArtistCityStationViewHolder;
import com.alibaba.pictures.bricks.component.channel.DMProjectBroadCastViewHolder;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;

public final class ActionForwarder implements Action {
    /**
     * Set only by the constructors, so it is always 0 to 3; it selects the branch taken in call.
     */
    public final int kind;
    public final Object target;

    public ActionForwarder(PayResultFragment payResultFragment) {
        this.kind = 0;
        this.target = payResultFragment;
    }

    public ActionForwarder(ArtistCityStationViewHolder artistCityStationViewHolder) {
        this.kind = 1;
        this.target = artistCityStationViewHolder;
    }

    public ActionForwarder(DMProjectBroadCastViewHolder dMProjectBroadCastViewHolder) {
        this.kind = 2;
        this.target = dMProjectBroadCastViewHolder;
    }

    public ActionForwarder(ProfileFragment profileFragment) {
        this.kind = 3;
        this.target = profileFragment;
    }

    @Override // cn.ixtanix.message.observer.Action
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                PayResultFragment.onPayResultMessage((PayResultFragment) this.target, (Bundle) obj);
                return;
            case 1:
                ArtistCityStationViewHolder.onProjectFocusChanged((ArtistCityStationViewHolder) this.target, (FocusEvent) obj);
                return;
            case 2:
                DMProjectBroadCastViewHolder.onFollowChanged((DMProjectBroadCastViewHolder) this.target, (FocusEvent) obj);
                return;
            // Only kind 3 reaches here; a payload that is not a FocusEvent makes the cast throw
            // ClassCastException, while a null payload passes the cast unchanged.
            default:
                ProfileFragment.onProjectFocusChanged((ProfileFragment) this.target, (FocusEvent) obj);
                return;
        }
    }
}
