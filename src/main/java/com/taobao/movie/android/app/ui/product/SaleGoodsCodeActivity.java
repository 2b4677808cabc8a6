/*
 * Shows the codes of a sale goods order one per ViewPager page, with arrows and a page counter.
 * onCreate reads the serialized detail from the intent and drops entries that carry a status but
 * are not settled. It finishes at once when there is nothing to show. Swipes and arrow clicks
 * change the page; the page listener copies the new index into position, and updateIndex sets the
 * arrows and counter from that field and the adapter count.
 */
package com.taobao.movie.android.app.ui.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.product.adapter.SaleGoodsCodeAdapter;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;

import java.util.Iterator;

import unnamed.CollectionUtils6;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.ImmersionStatusBar;

public class SaleGoodsCodeActivity extends BaseActivity implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private TextView codePageNumber;

    private ViewPager viewPager;

    private View leftArrow;

    private View rightArrow;

    /**
     * Index of the page being shown. It is seeded from KEY_POSITION (default 0), rewritten in
     * onPageSelected and read by updateIndex.
     */
    private int position;

    private SaleGoodsCodeAdapter adapter;

    @Override
    public void finish() {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon supports key 3, the call is dispatched to it and the local body,
        // including super.finish, is skipped. Every method here follows this pattern with its own
        // key.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.finish();
        // Android applies this transition to the exit only when it is called right after finish,
        // so the order of these two lines matters.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, v});
            return;
        }
        if (v.getId() == R.id.left_arrow) {
            // Moves back one page only when the target index is at least 0; from page 0 the target
            // is -1, so the click is ignored.
            if (viewPager.getCurrentItem() - 1 >= 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        } else if (v.getId() == R.id.right_arrow) {
            // Moves forward only while the target stays within count - 1; with 3 pages and current
            // page 2, the target 3 exceeds 2 and nothing happens.
            if (viewPager.getCurrentItem() + 1 <= adapter.getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_goods_code);

        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) getIntent().getSerializableExtra("key_sale_goods_detail");

        // A missing detail or an empty order list sends control to the else branch, which finishes
        // the activity without building any views.
        if (saleGoodsDetailMo != null && !CollectionUtils6.isEmpty(saleGoodsDetailMo.saleOrderDetailList)) {
            position = getIntent().getIntExtra("KEY_POSITION", 0);

            // delete used
            Iterator<SaleOrderDetail> iter = saleGoodsDetailMo.saleOrderDetailList.iterator();
            while (iter.hasNext()) {
                SaleOrderDetail detail = iter.next();
                // Entries with an empty saleStatus are kept. Only entries whose status
                // ProductUtil.isSaleDetailSettled rejects are removed, and they are removed
                // through the Iterator so the loop is not broken.
                if (!TextUtils.isEmpty(detail.saleStatus)) {
                    if (!ProductUtil.isSaleDetailSettled(detail)) {
                        iter.remove();
                    }
                }
            }

            codePageNumber = findViewById(R.id.code_page_number);
            leftArrow = findViewById(R.id.left_arrow);
            rightArrow = findViewById(R.id.right_arrow);
            // The size is checked after filtering. With exactly one code, both arrows are hidden,
            // no click listeners are set and the counter is taken out of the layout.
            if (saleGoodsDetailMo.saleOrderDetailList.size() == 1) {
                leftArrow.setVisibility(View.INVISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);
                codePageNumber.setVisibility(View.GONE);
            } else {
                leftArrow.setOnClickListener(this);
                rightArrow.setOnClickListener(this);
            }

            viewPager = findViewById(R.id.viewpager);
            adapter = new SaleGoodsCodeAdapter(saleGoodsDetailMo.saleOrderDetailList);
            viewPager.setAdapter(adapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, position, positionOffset, positionOffsetPixels});
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, position});
                        return;
                    }
                    // The outer position field is written before updateIndex, which reads that
                    // field rather than the ViewPager.
                    SaleGoodsCodeActivity.this.position = position;
                    updateIndex();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, state});
                    }
                }
            });
            // The start position is applied with smooth scrolling. updateIndex is then called
            // directly so the arrows and counter match the start page.
            viewPager.setCurrentItem(position, true);
            updateIndex();
        } else {
            finish();
        }
    }

    protected void updateIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Arrow visibility changes only when there is more than one page. With 3 pages, position 0
        // shows only the right arrow, position 2 only the left, and position 1 both.
        if (adapter != null && adapter.getCount() > 1) {
            if (position == 0) {
                leftArrow.setVisibility(View.INVISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            } else if (position == adapter.getCount() - 1) {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);
            } else {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            }
        }
        // The counter is one-based: position 1 of 3 pages passes 2 and 3 to the format string. The
        // text is set even when the counter view is gone.
        codePageNumber.setText(getString(R.string.code_page_index_num, position + 1, adapter.getCount()));
    }
}
