/*
 * Binds one movie entry of a user's timeline into a list row. TimeLineMovieItem supplies the
 * layout, a span of 6 and the show id as line type, and on bind passes its UserTimeLine and
 * position to ViewHolder.bindData. The holder fills in the name, info and poster, then runs three
 * steps: the release-date line, a score or want-count block, and an action button. The button is
 * chosen by userShowStatus and soldType, and leads to a review page, a cinema list or playback.
 * Each method first asks its class's own ISurgeon companion whether it supports that method's key;
 * if so, it hands the call over and skips its local body.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.product.ui.fragment.item.TimeLineBaseItem
import com.taobao.movie.android.app.product.ui.util.TimeLineUT
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ItemTimelineMovieBinding
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.profile.model.UserTimeLine
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.shawshank.time.TimeSyncer
import kotlin.jvm.Transient
import unnamed.BundleUtils
import unnamed.CollectionUtils6
import unnamed.ResourceUtils
import unnamed.ScoreUtil
import unnamed.ScoreViewBinder
import unnamed.TextViewAppender2
import unnamed.TextViewHelper
import unnamed.UrlHelper

/**
 * Wraps one UserTimeLine entry; index is passed on to TimeLineBaseItem, and the item's position is
 * what later reaches the holder.
 */
class TimeLineMovieItem(
    private val timeLine: UserTimeLine, index: Int
) : TimeLineBaseItem<TimeLineMovieItem.ViewHolder>(timeLine, index) {

    override fun getLayoutId(): Int {
        if (!InstrumentAPI.support(surgeonFlag, "2")) {
            return R.layout.item_timeline_movie
        }
        return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
    }

    /**
     * If the hook is active, it replaces the base binding as well as the holder binding.
     */
    override fun onBindViewHolder(holder: ViewHolder?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, holder))
            return
        }
        // The base class binds first, then the holder. A null holder still reaches super, but it
        // gets no movie data.
        super.onBindViewHolder(holder)
        holder?.bindData(timeLine, position)
    }

    /**
     * Returns a fixed 6 unless the hook answers for key "3".
     */
    fun getSpanSize() : Int {
        if (!InstrumentAPI.support(surgeonFlag, "3")) {
            return 6
        }
        return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
    }

    /**
     * Uses the show id as the line type, so the result is null when the timeline has no showVo.
     */
    override fun getLineType(): String? {
        if (!InstrumentAPI.support(surgeonFlag, "4")) {
            return timeLine.showVo?.id
        }
        return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as String?
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<TimeLineMovieItem>(
        itemView
    ) {

        /**
         * Binds to an itemView that is already inflated from item_timeline_movie.
         */
        private val binding = ItemTimelineMovieBinding.bind(itemView)

        /**
         * Sets the click tracking on movieAction before the null check, so it is attached even
         * when the line has no showVo. When showVo is null, the other fields keep whatever this
         * holder showed before.
         */
        fun bindData(line: UserTimeLine, index: Int) {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, line, index))
                return
            }
            TimeLineUT.onTimeLineClickUT(binding.movieAction, index, line)
            line.showVo?.run {
                // The name text is set before normalizeShowNames runs, and formatShowInfo is
                // called after it.
                binding.movieName.text = showName
                ScoreUtil.normalizeShowNames(this)
                binding.director.text = ScoreUtil.formatShowInfo(this)
                binding.poster.setUrl(poster)
                setupPlayDate(this)
                setupScoreAndFavor(this)
                setupBtn(this)
            }
        }

        /**
         * Hides the date row when the simple open-time string is empty.
         */
        private fun setupPlayDate(mo: ShowMo) {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, mo))
                return
            }
            val simpleOpenTimeStr = ShowMo.getSimpleOpenTimeStr(mo)
            if (!TextUtils.isEmpty(simpleOpenTimeStr)) {
                binding.playDate.visibility = View.VISIBLE
                // With a country, the text reads "<time>  在<country>上映"; without one, it reads
                // "<time> 上映".
                if (!TextUtils.isEmpty(mo.openCountry)) {
                    TextViewAppender2.appendAndSetText(
                        StringBuilder(simpleOpenTimeStr).append("  在"),
                        mo.openCountry,
                        "上映",
                        binding.playDate
                    )
                } else {
                    TextViewHelper.setTextConcat(simpleOpenTimeStr, " 上映", binding.playDate)
                }
            } else {
                binding.playDate.visibility = View.GONE
            }
        }

        /**
         * Shows one of three states: a rated score, a want count for shows not yet open, or an
         * empty rating block for shows that have opened but have no score.
         */
        private fun setupScoreAndFavor(mo: ShowMo) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, mo))
                return
            }
            // A score counts only when its object exists and its value is above 0. For example, a
            // score of 8.5 shows the rating, while 0 or a missing value falls through to the
            // unrated branch.
            val rated = mo.scoreAndFavor?.score?.takeIf {
                (it.score?.toDouble() ?: 0.0) > 0.0
            }?.also {
                binding.ratingContainer.visibility = View.VISIBLE
                binding.wantContainer.visibility = View.GONE
                ScoreViewBinder.bind(binding.remarkTitle, binding.remark, it.score!!.toDouble())

                // remarkTitle is assigned after ScoreViewBinder.bind, so its final text is
                // scoreName, or empty when that is null.
                val l = binding.remarkTitle
                l.text = it.scoreName ?: ""
            }
            if (rated == null) {
                // A null open day also counts as not yet open, so it takes the want-count branch.
                if (DateUtils.isDateAfterOrNull(mo.getOpenDay(), TimeSyncer.currentServerTime())) {
                    // favorCount takes priority. When it is missing or 0, mo.wantCount is used
                    // instead; for example, favorCount 0 and wantCount 12 shows toText(12). When
                    // both are 0, the want block stays hidden.
                    val hasWant = mo.scoreAndFavor?.favorCount?.takeIf { it.toInt() > 0 }?.also {
                        binding.wantContainer.visibility = View.VISIBLE
                        binding.wantCount.text = CollectionUtils6.toText(it.toInt())
                    }
                    if (hasWant == null) {
                        binding.wantContainer.visibility = View.GONE
                        if (mo.wantCount > 0) {
                            binding.wantCount.text = CollectionUtils6.toText(mo.wantCount)
                            binding.wantContainer.visibility = View.VISIBLE
                        } else {
                            binding.wantContainer.visibility = View.GONE
                        }
                    }
                    binding.ratingContainer.visibility = View.GONE
                } else {
                    binding.wantContainer.visibility = View.GONE
                    binding.ratingContainer.visibility = View.VISIBLE
                    mo.scoreAndFavor?.score?.scoreName.also {
                        val l = binding.remarkTitle
                        l.text = it ?: ""
                    }
                    binding.remark.text = ""
                }
            }

        }

        /**
         * Sets every listener again on each bind, so a reused holder never keeps a click target
         * from an earlier show.
         */
        private fun setupBtn(mo: ShowMo) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, mo))
                return
            }
            // A tap on the whole row opens show detail, with the ShowMo and its id in the bundle.
            itemView.setOnClickListener {
                val context = context
                val b = Bundle().apply {
                    putSerializable("KEY_SHOW_MO", mo)
                    putBoolean("KEY_SHOWING", true)
                    putString("showid", mo.id)
                }
                MovieNavigator.gotoActionAuto(context, "showdetail", b)
            }

            // The button is made visible first because the unknown-soldType branch hides it, and a
            // reused holder would otherwise stay hidden.
            binding.movieAction.visibility = View.VISIBLE
            // Status 2 leads to the review flow; every other status leads to the sale-type flow
            // below.
            when (mo.userShowStatus) {
                // 已经看过
                2 -> {
                    binding.hasWatched.visibility = View.VISIBLE
                    binding.title.text = "看过的电影还没写影评哦"
                    binding.movieAction.text = "写影评"
                    ButtonStyleHelper.applyButtonStyle(
                        binding.movieAction,
                        ButtonStyleHelper.ButtonStyleType.TYPE_BUY
                    )
                    // Sends the show's names, status, background picture, open day and extShowId
                    // to the comment screen.
                    binding.movieAction.setOnClickListener {
                        val context = itemView.context
                        val bundle = BundleUtils.create(
                            "KEY_FROM",
                            "MainActivity"
                        ).apply {
                            putString("showid", mo.id)
                            putString("showname", mo.showName)
                            putString("shownameen", mo.showNameEn)
                            putInt(
                                "KEY_FILM_WANT_STATUS",
                                mo.userShowStatus
                            )
                            putString(
                                "KEY_COMMENT_POSTER_URL",
                                mo.backgroundPicture
                            )
                            putSerializable("KEY_OPEN_DAY", mo.getOpenDay())
                            putLong("mtimeid", mo.extShowId)
                        }
                        MovieNavigator.gotoActionAuto(
                            context,
                            "showcommentdetail",
                            bundle
                        )
                    }
                    // The comment count shows only when scoreCount is present; for example, 35
                    // becomes film_commented_num filled with toText(35). A missing score or count
                    // hides it through the elvis branch.
                    mo.scoreAndFavor
                        ?.score
                        ?.takeIf {
                            it.scoreCount != null
                        }
                        ?.scoreCount
                        ?.also {
                            binding.commentedCount.visibility = View.VISIBLE
                            binding.commentedCount.text =
                                ResourceUtils.getFormattedString(
                                    R.string.film_commented_num,
                                    CollectionUtils6.toText(it.toInt())
                                )
                        }
                        ?: run { binding.commentedCount.visibility = View.GONE }

                }

                else -> {
                    // These two views belong only to the watched state, so they are hidden here
                    // for holders reused from a status-2 row.
                    binding.hasWatched.visibility = View.GONE
                    binding.commentedCount.visibility = View.GONE

                    // NORMAL and PRE both open the cinema list with the same bundle and differ
                    // only in label and button style. VOD opens playback through UrlHelper, and
                    // any other value, including null, hides the button.
                    when (mo.soldType) {
                        "NORMAL" -> {
                            binding.title.text = "想看的电影"
                            binding.movieAction.text = "购票"
                            ButtonStyleHelper.applyButtonStyle(
                                binding.movieAction,
                                ButtonStyleHelper.ButtonStyleType.TYPE_BUY
                            )
                            binding.movieAction.setOnClickListener {
                                val b = Bundle().apply {
                                    putString("KEY_MOVIE_ID", mo.id)
                                    putString("showname", mo.showName)
                                }
                                MovieNavigator.gotoActionAuto(
                                    context,
                                    "cinemalist",
                                    b
                                )
                            }

                        }

                        "PRE" -> {
                            binding.title.text = "想看的电影"
                            binding.movieAction.text = "预售"
                            ButtonStyleHelper.applyButtonStyle(binding.movieAction, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                            binding.movieAction.setOnClickListener {
                                val b = Bundle().apply {
                                    putString("KEY_MOVIE_ID", mo.id)
                                    putString("showname", mo.showName)
                                }
                                MovieNavigator.gotoActionAuto(
                                    context,
                                    "cinemalist",
                                    b
                                )
                            }

                        }

                        "VOD" -> {
                            binding.title.text = "想看的电影"
                            binding.movieAction.text = "看正片"
                            ButtonStyleHelper.applyButtonStyle(binding.movieAction, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                            binding.movieAction.setOnClickListener {
                                val context = context
                                // Playback gets the whole ShowMo, not only its id.
                                UrlHelper.openTppMovie(context, mo)
                            }

                        }

                        else -> {
                            binding.title.text = "想看的电影"
                            binding.movieAction.visibility = View.GONE

                        }
                    }
                }
            }
        }

        companion object {

            /**
             * This hook belongs to the holder and is separate from the item's own flag.
             */
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    companion object {

        /**
         * This is the item-level hook checked by getLayoutId, onBindViewHolder, getSpanSize and
         * getLineType.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
