/*
 * Callback from the detail loader to the page. A full list update carries the items, top tabs and
 * a sticky-top flag, while the single-item overload updates one entry. updateDetailPage delivers
 * the load type along with the detail and title bar data. detailFail reports an error code, a
 * message and whether the list is empty.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadType;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.TypedItem;

public interface IProjectListener {

    void updateList(@Nullable List<? extends TypedItem<?>> itemList,
                    @Nullable List<? extends TopTab> topTabs,
                    boolean stickyTop);

    void updateList(@Nullable TypedItem<?> item);

    void updateDetailPage(@NotNull LoadType type, @Nullable ProjectDetailNewBean projectDetail,
                          @Nullable ProjectDetailTitleBarInfo titleBarInfo, boolean stickyTop);

    void detailFail(@NotNull String errorCode, @NotNull String errorMsg, boolean isListEmpty);
}
