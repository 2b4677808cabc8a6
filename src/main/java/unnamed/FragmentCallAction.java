/*
 * Adapts four target types to the message Action callback so that each can receive events. The
 * constructor overload picks both the kind code and the target. call later casts the target back
 * by that code and forwards the payload to the matching static method on its class. A
 * PayResultFragment gets the payload as a Bundle, and the three others get it as a FocusEvent.
 */
package unnamed;

import android.os.Bundle;

import cn.ixtanix.commonbusiness.bean.FocusEvent;
import cn.ixtanix.message.observer.Action;
import cn.ixtanix.ultron.payresult.v2.PayResultFragment;

import com.alibaba.pictures.bricks.component.artist.ArtistCityStationViewHolder;
import com.alibaba.pictures.bricks.component.channel.DMProjectBroadCastViewHolder;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;

public final class FragmentCallAction implements Action {
    /**
     * Set only by the constructors, to 0 through 3. It must match the runtime class of target, or
     * the cast in call fails.
     */
    public final int kind;
    public final Object target;

    public FragmentCallAction(PayResultFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public FragmentCallAction(ArtistCityStationViewHolder target) {
        this.kind = 1;
        this.target = target;
    }

    public FragmentCallAction(DMProjectBroadCastViewHolder target) {
        this.kind = 2;
        this.target = target;
    }

    public FragmentCallAction(ProfileFragment target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void call(Object obj) {
        // The payload is cast without a check, so a kind 0 action sent a FocusEvent, or any other
        // kind sent a Bundle, throws ClassCastException. The default branch serves kind 3.
        switch (kind) {
            case 0:
                PayResultFragment.c((PayResultFragment) target, (Bundle) obj);
                return;
            case 1:
                ArtistCityStationViewHolder.c((ArtistCityStationViewHolder) target, (FocusEvent) obj);
                return;
            case 2:
                DMProjectBroadCastViewHolder.d((DMProjectBroadCastViewHolder) target, (FocusEvent) obj);
                return;
            default:
                ProfileFragment.b((ProfileFragment) target, (FocusEvent) obj);
                return;
        }
    }
}
