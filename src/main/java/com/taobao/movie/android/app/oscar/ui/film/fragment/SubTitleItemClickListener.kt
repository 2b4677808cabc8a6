/*
 * Handles taps on subtitle suggestions: a click sends a tracking event with the position, show id
 * and tapped title, then inserts that title into the comment editor at the cursor. Child clicks do
 * nothing beyond the flag dispatch.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import unnamed.ClickTrackBuilder

class SubTitleItemClickListener(
    private val adapter: FilmCommentEditNewFragment.SubTitleAdapter,
    private val fragment: FilmCommentEditNewFragment
) : OnItemClickListener {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
    /**
     * title点击
     */
    override fun onItemClick(
        view: View,
        position: Int
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, view, position))
            return
        }
        val fullString = adapter.getItemData(position).getData<String>()
        // 埋点-title点击
        val trackBuilder = ClickTrackBuilder()
        trackBuilder.setEventId("FilmCommentTipTitleClick")
        // The SPM ends with the clicked position, so position 2 gives "text_edit.subtitle_clk_2".
        trackBuilder.setSpm("text_edit.subtitle_clk_$position")
        // The show id param is added only when both the comment and its showId exist.
        fragment.viewModel.commentMo?.showId?.let { trackBuilder.addParam(ClickShowIdParam(it)) }
        trackBuilder.addParam(TipTitleParam(fullString))
        trackBuilder.send()
        val editable = fragment.binding.etContent
        // With the cursor at offset 0 the title plus one newline goes in; elsewhere two newlines
        // precede it, so the title opens a new paragraph after the text before the cursor.
        if (editable.selectionEnd == 0) {
            editable.text.insert(editable.selectionEnd, fullString + "\n")
        } else {
            editable.text.insert(editable.selectionEnd, "\n\n" + fullString + "\n")
        }
    }

    override fun onItemChildClick(
        view: View,
        position: Int
    ) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag?.`surgeon$dispatch`("2", arrayOf(this, view, position))
            return
        }
    }
}
