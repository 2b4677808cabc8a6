/*
 * Shows a product's sale status title and description in one block. Both texts are white when
 * UserLevel.isGalveMexMember accepts the member level, and black and gray otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

/**
 * 商品详情页的售卖状态 block
 */
public class SaleStatusBlock extends ViewBlock<SaleGoodsDetailMo> {
    private TextView statusTitleView;
    private TextView statusDescView;

    /**
     * The text views are assigned only in setupView, so setupView must run before onBind. Colours
     * are set on every bind, so a reused view never keeps the previous item's scheme.
     */
    @Override
    protected void onBind(SaleGoodsDetailMo data) {
        statusTitleView.setText(data.saleStatusTitle);
        statusDescView.setText(data.saleStatusDesc);

        if (UserLevel.isGalveMexMember(data.unionMemberLevel)) {
            int white = ResourceUtils.getColor(R.color.white);
            statusTitleView.setTextColor(white);
            statusDescView.setTextColor(white);
        } else {
            statusTitleView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
            statusDescView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_2));
        }
    }

    @Override
    protected void setupView(View view) {
        statusTitleView = view.findViewById(R.id.status_title);
        statusDescView = view.findViewById(R.id.status_desc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_order_status_block;
    }

    @Override
    public int getOrder() {
        return 1;
    }
}
