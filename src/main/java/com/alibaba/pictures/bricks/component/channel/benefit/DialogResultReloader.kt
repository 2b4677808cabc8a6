/*
 * Dialog callback that reloads the presenter's component whenever the dialog reports a result,
 * whatever the result code or data.
 */
package com.alibaba.pictures.bricks.component.channel.benefit

import android.os.Bundle
import com.alibaba.pictures.bricks.channel.component.BenefitComponent
import com.alibaba.pictures.bricks.component.venue.component.VenueBenefitComponent
import com.alibaba.pictures.cornerstone.protocol.IDialogCallback

class DialogResultReloader(private val presenter: ChannelBenefitCardPresenter) : IDialogCallback {

    override fun onDialogResult(result: Int, data: Bundle?) {
        // refresh
        val component = presenter.item.component
        // Type 7625 reloads only a BenefitComponent, and types 7645 and 7894 reload only a
        // VenueBenefitComponent; any other type, or a class mismatch, reloads nothing.
        if (component.type == 7625) {
            val comp = presenter.item.component
            if (comp is BenefitComponent) {
                comp.reload()
            }
        } else if (component.type == 7645) {
            val comp = presenter.item.component
            if (comp is VenueBenefitComponent) {
                comp.reload()
            }
        } else if (component.type == 7894) {
            val comp = presenter.item.component
            if (comp is VenueBenefitComponent) {
                comp.reload()
            }
        }
    }
}
