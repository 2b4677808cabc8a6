/*
 * Binds one show record into a list row and turns taps on that row into item events for the list's
 * listener. onBindViewHolder fills in the row's views and picks which of them are visible, from
 * the show's open day against server time, its counts, score and soldType, and it keeps soldType
 * on the item. Row clicks and long presses become events 2 and 3, and the action button's static
 * handler either opens video playback for VOD shows or sends event 1. Each entry point first asks
 * InstrumentAPI whether the $surgeonFlag instrument supports its key ("1" to "5"); if it does, the
 * call goes to the instrument and the item's own body is skipped. onPlayFilmClick reads soldType,
 * so it needs a bind that saw a non-null data.soldType to have run first.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper.ButtonStyleType
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.trade.databinding.WantedListItemV2Binding
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2
import com.taobao.movie.android.utils.ResourceUtil

/**
 * The item holds one ShowMo as its data and reports user actions through the listener passed to
 * the base class.
 */
class WantedListItem(showMo: ShowMo, l: RecyclerExtDataItem.OnItemEventListener<*>) : RecyclerExtDataItem<CustomRecyclerViewHolder<*>, ShowMo>(showMo, l), View.OnClickListener, View.OnLongClickListener {
    /**
     * Copied from data.soldType during binding and read later by onPlayFilmClick; it is assigned
     * only when data.soldType is non-null, and a lateinit read before that throws.
     */
    private lateinit var soldType: String

    /**
     * Rebuilt from the holder's itemView on every bind, so it points at the views of the holder
     * bound last.
     */
    private lateinit var binding: WantedListItemV2Binding

    public override fun getLayoutId(): Int {
        val instrument: ISurgeon? = `$surgeonFlag`
        // When key "1" is supported, the instrument's Int replaces the layout id; otherwise the
        // row uses wanted_list_item_v2.
        val result = if (InstrumentAPI.support(instrument, "1")) {
            instrument!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        } else {
            R.layout.wanted_list_item_v2
        }
        return result
    }

    override fun onBindViewHolder(holder: CustomRecyclerViewHolder<*>?) {
        val vh: CustomRecyclerViewHolder<*>? = holder
        val instrument: ISurgeon? = `$surgeonFlag`
        // When key "2" is supported, the instrument does the whole bind and none of the code below
        // runs, so this call sets neither binding nor soldType.
        if (InstrumentAPI.support(instrument, "2")) {
            instrument!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, vh))
        } else {
            // With no data or no holder nothing is touched, and the views keep whatever an earlier
            // bind left.
            if (data == null || vh == null) {
                return
            }
            binding = WantedListItemV2Binding.bind(vh.itemView)
            if (data.poster != null) {
                binding.posterImage.setUrl(data.poster)
            }
            binding.itemLayout.setOnClickListener(this)
            binding.itemLayout.setOnLongClickListener(this)
            binding.showNameText.text = data.showName ?: ""
            // Holders are recycled, so these sections are hidden again on each bind and shown only
            // by the branches below; extraLayout is never shown here.
            binding.scoreLayout.visibility = View.GONE
            binding.wantLayout.visibility = View.GONE
            binding.extraLayout.visibility = View.GONE
            if (data.scoreAndFavor != null) {
                // Picks between two rating layouts by testing the open day against TimeSyncer's
                // server time: the true branch shows a want count or a score, and the false branch
                // always shows the score section.
                if (DateUtils.isDateAfterOrNull(data.getOpenDay(), TimeSyncer.instance.getServerTime())) {
                    // favorCount takes priority over wantCount. A favorCount of "35" shows the
                    // formatted 35. A favorCount of "0" with wantCount 120 falls through and shows
                    // formatCount(120).
                    if (data.scoreAndFavor.favorCount != null
                            && data.scoreAndFavor.favorCount.toInt() > 0) {
                        binding.wantLayout.visibility = View.VISIBLE
                        binding.wantCountText.text = CollectionUtils6.formatCount(data.scoreAndFavor.favorCount
                                .toInt())
                        OscarUtilV2.setRemarkNumberStyle(binding.wantCountText)
                    } else {
                        binding.wantLayout.visibility = View.GONE
                        if (data.wantCount > 0) {
                            binding.wantCountText.text = CollectionUtils6.formatCount(data.wantCount)
                            OscarUtilV2.setRemarkNumberStyle(binding.wantCountText)
                            binding.wantLayout.visibility = View.VISIBLE
                        } else {
                            binding.wantLayout.visibility = View.GONE
                        }
                    }
                    // 有评分
                    if (data.scoreAndFavor != null
                            && data.scoreAndFavor.score != null
                            && data.scoreAndFavor.score.score != null
                            && data.scoreAndFavor.score.score.toDouble() > 0) {
                        // A positive score overrides the want count set above. For example, score
                        // 8.2 with 120 wants shows only the score.
                        binding.scoreLayout.visibility = View.VISIBLE
                        binding.wantLayout.visibility = View.GONE // 有评分，隐藏想看数
                        OscarUtilV2.setRemarkScore(binding.scoreLabelText, binding.scoreText,
                                data.scoreAndFavor.score.score.toDouble())
                        if (data.scoreAndFavor.score.scoreName != null) {
                            binding.scoreLabelText.text = data.scoreAndFavor.score.scoreName
                        }
                    }
                } else {
                    binding.wantLayout.visibility = View.GONE
                    // The score section is visible here even without a usable score; a missing or
                    // non-positive score leaves the label and an empty score text.
                    binding.scoreLayout.visibility = View.VISIBLE
                    if (data.scoreAndFavor != null) {
                        if (data.scoreAndFavor.score != null
                                && data.scoreAndFavor.score.scoreName != null) {
                            binding.scoreLabelText.text = data.scoreAndFavor
                                    .score.scoreName
                        }
                        if (data.scoreAndFavor.score != null
                                && data.scoreAndFavor.score.score != null
                                && data.scoreAndFavor.score.score.toDouble() > 0) {
                            // Only this branch passes the score through ShowUtils.sanitizeScore
                            // first.
                            OscarUtilV2.setRemarkScore(binding.scoreLabelText, binding.scoreText, ShowUtils.sanitizeScore(
                                    data.scoreAndFavor.score.score.toDouble()))
                        } else {
                            binding.scoreText.text = ""
                        }
                    }
                }
            }
            val previewSenseStr: String? = OscarUtilV2.getPreviewSenseStr(data)
            // Hidden when the preview text is null or empty; otherwise the text is fetched again
            // and shown.
            if (previewSenseStr == null || previewSenseStr.length == 0) {
                binding.previewSenseText.visibility = View.GONE
            } else {
                binding.previewSenseText.visibility = View.VISIBLE
                binding.previewSenseText.setText(OscarUtilV2.getPreviewSenseStr(data))
            }
            val dateStr: String? = ShowMo.getSimpleOpenTimeStr(data)
            if (dateStr == null || dateStr.length == 0) {
                binding.openTimeText.visibility = View.GONE
            } else {
                binding.openTimeText.visibility = View.VISIBLE
                // With a country the text reads date, " 在 ", country, " 上映"; without one it reads
                // date and " 上映".
                if (data.openCountry != null && data.openCountry.length != 0) {
                    TextViewAppender2.appendAndSetText(StringUtils7.concat(dateStr, " 在 "), data
                            .openCountry, " 上映", binding.openTimeText)
                } else {
                    TextViewHelper.setTextConcat(dateStr, " 上映", binding.openTimeText)
                }
            }
            // The tip line appears only for a non-empty favorTip.
            if (data.favorTip == null || data.favorTip.length == 0) {
                binding.favorTipText.visibility = View.GONE
            } else {
                binding.favorTipText.visibility = View.VISIBLE
                binding.favorTipText.text = data.favorTip
            }
            if (data.soldType != null) {
                soldType = data.soldType
            }
            // This runs after the rating code, so "PRE" hides the score section even if a branch
            // above showed it. Any soldType other than PRE, NORMAL or VOD hides the button in both
            // remaining branches.
            if ("PRE" == data.soldType) {
                binding.actionButton.setVisibility(View.VISIBLE)
                binding.actionButton.setText("预售")
                ButtonStyleHelper.applyButtonStyle(binding.actionButton, ButtonStyleType.TYPE_PRE_SALE)
                binding.scoreLayout.visibility = View.GONE
            } else if ("NORMAL" == data.soldType) {
                binding.actionButton.setVisibility(View.VISIBLE)
                binding.actionButton.setText("购票")
                ButtonStyleHelper.applyButtonStyle(binding.actionButton, ButtonStyleType.TYPE_BUY)
            } else if ("VOD" == data.soldType) {
                binding.actionButton.setVisibility(View.VISIBLE)
                binding.actionButton.setText("看正片")
                ButtonStyleHelper.applyButtonStyle(binding.actionButton, ButtonStyleType.TYPE_WATCH_FILM)
                // Only VOD rows register the button with UtTracker, tagged with the show id.
                UtTracker.instance.bindView(binding.actionButton).setControlName("PlayFilmButton").setSpm("PlayFilmButton.1").addArg("show_id", data.id).commit()
            } else if (DateUtils.isDateAfter(data.getOpenDay(), TimeSyncer.instance.getServerTime())) {
                binding.actionButton.setVisibility(View.GONE)
            } else {
                binding.actionButton.setVisibility(View.GONE)
            }
            if (data.userComment == null || TextUtils.isEmpty(data.userComment.content)) {
                binding.commentText.visibility = View.GONE
            } else {
                binding.commentText.visibility = View.VISIBLE
                // The comment gets a rounded background with a 6 dp radius in colour cg_6.
                val builder: ShapeBuilder = ShapeBuilder.create().setColor(ResourceUtil.getColor(R.color.cg_6)).setCornerRadius(DensityUtil4.dp2px(6.0f))
                builder.applyTo(binding.commentText)
                // Whitespace runs are removed, not collapsed: "Great  film\n" becomes "Greatfilm".
                binding.commentText.text = data.userComment.content.replace("\\s+".toRegex(), "")
            }
            // The listener is attached on every bind, including rows whose button is hidden.
            binding.actionButton.setOnClickListener(PlayButtonListener(this))
        }
    }

    override fun onClick(v: View?) {
        val instrument: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "3")) {
            instrument!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, v))
            return
        }
        // A row click becomes item event 2 for the listener given to the constructor.
        onEvent(2)
    }

    override fun onLongClick(v: View?): Boolean {
        val instrument: ISurgeon? = `$surgeonFlag`
        val result = if (InstrumentAPI.support(instrument, "4")) {
            instrument!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, v)) as Boolean
        } else {
            // Returning true consumes the long press, so Android does not follow it with onClick;
            // the item passes itself along with event 3.
            dispatchEvent(3, this)
            true
        }
        return result
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        // Click on the action button: VOD shows open the film video, other types are passed on as an item event
        @JvmStatic
        fun onPlayFilmClick(item: WantedListItem, view: View?) {
            val instrument: ISurgeon? = `$surgeonFlag`
            // Key "5" lets the instrument take over the whole button handling, item and view
            // included.
            if (InstrumentAPI.support(instrument, "5")) {
                instrument!!.`surgeon$dispatch`("5", arrayOf<Any?>(item, view))
            } else {
                if (item.soldType == "VOD") {
                    // The direct player route needs a non-empty longVideos list whose first entry
                    // has fullVideoInfo; only that first entry's type, source id and video info
                    // are passed on.
                    if (!CollectionUtils6.isEmpty(item.data.longVideos)
                            && item.data.longVideos[0].fullVideoInfo != null) {
                        PageRouter2.gotoYoukuVideo(view!!.context, item.data.id, item.data.videoId,
                                item.data.longVideos[0].longVideoType, item.data.longVideos[0].videoSourceId,
                                item.data.longVideos[0].fullVideoInfo)
                    } else {
                        // Otherwise the "filmvideo" page opens with the show id, or an empty
                        // string when it is null, and an empty video id, using the bound holder's
                        // context rather than the tapped view's.
                        val bundle = Bundle()
                        val id: String? = item.data.id
                        bundle.putString("showid", id ?: "")
                        bundle.putString("videoid", "")
                        PageRouter2.openPage(item.boundHolder.itemView.context, "filmvideo",
                                bundle)
                    }
                    // The click is tracked on both VOD routes.
                    UtTracker2.trackControl("PlayFilmButtonClick", "show_id", item.data.id)
                } else {
                    // Every non-VOD soldType goes back to the listener as event 1.
                    item.onEvent(1)
                }
            }
        }
    }
}
