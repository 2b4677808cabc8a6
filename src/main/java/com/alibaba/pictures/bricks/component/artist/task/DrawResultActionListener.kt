/*
 * Handles taps on the draw-result dialog: every action dismisses it, "btnFirst" also opens a
 * non-empty jumpUrl, and the holder's tasks are then refreshed.
 */
package com.alibaba.pictures.bricks.component.artist.task

import androidx.fragment.app.DialogFragment

import com.alibaba.pictures.bricks.component.artist.task.bean.RewardDrawResultBean
import com.alibaba.pictures.kit.dialog.PicturesKitDialogActionListener

import unnamed.AppEntry

class DrawResultActionListener(private val bean: RewardDrawResultBean, private val holder: ArtistTaskViewHolder)
    : PicturesKitDialogActionListener {
    override fun onActionClick(fragment: DialogFragment?, action: String?) {
        if (action == "btnFirst") {
            fragment?.dismiss()
            if (!bean.jumpUrl.isNullOrEmpty()) {
                AppEntry.navigator.from(holder.context)
                    .withUrl(bean.jumpUrl)
                    .toPage()
            }
        } else {
            fragment?.dismiss()
        }
        // Runs for every action, so the task statuses update after any dialog button.
        holder.refreshCuArtistTasks()
    }
}
