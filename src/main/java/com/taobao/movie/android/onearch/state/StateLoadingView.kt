/*
 * Shows the loading state by inflating the loading layout and playing the state manager's frame
 * animation on its image. It ignores every state event.
 */
package com.taobao.movie.android.onearch.state

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.page.state.IStateView

class StateLoadingView(context: Context) : RelativeLayout(context), IStateView {

    private var contentView: View? = this

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.common_fragment_layout_loading, this, true)
        val stateLoading: ImageView = rootView.findViewById(R.id.statemanager_loading)
        // Because of the safe cast, if the drawable is not an AnimationDrawable nothing is set and
        // the image keeps whatever the layout gives it.
        val animationDrawable = ContextCompat.getDrawable(context, R.drawable.statemanager_loading) as? AnimationDrawable
        if (animationDrawable != null) {
            stateLoading.setImageDrawable(animationDrawable)
            // The animation starts at construction, and nothing in this class stops it.
            animationDrawable.start()
        }
    }

    override fun getContentView(): View? {
        return contentView
    }

    override fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    override fun update(eventState: String?, eventMessage: String?) {
    }
}
