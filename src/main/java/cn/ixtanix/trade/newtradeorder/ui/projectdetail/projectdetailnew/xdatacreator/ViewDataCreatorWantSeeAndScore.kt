/*
 * Decides whether the rating and want-to-see section appears and, if so, builds its single
 * view-data entry. sortName gives the fixed name "rating_wanting". create reads the guide from
 * provider.detailNew and returns a one-element list only when the want-to-see entry is enabled or
 * a rating is present, and otherwise returns null. As in the other creators, the companion hook is
 * checked first in each method and can supply the result instead.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectGuide
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataWantSeeAndScore

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ViewDataCreatorWantSeeAndScore : ViewDataCreator<ProjectDetailNewBean> {
    public override fun sortName(): String {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
        }
        return "rating_wanting"
    }

    public companion object {
        // Dispatch hook checked before each method runs
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    public override fun create(provider: IModelResProvider): List<ViewData<ProjectDetailNewBean>>? {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            // The hook receives method id "2" with this and provider, and its value is cast to the
            // nullable list type.
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this, provider)) as List<ViewData<ProjectDetailNewBean>>?
        }
        // With no detail model there is nothing to pass on, so the method ends with null.
        val detailNew: ProjectDetailNewBean = provider.detailNew ?: return null
        val guide: ProjectGuide? = detailNew.guide
        val want: ProjectWantSeeBean? = guide?.want
        // Shown when the want-to-see entry is enabled or a rating exists
        if ((want != null && want.isShowWant) || guide?.rating != null) {
            // For example, want null with a rating present gives the entry, while a want with
            // isShowWant false and no rating gives null.
            val list = ArrayList<ViewData<ProjectDetailNewBean>>(1)
            // The full detailNew is passed rather than just the guide.
            list.add(ViewDataWantSeeAndScore(35, detailNew))
            return list
        }
        return null
    }
}
