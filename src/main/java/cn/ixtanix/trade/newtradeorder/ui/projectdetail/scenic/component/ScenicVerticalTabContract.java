/*
 * MVP contract for the vertical tab component. Only View declares a method, binding a possibly
 * null list of ScenicTab; Presenter and Model are empty markers.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab;

import com.youku.arch.v3.view.IContract;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ScenicVerticalTabContract extends IContract {

    interface Presenter {

    }

    interface Model {

    }

    interface View {

        void bind(@Nullable List<? extends ScenicTab> items);
    }
}
