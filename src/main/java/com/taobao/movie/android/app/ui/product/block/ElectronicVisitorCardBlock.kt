/*
 * Shows the title of a VisitorCardVO on the product detail page and opens its jumpUrl when the
 * block is tapped.
 */
package com.taobao.movie.android.app.ui.product.block

import android.view.View
import android.widget.TextView
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.VisitorCardVO

class ElectronicVisitorCardBlock : TbmovieBaseBlock() {

    /**
     * This field is lateinit, so initView must run before onBindView, or reading it throws.
     */
    private lateinit var tvTitle: TextView

    override fun getLayoutId(): Int {
        return R.layout.product_detail_electronic_visitor_card
    }

    override fun onBindView(o: Any?) {
        // Null data leaves the title and any earlier click listener as they were.
        val photoDetailVO = o as VisitorCardVO?
        if (photoDetailVO != null) {
            tvTitle.text = photoDetailVO.title

            rootView.setOnClickListener {
                MovieNavigator.openUrl(context, photoDetailVO.jumpUrl)
            }
        }

    }

    override fun getOrder(): Int {
        return 13
    }

    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
    }
}
