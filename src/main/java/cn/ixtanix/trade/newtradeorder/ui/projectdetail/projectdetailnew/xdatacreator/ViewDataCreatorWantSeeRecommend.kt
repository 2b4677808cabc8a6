/*
 * Builds the footer entry for want-to-see recommendations. create applies three gates in order:
 * projectAllRecommendDetailModel must exist and have type 2, wantSeeRecommend must exist, and its
 * recommendProjects must hold a non-empty details list. Failing any gate returns null. When all
 * pass, a one-element list wraps the wrapper as ViewDataWantSeeRecommend. sortName gives the fixed
 * name "footer", and both methods defer to the companion hook when it is accepted.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataWantSeeRecommend

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ViewDataCreatorWantSeeRecommend : ViewDataCreator<RecommendProjectWrapper> {
    public override fun sortName(): String {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
        }
        return "footer"
    }

    public companion object {
        // Dispatch hook checked before each method runs
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    public override fun create(provider: IModelResProvider): List<ViewData<RecommendProjectWrapper>>? {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            // Method id "2" receives this and provider. The dispatched value is cast to the
            // nullable list type, so the hook may also return null.
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this, provider)) as List<ViewData<RecommendProjectWrapper>>?
        }
        val projectAllRecommendDetailModel: ProjectAllRecommendDetailModel =
            provider.projectAllRecommendDetailModel ?: return null
        // Only type 2 continues. For example, type 1 returns null even when wantSeeRecommend holds
        // projects, and wantSeeRecommend is not read at all.
        if (projectAllRecommendDetailModel.type != 2) {
            return null
        }
        val wantSeeRecommend: RecommendProjectWrapper = provider.wantSeeRecommend ?: return null
        val recommendProjects: RecommendProjects? = wantSeeRecommend.recommendProjects
        // A null recommendProjects makes the safe call yield null, which isNullOrEmpty treats like
        // an empty list, so both cases end in null.
        if (recommendProjects?.details.isNullOrEmpty()) {
            return null
        }
        val list = ArrayList<ViewData<RecommendProjectWrapper>>(1)
        list.add(ViewDataWantSeeRecommend(36, wantSeeRecommend))
        return list
    }
}
