/*
 * A set of public display settings for a text-plus-image row, filled in by the caller and read by
 * MoDesImgViewHolderWrapper.bindData. Only getItemHolderWrapperClass has logic, returning that
 * wrapper unless key "1" is dispatched.
 */
package com.taobao.movie.android.morecyclerview.commonitem;

import android.graphics.Typeface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LocalDataItem;

public class MoDesImgItemData extends LocalDataItem {
    private static transient ISurgeon $surgeonFlag;
    public boolean bold;
    public String des;
    /**
     * Zero means the TextView keeps its current text color, because bindData applies only nonzero
     * values.
     */
    public int desColor;
    public float desSize;
    public int desTVGravity;
    public int imgHeight;
    public float imgRaidus;
    public String imgResId;
    public String imgUrl;
    public int imgWidth;
    /**
     * The three tag fields are read only by MoIconDesViewHolderWrapper through the subclass.
     */
    public boolean tagNeedUnderline;
    public int tagTextColor;
    public Typeface tagTypeface;

    @Override
    public Class getItemHolderWrapperClass() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Class) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return MoDesImgViewHolderWrapper.class;
    }
}
