/*
 * Routes a click to one of six handlers. Each constructor stores a kind code and two objects.
 * onClick casts the objects back according to that kind and passes them, with the clicked view, to
 * the handler. Kinds 1 and 2 are handled inline; the others call static handlers on the owning
 * classes.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoInfoLayer;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaLocaitonTipItem;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.velnotor.oneservice.nav.Action;

/**
 * One click listener for several rows; the constructor overload fixes the kind:
 * 0 the cinema list's "refresh location" tip, 1 a cinema tag with a jump url, 2 the cinema tag
 * row's fold icon, 3 the surprise red coupon's exchange button, 4 the portrait video's author,
 * 5 the search result film poster.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors. It selects both the casts and the handler in onClick, so it
     * must always match the runtime types held in first and second.
     */
    private final int kind;
    /**
     * Held as Object, so a kind that does not match these types would fail with a
     * ClassCastException at click time.
     */
    private final Object first;
    private final Object second;

    public ActionClickListener(CinemaLocaitonTipItem item, CinemaLocaitonTipItem.ViewHolder viewHolder) {
        this.kind = 0;
        this.first = item;
        this.second = viewHolder;
    }

    public ActionClickListener(TagVO tagVO, ExFlowLayout flowLayout) {
        this.kind = 1;
        this.first = tagVO;
        this.second = flowLayout;
    }

    public ActionClickListener(ExFlowLayout flowLayout, CinemaInPageItem.ViewHolder viewHolder) {
        this.kind = 2;
        this.first = flowLayout;
        this.second = viewHolder;
    }

    public ActionClickListener(SurpriseRedCouponView couponView, RedPacket redPacket) {
        this.kind = 3;
        this.first = couponView;
        this.second = redPacket;
    }

    public ActionClickListener(SmartVideoMo videoMo, VideoInfoLayer layer) {
        this.kind = 4;
        this.first = videoMo;
        this.second = layer;
    }

    public ActionClickListener(SearchResultFilmWrapper wrapper, Action action) {
        this.kind = 5;
        this.first = wrapper;
        this.second = action;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CinemaLocaitonTipItem.onRefreshClick((CinemaLocaitonTipItem) first, (CinemaLocaitonTipItem.ViewHolder) second, view);
                return;
            case 1: {
                TagVO tagVO = (TagVO) first;
                ExFlowLayout flowLayout = (ExFlowLayout) second;
                // A tag with no jump url does nothing on click. A tag with a url opens it using
                // the flow layout's context.
                if (!TextUtils.isEmpty(tagVO.tagJumpUrl)) {
                    NavigatorProxy.INSTANCE.handleUrl(flowLayout.getContext(), tagVO.tagJumpUrl);
                }
                return;
            }
            case 2: {
                // Toggles the folded tag row and turns the arrow with it, as the search result's
                // cinema row does.
                ExFlowLayout flowLayout = (ExFlowLayout) first;
                View icon = ((CinemaInPageItem.ViewHolder) second).collapsedIcon;
                // isExpanded is read after the toggle. So a folded row turns its arrow to 180
                // degrees, and an open row turns it back to 0, over 150 ms.
                flowLayout.setExpanded(!flowLayout.isExpanded());
                icon.animate().rotation(flowLayout.isExpanded() ? 180 : 0).setDuration(150).start();
                return;
            }
            case 3:
                SurpriseRedCouponView.onJumpClick((SurpriseRedCouponView) first, (RedPacket) second, view);
                return;
            case 4:
                VideoInfoLayer.onAuthorClick((SmartVideoMo) first, (VideoInfoLayer) second, view);
                return;
            // The constructors set kinds 0 to 5 only, so only kind 5 reaches this default branch.
            default:
                SearchResultFilmWrapper.onPosterClick((SearchResultFilmWrapper) first, (Action) second, view);
        }
    }
}
