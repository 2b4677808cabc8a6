/*
 * Fills a banner card list item from a BannerCard. bind first resets the poster views and applies
 * one of two card styles, chosen by isPioneerOpen: background, placeholder image and corner
 * rounding. It then lays out the image and the texts by card type. For type 4, a poster with a
 * rank-one label sits over a background tinted with a color taken from the image, and that color
 * is cached per url in a companion map shared by all instances. Each method with a surgeon check
 * hands the call to surgeonFlag when InstrumentAPI supports its key, and skips its own body.
 */
package com.alibaba.pictures.bricks.component.channel

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.ixtanix.uikit.view.DMLabelType
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.BannerCard
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DMPosterView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.DensityUtil3
import unnamed.DisplayHelper
import unnamed.RoundingParams

class BannerCardView(itemView: View) :
  AbsView<GenericItem<ItemValue>, BannerCardModel, BannerCardPresent?>(itemView),
  BannerCardContract.View {
  /**
   * Returns the root view given to the constructor, unless the key-"1" handler supplies the view.
   */
  fun getItemView(): View {
    return if (InstrumentAPI.support(surgeonFlag, "1")) {
      surgeonFlag!!.`surgeon$dispatch`(
        "1",
        arrayOf(
          this
        )
      ) as View
    } else itemViewField
  }

  override fun bind(card: BannerCard?) {
    // A dispatched handler replaces all of bind, including the null check below.
    if (InstrumentAPI.support(surgeonFlag, "2")) {
      surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, card))
      return
    }
    if (card == null) {
      return
    }
    // These are hidden on every bind so that a view last bound to type 4 does not keep showing
    // them. Only type 4 makes them visible again.
    mImageBgView.setVisibility(View.GONE)
    mPostImage.setVisibility(View.GONE)
    mImageView?.setRadiusClipModel(true)
    // The pioneer style sets 9dp for the first two corner radii and 0 for the last two. The other
    // style rounds all four corners by 6dp.
    if (isPioneerOpen()) {
      itemViewField.setBackgroundResource(R.drawable.bricks_item_normal_card_bg_pionner_r9)
      mImageView!!.viewState.setPlaceholderImage(R.drawable.bricks_image_bg_pioneer_top_r9)
      mImageView!!.viewState
        .setFailureImage(R.drawable.bricks_image_bg_pioneer_top_r9)
      mImageView!!.setRoundingParams(
        RoundingParams.RoundingParamsBuilder()
          .setCornersRadii(DisplayHelper.dpToPx(9f), DisplayHelper.dpToPx(9f), 0f, 0f)
      )
    } else {
      itemViewField.setBackgroundResource(R.drawable.bricks_item_normal_card_bg_r6)
      mImageView!!.viewState.setPlaceholderImage(R.drawable.bricks_uikit_default_image_bg_grey)
      mImageView!!.viewState
        .setFailureImage(R.drawable.bricks_uikit_default_image_bg_grey)
      mImageView!!.setRoundingParams(
        RoundingParams.RoundingParamsBuilder()
          .setCornersRadii(
            DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f),
            DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f)
          )
      )
    }
    val pic = card.pic
    val type = card.type
    // Type 3 shows only the large image, without the description texts
    if (type == 3) {
      // Type 3 caps the image at 144dp and clears both texts. Every other type caps it at 86dp and
      // shows the title and subtitle.
      mImageView!!.setMaxHeight(DensityUtil3.dp2px(mContext, 144f))
      mImageView!!.setUrl(pic)
      mDesc1.setText("")
      mDesc2.setText("")
    } else {
      if (type == 4) {
        // For type 4, the poster shows pic, and the main image view only shows a fixed rank
        // background drawable.
        mImageBgView.setVisibility(View.VISIBLE)
        mPostImage.setVisibility(View.VISIBLE)
        mPostImage.setImageUrl(pic)
        mPostImage.setLabelType(DMLabelType.LABEL_TYPE_RANK_TOP_ONE)
        mPostImage.getLabelView()?.setLabelWidth(DensityUtil3.dp2px(mContext, 21f))
        mPostImage.getLabelView()?.setLabelHeight(DensityUtil3.dp2px(mContext, 21f))
        mPostImage.getLabelView()?.setLabelName("1")
        mImageView!!.setImageResource(R.drawable.copy_category_galley_rank_bg)
        // On a cache hit, the color is applied at once. On a miss, the load callback only stores
        // the color, so this bind leaves the background untouched and the color shows on a later
        // bind of the same url.
        val color = sCache[pic]
        if (color != null) {
          mImageBgView.setBackgroundColor(color)
        } else {
          ImageLoaderProviderProxy.getProxy().load(pic, { event -> cacheDominantColor(pic, event) }) { evt ->
            if (InstrumentAPI.support(surgeonFlag, "4")) {
              surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any>(evt))
            }
          }
        }
      } else {
        mImageView!!.setUrl(pic)
      }
      // This cap applies to type 4 as well as to the default types.
      mImageView!!.setMaxHeight(DensityUtil3.dp2px(mContext, 86f))
      mDesc1.setText(card.title)
      mDesc2.setText(card.subTitle)
    }
  }

  private val itemViewField: View

  private val mContext: Context?
  private var mImageView: MoImageView?
  private var mImageBgView: View
  private var mPostImage: DMPosterView
  private var mDesc1: TextView
  private var mDesc2: TextView

  init {
    itemViewField = itemView
    mContext = itemView.context
    mImageView = itemView.findViewById(R.id.image_item)
    mImageBgView = itemView.findViewById(R.id.image_item_bg)
    mPostImage = itemView.findViewById(R.id.poster_rank)
    mDesc1 = itemView.findViewById(R.id.tv_desc1)
    mDesc2 = itemView.findViewById(R.id.tv_desc2)
  }

  companion object {
    // Background colors extracted from loaded images, keyed by image url
    private val sCache = HashMap<String, Int?>()
    @JvmStatic
    private fun cacheDominantColor(s: String?, event: SuccessEvent?) {
      if (InstrumentAPI.support(surgeonFlag, "3")) {
        surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(s, event))
        return
      }
      try {
        // Caching happens only when the event carries a bitmap. If s is null, or the color
        // extraction throws, the exception is caught and nothing is cached.
        if (event?.bitmap != null) {
          val color = DMRGBUtil.extractColor(event.bitmap)
          sCache.put(s!!, color)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    @Transient
    private var surgeonFlag: ISurgeon? = null
  }
}
