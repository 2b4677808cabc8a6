/*
 * Second MVP contract for the vertical tab. Its View binds a possibly null ScenicTabV2 list
 * together with an optional PageContext; Presenter and Model are empty.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2;

import com.youku.arch.v3.core.PageContext;
import com.youku.arch.v3.view.IContract;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ScenicVerticalTabContractV2 extends IContract {

    interface Presenter {

    }

    interface Model {

    }

    interface View {
        void bind(@Nullable List<? extends ScenicTabV2> tabList, @Nullable PageContext pageContext);
    }
}
