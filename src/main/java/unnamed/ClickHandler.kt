/*
 * Packs eight different click callbacks into one View.OnClickListener. Each secondary constructor
 * stores its four arguments in the untyped fields first to fourth and fixes kind to a value from 0
 * to 7. On a click, onClick switches on kind, casts the fields back to the types that constructor
 * took, and passes them with the clicked view to a static handler. The cast order in each branch
 * must mirror the field order its constructor chose, so a constructor and its branch have to
 * change together.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.UserProfitInfoBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.TmVipProfitDiscountCardViewHolder
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.channel.bean.ChannelBrandBean
import com.alibaba.pictures.bricks.component.artist.BigProjectCardViewHolder
import com.alibaba.pictures.bricks.component.channel.ChannelBrandCardViewHolder
import com.alibaba.pictures.bricks.component.home.atmov2.HeadAtmosphereV2View
import com.alibaba.pictures.bricks.component.home.welfare.HomeWelfareContainerView
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean
import com.alibaba.pictures.bricks.coupon.view.DetailInfoViewHolder
import com.alibaba.pictures.bricks.coupon.view.DetailInfoViewHolderConvertHtml2View2
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaActivityCardItemView
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleDataItem
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo
import com.taobao.movie.android.integration.profile.model.TagVO
import kotlin.jvm.internal.Ref

/**
 * 按 [kind] 将点击转交给对应视图的处理方法。
 */
class ClickHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : View.OnClickListener {

    /**
     * Fields keep the parameter order here, so branch 5 reads first to fourth in the same order.
     */
    constructor(recyclerView: RecyclerView, list: List<*>, textView: TextView, detailInfoViewHolder: DetailInfoViewHolder) :
        this(5, recyclerView, list, textView, detailInfoViewHolder)

    /**
     * The string moves to first and the JSON object to second; branch 4 undoes this by passing
     * second, third and fourth, then first.
     */
    constructor(it1: JSONObject, homeWelfareContainerView: HomeWelfareContainerView, map: Map<*, *>, str: String) :
        this(4, str, it1, homeWelfareContainerView, map)

    /**
     * As with kind 4, the string goes to first and the atmosphere view to second, and branch 3
     * restores the handler's order.
     */
    constructor(headAtmosphereV2View: HeadAtmosphereV2View, str: String, view: View, trackInfo: TrackInfo) :
        this(3, str, headAtmosphereV2View, view, trackInfo)

    /**
     * The string, given last, is stored first; branch 1 passes it back as the fourth argument.
     */
    constructor(action: Action, bigProjectCardViewHolder: BigProjectCardViewHolder, projectItemBean: ProjectItemBean, str: String) :
        this(1, str, action, bigProjectCardViewHolder, projectItemBean)

    /**
     * The first string is stored in first and the second in third, so branch 6 must keep them
     * apart when edited.
     */
    constructor(
        cinemaActivityCardItemView: CinemaActivityCardItemView,
        str: String,
        str2: String,
        schedulePageNotifyBannerViewMo: SchedulePageNotifyBannerViewMo,
    ) : this(6, str, cinemaActivityCardItemView, str2, schedulePageNotifyBannerViewMo)

    /**
     * Only this constructor yields kind 7, which the else branch handles, so any kind outside 0 to
     * 6 would also end there.
     */
    constructor(filmScheduleDataItem: FilmScheduleDataItem, tagVO: TagVO, exFlowLayout: ExFlowLayout, moImageView: MoImageView) :
        this(7, filmScheduleDataItem, tagVO, exFlowLayout, moImageView)

    constructor(
        str: String,
        couponActivityBean: CouponActivityBean,
        tmVipProfitDiscountCardViewHolder: TmVipProfitDiscountCardViewHolder,
        userProfitInfoBean: UserProfitInfoBean,
    ) : this(0, str, couponActivityBean, tmVipProfitDiscountCardViewHolder, userProfitInfoBean)

    /**
     * num may be null and is stored unchanged; branch 2 casts it as Int?, so a null passes the
     * cast.
     */
    constructor(
        objectRef: Ref.ObjectRef<*>,
        num: Int?,
        channelBrandProjectBean: ChannelBrandBean.ChannelBrandProjectBean,
        view: View,
    ) : this(2, objectRef, num, channelBrandProjectBean, view)

    /**
     * The primary constructor is private, so only the typed constructors can set kind and the
     * fields, which keeps each kind paired with matching field types for these casts.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> TmVipProfitDiscountCardViewHolder.onExchangeClick(
                first as String, second as CouponActivityBean,
                third as TmVipProfitDiscountCardViewHolder, fourth as UserProfitInfoBean, view
            )
            1 -> BigProjectCardViewHolder.onCardClick(
                second as Action, third as BigProjectCardViewHolder, fourth as ProjectItemBean, first as String, view
            )
            2 -> ChannelBrandCardViewHolder.onBrandClick(
                first as Ref.ObjectRef<*>, second as Int?,
                third as ChannelBrandBean.ChannelBrandProjectBean, fourth as View, view
            )
            3 -> HeadAtmosphereV2View.onAtmosphereClick(
                second as HeadAtmosphereV2View, first as String, third as View, fourth as TrackInfo, view
            )
            4 -> HomeWelfareContainerView.onWelfareClick(
                second as JSONObject, third as HomeWelfareContainerView, fourth as Map<*, *>, first as String, view
            )
            5 -> DetailInfoViewHolderConvertHtml2View2.onHtmlClick(
                first as RecyclerView, second as List<*>, third as TextView, fourth as DetailInfoViewHolder, view
            )
            6 -> CinemaActivityCardItemView.dispatchCardClick(
                second as CinemaActivityCardItemView, first as String, third as String,
                fourth as SchedulePageNotifyBannerViewMo, view
            )
            else -> FilmScheduleDataItem.onSpecialTagClick(
                first as FilmScheduleDataItem, second as TagVO, third as ExFlowLayout, fourth as MoImageView, view
            )
        }
    }
}
