/*
 * A FilterBtn that holds its Type, a BtnInfoProvider and one view inflated in the constructor.
 * Each method first offers the call to the class hook. Otherwise getType and getView return the
 * stored values, so every call returns the same view instance.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.ixtanix.projectfiltercopy.bean.Type;
import cn.ixtanix.projectfiltercopy.filterbtn.BtnInfoProvider;
import cn.ixtanix.projectfiltercopy.filterbtn.FilterBtn;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SingleDateFilterBtn implements FilterBtn {
    private static transient ISurgeon $surgeonFlag;
    private final Type type;
    private final BtnInfoProvider btnInfoProvider;
    private final View view;

    public SingleDateFilterBtn(Context context, Type type2, BtnInfoProvider btnInfoProvider) {
        this.type = type2;
        this.btnInfoProvider = btnInfoProvider;
        // Inflated with a null parent, so the view is not attached here. Its root layout
        // attributes are not turned into layout parameters; the container that later adds the view
        // supplies them.
        this.view = LayoutInflater.from(context).inflate(R.layout.bricks_filter_single_date_hor_btn, null);
    }

    @Override
    public Type getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Type) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.type;
    }

    @Override
    public View getView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.view;
    }

    @Override
    public void setNeedSetFlexGrow(boolean z) {
        // When the hook does not accept id 4, the call returns without any effect and the flag is
        // not stored. setState behaves the same way with id 3.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, z});
        }
    }

    @Override
    public void setState(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, z});
        }
    }
}
