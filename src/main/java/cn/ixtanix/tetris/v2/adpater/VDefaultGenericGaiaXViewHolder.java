/*
 * Holder whose presenter pairs a default GaiaX view over the item view with the default model
 * class name.
 */
package cn.ixtanix.tetris.v2.adpater;

import android.view.View;

import cn.ixtanix.tetris.core.IContext;
import cn.ixtanix.tetris.gaiax.GaiaXDefaultModel;
import cn.ixtanix.tetris.gaiax.GaiaXDefaultPresenter;
import cn.ixtanix.tetris.gaiax.GaiaXDefaultView;

import unnamed.PageInfo;

public class VDefaultGenericGaiaXViewHolder extends VGenericGaiaXViewHolder {
    public VDefaultGenericGaiaXViewHolder(View view, IContext iContext) {
        super(view, iContext, null);
        // The page context is cast to PageInfo, so it must implement that type or construction
        // throws ClassCastException.
        this.presenter = new GaiaXDefaultPresenter(new GaiaXDefaultView(view), GaiaXDefaultModel.class.getName(), (PageInfo) iContext);
    }
}
