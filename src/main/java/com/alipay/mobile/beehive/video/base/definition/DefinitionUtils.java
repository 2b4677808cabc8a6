/*
 * Turns three kinds of source data into a DefinitionInfo: a JSON object of labelled URLs
 * (parseUserInfo), a JSON array of multi-bitrate programs (parseUpsInfo) and a player SDK video
 * info (parseSdkVideoInfo). Static tables map labels to codes, codes to labels and labels to shown
 * aliases. The parsers read these tables, and DefinitionInfo.findDefinition reaches labelToCode
 * through getDefinitionCode. Each parser builds Definition objects, puts them in order while
 * addDefinition keeps one per code, and then chooses the showing and default entries. When too
 * little is found, a parser falls back to another entry or returns null.
 */
package com.alipay.mobile.beehive.video.base.definition;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.urltransform.ConfigUtils;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.playerservice.data.BitStream;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.util.MappingTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefinitionUtils {

    private static final String TAG = "DefinitionUtils";

    /**
     * 清晰度code-标签 映射表
     */
    private static Map<Integer, String> codeToLabel = new HashMap<Integer, String>() {
        {
            // Used only by parseSdkVideoInfo for card labels. A non-current bit stream whose
            // quality has no entry here is skipped there; the current stream is kept even without
            // an entry, with a null card label.
            put(Definition.DEFINITION_2K, "2K");
            put(Definition.DEFINITION_4K, "4K");
            put(Definition.DEFINITION_HD, "超清");
            put(Definition.DEFINITION_LD, "流畅");
            put(Definition.DEFINITION_SD, "高清");
            put(Definition.DEFINITION_HDR, "4K 超精彩 HDR");
        }
    };

    /**
     * 清晰度 <标签, code>映射表
     */
    private static Map<String, Integer> labelToCode = new HashMap<String, Integer>() {
        {
            // Several spellings share one code: "720p", "HD" and "超清" all give DEFINITION_HD.
            // parseUserInfo accepts a URL entry only if its label is a key here, and
            // getDefinitionCode returns -1 for any other label. Keys are case sensitive, so
            // "1080P" and "1080p" are separate keys.
            put("流畅", Definition.DEFINITION_LD);
            put("高清", Definition.DEFINITION_SD);
            put("超清", Definition.DEFINITION_HD);
            put("1080P", Definition.DEFINITION_2K);
            put("1080P+", Definition.DEFINITION_HDR);
            put("2K", Definition.DEFINITION_2K);
            put("4K", Definition.DEFINITION_4K);
            put("HD", Definition.DEFINITION_HD);
            put("LD", Definition.DEFINITION_LD);
            put("SD", Definition.DEFINITION_SD);
            put("360p", Definition.DEFINITION_LD);
            put("480p", Definition.DEFINITION_SD);
            put("720p", Definition.DEFINITION_HD);
            put("1080p", Definition.DEFINITION_2K);
        }
    };

    /**
     * 清晰度标签别名
     */
    private static Map<String, String> labelAliases = new HashMap<String, String>() {
        {
            // Supplies the card and dialog label that parseUserInfo stores for each accepted
            // label, and has the same keys as labelToCode, so every accepted label gets a label
            // here. For example, "720p" is shown as "超清" and "2K" as "1080P".
            put("流畅", "流畅");
            put("高清", "高清");
            put("超清", "超清");
            put("1080P", "1080P");
            put("1080P+", "1080P+");
            put("2K", "1080P");
            put("4K", "超高清");
            put("HD", "超清");
            put("LD", "流畅");
            put("SD", "高清");
            put("360p", "流畅");
            put("480p", "高清");
            put("720p", "超清");
            put("1080p", "1080P");
        }
    };

    /**
     * 清晰度code-简写标签 映射表
     */
    private static Map<Integer, String> codeToDisplayLabel = new CodeToDisplayLabelMap();

    /**
     * 根据清晰度code获取清晰度简写标签
     *
     * @param code
     * @return
     */
    public static String getDisplayLabel(int code) {
        // Codes missing from the table give an empty string rather than null; for example, 99
        // gives "4K" and 3 gives "".
        String definition = "";
        if (codeToDisplayLabel.containsKey(code)) {
            definition = codeToDisplayLabel.get(code);
        }
        return definition;
    }

    /**
     * 根据清晰度标签获取清晰度code
     *
     * @param definitionLabel
     * @return
     */
    public static int getDefinitionCode(String definitionLabel) {
        // A label made only of digits, such as "720", returns -1 before the table lookup, and any
        // other label not in labelToCode also gives -1.
        if (TextUtils.isDigitsOnly(definitionLabel)) {
            return -1;
        }
        if (labelToCode.containsKey(definitionLabel)) {
            return labelToCode.get(definitionLabel);
        } else {
            return -1;
        }
    }

    /**
     * 解析清晰度url列表，生成DefinitionInfo
     *
     * @param srcList
     * @param currentDefinition
     * @return
     */
    public static DefinitionInfo parseUserInfo(String srcList, int currentDefinition) {
        DefinitionInfo definitionInfo = null;
        // Expects {"urls":[{"definition":label,"url":...,"size":n}, ...]}. Returns null for an
        // empty source, for input that fails to parse or is not a JSON object, for a missing
        // "urls" key, and when no item yields a definition.
        if (!TextUtils.isEmpty(srcList)) {
            LogUtils.info(TAG, "parseUserInfo, srcList=" + srcList + ", currentDefinition=" + currentDefinition);
            definitionInfo = new DefinitionInfo();
            // 最后解析出的清晰度，在没有匹配当前清晰度时作为默认值
            Definition lastDefinition = null;
            try {
                JSONObject jsonObject = (JSONObject) JSON.parse(srcList);
                if (jsonObject != null && jsonObject.containsKey("urls")) {
                    JSONArray array = jsonObject.getJSONArray("urls");
                    if (array != null && array.size() > 0) {
                        for (int j = 0; j < array.size(); j++) {
                            JSONObject objectItem = (JSONObject) array.get(j);
                            // Items missing either key are skipped silently. Items with an unknown
                            // label, or with an empty label or URL, are skipped with a warning.
                            if (objectItem != null && objectItem.containsKey("url") && objectItem.containsKey("definition")) {
                                String dfn = objectItem.getString("definition");
                                String url = objectItem.getString("url");
                                if (!TextUtils.isEmpty(dfn) && !TextUtils.isEmpty(url) && labelToCode.containsKey(dfn)) {
                                    Definition def = new Definition();
                                    // lastDefinition follows the latest accepted item, even one
                                    // that addDefinition then drops as a repeated code, and serves
                                    // as the fallback for showing and default below.
                                    lastDefinition = def;
                                    def.cardLabel = labelAliases.get(dfn);
                                    def.dialogLabel = def.cardLabel;
                                    def.code = labelToCode.get(dfn);
                                    def.url = url;
                                    if (objectItem.containsKey("size")) {
                                        // If the size can't be read as a long, the exception is
                                        // logged and the definition keeps whatever size a new
                                        // Definition starts with.
                                        try {
                                            long size = objectItem.getLongValue("size");
                                            def.size = size;
                                        } catch (Exception e) {
                                            LogUtils.exception(TAG, e);
                                        }
                                    }
                                    definitionInfo.addDefinition(def);

                                    // An item whose code equals the requested one becomes both
                                    // default and showing.
                                    if (currentDefinition == def.code) {
                                        definitionInfo.setDefaultDefinition(def);
                                        definitionInfo.setShowingDefinition(def);
                                    }
                                } else {
                                    LogUtils.warn(TAG, "parseUserInfo, definition or url is invalid, continue!");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or cast failure throws away the partial result and returns null.
                return null;
            }
            LogUtils.info(TAG, "parseUserInfo, definitionInfo=" + definitionInfo);
            List<Definition> definitionList = definitionInfo.getDefinitionList();
            if (definitionList != null && definitionList.size() > 0) {
                // Rebuilds the list in a fixed code sequence; with CodeToDisplayLabelMap's labels
                // this is 2K, HD, SD, LD, FD. Entries whose code is not in the sequence are left
                // out, so the returned list can be empty even though parsing found entries.
                int[] std_def_orders = new int[]{4, 0, 1, 2, 5};
                List<Definition> new_definition_list = new ArrayList<Definition>();
                for (int order : std_def_orders) {
                    for (Definition def : definitionList) {
                        if (order == def.code) {
                            new_definition_list.add(def);
                        }
                    }
                }
                definitionInfo.setDefinitionList(new_definition_list);

                // When no entry matched currentDefinition, showing and default both fall back to
                // the last accepted item. This may be an item that the reorder left out of the
                // list.
                if (definitionInfo.getDefaultDefinition() == null) {
                    definitionInfo.setDefaultDefinition(lastDefinition);
                }
                if (definitionInfo.getShowingDefinition() == null) {
                    definitionInfo.setShowingDefinition(lastDefinition);
                }
                return definitionInfo;
            }
        }
        return null;
    }

    /**
     * 解析多码率节目列表，生成DefinitionInfo
     *
     * @param uid
     * @param srcList
     * @param currentDefinition
     * @return
     */
    public static DefinitionInfo parseUpsInfo(String uid, String srcList, int currentDefinition) {
        DefinitionInfo definitionInfo = null;
        if (!TextUtils.isEmpty(srcList)) {
            // Expects a JSON array of objects with program, width, height and bps. fastjson's
            // getIntValue gives 0 for a missing field, so an entry without a positive width and
            // height is ignored. Returns null for an empty source or when fewer than two heights
            // survive. A parse failure or an empty array instead returns the DefinitionInfo as
            // built so far, not null.
            definitionInfo = new DefinitionInfo();
            try {
                JSONArray jsonArray = (JSONArray) JSONArray.parse(srcList);
                LogUtils.warn(TAG, "parseUpsInfo, jsonObject=" + jsonArray);
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (Object object : jsonArray) {
                        LogUtils.warn(TAG, "parseUpsInfo, object=" + object);
                        if (object != null && object instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) object;
                            int prog = jsonObject.getIntValue("program");
                            int width = jsonObject.getIntValue("width");
                            int height = jsonObject.getIntValue("height");
                            int bps = jsonObject.getIntValue("bps");
                            LogUtils.warn(TAG, "parseUpsInfo, width=" + width + ", height=" + height + ", program=" + prog);
                            if (width > 0 && height > 0) {
                                String cardLabel = "";
                                // The shorter side names the definition, so 1280x720 and 720x1280
                                // both become "720 P".
                                if (width > height) {
                                    cardLabel = height + " P";
                                } else {
                                    cardLabel = width + " P";
                                }
                                Definition def = new Definition();
                                def.cardLabel = cardLabel;
                                def.dialogLabel = cardLabel;
                                // The code is always the height, so a portrait 720x1280 stream
                                // gets code 1280 while its label reads 720 P. Entries with equal
                                // heights collapse to the first one in addDefinition.
                                def.code = height;
                                // Every entry carries the same uid as its url; entries differ in
                                // program, size and bps.
                                def.url = uid;
                                def.program = String.valueOf(prog);
                                def.width = width;
                                def.height = height;
                                def.bps = bps;
                                definitionInfo.addDefinition(def);
                            }
                        }
                    }

                    List<Definition> definitionList = definitionInfo.getDefinitionList();
                    // Fewer than two distinct heights yields null.
                    if (definitionList == null || definitionList.size() < 2) {
                        return null;
                    }

                    if (definitionList != null && definitionList.size() > 0) {
                        // Sorted tallest first. currentDefinition is compared with the height, and
                        // heights are unique after addDefinition, so at most one entry becomes
                        // default and showing.
                        Collections.sort(definitionList, new DefinitionComparator());
                        for (Definition def : definitionList) {
                            if (def.height == currentDefinition) {
                                definitionInfo.setDefaultDefinition(def);
                                definitionInfo.setShowingDefinition(def);
                            }
                        }
                    }

                    // If the playerAutoAdjustDefinition config is set and parses to a JSON object,
                    // an automatic entry with code 3 and an empty url is appended after the sorted
                    // entries. That entry becomes the showing definition, while the default stays
                    // the height match. A config that fails to parse is logged, and the list stays
                    // as it was.
                    String playerAutoAdjustDefinition = ConfigUtils.getConfig("playerAutoAdjustDefinition");
                    LogUtils.error(TAG, "parseUpsInfo, playerAutoAdjustDefinition=" + playerAutoAdjustDefinition);
                    if (!TextUtils.isEmpty(playerAutoAdjustDefinition)) {
                        try {
                            JSONObject jsonObject = (JSONObject) JSON.parseObject(playerAutoAdjustDefinition);
                            if (jsonObject != null) {
                                Definition def = new Definition();
                                def.cardLabel = "自动";
                                def.dialogLabel = "自动";
                                def.code = 3;
                                def.url = "";
                                definitionInfo.addDefinition(def);
                                definitionInfo.setShowingDefinition(def);
                            }
                        } catch (Exception e) {
                            LogUtils.exception(TAG, e);
                        }
                    }

                }
                LogUtils.warn(TAG, "parseUpsInfo, definitionInfo=" + definitionInfo);
            } catch (Throwable e) {
                LogUtils.exception(TAG, e);
            }
        }

        return definitionInfo;
    }

    /**
     * 根据SDK解析结果生成清晰度信息
     *
     * @param videoInfo
     * @return
     */
    public static DefinitionInfo parseSdkVideoInfo(SdkVideoInfo videoInfo) {
        DefinitionInfo definitionInfo = null;

        // Returns null for a null info, and below for fewer than two usable streams.
        if (videoInfo == null) {
            return definitionInfo;
        }

        // 以SDK解析结果作为基准，重新生成清晰度列表
        List<Definition> definitionList = new ArrayList<Definition>();
        // 当前码流
        int currentStream = -1;

        // The current bit stream is added first without a codeToLabel check, so its card label can
        // be null. Its quality is remembered so the showing entry can be marked later; with no
        // current stream it stays -1.
        BitStream realBs = videoInfo.getCurrentBitStream();
        if (realBs != null) {
            currentStream = realBs.getQuality();
            String label = codeToLabel.get(currentStream);
            Definition def = new Definition();
            def.cardLabel = label;
            def.dialogLabel = MappingTable.getQualityName(currentStream);
            def.code = currentStream;
            def.size = realBs.getSize();
            def.bitStream = realBs;
            definitionList.add(def);
            LogUtils.info(TAG, "parseUpsInfo, current=" + def);
        }

        // 其他码流
        List<BitStream> bitStreams = videoInfo.getBitStreamList();
        if (bitStreams != null && bitStreams.size() > 0) {
            for (BitStream bs : bitStreams) {
                // Null streams and streams with the current quality are skipped. Repeats among the
                // remaining streams are removed later by addDefinition.
                if (bs == null || bs.getQuality() == currentStream) {
                    continue;
                }
                int code = bs.getQuality();
                String label = codeToLabel.get(code);
                if (!TextUtils.isEmpty(label)) {
                    Definition def = new Definition();
                    def.cardLabel = label;
                    def.dialogLabel = MappingTable.getQualityName(code);
                    def.code = code;
                    def.size = bs.getSize();
                    def.bitStream = bs;
                    definitionList.add(def);
                }
            }
        }

        LogUtils.info(TAG, "parseUpsInfo, definitions=" + definitionList);
        // Two entries are needed before ordering. The ordering goes through addDefinition, which
        // keeps the first entry per code, and it drops codes outside the sequence, so the final
        // list can still hold fewer than two entries.
        if (definitionList.size() >= 2) {
            int[] std_def_orders = new int[]{4, 0, 1, 2, 5};
            definitionInfo = new DefinitionInfo();
            for (int order : std_def_orders) {
                for (Definition def : definitionList) {
                    if (order == def.code) {
                        definitionInfo.addDefinition(def);
                    }
                }
            }

            List<Definition> defList = definitionInfo.getDefinitionList();
            LogUtils.info(TAG, "parseUpsInfo, definitionList=" + defList);
            if (defList != null && defList.size() > 0) {
                // Showing and default are the entry that matches the current quality. If there was
                // no current stream or its code was dropped, both stay null.
                for (Definition def : defList) {
                    if (def != null && def.code == currentStream) {
                        definitionInfo.setShowingDefinition(def);
                        definitionInfo.setDefaultDefinition(def);
                        break;
                    }
                }
            }

            LogUtils.info(TAG, "parseUpsInfo, currentDefinition=" + definitionInfo.getShowingDefinition());
        }
        return definitionInfo;
    }

}
