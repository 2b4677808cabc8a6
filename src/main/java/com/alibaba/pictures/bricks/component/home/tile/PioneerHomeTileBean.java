/*
 * Carries one home tile's texts, image and show lists, and builds a colored CharSequence from the
 * JSON string in context. getColoredText reads a "text" string and a "highlights" array of start,
 * end and color entries, and paints each range with a foreground color span. A null context, JSON
 * that fails to parse or empty text gives back a plain string instead of a styled one.
 */
package com.alibaba.pictures.bricks.component.home.tile;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class PioneerHomeTileBean implements Serializable {

    private static transient ISurgeon $surgeonFlag;

    private static final long serialVersionUID = 5691102385364957661L;

    public String title;
    public String couponName;
    public String subTitle;
    public String context;
    public String image;
    public String day;
    public String month;
    public String monthNum;
    public List<PioneerHomeShowTileBean> items;

    public List<PioneerHomeShowTileBean> itemList;

    public String rankTitle;

    public String scoreText;

    public CharSequence getColoredText() {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon hook supports key "1", its result is returned and none of the parsing
        // below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CharSequence) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (context == null) {
            return "";
        }
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (jsonObject == null) {
            return "";
        }
        String text = "";
        if(jsonObject.containsKey("text")){
            text = jsonObject.getString("text");
        }
        // Empty text goes back as is, since there is nothing to color.
        if (text.isEmpty()) {
            return text;
        }

        // 创建 SpannableStringBuilder
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        try {
            if (jsonObject.containsKey("highlights")) {
                JSONArray highlightsArray = jsonObject.getJSONArray("highlights");

                for (JSONObject highlightObject : (Iterable<JSONObject>) (Iterable) highlightsArray) {
                    // A missing start or end reads as 0. For example, text "Save 30 now" with
                    // start 5, end 7 and color "#FF0000" colors "30" red, because end is
                    // exclusive.
                    int start = highlightObject.getIntValue("start");
                    int end = highlightObject.getIntValue("end");
                    String color = highlightObject.getString("color");

                    try {
                        // A bad or null color drops only this highlight, and later highlights
                        // still apply.
                        int colorInt = Color.parseColor(color);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(colorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (IllegalArgumentException | NullPointerException e) {
                        e.printStackTrace();
                        // 处理颜色解析异常
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return spannableStringBuilder;
    }

}
