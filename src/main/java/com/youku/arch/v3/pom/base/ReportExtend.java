/*
 * Builds a report value object from a fastjson JSONObject. The static factory copies each
 * recognised key into the matching public field. Fields whose key is absent keep their Java
 * defaults: null for strings, 0 for index and false for isCache. Values are read through
 * ParserJsonHelper with a fallback default, and a nested extraArgs object is turned into a string
 * map.
 */
package com.youku.arch.v3.pom.base;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.youku.arch.v3.pom.ValueObject;
import com.youku.arch.v3.util.ParserJsonHelper;

import java.util.Map;

public class ReportExtend implements ValueObject, Cloneable {

    public String spm;
    public String trackInfo;
    public String arg1;
    public String scm;
    public String  pageName;
    public String  utParam;
    public String  spmAB;
    public String  spmC;
    public String  spmD;
    public String  scmAB;
    public String  scmC;
    public String  scmD;
    public String  pvid;
    public String  tag;
    public String  column;
    public String args1A;
    public String args1B;

    /**
     * Defaults to 0 when the JSON has no index key, so callers cannot tell a missing key from an
     * explicit 0; isCache behaves the same way with false.
     */
    public int index;
    public boolean isCache;
    public Map<String,String> extraArgs;

    /**
     * Returns null only for null input; any non-null JSON, even an empty one, yields a new
     * instance. Each field is guarded by containsKey, so a missing key leaves the field null
     * rather than taking the "" fallback. For example, {"spm":"a"} gives spm "a" and trackInfo
     * null.
     */
    public static ReportExtend formatReportExtend(JSONObject extendJson) {
        ReportExtend extend = null;
        if (null != extendJson) {
            extend = new ReportExtend();
            if (extendJson.containsKey("spm")) extend.spm = ParserJsonHelper.getSafeString(extendJson, "spm", "");
            if (extendJson.containsKey("trackInfo")) extend.trackInfo = ParserJsonHelper.getSafeString(extendJson, "trackInfo", "");
            if (extendJson.containsKey("arg1")) extend.arg1 = ParserJsonHelper.getSafeString(extendJson, "arg1", "");
            if (extendJson.containsKey("scm")) extend.scm = ParserJsonHelper.getSafeString(extendJson, "scm", "");
            if (extendJson.containsKey("pageName")) extend.pageName = ParserJsonHelper.getSafeString(extendJson, "pageName", "");
            if (extendJson.containsKey("utParam")) extend.utParam = ParserJsonHelper.getSafeString(extendJson, "utParam", "");
            if (extendJson.containsKey("spmAB")) extend.spmAB = ParserJsonHelper.getSafeString(extendJson, "spmAB", "");
            if (extendJson.containsKey("spmC")) extend.spmC = ParserJsonHelper.getSafeString(extendJson, "spmC", "");
            if (extendJson.containsKey("spmD")) extend.spmD = ParserJsonHelper.getSafeString(extendJson, "spmD", "");
            if (extendJson.containsKey("scmAB")) extend.scmAB = ParserJsonHelper.getSafeString(extendJson, "scmAB", "");
            if (extendJson.containsKey("scmC")) extend.scmC = ParserJsonHelper.getSafeString(extendJson, "scmC", "");
            if (extendJson.containsKey("scmD")) extend.scmD = ParserJsonHelper.getSafeString(extendJson, "scmD", "");
            if (extendJson.containsKey("pvid")) extend.pvid = ParserJsonHelper.getSafeString(extendJson, "pvid", "");
            if (extendJson.containsKey("tag")) extend.tag = ParserJsonHelper.getSafeString(extendJson, "tag", "");
            if (extendJson.containsKey("column")) extend.column = ParserJsonHelper.getSafeString(extendJson, "column", "");
            if (extendJson.containsKey("args1A")) extend.args1A = ParserJsonHelper.getSafeString(extendJson, "args1A", "");
            if (extendJson.containsKey("args1B")) extend.args1B = ParserJsonHelper.getSafeString(extendJson, "args1B", "");
            if (extendJson.containsKey("index")) extend.index = ParserJsonHelper.getSafeIntValue(extendJson, "index", 0);
            // The nested object is serialised to text and parsed back with a TypeReference, so
            // fastjson builds a Map<String,String> from it. When getJSONObject yields null,
            // extraArgs stays null.
            if (extendJson.containsKey("extraArgs")) {
                JSONObject extraArgsJson = extendJson.getJSONObject("extraArgs");
                if (extraArgsJson != null) {
                    String extraArgs = extraArgsJson.toJSONString();
                    extend.extraArgs = JSONObject.parseObject(extraArgs,new TypeReference<Map<String,String>>(){});
                }
            }
            // Each key writes only its own field, so the order of these reads does not change the
            // result.
            if (extendJson.containsKey("isCache"))
                extend.isCache = ParserJsonHelper.getSafeBooleanValue(extendJson, "isCache", false);
        }
        return extend;
    }
}
