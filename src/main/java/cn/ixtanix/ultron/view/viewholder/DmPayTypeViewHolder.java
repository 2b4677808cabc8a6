/*
 * Renders the pay-type section. onCreateView inflates ultron_pay_type and keeps its PayTypeView,
 * then onBindData wraps each bound IDMComponent in a DmPayTypeComponent and hands it to that view.
 * Binding depends on onCreateView having run first, because that is the only place payTypeView is
 * assigned.
 */
package cn.ixtanix.ultron.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.custom.view.PayTypeView;
import cn.ixtanix.ultron.view.component.DmPayTypeComponent;

import com.alibaba.android.ultron.vfw.core.ViewEngine;
import com.alibaba.android.ultron.vfw.viewholder.AbsViewHolder;
import com.alibaba.android.ultron.vfw.viewholder.IViewHolderCreator;
import com.taobao.android.ultron.common.model.IDMComponent;

public class DmPayTypeViewHolder extends AbsViewHolder {
    public DmPayTypeViewHolder(ViewEngine viewEngine) {
        super(viewEngine);
    }

    /**
     * Assigned only in onCreateView, so it is null before the view is created.
     */
    private PayTypeView payTypeView;

    @Override
    protected void onBindData(@NonNull IDMComponent component) {
        if (component == null) return;
        // Any exception from wrapping the component or updating the view is printed and swallowed,
        // so the view keeps whatever it showed before.
        try {
            DmPayTypeComponent component1 = new DmPayTypeComponent(component);
            payTypeView.setDmPayTypeComponent(component1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        // Inflating with the engine's context instead of the parent's keeps this working when the
        // parent is null.
        View view = LayoutInflater.from(engine.getContext()).inflate(R.layout.ultron_pay_type, parent, false);
        payTypeView = view.findViewById(R.id.tv_pay);
        return view;
    }

    /**
     * Factory that returns a new holder bound to the given ViewEngine on each call.
     */
    public final static IViewHolderCreator CREATOR = new IViewHolderCreator() {
        @Override
        public AbsViewHolder create(ViewEngine viewEngine) {
            return new DmPayTypeViewHolder(viewEngine);
        }
    };
}
