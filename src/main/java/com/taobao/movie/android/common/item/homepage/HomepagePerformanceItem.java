/*
 * List item that shows one PerformanceMo on the home page and reports its exposure and clicks. The
 * framework binds it through onBindViewHolder into bindPerformance, which fills poster, tag, name
 * and category, sends an exposure event and installs a click handler. A click sends a click event
 * and raises item event 165 with a position-based spm string. ViewHolder styles tag, category and
 * poster once, then picks card rounding or image rounding from the image_round_type config.
 */
package com.taobao.movie.android.common.item.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.orangemodel.ConfigCenterModel;
import com.taobao.movie.android.commonui.moimage.ImageCorners;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.utils.ResourceUtil;
import unnamed.ShapeBuilder;
import com.taobao.movie.android.utils.DensityUtils;

import unnamed.DebouncedClickListener;
import unnamed.UtHelper;

public class HomepagePerformanceItem extends RecyclerExtDataItem {

    private static transient IpChange $ipChange;

    /**
     * Sent with both the exposure and the click events; defaults to an empty string.
     */
    public String cityCode = "";
    /**
     * Only the click event sends it. The three-argument constructor leaves it as "".
     */
    public String tabName = "";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Assumes the holder was built as HomepagePerformanceItem.ViewHolder; any other holder
        // type throws ClassCastException.
        bindPerformance((HomepagePerformanceItem.ViewHolder) viewHolder);
    }

    public HomepagePerformanceItem(PerformanceMo performanceMo, String cityCode,
            OnItemEventListener onItemEventListener) {
        super(performanceMo, onItemEventListener);
        this.cityCode = cityCode;
    }

    public HomepagePerformanceItem(PerformanceMo performanceMo, String cityCode,
            OnItemEventListener onItemEventListener, String tabName) {
        super(performanceMo, onItemEventListener);
        this.cityCode = cityCode;
        this.tabName = tabName;
    }

    @Override
    public int getLayoutId() {
        IpChange $ipChange = HomepagePerformanceItem.$ipChange;
        return !AndroidInstantRuntime.support($ipChange, "25212") ? R.layout.oscar_homepage_performance_item
                : ((Integer) $ipChange.ipc$dispatch("25212", new Object[]{this})).intValue();
    }


    public void bindPerformance(ViewHolder holder) {
        IpChange $ipChange = HomepagePerformanceItem.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "25213")) {
            $ipChange.ipc$dispatch("25213", new Object[]{this, holder});
        } else {
            // data is the PerformanceMo passed to the constructor, and every field read below
            // casts it.
            holder.performancePoster.setUrl(((PerformanceMo) data).poster);
            // Both branches set visibility, so a recycled holder never keeps a badge from a
            // previous item when tag is null or empty.
            if (TextUtils.isEmpty(((PerformanceMo) data).tag)) {
                holder.performanceMark.setVisibility(View.GONE);
            } else {
                holder.performanceMark.setVisibility(View.VISIBLE);
                holder.performanceMark.setText(((PerformanceMo) data).tag);
            }
            holder.performanceName.setText(((PerformanceMo) data).name);
            // The category is shown in the open-time view, which is GONE when the category is
            // empty.
            if (TextUtils.isEmpty(((PerformanceMo) data).category)) {
                holder.performanceOpenTime.setVisibility(View.GONE);
            } else {
                holder.performanceOpenTime.setVisibility(View.VISIBLE);
                holder.performanceOpenTime.setText(((PerformanceMo) data).category);
            }
            // Exposure is keyed by the performance id. The spm uses the index minus one, while
            // performIndex is getIndexOfType itself. Example: getIndexOfType() of 3 gives spm
            // PerformShow.ditem_2 and performIndex "3".
            DogCat.INSTANCE.exposure(holder.itemView)
                    .uniqueKey(((PerformanceMo) data).id)
                    .setControlName("PerformShow")
                    .setSpm("PerformShow.ditem_" + (getIndexOfType() - 1))
                    .setArgs("cityCode", cityCode,
                            "performSpuId", ((PerformanceMo) data).id,
                            "performType", ((PerformanceMo) data).category,
                            "performIndex", "" + getIndexOfType(),
                            "alg", ((PerformanceMo) data).alg,
                            "scm", ((PerformanceMo) data).scm)
                    .send();

            // The listener is replaced on every bind, so a click always reads the data and index
            // current at that bind.
            holder.itemView.setOnClickListener(new DebouncedClickListener() {

                private static transient IpChange $ipChange;

                @Override
                public void onClicked(View v) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "25189")) {
                        change.ipc$dispatch("25189", new Object[]{this, v});
                    } else {
                        // Same arguments as the exposure event plus tab_name, which becomes ""
                        // when tabName is null or empty.
                        DogCat.INSTANCE.click().setControlName("PerformClick")
                                .setSpm("PerformShow.ditem_" + (getIndexOfType() - 1))
                                .setArgs("cityCode", cityCode,
                                "performSpuId", ((PerformanceMo) data).id,
                                "performType", ((PerformanceMo) data).category,
                                "performIndex", "" + getIndexOfType(),
                                "alg", ((PerformanceMo) data).alg,
                                "scm", ((PerformanceMo) data).scm,
                                "tab_name", TextUtils.isEmpty(tabName) ? "" : tabName)
                                .send();
                        // Event 165 carries the page spm + ".PerformShow." + getIndexOfType().
                        // Example: index 3 gives "<pageSpm>.PerformShow.3", one higher than the
                        // ditem number in the click spm.
                        onEvent(165, UtHelper.getPageSpm() + ".PerformShow." + getIndexOfType());
                    }
                }

            });
        }

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public MoImageView performancePoster;
        public TextView performanceMark;
        public TextView performanceName;
        public TextView performanceOpenTime;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            performancePoster = itemView.findViewById(R.id.sv_homepage_performance_image);
            performanceMark = itemView.findViewById(R.id.tv_homepage_performance_mark);
            performanceName = itemView.findViewById(R.id.tv_homepage_performance_name);
            performanceOpenTime = itemView.findViewById(R.id.tv_homepage_performance_open_time);
            cardView = itemView.findViewById(R.id.cv_home_round);

            // Tag badge background: orange fill with a 6dp radius on two of the four corners, in
            // the corner order ShapeBuilder defines.
            ShapeBuilder.create()
                    .setCornerRadii(0.0f, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f), 0.0f)
                    .setSolidColor(ResourceUtil.getColor(R.color.tpp_secondary_orange))
                    .applyTo(performanceMark);

            // Category label outline: 2dp corner radius, 0.5dp stroke width, stroke color
            // 0x66666666.
            ShapeBuilder.create()
                    .setCornerRadius(DensityUtils.dp2px(2.0f))
                    .setStroke(DensityUtils.dp2pxFloat(0.5f), 0x66666666)
                    .applyTo(performanceOpenTime);

            // Placeholder background with 6dp corners behind the poster image.
            ShapeBuilder.create().setCornerRadius(DensityUtils.dp2px(6.0f)).setSolidColor(ResourceUtil.getColor(R.color.common_image_bg_color)).applyTo(performancePoster);
            ConfigCenterModel configCenterObj = ConfigUtil.getConfigCenterObj(ConfigCenterModel.class, "image_round_type");
            // A present config whose value is not exactly "true" rounds the CardView by 6dp. A
            // missing config, or the value "true", rounds all four poster corners by 6dp instead.
            // Example: "false" gives card rounding; no config gives image rounding.
            if (configCenterObj != null && !TextUtils.equals("true", configCenterObj.value)) {
                cardView.setRadius(DensityUtils.dp2px(6.0f));
            } else {
                ImageCorners.CornerParams cornerParams = new ImageCorners.CornerParams();
                cornerParams.setRoundTopLeft(true);
                cornerParams.setRoundTopRight(true);
                cornerParams.setRoundBottomLeft(true);
                cornerParams.setRoundBottomRight(true);
                cornerParams.setCornerRadius(DensityUtils.dp2pxFloat(6.0f));
                performancePoster.setRoundingParams(cornerParams);
            }
        }

    }
}
