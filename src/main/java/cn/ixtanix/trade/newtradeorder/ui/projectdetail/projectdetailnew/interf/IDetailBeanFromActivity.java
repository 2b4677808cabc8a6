/*
 * Contract for a source that hands back a project detail bean, or null when it has none to give.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;

import org.jetbrains.annotations.Nullable;

public interface IDetailBeanFromActivity {

    @Nullable
    ProjectDetailNewBean obtainAndRelease();
}
