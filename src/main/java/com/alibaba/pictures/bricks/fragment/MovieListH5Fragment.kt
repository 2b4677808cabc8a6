/*
 * Hosts an H5 page as one tab of a channel page and ties its page tracking to that tab's
 * visibility. createFragment turns a PageTabBean into the fragment's arguments, choosing the page
 * URL and fixed display flags. onCreate reads those arguments back to set up the tracking helper,
 * then onCreateView adds room at the top for the parent's top block. pageAppear and pageDisappear
 * forward visibility to the helper, and on appear the parent tab fragment also gets its top block
 * style and page properties updated.
 */
package com.alibaba.pictures.bricks.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixtanix.channel.atmosphere.ChannelTopBlockStyle
import com.alibaba.pictures.bricks.bean.tab.PageTabBean
import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment
import com.alibaba.pictures.bricks.channel.params.PageArgument
import com.alibaba.pictures.bricks.util.Constants
import com.alibaba.pictures.ut.MovieShowUTHelper
import com.galvemex.android.h5container.ui.GalveMexH5Fragment
import unnamed.AppEntry
import unnamed.ArgsBuilder
import unnamed.DamaiDomainConverter
import unnamed.StringJoiner

class MovieListH5Fragment : GalveMexH5Fragment() {

    /**
     * Created in onCreate and told about appear and disappear; stays null until onCreate runs.
     */
    var utHelper: MovieShowUTHelper? = null

    var utPageArgs: PageArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are assigned before super.onCreate, so they already exist when the base
        // class's creation work runs.
        utPageArgs = ArgsBuilder.parsePageArgument(arguments)
        utHelper = MovieShowUTHelper(this).apply {
            // Falls back to "category_movie" when the arguments give no spmb or parsing yields
            // null.
            setUTPageName(utPageArgs?.spmb ?: "category_movie")
            setUTPageEnable(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the existing padding and only adds the parent's top block height on top; if the
        // base class returns no view, null is passed through unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            setPadding(
                paddingLeft,
                paddingTop + BricksChannelPageTabFragment.getTopBlockHeight(),
                paddingRight,
                paddingBottom
            )
        }
    }

    override fun pageAppear() {
        super.pageAppear()
        // When the fragment is not attached, only the base pageAppear runs and nothing is tracked.
        if (isAdded) {
            utHelper?.pageAppear()
            AppEntry.deviceInfo.d("MovieListH5Fragment", "switchRootPageTopBlockStyle: default")
            (parentFragment as? BricksChannelPageTabFragment)?.run {
                this.renderTopBlockAtmosphere(ChannelTopBlockStyle.NORMAL_BLACK_FONT)
                AppEntry.deviceInfo.d("UT_CHANNEL", "onFragmentVisibleChange-movie${this}")
                this.updateCustomPagePropertiesOnPageShow()
            }
        }
    }

    override fun pageDisappear() {
        super.pageDisappear()
        utHelper?.pageDisappear()
    }

    companion object {
        /**
         * tabBean is dereferenced with !!, so passing null throws instead of building a fragment.
         */
        fun createFragment(tabBean: PageTabBean?): MovieListH5Fragment {
            val movieListH5Fragment = MovieListH5Fragment()
            val arguments = ArgsBuilder.buildArguments(
                tabBean!!.patternName ?: "",
                tabBean.patternVersion ?: "",
                tabBean.spmb ?: "",
                tabBean.objArgs
            ).apply {
                val replaceUrl = tabBean.schema.takeIf { it.isNullOrEmpty().not() }?.let { schema ->
                    val bizPassPioneer =
                        if (AppEntry.dispatcher.appConfigProvider?.isPioneerOpen == true) "1" else "0"
                    if (schema.contains("?")) {
                        StringJoiner.join(schema, "&bizpass_pioneer=", bizPassPioneer)
                    } else {
                        StringJoiner.join(schema, "?bizpass_pioneer=", bizPassPioneer)
                    }
                } ?: DamaiDomainConverter.convertDomain(Constants.Domain.PROD)
                // These keys are added to the bundle already built from the tab's pattern,
                // version, spmb and objArgs.
                putString("url", replaceUrl)
                putString("hidenavbar", "1")
                putString("pullRefresh", "YES")
            }
            movieListH5Fragment.arguments = arguments
            return movieListH5Fragment
        }
    }
}
