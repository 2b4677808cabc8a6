/*
 * Renders a delivery block with two rows: an upper row with the delivery title and chosen time,
 * and a lower row for the delivery date. createView looks up both rows and their children once.
 * bindData fills them from a DeliveryData and decides whether the lower row and its arrow are
 * shown. Through their annotations, the two rows raise the showDeliveryDialog and
 * selectDeliveryDate events.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

/**
 * 配送组件视图
 *
 */
@ScanEvent
public class DeliveryView extends ComponentView {

    //配送方式布局，对应id为rl_upper
    @BindEvent("showDeliveryDialog")
    public RelativeLayout upperLayout;
    //配送日期布局，对应id为rl_lower
    @BindEvent("selectDeliveryDate")
    public RelativeLayout lowerLayout;
    //配送方式布局标题，对应id为tv_title
    private TextView upperTitle;
    //配送方式布局内容，对应id为tv_desc
    private TextView upperDesc;
    //配送日期布局标题，对应id为tv_title
    private TextView lowerTitle;
    //配送日期布局内容，对应id为tv_desc
    private TextView lowerDesc;
    //配送日期布局箭头，对应id为iv_arrow
    private View arrowView;


    public DeliveryView(Context context) {
        super(context);
    }

    /**
     * 创建配送组件的视图
     */
    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_delivery, null);
        upperLayout = (RelativeLayout)view.findViewById(R.id.rl_upper);
        lowerLayout = (RelativeLayout)view.findViewById(R.id.rl_lower);
        // Both rows reuse the same child ids, so each child is looked up inside its own row, not
        // from the root.
        upperTitle = (TextView)upperLayout.findViewById(R.id.tv_title);
        upperDesc = (TextView)upperLayout.findViewById(R.id.tv_desc);
        lowerTitle = (TextView)lowerLayout.findViewById(R.id.tv_title);
        lowerDesc = (TextView)lowerLayout.findViewById(R.id.tv_desc);
        arrowView = lowerLayout.findViewById(R.id.iv_arrow);

        // The lower title is set once here, and bindData never changes it.
        lowerTitle.setText("配送时间");
        return view;
    }

    /**
     * 渲染配送组件的的数据
     */
    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        DeliveryData deliveryData = (DeliveryData) data;
        //更新配送方式
        String desc = deliveryData.getSelectedTime();
        // A null selected time shows the placeholder, while an empty string is shown as it is.
        desc = desc == null ? "未选择" : desc;
        upperTitle.setText(deliveryData.getTitle());
        upperDesc.setText(desc);

        //更新配送时间
        DeliveryContainer container = (DeliveryContainer) deliveryData.getContainer();
        if (container == null){
            lowerLayout.setVisibility(View.GONE);
        } else {
            boolean canSelect = container.isSelectable();
            String defaultDesc = container.getDesc();
            // The date row shows when there is a description or the date can be chosen. For
            // example, an empty description with isSelectable false hides the row, while an empty
            // description with isSelectable true shows the placeholder and the arrow.
            if (!TextUtils.isEmpty(defaultDesc) || canSelect) {
                lowerLayout.setVisibility(View.VISIBLE);
                defaultDesc = TextUtils.isEmpty(defaultDesc) ? "未选择" : defaultDesc;
                lowerDesc.setText(defaultDesc);
                if (canSelect) {
                    String date = container.getDateInfo().getDate();

                    // A non-empty date replaces the description text set just above.
                    if (!TextUtils.isEmpty(date)) {
                        lowerDesc.setText(date);
                    }
                    arrowView.setVisibility(View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }
            } else {
                lowerLayout.setVisibility(View.GONE);
            }
        }
    }
}
