/*
 * Fills one film card from a ShowMo with a picture area, a title and a small remark badge. The
 * picture is the poster, the single trailer frame, or a flipper over all trailers with the card
 * widened to fit them. The badge shows a positive score first. If there is none, it shows the want
 * count for shows the date check places after server time, or the score name for the rest, and
 * otherwise it is hidden together with the overlay. Holders are recycled, so every bindData call
 * starts by resetting visibility and card width.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder

import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.bricks.bean.ScoreDetail
import com.taobao.movie.android.business.R
import com.taobao.movie.android.home.databinding.PersonalHorizFilmViewNewBinding
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.shawshank.time.TimeSyncer

import java.text.DecimalFormat

import unnamed.CollectionUtils6
import unnamed.DensityUtil
import com.alibaba.pictures.moimage.MoImageViewState
import unnamed.ResourceUtils
import com.taobao.movie.android.utils.OscarUtilV2

internal class PersonFilmCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val viewBinding = PersonalHorizFilmViewNewBinding.bind(itemView)

    /**
     * This width is read from the inflated layout once, so a card widened for several trailers can
     * be restored on later binds. It is null when the view had no layout params.
     */
    private val defaultCardWidth: Int? = viewBinding.movieCardView.layoutParams?.width

    val binding: PersonalHorizFilmViewNewBinding
        get() = viewBinding

    fun bindData(showMo: ShowMo) {
        viewBinding.movieImage.setForcedLoadImageSize(
            DensityUtil.dipToPx(
                71f
            ), DensityUtil.dipToPx(99f)
        )
        val roundingBuilder = MoImageViewState.RoundingParams()
        roundingBuilder.cornerRadius = DensityUtil.dip(4.0f).toFloat()
        viewBinding.movieImage.setRadiusClipModel(true)
        viewBinding.movieImage.roundingParams = roundingBuilder
        viewBinding.movieImage.setLoadOriginImage(false, true)
        viewBinding.trailerFlipper.visibility = View.GONE
        viewBinding.movieImage.visibility = View.VISIBLE
        viewBinding.overlayView.visibility = View.VISIBLE
        viewBinding.wantRemarkLayout.visibility = View.VISIBLE
        // This restores the original width, since a recycled holder may still carry the widened
        // width from a trailer list.
        defaultCardWidth?.let { viewBinding.movieCardView.layoutParams?.width = it }
        if (showMo.trailerList.isNullOrEmpty()) {
            viewBinding.movieImage.setUrl(showMo.poster)
        } else if (showMo.trailerList.size == 1) {
            viewBinding.movieImage.setUrl(showMo.trailerList[0].imageUrl)
        } else {
            // Widen the card so every stacked trailer frame stays visible
            val layoutParams = viewBinding.movieCardView.layoutParams
            if (layoutParams != null) {
                val w = showMo.trailerList.size
                val width = DensityUtil.dipToPx(71f) + DensityUtil.dipToPx(1f);
                // For example, three trailers give 71dp + 1dp + 2 × 5dp, about 82dp, and each term
                // is converted to pixels separately.
                layoutParams.width =
                    width + (w - 1) * DensityUtil.dipToPx(5f)
            }
            viewBinding.trailerFlipper.visibility = View.VISIBLE
            viewBinding.movieImage.visibility = View.GONE
            viewBinding.overlayView.visibility = View.GONE
            viewBinding.trailerFlipper.setDataList(showMo.trailerList)
        }
        viewBinding.movieName.text = showMo.showName
        // The score is checked before the date-based branch, so a released show with a positive
        // score never reaches the want-count or score-name logic.
        var valid = showMo.scoreAndFavor != null
        if (valid) {
            val scoreDetail: ScoreDetail? = showMo.scoreAndFavor?.score
            if (scoreDetail != null) {
                val score = scoreDetail.score
                // A positive score is shown instead of the want count
                if (score != null && score.toDouble() > 0) {
                    viewBinding.wantRemarkRight.text = "分"
                    // The size is reset to 12dp because setWantCounts may have left 11dp on this
                    // recycled view.
                    viewBinding.wantRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    viewBinding.wantRemarkLeft.text =
                        DecimalFormat("0.0").format(OscarUtilV2.roundScore(score.toDouble()))
                    // Returning here leaves the badge and overlay visible from the reset at the
                    // top of bindData.
                    return
                }
            }
        }
        // This repeats the same null check. Reaching this point means the score was missing or not
        // positive.
        valid = showMo.scoreAndFavor != null
        if (valid) {
            val date = TimeSyncer.currentServerTime()
            var want: Int?
            if (DateUtils.isDateAfterOrNull(showMo.getOpenDay(), date)) {
                want = showMo.scoreAndFavor?.favorCount
                if (want != null) {
                    if (want > 0) {
                        setWantCounts(want.toInt())
                    } else {
                        viewBinding.wantRemarkLayout.visibility = View.GONE
                        viewBinding.overlayView.visibility = View.GONE
                    }
                } else {
                    viewBinding.wantRemarkLayout.visibility = View.GONE
                    viewBinding.overlayView.visibility = View.GONE
                }
            } else {
                // Otherwise the score name fills the right text and the left text is cleared. If
                // there is no name, the badge is hidden.
                val scoreDetail: ScoreDetail? = showMo.scoreAndFavor?.score
                val scoreName = scoreDetail?.scoreName
                if (scoreName != null) {
                    setShowBoxComeLately(scoreName)
                } else {
                    viewBinding.wantRemarkLayout.visibility = View.GONE
                    viewBinding.overlayView.visibility = View.GONE
                }
            }
        } else {
            viewBinding.wantRemarkLayout.visibility = View.GONE
            viewBinding.overlayView.visibility = View.GONE
        }
    }

    private fun setShowBoxComeLately(value: String) {
        viewBinding.wantRemarkLeft.text = ""
        viewBinding.wantRemarkRight.text = value
    }

    private fun setWantCounts(value: Int) {
        // countParts is called twice with the same value. Index 0 becomes the left text, and index
        // 1 is put in front of the want title on the right.
        val simpleDateFormat = CollectionUtils6.countParts(value).get(0)
        viewBinding.wantRemarkLeft.text = simpleDateFormat
        val fmtStr = StringBuilder()
        fmtStr.append(CollectionUtils6.countParts(value).get(1))

        val wantStr = ResourceUtils.getString(R.string.want_title);
        fmtStr.append(wantStr)

        viewBinding.wantRemarkRight.text = fmtStr.toString()

        // Left texts of five or more characters drop to 11dp, and shorter ones go back to 12dp.
        if (simpleDateFormat.length >= 5) {
            viewBinding.wantRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        } else {
            viewBinding.wantRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }
}
