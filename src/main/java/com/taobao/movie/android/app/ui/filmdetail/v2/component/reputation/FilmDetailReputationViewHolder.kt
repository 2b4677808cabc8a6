/*
 * Binds the reputation block of a film detail page: a user score, a member score, a favor count, a
 * score distribution and an award row, each shown or hidden according to which fields of the bound
 * ReputationMo are present. bindData fills the left score column first, because that step sets
 * scoreStatus, and the right column then reads scoreStatus to choose between the distribution, the
 * favor counter and the empty state. The number views count up through posted runnables. Those
 * runnables read the bound value only when they run, and they stop if the fragment is gone. One
 * shared flag stops the count-up from replaying once any number animation has ended.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.reputation

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout

import com.alibaba.pictures.bricks.bean.ScoreAndFavor
import com.alibaba.pictures.bricks.bean.ScoreDetail
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.ui.filmdetail.v2.component.reputation.model.AwardSeason
import com.taobao.movie.android.app.ui.filmdetail.v2.component.reputation.model.ReputationMo
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.QuickUpNumTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentFilmDetailReputationBinding
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import java.text.DecimalFormat

import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.FragmentUtil
import unnamed.ResourceUtils
import unnamed.ScoreUtil

/**
 * Every visibility is set again on each bind, so a recycled holder does not keep the layout of an
 * earlier film.
 */
class FilmDetailReputationViewHolder(itemView: View) : BaseViewHolder<ReputationMo>(itemView) {
    /**
     * The three animators share this flag, so once the score, member score or favor animation
     * ends, later binds write the final text straight away. Only an onEnd listener in this class
     * sets it, always to true.
     */
    private var animationHasPlayed: Boolean = false
    val binding: ComponentFilmDetailReputationBinding = ComponentFilmDetailReputationBinding.bind(itemView)
    /**
     * Written by setLeftScoreData on every bind and read by setRightScoreData afterwards. The
     * right side may raise it to MEMBER_SCORE_AND_USER_SCORE when a member score is present as
     * well.
     */
    private var scoreStatus: ScoreStatus = ScoreStatus.NO_SCORE_INFO
    /**
     * Reads value when it runs, not when it is posted, so a rebind before it fires animates the
     * newer count.
     */
    private val favorCountRunnable = Runnable {
        if (!FragmentUtil.isAlive(pageContext.getFragment())) {
            return@Runnable
        }
        // A missing favor count counts as 0, which skips the animation and writes "0".
        val favorCount: Int = value.scoreAndFavor?.favorCount ?: 0
        // Count-up runs only for an attached, visible view with a positive count. Otherwise the
        // plain grouped text is set, for example 12345 gives "12,345".
        if (binding.tvFavorNum.isAttachedToWindow && favorCount > 0 && binding.tvFavorNum.visibility == View.VISIBLE) {
            binding.tvFavorNum.animatorStart(
                favorCount.toFloat(),
                1000L,
                if (favorCount > 10000) 0.8f * favorCount else 0f
            )
            return@Runnable
        }
        binding.tvFavorNum.text = DecimalFormat("#,###").format(favorCount)
    }
    private val scoreCountRunnable = Runnable {
        if (!FragmentUtil.isAlive(pageContext.getFragment())) {
            return@Runnable
        }
        // A null score falls through to text formatted from 0.0. ScoreUtil.clampScore is applied
        // on both paths.
        if (binding.tvFilmRemarkScoreTitle.isAttachedToWindow && value.scoreAndFavor?.score?.score != null) {
            binding.tvFilmRemarkScoreTitle.animatorStart(
                ScoreUtil.clampScore(value.scoreAndFavor.score.score).toFloat(),
                1000L
            )
            return@Runnable
        }
        binding.tvFilmRemarkScoreTitle.text =
            DecimalFormat("0.0").format(ScoreUtil.clampScore(value.scoreAndFavor?.score?.score ?: 0.0))
    }
    /**
     * Mirrors scoreCountRunnable for score2nd and writes to the member score view.
     */
    private val memberScoreCountRunnable = Runnable {
        if (!FragmentUtil.isAlive(pageContext.getFragment())) {
            return@Runnable
        }
        if (binding.memberTvFilmRemarkScoreTitle.isAttachedToWindow && value.scoreAndFavor?.score2nd?.score != null) {
            binding.memberTvFilmRemarkScoreTitle.animatorStart(
                ScoreUtil.clampScore(value.scoreAndFavor.score2nd.score).toFloat(),
                1000L
            )
            return@Runnable
        }
        binding.memberTvFilmRemarkScoreTitle.text =
            DecimalFormat("0.0").format(ScoreUtil.clampScore(value.scoreAndFavor?.score2nd?.score ?: 0.0))
    }
    /**
     * Only pushes the list when the view is still attached. It has no text fallback, so a detached
     * view keeps its old distribution.
     */
    private val distributeRunnable = Runnable {
        if (!FragmentUtil.isAlive(pageContext.getFragment())) {
            return@Runnable
        }
        if (binding.scoreDistribution.isAttachedToWindow && value.scoreDataList != null) {
            binding.scoreDistribution.updateScoreDistribute(value.scoreDataList)
        }
    }

    enum class ScoreStatus {
        NO_SCORE_INFO,
        USER_SCORE,
        MEMBER_SCORE,
        MEMBER_SCORE_AND_USER_SCORE,
    }

    /**
     * The item argument is not read. Both steps use the holder's value.
     */
    override fun bindData(item: IItem<ItemValue>) {
        initReputationData(value)
        initAwardData(value.awardSeason)
    }

    /**
     * Left empty because clicks are wired on individual child views in initReputationData and
     * initAwardData.
     */
    override fun onItemClick(view: View) {
    }

    private fun initReputationData(data: ReputationMo) {
        val title: String? = data.title
        if (title != null) {
            binding.tvTitle.text = title
        }
        // Must run before setRightScoreData, which branches on the scoreStatus this call sets.
        setLeftScoreData(data)
        setRightScoreData(data)

    }

    /**
     * Three layouts: a distribution when there is a list and some score, a favor counter when the
     * favor count is positive, or the empty notice.
     */
    private fun setRightScoreData(data: ReputationMo) {
        binding.scoreDistributionTitle.visibility = View.GONE
        binding.scoreDistributionDivider.visibility = View.GONE
        binding.favorWatchLayout.visibility = View.GONE
        // MEMBER_SCORE also passes this test, so a film with only a member score still gets the
        // distribution.
        if (data.scoreDataList != null && scoreStatus != ScoreStatus.NO_SCORE_INFO) {
            binding.favorLayout.visibility = View.GONE
            initEmptyInformation(false)
            binding.rightEmptyLayout.visibility = View.GONE
            binding.scoreDistribution.visibility = View.VISIBLE
            binding.scoreDistributionTitle.visibility = View.VISIBLE
            binding.scoreDistributionDivider.visibility = View.VISIBLE
            // Dropping any pending run first keeps rapid rebinds from stacking duplicate updates.
            binding.scoreDistribution.removeCallbacks(distributeRunnable)
            // When isCache() is true the update waits one second. Otherwise it runs on the next
            // message-loop pass.
            if (isCache()) {
                binding.scoreDistribution.postDelayed(distributeRunnable, 1000L)
            } else {
                binding.scoreDistribution.post(distributeRunnable)
            }
            binding.scoreDistribution.setStarIcon(R.string.icon_font_score_star)
            data.scoreAndFavor?.apply {
                setScoreData(this)
                score2nd?.apply {
                    setMemberScoreData(this)
                    // With both scores present, the distribution title and divider are hidden
                    // again, after the block above showed them.
                    scoreStatus = ScoreStatus.MEMBER_SCORE_AND_USER_SCORE
                    binding.scoreDistributionTitle.visibility = View.GONE
                    binding.scoreDistributionDivider.visibility = View.GONE
                }
            }
        } else {
            // A null and a zero count both take the empty path below.
            if (value.scoreAndFavor?.favorCount != null && (value.scoreAndFavor?.favorCount ?: 0) > 0) {
                binding.scoreDistribution.visibility = View.GONE
                // In MEMBER_SCORE the left column already shows the member score, so the right
                // empty layout stays hidden.
                if (scoreStatus != ScoreStatus.MEMBER_SCORE) {
                    binding.rightEmptyLayout.visibility = View.VISIBLE
                }
                binding.favorLayout.visibility = View.VISIBLE
                initEmptyInformation(false)
                binding.tvFavorNum.setListener(FavorCountFormatListener())
                binding.tvFavorNum.setAnimatorListener(object : QuickUpNumTextView.UpAnimatorListener {
                    override fun onEnd() {
                        animationHasPlayed = true
                    }
                })
                binding.tvFavorNum.removeCallbacks(favorCountRunnable)
                // Once any count-up has finished, this writes the formatted count directly instead
                // of animating it again.
                if (!animationHasPlayed) {
                    if (isCache()) {
                        binding.tvFavorNum.postDelayed(favorCountRunnable, 1000L)
                    } else {
                        binding.tvFavorNum.post(favorCountRunnable)
                    }
                } else {
                    binding.tvFavorNum.text = DecimalFormat("#,###").format(value.scoreAndFavor?.favorCount)
                }
                val params = binding.memberScoreLayout.layoutParams
                if (params is LinearLayout.LayoutParams) {
                    // Adds a 4dp end margin to the member score layout. setLeftScoreData resets it
                    // to 0 at the start of every bind.
                    params.marginEnd = DensityUtil.dp2px(4f)
                    binding.memberScoreLayout.layoutParams = params
                }
            } else {
                binding.favorLayout.visibility = View.GONE
                binding.scoreDistribution.visibility = View.GONE
                initEmptyInformation(true)
                binding.rightEmptyLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the favor and watch counters. favorWatchLayout stays as setRightScoreData left it
     * (GONE) when both counts are null.
     */
    private fun setScoreData(scoreAndFavor: ScoreAndFavor) {
        if (scoreAndFavor.favorCount == null && scoreAndFavor.watchCount == null) {
            return
        }
        binding.favorWatchLayout.visibility = View.VISIBLE
        // A negative count is treated like a missing one: the text is cleared and the view is
        // INVISIBLE, so it keeps its space.
        if (scoreAndFavor.favorCount != null && scoreAndFavor.favorCount >= 0) {
            binding.tvFavorCount.visibility = View.VISIBLE
            var favor: String = CollectionUtils.formatCount(scoreAndFavor.favorCount)
            var sp = SpannableString(ResourceUtils.getFormattedString(R.string.film_detail_v2_reputation_has_favor_text, favor))
            // The 13sp size leaves out the last character of the formatted count from 10000 up.
            // Bold and colour cover the full count. All three spans start at index 0 of the
            // formatted string.
            sp.setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                if (scoreAndFavor.favorCount >= 10000) favor.length - 1 else favor.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            sp.setSpan(StyleSpan(Typeface.BOLD), 0, favor.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            sp.setSpan(
                ForegroundColorSpan(ResourceUtils.parseColor("#2e333e")),
                0,
                favor.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvFavorCount.text = sp
        } else {
            binding.tvFavorCount.text = ""
            binding.tvFavorCount.visibility = View.INVISIBLE
        }
        if (scoreAndFavor.watchCount != null && scoreAndFavor.watchCount >= 0) {
            binding.tvWatchCount.visibility = View.VISIBLE
            var watch: String = CollectionUtils.formatCount(scoreAndFavor.watchCount)
            var sp = SpannableString(ResourceUtils.getFormattedString(R.string.film_detail_v2_reputation_has_watch_text, watch))
            sp.setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                if (scoreAndFavor.watchCount >= 10000) watch.length - 1 else watch.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            sp.setSpan(StyleSpan(Typeface.BOLD), 0, watch.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            sp.setSpan(
                ForegroundColorSpan(ResourceUtils.parseColor("#2e333e")),
                0,
                watch.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvWatchCount.text = sp
        } else {
            binding.tvWatchCount.text = ""
            binding.tvWatchCount.visibility = View.INVISIBLE
        }
    }

    /**
     * Starts from a reset state: member views are hidden and the member margin is 0. Then exactly
     * one branch picks USER_SCORE, MEMBER_SCORE or NO_SCORE_INFO.
     */
    private fun setLeftScoreData(data: ReputationMo) {
        binding.memberScoreDivider.visibility = View.GONE
        binding.memberScoreIcon.visibility = View.GONE
        binding.memberScoreLabel.visibility = View.GONE
        binding.memberScoreLayout.visibility = View.GONE
        val params = binding.memberScoreLayout.layoutParams
        if (params is LinearLayout.LayoutParams) {
            params?.marginEnd = DensityUtil.dp2px(0f)
            binding.memberScoreLayout.layoutParams = params
        }
        // The lambda is built and then called at once on the next line. The outer elvis handles a
        // null scoreAndFavor.
        val setScore = {
            data.scoreAndFavor?.run {
                if (score?.score != null) {
                    scoreStatus = ScoreStatus.USER_SCORE
                    binding.leftScoreLayout.visibility = View.VISIBLE
                    // Exposure tracking fires only when the "haveScore" action has track info.
                    getAction("haveScore")?.trackInfo?.let {
                        UserTrackProviderProxy.expose(binding.userScoreLayout, it)
                    }
                    binding.userScoreLayout.visibility = View.VISIBLE
                    binding.tvFilmRemarkScoreTitle.setAnimatorListener(object : QuickUpNumTextView.UpAnimatorListener {
                        override fun onEnd() {
                            animationHasPlayed = true
                        }
                    })
                    binding.tvFilmRemarkScoreTitle.setListener(UserScoreFormatListener())
                    // Same cancel, optional one-second delay and post pattern as the right column.
                    // It is skipped in favor of static text once animationHasPlayed is true.
                    binding.tvFilmRemarkScoreTitle.removeCallbacks(scoreCountRunnable)
                    if (!animationHasPlayed) {
                        if (isCache()) {
                            binding.tvFilmRemarkScoreTitle.postDelayed(scoreCountRunnable, 1000L)
                        } else {
                            binding.tvFilmRemarkScoreTitle.post(scoreCountRunnable)
                        }
                    } else {
                        binding.tvFilmRemarkScoreTitle.text =
                            DecimalFormat("0.0").format(ScoreUtil.clampScore(data.scoreAndFavor?.score?.score ?: 0.0))
                    }
                    // The tag on scoreDistribution records the score type for
                    // onReputationScoreClick: 2 for scoreType 2, where the pre-score tag is shown,
                    // and 1 for any other type.
                    if (score?.scoreType == 2) {
                        binding.preScoreTag.visibility = View.VISIBLE
                        binding.scoreDistribution.tag = 2
                    } else {
                        binding.preScoreTag.visibility = View.GONE
                        binding.scoreDistribution.tag = 1
                    }
                    binding.scoreLayout.setOnClickListener { onReputationScoreClick() }
                    // A null or negative count shows the no-score-people text, while 0 and above
                    // show the formatted count.
                    if (score?.scoreCount != null && score?.scoreCount!! >= 0) {
                        binding.tvScoreDesc.text = ResourceUtils.getFormattedString(
                            R.string.film_detail_v2_reputation_has_score_text,
                            CollectionUtils.formatCount(score.scoreCount)
                        )
                    } else {
                        binding.tvScoreDesc.text =
                            ResourceUtils.getString(R.string.film_detail_v2_reputation_no_score_people_text)
                    }
                    binding.tvScoreDesc.setOnClickListener { onReputationScoreClick() }
                    // Without linear layout params the fallback below runs as well
                    (binding.leftScoreLayout.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                        params.marginStart = DensityUtil.dp2px(0f)
                        binding.leftScoreLayout.layoutParams = params
                    }
                } else {
                    // With no user score, a member score moves the block into member-only mode and
                    // hides the whole left score layout. Without one, only the description and
                    // time hint remain.
                    score2nd?.score?.let {
                        scoreStatus = ScoreStatus.MEMBER_SCORE
                        binding.leftScoreLayout.visibility = View.GONE
                        binding.rightEmptyLayout.visibility = View.GONE
                        setMemberScoreData(score2nd)
                        binding.scoreLayout.setOnClickListener { onReputationScoreClick() }
                    } ?: run {
                        scoreStatus = ScoreStatus.NO_SCORE_INFO
                        binding.leftScoreLayout.visibility = View.VISIBLE
                        binding.userScoreLayout.visibility = View.GONE
                        getAction("noScore")?.trackInfo?.let {
                            UserTrackProviderProxy.expose(binding.tvScoreDesc, it)
                        }
                        // Picks the hint text from the open day and moves the left column 5dp in,
                        // where the user-score branch uses 0.
                        setTimeDetail()
                    }
                }
            } ?: run {
                // 兜底此处
                scoreStatus = ScoreStatus.NO_SCORE_INFO
                binding.leftScoreLayout.visibility = View.VISIBLE
                binding.userScoreLayout.visibility = View.GONE
                binding.favorLayout.visibility = View.GONE
                binding.scoreDistribution.visibility = View.GONE
                initEmptyInformation(true)
                setTimeDetail()
            }
        }
        setScore()
    }

    /**
     * Chooses the hint from openDay against server time. A past open day gives the no-score text,
     * a null open day gives the no-time text, and a future or current open day gives the no-star
     * text.
     */
    private fun setTimeDetail() {
        // 文字提示
        binding.tvScoreDesc.text = if (value.openDay != null && value.openDay!!.toLong() < TimeSyncer.currentServerTime()) {
            ResourceUtils.getString(R.string.film_detail_v2_reputation_no_score_text)
        } else {
            if (value.openDay == null) {
                ResourceUtils.getString(R.string.film_detail_v2_reputation_no_time_text)
            } else {
                ResourceUtils.getString(R.string.film_detail_v2_reputation_no_star_text)
            }
        }
        val params = binding.leftScoreLayout.layoutParams
        if (params is LinearLayout.LayoutParams) {
            params?.marginStart = DensityUtil.dp2px(5f)
            binding.leftScoreLayout.layoutParams = params
        }
    }

    /**
     * Always shows the four member views. The animation and count text are only touched when
     * score2nd.score is non-null; otherwise they keep their earlier contents.
     */
    private fun setMemberScoreData(score2nd: ScoreDetail) {
        binding.memberScoreDivider.visibility = View.VISIBLE
        binding.memberScoreIcon.visibility = View.VISIBLE
        binding.memberScoreLabel.visibility = View.VISIBLE
        binding.memberScoreLayout.visibility = View.VISIBLE
        score2nd.score?.let {
            binding.memberTvFilmRemarkScoreTitle.setAnimatorListener(object : QuickUpNumTextView.UpAnimatorListener {
                override fun onEnd() {
                    animationHasPlayed = true
                }
            })
            binding.memberTvFilmRemarkScoreTitle.setListener(MemberScoreFormatListener())
            binding.memberTvFilmRemarkScoreTitle.removeCallbacks(memberScoreCountRunnable)
            if (!animationHasPlayed) {
                if (isCache()) {
                    binding.memberTvFilmRemarkScoreTitle.postDelayed(memberScoreCountRunnable, 1000L)
                } else {
                    binding.memberTvFilmRemarkScoreTitle.post(memberScoreCountRunnable)
                }
            } else {
                binding.memberTvFilmRemarkScoreTitle.text =
                    DecimalFormat("0.0").format(ScoreUtil.clampScore(score2nd.score ?: 0.0))
            }
            // Same rule as the user count: null or negative shows the no-score-people text.
            if (score2nd.scoreCount != null && score2nd.scoreCount >= 0) {
                binding.tvMemberScoreCount.text = ResourceUtils.getFormattedString(
                    R.string.film_detail_v2_reputation_member_has_score_text,
                    CollectionUtils.formatCount(score2nd.scoreCount)
                )
            } else {
                binding.tvMemberScoreCount.text = ResourceUtils.getString(R.string.film_detail_v2_reputation_no_score_people_text)
            }
        }
    }

    /**
     * Turns each animation frame into one-decimal text, for example 7.46f gives "7.5".
     */
    class UserScoreFormatListener : QuickUpNumTextView.DataListener {
        override fun onDataUpdate(data: Float): String {
            return DecimalFormat("0.0").format(data)
        }
    }

    class MemberScoreFormatListener : QuickUpNumTextView.DataListener {
        override fun onDataUpdate(data: Float): String {
            return DecimalFormat("0.0").format(data)
        }
    }

    /**
     * Turns each favor frame into grouped whole numbers, for example 12345.6f gives "12,346".
     */
    class FavorCountFormatListener : QuickUpNumTextView.DataListener {
        override fun onDataUpdate(data: Float): String {
            return DecimalFormat("#,###").format(data)
        }
    }

    /**
     * A null season hides the whole award row. Otherwise the text and the count are each shown
     * only when present, with the count shown only when positive.
     */
    private fun initAwardData(season: AwardSeason?) {
        season?.let {
            binding.awardLayout.visibility = View.VISIBLE
            if (it.awardText.isNullOrEmpty()) {
                binding.tvAwardText.visibility = View.GONE
            } else {
                binding.tvAwardText.visibility = View.VISIBLE
                binding.tvAwardText.text = it.awardText
            }
            if (it.awardCount > 0) {
                binding.tvAwardCount.visibility = View.VISIBLE
                binding.tvAwardCount.text = ResourceUtils.getFormattedString(R.string.film_detail_v2_reputation_has_award_text, it.awardCount)
            } else {
                binding.tvAwardCount.visibility = View.GONE
            }
            getAction("award")?.let { action ->
                action.trackInfo?.let { track ->
                    UserTrackProviderProxy.expose(binding.awardLayout, track)
                }
            }
        } ?: run {
            binding.awardLayout.visibility = View.GONE
        }
        // Set even when the row is hidden. A click does nothing if there is no "award" action.
        binding.awardLayout.setOnClickListener { onAwardClick() }

    }

    /**
     * Maps the tag from setLeftScoreData to an action: 2 gives "havePreScore", 1 gives
     * "haveScore". Any other tag, or a missing action, means no tracking and no navigation.
     */
    private fun onReputationScoreClick() {
        val action: Action? = when (binding.scoreDistribution.tag) {
            2 -> {
                getAction("havePreScore")
            }
            1 -> {
                getAction("haveScore")
            }
            else -> {
                null
            }
        }
        action?.let {
            it.trackInfo?.let { track ->
                UserTrackProviderProxy.click(track, true)
            }
            // Navigation needs a live activity. The click is still tracked when there is none.
            pageContext.getActivity()?.let { activity ->
                NavProviderProxy.toUri(activity, it)
            }
        }
    }

    private fun onAwardClick() {
        getAction("award")?.let { action ->
            action.trackInfo?.let {
                UserTrackProviderProxy.click(it, true)
            }
            pageContext.getActivity()?.let { activity ->
                NavProviderProxy.toUri(activity, action)
            }
        }
    }

    /**
     * emptyInfoStub is a ViewStub. A non-null parent means it has not been inflated yet, so the
     * first show inflates it. Once inflated, the stub has no parent, and the visibility calls are
     * passed on to the inflated view.
     */
    private fun initEmptyInformation(show: Boolean) {
        if (!show) {
            binding.emptyInfoStub.visibility = View.GONE
        } else if (binding.emptyInfoStub.getParent() != null) {
            try {
                binding.emptyInfoStub.inflate()
                binding.emptyInfoStub.visibility = View.VISIBLE
                // Hides the member score only on the first inflation. Later shows take the else
                // branch and leave it alone.
                binding.memberScoreLayout.visibility = View.GONE
            } catch (e: Exception) {
                // A failed inflation leaves the stub hidden and logs the stack trace. The next
                // show with the stub still attached will try again.
                binding.emptyInfoStub.visibility = View.GONE
                e.printStackTrace()
            }
        } else {
            binding.emptyInfoStub.visibility = View.VISIBLE
        }
    }



}
