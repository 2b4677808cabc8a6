/*
 * On click, opens the image viewer on the owner's single Sale69Mo image, unless the surgeon flag
 * takes the click.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.Sale69Mo;

import java.util.ArrayList;

/**
 * 点击图片，直接预览大图
 */
public class SaleImageClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final SaleGoodsItem owner;

    SaleImageClickListener(SaleGoodsItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
        } else {
            Context context = v.getContext();
            //查看大图
            if (context != null && owner.data != null) {
                // A one-element list, passed to the image viewer together with the fixed arguments
                // true, -1, 0 and false.
                ArrayList<String> images = new ArrayList<String>(1);
                images.add(((Sale69Mo) (owner.data)).image);
                PageRouter.INSTANCE.showImageViewer(context, images, true, -1, 0, Boolean.FALSE);
            }
        }
    }
}
