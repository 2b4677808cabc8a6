/*
 * Holds the string, number and flag settings for the multiscreen feature, filled from a Properties
 * set by onUpdated, with built-in fallbacks for each key that is absent. Most branding settings
 * are JSON text of the form {"cfgs":[...],"devs":[...]}: "cfgs" lists candidate values and each
 * "devs" entry pairs a "manu" regex, sometimes a "model" regex, and a nested "bucket" array. In
 * every default shown, each bucket number is below the length of its "cfgs". Fields stay null,
 * zero or false until the first onUpdated call. toString turns them back into readable text.
 */
package com.yunos.tvhelper.support.api.ocfg;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.yunos.tvhelper.support.api.OrangePublic;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public class AppOCfg_multiscreen implements OrangePublic.IOCfg {
    /**
     * Two boolean candidates. The three device entries all point at bucket 0. The last entry's
     * model pattern uses a negative lookahead to match any non-empty model except the exact string
     * "mediarenderer".
     */
    private static final String DEFAULT_branding_use_mp4 = "{" +
            "\"cfgs\":[true,false]," +
            "\"devs\":[" +
            "{" +
            "\"manu\":\"" + "^(lg electronics.?|mstar|skyworthsri)$" + "\"," +
            "\"bucket\":[[0]]" +
            "}," +
            "{" +
            "\"manu\":\"^samsung electronics$\"," +
            "\"model\":\"" + "^(ua32f5500|ua40es5500|ua40es6100|ua40f5500|ua40hu5900|ua40hu6000|ua40ju5900|ua46d6000|ua46es5500|ua46es6100|ua46f5500|ua46f6400" +
            "|ua48hu5900|ua48hu6000|ua48ju5900|ua50hu7000|ua50js6900|ua55d6000|ua55d7000|ua55es6100|ua55es6700|ua55es7000|ua55es8000" +
            "|ua55f6300|ua55f6400|ua55f7500|ua55f8000|ua55h6800|ua55hu5900|ua55hu6000|ua55hu7000|ua55hu7800" +
            "|ua55hu8500|ua55hu9800|ua55js6900|ua55js9800|ua55ju5900|ua55ju6800|ua55ju7800|ua55ku6100" +
            "|ua60es8000|ua60f6088|ua60f6300|ua60f6400|ua60f8000|ua60h6400|ua60h7000" +
            "|ua65f8000|ua65f9000|ua65h6400|ua65h8800|ua65hu7800|ua65hu9800|ua65js9800|ua65ju5900|ua65ju6800|ua65ju7000|ua65ju7800|ua65ku6300|ua65mu7700" +
            "|ua75f6400|ps60e550)$\"," +
            "\"bucket\":[[0]]" +
            "}," +

            "{" +
            "\"manu\":\"^sony corporation$\"," +
            "\"model\":\"^((?!^mediarenderer$).)+$\"," +
            "\"bucket\":[[0]]" +
            "}" +

            "]" +
            "}";

    /**
     * The first entry matches one exact manufacturer and takes bucket 0. The second entry's
     * "^.+?$" matches any non-empty manufacturer and takes bucket 1.
     */
    private static final String DEFAULT_branding_url_dlnaopt = "{" +
            "\"cfgs\":[\"1\",\"2\"]," +
            "\"devs\":[" +

            "{" +
            "\"manu\":\"^samsung electronics$\"," +
            "\"bucket\":[[0]]" +
            "}," +

            "{" +
            "\"manu\":\"^.+?$\"," +
            "\"bucket\":[[1]]" +
            "}" +

            "]" +
            "}";

    /**
     * The two candidate objects differ only in "stop": the first has it true and the second false.
     * "delay" and "checkAvail" are true in both.
     */
    private static final String DEFAULT_branding_pre_biz = "{" +
            "\"cfgs\":[" +
            "{" +
            "\"stop\":true," +
            "\"delay\":true," +
            "\"checkAvail\":true" +
            "}," +

            "{" +
            "\"stop\":false," +
            "\"delay\":true," +
            "\"checkAvail\":true" +
            "}" +
            "]," +

            "\"devs\":[" +
            "{" +
            "\"manu\":\"^www.vendor.example.*$\"," +
            "\"bucket\":[[1]]" +
            "}," +

            "{" +
            "\"manu\":\"^.+?$\"," +
            "\"bucket\":[[0]]" +
            "}" +

            "]" +
            "}";

    /**
     * A single device entry that needs both a manufacturer match and a model containing the given
     * text. It points at bucket 0, the true candidate.
     */
    private static final String DEFAULT_branding_ignore_ut = "{" +
            "\"cfgs\":[" +
            "true," +
            "false" +
            "]," +

            "\"devs\":[" +
            "{" +
            "\"manu\":\"^tencent$\"," +
            "\"model\":\"^.*qq音乐.*$\"," +
            "\"bucket\":[[0]]" +
            "}" +
            "]" +
            "}";

    /**
     * With an empty default, an absent key leaves the field as an empty string rather than JSON.
     */
    private static final String DEFAULT_branding_dev_rank = "";

    /**
     * Only one candidate, 0, and a catch-all manufacturer pattern, so every non-empty manufacturer
     * is mapped to bucket 0.
     */
    private static final String DEFAULT_branding_fastreq_interval = "{" +
            "\"cfgs\":[" +
            "0" +
            "]," +

            "\"devs\":[" +
            "{" +
            "\"manu\":\"^.+$\"," +
            "\"bucket\":[[0]]" +
            "}" +
            "]" +
            "}";

    /**
     * Raw JSON text as received. Nothing in this class parses or checks these strings except
     * toString.
     */
    public String branding_use_mp4;
    public String branding_url_dlnaopt;
    public String branding_pre_biz;
    public String branding_ignore_ut;
    public String branding_dev_rank;
    public String branding_fastreq_interval;
    private static final String DEFAULT_branding_rchannel_type = "";

    public String branding_rchannel_type;

    private static final String DEFAULT_cibn_info = "";
    public String cibn_info;
    public String cibn_auto_install;

    /**
     * Both channel ints fall back to 2 in onUpdated.
     */
    public int xiaomi_install_channel;

    public int konka_query_channel;

    /**
     * The flag values are JSON strings ("true"/"false"), not JSON booleans.
     */
    private static final String DEFAULT_multiscreen_jni_cfgs = "{\"discover_only_root\":\"false\",\"keepalive\":\"true\",\"httpheader_keepalive\":\"false\"}";
    public String multiscreen_jni_cfgs;

    public boolean dop_enable_danmaku;

    public boolean enable_fastreq;

    /**
     * Each entry becomes "name: value". JSON-bearing fields go through JsonUtil.safeParseJsonObj,
     * while numbers, flags and cibn_auto_install are printed as-is. The entries are joined by two
     * line separators, which leaves a blank line between them.
     */
    @Override
    @NonNull
    public String toString() {
        List<String> texts = new LinkedList<>();
        texts.add("branding_use_mp4: " + JsonUtil.safeParseJsonObj(this.branding_use_mp4));
        texts.add("branding_url_dlnaopt: " + JsonUtil.safeParseJsonObj(this.branding_url_dlnaopt));
        texts.add("branding_pre_biz: " + JsonUtil.safeParseJsonObj(this.branding_pre_biz));
        texts.add("branding_ignore_ut: " + JsonUtil.safeParseJsonObj(this.branding_ignore_ut));
        texts.add("branding_dev_rank: " + JsonUtil.safeParseJsonObj(this.branding_dev_rank));
        texts.add("branding_fastreq_interval: " + JsonUtil.safeParseJsonObj(this.branding_fastreq_interval));
        texts.add("branding_rchannel_type: " + JsonUtil.safeParseJsonObj(this.branding_rchannel_type));

        texts.add("cibn_info: " + JsonUtil.safeParseJsonObj(this.cibn_info));
        texts.add("cibn_auto_install: " + cibn_auto_install);
        texts.add("xiaomi_install_channel: " + xiaomi_install_channel);
        texts.add("konka_query_channel: " + konka_query_channel);
        texts.add("multiscreen_jni_cfgs: " + JsonUtil.safeParseJsonObj(this.multiscreen_jni_cfgs));
        texts.add("dop_enable_danmaku: " + this.dop_enable_danmaku);
        texts.add("enable_fastreq: " + this.enable_fastreq);

        return TextUtils.join(StrUtil.LINE_SEPARATOR + StrUtil.LINE_SEPARATOR, texts);
    }

    /**
     * Accepts every update without inspecting any field.
     */
    @Override
    public boolean checkValid() {
        return true;
    }

    /**
     * Properties.getProperty returns the fallback only when the key is missing. A key that is
     * present with an empty value is stored as "", not replaced by the default.
     */
    @Override
    public void onUpdated(@NonNull Properties p) {
        this.branding_use_mp4 = p.getProperty("branding_use_mp4", DEFAULT_branding_use_mp4);
        this.branding_url_dlnaopt = p.getProperty("branding_url_dlnaopt", DEFAULT_branding_url_dlnaopt);
        this.branding_pre_biz = p.getProperty("branding_pre_biz", DEFAULT_branding_pre_biz);
        this.branding_ignore_ut = p.getProperty("branding_ignore_ut", DEFAULT_branding_ignore_ut);
        this.branding_dev_rank = p.getProperty("branding_dev_rank", DEFAULT_branding_dev_rank);
        this.branding_fastreq_interval = p.getProperty("branding_fastreq_interval", DEFAULT_branding_fastreq_interval);
        this.branding_rchannel_type = p.getProperty("branding_rchannel_type", DEFAULT_branding_rchannel_type);

        this.cibn_info = p.getProperty("cibn_info", DEFAULT_cibn_info);
        this.cibn_auto_install = p.getProperty("cibn_auto_install", "");
        // 2 is both the missing-key default and the fallback passed to safeParseNumber.
        this.xiaomi_install_channel =
                StrUtil.safeParseNumber(p.getProperty("xiaomi_install_channel", "2"), 2);
        this.konka_query_channel =
                StrUtil.safeParseNumber(p.getProperty("konka_query_channel", "2"), 2);

        this.multiscreen_jni_cfgs = p.getProperty("multiscreen_jni_cfgs", DEFAULT_multiscreen_jni_cfgs);

        // flags are stored as numbers: 1 means enabled
        this.dop_enable_danmaku = (1 == StrUtil.safeParseNumber(
                p.getProperty("dop_enable_danmaku", "1"), 1));

        // The key read is "enable_fastreq_2", not the field's name. With the "0" default this
        // stays false, and only the value 1 enables it. For example, "2" parses to 2, fails 1 ==
        // 2, and gives false.
        this.enable_fastreq = (1 == StrUtil.safeParseNumber(
                p.getProperty("enable_fastreq_2", "0"), 0));
    }
}
