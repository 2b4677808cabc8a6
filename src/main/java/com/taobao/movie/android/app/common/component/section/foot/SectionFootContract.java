/*
 * Declares the footer roles: the model yields a total, a JSON result array and a component id, the
 * presenter dispatches an action, and the view shows a text.
 */
package com.taobao.movie.android.app.common.component.section.foot;

import com.alibaba.fastjson.JSONArray;
import com.youku.arch.v2.IItem;
import com.youku.arch.v2.view.IContract;

public class SectionFootContract implements IContract {

    interface Model<D extends IItem> extends IContract.Model<D> {

        int getTotal();

        JSONArray getResult();

        String getComponentId();

    }

    interface Presenter<M extends Model, D extends IItem> extends IContract.Presenter<M, D> {

        void dispatchAction();

    }

    interface View<P extends Presenter> extends IContract.View<P> {

        void renderContent(String totalContent);

    }
}
