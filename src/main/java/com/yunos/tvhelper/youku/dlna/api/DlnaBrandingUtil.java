/*
 * Picks a per-device branding string for a DLNA client from a JSON document. The JSON holds a list
 * of config strings and a list of device buckets. getBrandingOrDefault() walks the buckets in
 * order, and the first one that matches the device yields an index into the configs. matchBucket()
 * checks the device's identity fields, then maps its bucket number to that index. getBrandingObj()
 * also parses the chosen string into a data object, and any failed step falls back to a default.
 */
package com.yunos.tvhelper.youku.dlna.api;

import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.multiscreen.Client;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DlnaBrandingUtil {
    private String logTag() {
        return LogEx.tag(this);
    }

    public static class DlnaDevBucket implements Serializable {
        public String desc;
        public String manu;
        public String model;
        public String name;
        public String uuid;
        public String ver;
        /**
         * Each entry is either [index], which matches any device, or [index, low, high], which
         * matches when the device's bucket number lies in the inclusive range; entries of any
         * other length are skipped.
         */
        public List<Integer[]> bucket;
    }

    public static class DlnaBrandingUnit implements Serializable {
        /**
         * Indexed by the value returned from a matching bucket entry.
         */
        public List<String> cfgs;
        public List<DlnaDevBucket> devs;
    }

    public DlnaBrandingUtil() {
        LogEx.i(logTag(), "hit");
    }

    /**
     * @return -1, not found
     */
    private int matchBucket(Client dev, DlnaDevBucket bucket) {
        AssertEx.logic(null != dev);

        if (null == bucket) {
            return -1;
        }

        boolean matched;
        do {
            // match uuid
            if (StrUtil.isValidStr(bucket.uuid)) {
                matched = bucket.uuid.toLowerCase().contains(dev.getDeviceUuid().toLowerCase());
                LogEx.i(logTag(), "dev uuid match: " + matched);
                break;
            }

            // match manufacturer
            if (StrUtil.isValidStr(bucket.manu)) {
                if (!regexMatch(dev.getManufacturer(), bucket.manu)) {
                    return -1;
                }
            }

            // match model
            if (StrUtil.isValidStr(bucket.model)) {
                if (!regexMatch(dev.getModel(), bucket.model)) {
                    return -1;
                }
            }

            // match name
            if (StrUtil.isValidStr(bucket.name)) {
                if (!regexMatch(dev.getName(), bucket.name)) {
                    return -1;
                }
            }

            // match version
            if (StrUtil.isValidStr(bucket.ver)) {
                if (!regexMatch(dev.getModelVersion(), bucket.ver)) {
                    return -1;
                }
            }

            // match description
            if (StrUtil.isValidStr(bucket.desc)) {
                if (!regexMatch(dev.getModelDescription(), bucket.desc)) {
                    return -1;
                }
            }

            // Reached only when no uuid is set and every configured field matched as a regex;
            // fields left unset match anything.
            matched = true;
        } while (false);
        if (!matched) {
            return -1;
        }

        do {
            if (null == bucket.bucket) {
                return -1;
            }

            // The first usable entry wins. For example, with entries [[1, 0, 9], [2, 10, 99]] and
            // device bucket 30, the first entry is skipped and 2 is returned.
            for (Integer[] unit : bucket.bucket) {
                if (null == unit) { // an error configuration
                    continue;
                }

                if (1 == unit.length) {
                    return unit[0];
                } else if (3 == unit.length) {
                    if ((dev.getBucket() >= unit[1]) && (dev.getBucket() <= unit[2])) {
                        return unit[0];
                    }
                }
            }
        } while (false);

        return -1;
    }

    private boolean regexMatch(String str, String regex) {
        AssertEx.logic(StrUtil.isValidStr(str));
        AssertEx.logic(StrUtil.isValidStr(regex));

        boolean rc;

        try {
            // matches() needs the whole string to fit, ignoring case: the regex "sam.*" matches
            // "Samsung TV", but "sam" does not.
            rc = Pattern.compile(regex,
                    Pattern.CASE_INSENSITIVE).matcher(str).matches();
        } catch (PatternSyntaxException e) {
            LogEx.e(logTag(), "PatternSyntaxException: " + e.toString());
            rc = false;
        } catch (RuntimeException e) {
            LogEx.e(logTag(), "RuntimeException: " + e.toString());
            rc = false;
        }

        return rc;
    }

    public String getBrandingOrDefault(Client dev, String jsonData, String defValue) {
        AssertEx.logic(null != dev);

        int bid = -1;
        String cfg;

        do {
            DlnaBrandingUnit unit = JsonUtil.safeParseObject(jsonData, DlnaBrandingUnit.class);
            if (null == unit) {
                LogEx.e(logTag(), "parse json failed");
                cfg = null;
                break;
            }

            if (null == unit.devs) {
                LogEx.e(logTag(), "null branding devs");
                cfg = null;
                break;
            }

            if (null == unit.cfgs) {
                LogEx.e(logTag(), "null branding cfgs");
                cfg = null;
                break;
            }

            // A bucket that returns -1 moves the loop on to the next one; only the first
            // non-negative index is used.
            for (DlnaDevBucket bucket : unit.devs) {
                int tmp = matchBucket(dev, bucket);
                if (tmp >= 0) {
                    bid = tmp;
                    break;
                }
            }

            if (bid < 0) {
                cfg = null;
                break;
            }

            // An index past the end of cfgs falls back to defValue, as a missing match does; so
            // does a chosen config that fails StrUtil.isValidStr below.
            if (bid >= unit.cfgs.size()) {
                cfg = null;
                break;
            }

            cfg = unit.cfgs.get(bid);
        } while (false);

        if (!StrUtil.isValidStr(cfg)) {
            return defValue;
        }

        return cfg;
    }

    public <T extends IDataObj> T getBrandingObj(Client dev, String jsonData, Class<T> classOfT, T def) {
        boolean done;

        // Passing null as the default makes every lookup failure show up here as an invalid
        // string. So def is returned both when there is no branding and when the chosen string
        // does not parse.
        String jo = getBrandingOrDefault(dev, jsonData, null);
        T obj = null;
        done = StrUtil.isValidStr(jo);
        if (done) {
            obj = JsonUtil.safeParseDo(jo, classOfT);
            done = (null != obj);
        }

        if (!done) {
            return def;
        }

        return obj;
    }
}
