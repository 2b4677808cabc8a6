/*
 * Shows a project's frequently asked questions as tappable chips plus a "more" text, both leading
 * to AliMeUtil, which is opened with a requested token. The creator inflates
 * new_project_faqs_layout into FAQsViewHolder, and bindView rebuilds one chip per question and
 * wires up the more text. A tap first stores a source tag in mAliMeFrom and the question text in
 * mClickedProblem through setAliMeParams. Then getAliMeTokenAndEnter requests a token, and its
 * callbacks read those two fields, so the call order matters. resetAliMeClickData clears the
 * fields on the non-TPP success path, on an empty token and on failure.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.ixtanix.im.AliMeUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailFAQBeans
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil
import cn.ixtanix.uikit.flowlayout.FlowLayout

import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.tradecore.R

import unnamed.AppEnvironment
import unnamed.CollectionUtils5
import unnamed.HolderCreator
import unnamed.LoginManagerProxy
import unnamed.ProductDetailTracker

class VhCreatorFAQs : HolderCreator<ProjectDetailFAQBeans>() {
    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ProjectDetailFAQBeans> {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.new_project_faqs_layout, parent, false)
        return FAQsViewHolder(view, outView)
    }

    override fun getItemHeight(): Int {
        return 34
    }

    class FAQsViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ProjectDetailFAQBeans>(
            itemView, outView
        ) {

        /**
         * Question text of the last tapped chip, empty for the more entry and after a reset. It is
         * read when the token arrives, not at tap time.
         */
        private var mClickedProblem: String? = null
        private val mFlowLayout: FlowLayout?
        private val mTvMoreProblems: TextView?
        private var mAliMeFrom: String

        init {
            mFlowLayout = itemView.findViewById<FlowLayout>(R.id.project_common_problems_fl)
            mTvMoreProblems = itemView.findViewById<TextView>(R.id.project_item_more_text_tv)
            mAliMeFrom = ""
        }

        private fun getAliMeTokenAndEnter(productId: String) {
            var userId = LoginManagerProxy.getDMUserId()
            // Requires both a logged-in state and a non-empty user id; otherwise login is started
            // with request code 4115 and no token is requested.
            if (isLogin() && !TextUtils.isEmpty(userId)) {
                // The user id string is converted to Int by CollectionUtils5.toInt before it goes
                // into the token request.
                var userIdStr: Int = CollectionUtils5.toInt(userId)
                // The loading dialog shown here is hidden first thing in both onSuccess and
                // onFailed.
                outView.showLoadingDialog(outView.getOutActivity(), null)
                AliMeUtil.requestAliMeToken(userIdStr, mAliMeFrom, object : AliMeUtil.OnAliMeTokenListener {
                    override fun onSuccess(token: String) {
                        outView.hideLoadingDialog(outView.getOutActivity())
                        if (!CollectionUtils5.isStringEmpty(token)) {
                            // On the TPP client, the token and question are passed straight to
                            // openAliMeForTpp; other clients go through launchAliMe, which builds
                            // a URL.
                            if (AppEnvironment.getAppClientName() == APPClient.TPP.clientName
                            ) {
                                AliMeUtil.openAliMeForTpp(
                                    outView.getOutActivity(),
                                    productId,
                                    null,
                                    mClickedProblem,
                                    token,
                                    AliMeUtil.FROM_PROJECT_DETAIL()
                                )
                            } else {
                                launchAliMe(token, productId)
                            }
                        } else {
                            // An empty token only shows a tip and clears the tap data; nothing is
                            // opened.
                            AliMeUtil.showEmptyTokenTip()
                            resetAliMeClickData()
                        }
                    }

                    override fun onFailed(
                        errorCode: String,
                        errorMsg: String
                    ) {
                        outView.hideLoadingDialog(outView.getOutActivity())
                        AliMeUtil.showTokenError(errorCode, errorMsg)
                        resetAliMeClickData()
                        // Besides the error shown to the user, the failure is reported with the
                        // productId, error code and message.
                        ProjectDetailXFlushUtil.reportAliMeTokenFailure(
                            productId.toString(),
                            errorCode, errorMsg
                        )
                    }
                })
            } else {
                startLoginActivityForResult(4115)
            }
        }

        /**
         * Must run before getAliMeTokenAndEnter, because the token callbacks read these fields
         * afterwards.
         */
        private fun setAliMeParams(aliMeFrom: String, clickedProblem: String) {
            mAliMeFrom = aliMeFrom
            mClickedProblem = clickedProblem
        }

        private fun launchAliMe(token: String?, productId: String?) {
            // The URL is built from the stored source tag and question. An empty result opens
            // nothing, but the tap data is still cleared.
            var needLogin = AliMeUtil.buildAliMeUrl(mAliMeFrom, token, productId, mClickedProblem)
            if (!CollectionUtils5.isStringEmpty(needLogin)) {
                AliMeUtil.openAliMeUrl(outView.getOutActivity(), needLogin)
            }
            resetAliMeClickData()
        }

        private fun resetAliMeClickData() {
            mAliMeFrom = ""
            mClickedProblem = ""
        }

        private fun isLogin(): Boolean {
            return LoginManagerProxy.isLogin()
        }

        /**
         * Starts login through LoginManagerProxy with an empty Intent; the stored tap data is left
         * as it was set.
         */
        private fun startLoginActivityForResult(requestCode: Int) {
            val intent = Intent()
            val context: Context = itemView.context
            LoginManagerProxy.doLoginForResult(context, intent, requestCode)
        }


        override fun bindView(viewItem: ProjectDetailFAQBeans, position: Int) {
            // Chips from the previous bind are removed first so they do not pile up across binds;
            // a null or empty faqs list leaves the layout empty.
            mFlowLayout?.removeAllViews()

            var faqs: List<String>?;
            faqs = viewItem.faqs;

            if (faqs == null || faqs.isEmpty()) {
            } else {
                val count: Int = CollectionUtils5.getCollectionSize(faqs)
                for (i in 0 until count) {
                    // Each chip gets its index, which serves as the tracked position; for example,
                    // the third question is tracked as 2.
                    mFlowLayout?.addView(getItemView(i, faqs!![i], viewItem.productId))
                }
            }

            // The more text view and product id are passed to trackCommonProblemMoreClick on every
            // bind, while the tap itself is tracked separately by trackCommonProblemMore in
            // onMoreClick.
            if (null != mTvMoreProblems) {
                ProductDetailTracker.trackCommonProblemMoreClick(mTvMoreProblems, viewItem.productId)
            }

            mTvMoreProblems?.apply {
                // The listener is replaced on each bind, so it captures the current viewItem.
                setOnClickListener { onMoreClick(viewItem, this@FAQsViewHolder, it) }
            }
        }

        private fun getItemView(i: Int, problem: String, productId: String): View {
            val view = LayoutInflater.from(
                itemView.context
            ).inflate(R.layout.project_detail_item_problem_item_v2, mFlowLayout, false)
            val faqTv = view.findViewById<TextView>(R.id.problem_name_tv)
            faqTv.text = problem
            // The closure captures this chip's index, text and productId.
            faqTv.setOnClickListener { onProblemClick(productId, i, this, problem, it) }
            // The chip view is handed to trackCommonProblemClick at creation, together with its
            // index.
            ProductDetailTracker.trackCommonProblemClick(view, productId, i)
            return view
        }

        companion object {
            private fun onMoreClick(
                viewItem: ProjectDetailFAQBeans,
                holder: FAQsViewHolder,
                v: View
            ) {
                // The more entry uses FROM_PROJECT_DETAIL with an empty question, then enters the
                // same token flow as a chip tap.
                ProductDetailTracker.trackCommonProblemMore(viewItem.productId)
                var aliMe: String? = AliMeUtil.FROM_PROJECT_DETAIL()
                holder.setAliMeParams(aliMe!!, "")
                holder.getAliMeTokenAndEnter(viewItem.productId)
            }

            private fun onProblemClick(
                productId: String,
                position: Int,
                holder: FAQsViewHolder,
                problem: String,
                v: View
            ) {
                // A chip tap tracks its position, tags the request FROM_PROJECT_COMMON_PROBLEM and
                // stores the question text before requesting the token.
                ProductDetailTracker.trackCommonProblem(productId, position)
                var aliMe: String? = AliMeUtil.FROM_PROJECT_COMMON_PROBLEM()
                holder.setAliMeParams(aliMe!!, problem)
                holder.getAliMeTokenAndEnter(productId)
            }
        }
    }

}
