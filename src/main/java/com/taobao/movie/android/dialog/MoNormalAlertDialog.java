/*
 * Standard dialog variant of MoAlertDialog whose title and subtitle hooks defer to the base class,
 * and which guarantees two bottom action buttons. After the base content setup it drops every
 * bottom button style whose id is neither 1 nor 2. It then sets a default cancel first button and
 * a default confirm second button when no style with that id was found. Body items get horizontal
 * insets and a shared bottom gap, and only the first item gets extra space on top. Each method
 * first offers itself to the instrumentation flag under its own key.
 */
package com.taobao.movie.android.dialog;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import java.util.Iterator;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

/**
 * 一个标准的弹框，包含title，主标题和主标题下的子标题的样式，还可以自定义一下下面下面的操作按钮（这里是固定了1.2的样式）
 */
public class MoNormalAlertDialog extends MoAlertDialog {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Public and mutable; onSetBodyItemOffset reads both on every call, so changes apply to later
     * layouts. The defaults come from DensityUtil4.dp2px of 20 and 21.
     */
    public int normalHorPadding = DensityUtil4.dp2px(20);

    public int paddingBottom = DensityUtil4.dp2px(21);

    /**
     * This and the next three overrides add only the instrumentation check and otherwise defer to
     * MoAlertDialog.
     */
    @Override
    public View onCreatSubTitleView(LayoutInflater inflater, LinearLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (View) surgeon.surgeon$dispatch("5", new Object[]{this, inflater, parent});
        }
        return super.onCreatSubTitleView(inflater, parent);
    }

    @Override
    public View onCreatTitleView(LayoutInflater inflater, LinearLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, inflater, parent});
        }
        return super.onCreatTitleView(inflater, parent);
    }

    @Override
    public void onBindSubTitleView(View subTitleView, String subTitleStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, subTitleView, subTitleStr});
            return;
        }
        super.onBindSubTitleView(subTitleView, subTitleStr);
    }

    @Override
    public void onBindTitleView(View titleView, String titleStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, titleView, titleStr});
            return;
        }
        super.onBindTitleView(titleView, titleStr);

    }

    @Override
    public void onContentViewCreated() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onContentViewCreated();
        boolean hasFirst = false;
        boolean hasSecond = false;
        // An explicit Iterator allows entries to be removed during the scan, which a for-each loop
        // over the list would not allow.
        Iterator<BottomBtnStyle> iterator = bottomBtnStyleList.iterator();
        while (iterator.hasNext())
        {
            BottomBtnStyle btnStyle = iterator.next();
            // Example: ids [1, 5] leave [1], with hasFirst true and hasSecond false, so only the
            // default confirm button is added below. Duplicate ids 1 or 2 are all kept.
            if (btnStyle.id == 1){
                hasFirst = true;
            }else if (btnStyle.id == 2){
                hasSecond = true;
            }else {
                iterator.remove();
            }
        }
        // Both defaults use text size 17; the final flag is false for cancel and true for confirm.
        if (!hasFirst) {
            setFirstActionBtnInfo(ResourceUtils.getString(R.string.tpp_cancel), ResourceUtils.getColor(R.color.color_tpp_primary_subtitle),17f,false);
        }
        if (!hasSecond) {
            setSecondActionBtnInfo(ResourceUtils.getString(R.string.tpp_confirm), ResourceUtils.getColor(R.color.tpp_secondary_blue),17f,true);
        }
    }

    @Override
    protected void onSetBodyItemOffset(Rect outRect, View view, int index, int lineCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, outRect, view, index, lineCount});
            return;
        }
        if (outRect == null)
        {
            return;
        }

        // The first item gets 18 dp on top and every other item 0. Sides and bottom always use
        // normalHorPadding and paddingBottom, which default to 20 and 21 dp.
        if (index==0){
            outRect.set(normalHorPadding,DensityUtil4.dp2px(18),normalHorPadding,paddingBottom);
        }else
            outRect.set(normalHorPadding,0,normalHorPadding,paddingBottom);
    }
}
