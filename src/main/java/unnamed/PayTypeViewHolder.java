/*
 * View holder for a pay-type component. CREATOR builds one holder per presenter, and createView
 * inflates the ultron_pay_type layout and keeps its PayTypeView. bindComponent wraps each
 * IDMComponent in a DmPayTypeComponent and hands it to that view, so createView must run before
 * bindComponent. Each method first checks whether $surgeonFlag handles its key and dispatches
 * there instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.custom.view.PayTypeView;

import com.alibaba.android.ultron.vfw.viewholder.IViewHolderCreator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.ultron.common.model.IDMComponent;

public class PayTypeViewHolder extends ComponentViewHolder {
    private static transient ISurgeon $surgeonFlag;
    /**
     * This anonymous creator keeps its own $surgeonFlag, separate from the holder's.
     */
    public static final IViewHolderCreator CREATOR = new IViewHolderCreator() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public ComponentViewHolder create(DMComponentPresenter dMComponentPresenter) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "1") ? (ComponentViewHolder) iSurgeon.surgeon$dispatch("1", new Object[]{this, dMComponentPresenter}) : new PayTypeViewHolder(dMComponentPresenter);
        }
    };
    private PayTypeView payTypeView;

    public PayTypeViewHolder(DMComponentPresenter dMComponentPresenter) {
        super(dMComponentPresenter);
    }

    @Override
    protected void bindComponent(@NonNull IDMComponent iDMComponent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // A null component is skipped even though the parameter is marked @NonNull.
            if (iDMComponent == null) {
                return;
            }
            try {
                this.payTypeView.setDmPayTypeComponent(new DmPayTypeComponent(iDMComponent));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, iDMComponent});
    }

    @Override
    protected View createView(@Nullable ViewGroup viewGroup) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (View) iSurgeon.surgeon$dispatch("1", new Object[]{this, viewGroup});
        }
        // With attachToRoot false, the parent only supplies layout params and the inflated view is
        // not added to it here.
        View viewInflate = LayoutInflater.from(this.presenter.getContext()).inflate(R.layout.ultron_pay_type, viewGroup, false);
        this.payTypeView = (PayTypeView) viewInflate.findViewById(R.id.tv_pay);
        return viewInflate;
    }
}
