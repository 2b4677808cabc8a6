/*
 * Persists pending feedback records as one fastjson array string under a single key in a private
 * SharedPreferences file. Saves read the whole list through getUnUpdateFeedbackItems, append and
 * commit it back; removal reads, filters and rewrites it the same way, and removeAllItems drops
 * the key. Every method shares the instance cached by getUnupdateFeedbackItemsSP, and each first
 * hands the call to the ISurgeon in $surgeonFlag when InstrumentAPI.support accepts that method's
 * key.
 */
package com.taobao.movie.android.integration.feedback.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 类说明：反馈后置，持久化保存在sp中
 */

public class FeedbackOverallSpUtil {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the entire list as one JSON array string, not one entry per record.
     */
    public static final String FEEDBACK_OVERALL_ITEMS = "feedback_overall_items";
    public static final String                FEEDBACK_OVERALL_ITEMS_TABLE = "feedback_overall_items_table";
    /**
     * Created on first use by getUnupdateFeedbackItemsSP and reused by every method afterwards.
     */
    private static SharedPreferences sp;

    public static boolean saveFeedbackOverallItem(Context context , FeedbackOverallModel model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{context, model});
        }
        if (model == null || getUnupdateFeedbackItemsSP(context)== null) {
            return false;
        }
        SharedPreferences.Editor editor = getUnupdateFeedbackItemsSP(context).edit();
        // If the stored string is missing, empty or fails to parse, this list is null and the else
        // branch writes a list holding only the new model.
        List<FeedbackOverallModel> feedbackItemModelList = getUnUpdateFeedbackItems(context);
        if (feedbackItemModelList != null && feedbackItemModelList.size() > 0) {
            feedbackItemModelList.add(model);
            editor.putString(FEEDBACK_OVERALL_ITEMS , JSON.toJSONString(feedbackItemModelList));
        } else {
            feedbackItemModelList = new ArrayList<>();
            feedbackItemModelList.add(model);
            editor.putString(FEEDBACK_OVERALL_ITEMS , JSON.toJSONString(feedbackItemModelList));
        }
        return editor.commit();
    }

    public static boolean saveFeedbackOverallItems(Context context ,List<FeedbackOverallModel> models) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{context, models});
        }
        if (models == null || models.size() <= 0 || getUnupdateFeedbackItemsSP(context)== null) {
            return false;
        }
        SharedPreferences.Editor editor = getUnupdateFeedbackItemsSP(context).edit();
        List<FeedbackOverallModel> feedbackItemModelList = getUnUpdateFeedbackItems(context);
        if (feedbackItemModelList != null && feedbackItemModelList.size() > 0) {
            // Example: two stored records plus three passed in are written as five, stored ones
            // first.
            feedbackItemModelList.addAll(models);
            editor.putString(FEEDBACK_OVERALL_ITEMS , JSON.toJSONString(feedbackItemModelList));
        } else {
            feedbackItemModelList = new ArrayList<>();
            feedbackItemModelList.addAll(models);
            editor.putString(FEEDBACK_OVERALL_ITEMS , JSON.toJSONString(feedbackItemModelList));
        }
        return editor.commit();
    }

    public static List<FeedbackOverallModel> getUnUpdateFeedbackItems(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (List) surgeon.surgeon$dispatch("2", new Object[]{context});
        }
        List<FeedbackOverallModel> feedbackItemModelList = null;
        // An absent key yields "", which TextUtils.isEmpty catches, so the method returns null
        // rather than an empty list.
        String strBuilder = getUnupdateFeedbackItemsSP(context).getString(FEEDBACK_OVERALL_ITEMS, "");
        if (!android.text.TextUtils.isEmpty(strBuilder)) {
            try {
                feedbackItemModelList = JSON.parseArray(strBuilder, FeedbackOverallModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return feedbackItemModelList;
    }

    public static boolean removeFeedbackOverallItem(Context context ,FeedbackOverallModel modelDelete) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{context, modelDelete});
        }
        // False when nothing is stored or the string fails to parse; otherwise modelDelete must be
        // non-null, as its fields are read for each entry.
        List<FeedbackOverallModel> feedbackItemModelList = getUnUpdateFeedbackItems(context);
        if (feedbackItemModelList == null) {
            return false;
        }
        // Every matching entry is removed, not just the first. Example: stored [{feedId a},
        // {feedId a}, {feedId empty, innerId x}] and modelDelete {feedId a, innerId x} leave an
        // empty list. TextUtils.equals counts two nulls as equal, so an entry lacking both ids
        // matches a modelDelete whose innerId is null.
        Iterator<FeedbackOverallModel> iterator = feedbackItemModelList.iterator();
        while (iterator.hasNext()) {
            FeedbackOverallModel model = iterator.next();
            // An entry with a non-empty feedId matches on feedId alone; an entry with an empty
            // feedId matches on innerId.
            if (!TextUtils.isEmpty(model.feedId) && TextUtils.equals(model.feedId , modelDelete.feedId)) {
                iterator.remove();
            } else if (TextUtils.isEmpty(model.feedId) && TextUtils.equals(model.innerId , modelDelete.innerId)) {
                iterator.remove();
            }
        }
        // overwrite the stored list with the remaining items
        SharedPreferences.Editor editor = getUnupdateFeedbackItemsSP(context).edit();
        // Written even when nothing matched; an emptied list is stored as "[]", which parses back
        // as an empty list that the save methods treat like nothing stored.
        editor.putString(FEEDBACK_OVERALL_ITEMS , JSON.toJSONString(feedbackItemModelList));
        return editor.commit();
    }

    public static boolean removeAllItems(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{context});
        }
        SharedPreferences.Editor editor = getUnupdateFeedbackItemsSP(context).edit();
        // After this, getUnUpdateFeedbackItems returns null until the next save.
        editor.remove(FEEDBACK_OVERALL_ITEMS);
        return editor.commit();
    }

    public static SharedPreferences getUnupdateFeedbackItemsSP(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SharedPreferences) surgeon.surgeon$dispatch("6", new Object[]{context});
        }
        // Only the first caller's context is used; later calls ignore their argument.
        if (sp == null) {
            sp = context.getSharedPreferences(FEEDBACK_OVERALL_ITEMS_TABLE, Context.MODE_PRIVATE);
        }
        return sp;
    }
}
