/*
 * One click listener class stands in for nine separate click handlers. Each public constructor
 * stores a fixed type code and four arguments. onClick casts the arguments back and passes them,
 * with the clicked view, to a static handler on the matching class. Some constructors store
 * arguments in a different order from their parameters, so the slot a value is written to and the
 * slot onClick reads it from must be changed together. A slot that holds the wrong kind of value
 * makes the cast fail only when the view is clicked.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.UserProfitInfoBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.TmVipProfitDiscountCardViewHolder
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.channel.bean.ChannelBrandBean
import com.alibaba.pictures.bricks.component.artist.BigProjectCardViewHolder
import com.alibaba.pictures.bricks.component.artist.wishcity.CityViewHolder
import com.alibaba.pictures.bricks.component.channel.ChannelBrandCardViewHolder
import com.alibaba.pictures.bricks.component.home.atmov2.HeadAtmosphereV2View
import com.alibaba.pictures.bricks.component.home.welfare.HomeWelfareContainerView
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean
import com.alibaba.pictures.bricks.coupon.view.DetailInfoViewHolder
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
 * type picks the branch in onClick. The four slots are untyped, so only the public constructors
 * keep types and slots matched.
 */
class MultiTargetClickListener private constructor(
  val type: Int,
  val firstArg: Any?,
  val secondArg: Any?,
  val thirdArg: Any?,
  val fourthArg: Any?
) : View.OnClickListener {

  /**
   * Type 0 keeps its parameter order in the slots, as do types 2, 3, 6 and 8.
   */
  constructor(
    exoriginalId: String, couponActivity: CouponActivityBean,
    couponCardViewHolder: TmVipProfitDiscountCardViewHolder, profitInfo: UserProfitInfoBean
  ) : this(0, exoriginalId, couponActivity, couponCardViewHolder, profitInfo)

  /**
   * Type 1 stores specialUrl first, and onClick passes it as the last handler argument before the
   * view.
   */
  constructor(
    action: Action, cardViewHolder: BigProjectCardViewHolder,
    project: ProjectItemBean, specialUrl: String
  ) : this(1, specialUrl, action, cardViewHolder, project)

  constructor(
    action: TrackInfo, action1: TrackInfo, cityViewHolder: CityViewHolder,
    city: ArtistTourCityBean
  ) : this(2, action, action1, cityViewHolder, city)

  constructor(
    action1: Ref.ObjectRef<String?>, action: Int?,
    projectViewHolder: ChannelBrandBean.ChannelBrandProjectBean, projectBean: View
  ) : this(3, action1, action, projectViewHolder, projectBean)

  /**
   * Type 4 stores shortUrl first and the view second; onClick swaps them back, so the handler gets
   * the constructor's parameter order.
   */
  constructor(
    headAtmosphereV2View: HeadAtmosphereV2View, shortUrl: String,
    area: View, hotArea: TrackInfo
  ) : this(4, shortUrl, headAtmosphereV2View, area, hotArea)

  /**
   * Type 5 stores constString first; onClick passes it after the JSON, the container and the map.
   */
  constructor(
    mapHotArea: JSONObject,
    areaJson: HomeWelfareContainerView, constMap: Map<String, String>,
    constString: String
  ) : this(5, constString, mapHotArea, areaJson, constMap)

  constructor(
    data: RecyclerView, options: List<*>,
    expandTextView: TextView, summaryHolder: DetailInfoViewHolder
  ) : this(6, data, options, expandTextView, summaryHolder)

  /**
   * Type 7 stores activity first and the card view second; onClick swaps them back to card view,
   * activity, function, banner.
   */
  constructor(
    recyclerView: CinemaActivityCardItemView, activity: String,
    function: String, position: SchedulePageNotifyBannerViewMo
  ) : this(7, activity, recyclerView, function, position)

  constructor(
    data: FilmScheduleDataItem, tagId: TagVO,
    flowLayout: ExFlowLayout, imageView: MoImageView
  ) : this(8, data, tagId, flowLayout, imageView)

  override fun onClick(v: View) {
    // Each branch passes the clicked view v as the last argument. Type 8 is handled by the else
    // branch.
    when (type) {
      0 -> {
        TmVipProfitDiscountCardViewHolder.onExchangeClick(
          firstArg as String, secondArg as CouponActivityBean,
          thirdArg as TmVipProfitDiscountCardViewHolder, fourthArg as UserProfitInfoBean, v
        )
      }
      1 -> {
        BigProjectCardViewHolder.handleVideoClick(
          secondArg as Action, thirdArg as BigProjectCardViewHolder,
          fourthArg as ProjectItemBean, firstArg as String, v
        )
      }
      2 -> {
        CityViewHolder.handleCardClick(
          firstArg as TrackInfo, secondArg as TrackInfo,
          thirdArg as CityViewHolder, fourthArg as ArtistTourCityBean, v
        )
      }
      3 -> {
        // The ObjectRef is cast with a star projection, so its String? type argument is not
        // checked here.
        ChannelBrandCardViewHolder.onProjectClick(
          firstArg as Ref.ObjectRef<*>, secondArg as Int?,
          thirdArg as ChannelBrandBean.ChannelBrandProjectBean, fourthArg as View, v
        )
      }
      4 -> {
        HeadAtmosphereV2View.onHotAreaClicked(
          secondArg as HeadAtmosphereV2View, firstArg as String,
          thirdArg as View, fourthArg as TrackInfo, v
        )
      }
      5 -> {
        // Because of generic erasure, this cast checks only that the object is a Map, not its key
        // and value types.
        HomeWelfareContainerView.onWelfareItemClick(
          secondArg as JSONObject, thirdArg as HomeWelfareContainerView,
          fourthArg as Map<String?, String?>, firstArg as String, v
        )
      }
      6 -> {
        DetailInfoViewHolder.ExpandHelper.onExpandClick(
          firstArg as RecyclerView, secondArg as List<*>,
          thirdArg as TextView, fourthArg as DetailInfoViewHolder, v
        )
      }
      7 -> {
        CinemaActivityCardItemView.handleBannerClick(
          secondArg as CinemaActivityCardItemView, firstArg as String,
          thirdArg as String, fourthArg as SchedulePageNotifyBannerViewMo, v
        )
      }
      else -> {
        FilmScheduleDataItem.onSpecialTagClick(
          firstArg as FilmScheduleDataItem, secondArg as TagVO,
          thirdArg as ExFlowLayout, fourthArg as MoImageView, v
        )
      }
    }
  }
}
