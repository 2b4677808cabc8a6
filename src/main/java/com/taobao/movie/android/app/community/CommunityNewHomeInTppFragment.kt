/*
 * Extends the community home fragment with video playback. initViewContent builds a
 * VideoNewCommunityManager bound to the list, and addCommunityFeedItem turns feed card models into
 * adapter items by column type, handing that manager to video items. Scroll callbacks and the
 * pause, resume, stop and view-destroy events are forwarded to the manager, and visibility changes
 * toggle its auto-play. Each method first offers its call to the static surgeonFlag by key and
 * returns early if the surgeon takes it.
 */
package com.taobao.movie.android.app.community

import android.os.Bundle
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedArticleItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedBaseItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedBattleItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedColumnTitleItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedDiscussionItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedVideoItem
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.app.video.videoplaymanager.VideoNewCommunityManager

class CommunityNewHomeInTppFragment : CommunityNewHomeFragment() {

    /**
     * Created in initViewContent. The lifecycle overrides other than setUserVisibleHint read it
     * without a check, so they rely on the view having been set up first.
     */
    lateinit var mVideoCommunityManager: VideoNewCommunityManager
    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.`surgeon$dispatch`("3", arrayOf(this, layoutView, savedInstanceState))
                return
            }
        }
        super.initViewContent(layoutView, savedInstanceState)
        // Passes false only when the fragment is tab-styled and not visible to the user; for
        // example, isTabStyle true and userVisibleHint false gives false, and every other
        // combination gives true.
        mVideoCommunityManager =
            VideoNewCommunityManager(if (isTabStyle && !userVisibleHint) false else true)
        mVideoCommunityManager.bindRecyclerView(recyclerView, adapter)
    }

    override fun addCommunityFeedItem(communityFeedNomalCardModelList: List<CommunityFeedCardModel>?) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.`surgeon$dispatch`("10", arrayOf(this, communityFeedNomalCardModelList))
                return
            }
        }
        // A null or empty batch adds nothing, not even the column title.
        if (communityFeedNomalCardModelList.isNullOrEmpty()) {
            return
        }
        // The column title is added only when indexOfItem finds no CommunityFeedBaseItem in the
        // adapter (a negative result), and it then precedes this batch's cards.
        if (adapter.indexOfItem(CommunityFeedBaseItem::class.java) < 0) {
            adapter.addItem(CommunityFeedColumnTitleItem("今日精选"), true)
        }
        // index is the position inside this batch, not in the adapter. Column types other than 1,
        // 3, 5, 6, 7 and 8 match no branch and are dropped.
        communityFeedNomalCardModelList.forEachIndexed { index, communityFeedCardModel ->
            when (communityFeedCardModel.columnType) {
                1 -> {
                    adapter.addItem(CommunityFeedBattleItem(communityFeedCardModel, this, index), true)
                }
                3, 5, 6 -> {
                    adapter.addItem(CommunityFeedArticleItem(communityFeedCardModel, this, index), true)
                }
                7 -> {
                    adapter.addItem(
                        CommunityFeedDiscussionItem(
                            communityFeedCardModel,
                            mSixPicRecycledViewPool,
                            this, index
                        ),
                        true
                    )
                }
                8 -> {
                    adapter.addItem(
                        CommunityFeedVideoItem(
                            communityFeedCardModel,
                            mVideoCommunityManager,
                            this,
                            index
                        ),
                        true
                    )
                }
            }

        }
    }


    override fun videoCommunityManagerScrolled() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.`surgeon$dispatch`("4", arrayOf(this))
                return
            }
        }
        // Runs on scroll so the manager can re-check the list's visibility.
        mVideoCommunityManager.checkRecyclerViewVisibility(recyclerView)
    }

    override fun onStop() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.`surgeon$dispatch`("6", arrayOf(this))
                return
            }
        }
        super.onStop()
        // super runs first and then the manager is told; onPause, onResume and onDestroyView
        // follow the same order.
        mVideoCommunityManager.onActivityStop()
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun onDestroyView() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.`surgeon$dispatch`("5", arrayOf(this))
                return
            }
        }
        super.onDestroyView()
        mVideoCommunityManager.onActivityDestroy()
    }

    override fun onPause() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.`surgeon$dispatch`("8", arrayOf(this))
                return
            }
        }
        super.onPause()
        mVideoCommunityManager.onActivityPause()
    }

    override fun onResume() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon.`surgeon$dispatch`("9", arrayOf(this))
                return
            }
        }
        super.onResume()
        mVideoCommunityManager.onActivityResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.`surgeon$dispatch`("7", arrayOf(this, isVisibleToUser))
                return
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before initViewContent creates the manager, and reading an
        // uninitialized lateinit would throw. In that case the update is skipped and the
        // constructor flag in initViewContent sets the initial state.
        if (this::mVideoCommunityManager.isInitialized) {
            mVideoCommunityManager.setAutoPlay(isVisibleToUser)
        }
    }

}
