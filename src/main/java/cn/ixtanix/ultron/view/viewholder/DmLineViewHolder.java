/*
 * Inflates ultron_line_layout for a component and binds no data to it, so every instance looks the
 * same. The static CREATOR builds holders for a ViewEngine.
 */
package cn.ixtanix.ultron.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.ultron.R;

import com.alibaba.android.ultron.vfw.core.ViewEngine;
import com.alibaba.android.ultron.vfw.viewholder.AbsViewHolder;
import com.alibaba.android.ultron.vfw.viewholder.IViewHolderCreator;
import com.taobao.android.ultron.common.model.IDMComponent;

public class DmLineViewHolder extends AbsViewHolder {
    public DmLineViewHolder(ViewEngine viewEngine) {
        super(viewEngine);
    }

    @Override
    protected void onBindData(@NonNull IDMComponent component) {

    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        // With attachToRoot set to false, adding the view to the parent is left to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.ultron_line_layout, parent, false);
    }

    public final static IViewHolderCreator CREATOR = new IViewHolderCreator() {
        @Override
        public AbsViewHolder create(ViewEngine viewEngine) {
            return new DmLineViewHolder(viewEngine);
        }
    };
}
