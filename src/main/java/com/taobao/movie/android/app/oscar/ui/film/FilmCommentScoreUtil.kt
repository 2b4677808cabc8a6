/*
 * Maps a comment score to display text read from string resources. Three variants turn scores 0 to
 * 10 into one of five evaluation strings in steps of two, and getCommentEditHint picks a high or
 * low editor hint. Each method first forwards its score to `$surgeonFlag` under its own key when
 * InstrumentAPI reports support, and returns that result cast to String.
 */
package com.taobao.movie.android.app.oscar.ui.film

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.utils.ResHelper

object FilmCommentScoreUtil {
    @JvmStatic
    fun getEvaluationText(score: Int): String {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "1",
                arrayOf(score)
            ) as String
        }

        // The ranges are inclusive, so a score of 6 falls in 5..6 and gets the third string. Any
        // score below 0 or above 10 returns an empty string instead of a resource.
        return when (score) {
            in 0..2 -> ResHelper.getString(R.string.film_comment_evaluation_1)
            in 3..4 -> ResHelper.getString(R.string.film_comment_evaluation_2)
            in 5..6 -> ResHelper.getString(R.string.film_comment_evaluation_3)
            in 7..8 -> ResHelper.getString(R.string.film_comment_evaluation_4)
            in 9..10 -> ResHelper.getString(R.string.film_comment_evaluation_5)
            else -> ""
        }
    }

    @JvmStatic
    fun getEvaluationTextV2(score: Int): String {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "2",
                arrayOf(score)
            ) as String
        }

        // Uses the same ranges as getEvaluationText but reads the _v2 resources.
        return when (score) {
            in 0..2 -> ResHelper.getString(R.string.film_comment_evaluation_1_v2)
            in 3..4 -> ResHelper.getString(R.string.film_comment_evaluation_2_v2)
            in 5..6 -> ResHelper.getString(R.string.film_comment_evaluation_3_v2)
            in 7..8 -> ResHelper.getString(R.string.film_comment_evaluation_4_v2)
            in 9..10 -> ResHelper.getString(R.string.film_comment_evaluation_5_v2)
            else -> ""
        }
    }

    @JvmStatic
    fun getEvaluationTextV3(score: Int): String {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "3",
                arrayOf(score)
            ) as String
        }

        // Matches getEvaluationTextV2 for scores 0 to 8; only 9 and 10 read a different resource.
        return when (score) {
            in 0..2 -> ResHelper.getString(R.string.film_comment_evaluation_1_v2)
            in 3..4 -> ResHelper.getString(R.string.film_comment_evaluation_2_v2)
            in 5..6 -> ResHelper.getString(R.string.film_comment_evaluation_3_v2)
            in 7..8 -> ResHelper.getString(R.string.film_comment_evaluation_4_v2)
            in 9..10 -> ResHelper.getString(R.string.film_comment_evaluation_5_text)
            else -> ""
        }
    }

    @JvmStatic
    fun getCommentEditHint(score: Int): String {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "4",
                arrayOf(score)
            ) as String
        }

        // The split is strict: scores of 6 and above get the high hint, while 5, 0 and negative
        // scores get the low one.
        return if (score > 5) {
            ResHelper.getString(R.string.comment_edit_content_hint_high)
        } else {
            ResHelper.getString(R.string.comment_edit_content_hint_low)
        }
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}
