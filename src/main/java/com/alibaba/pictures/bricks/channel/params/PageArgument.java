package com.alibaba.pictures.bricks.channel.params;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The page a channel fragment shows (its OneArch pattern name and version), its tracking page name
 * (spmb) and the page's request arguments as a JSON text. ArgsBuilder puts it into a fragment's
 * arguments and reads it back.
 */
public class PageArgument implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String patternName;
    private final String patternVersion;
    private final String spmb;
    private final String args;

    public PageArgument(String patternName, String patternVersion, String spmb, String args) {
        this.patternName = patternName;
        this.patternVersion = patternVersion;
        this.spmb = spmb;
        this.args = args;
    }

    public String getPatternName() {
        return patternName;
    }

    public String getPatternVersion() {
        return patternVersion;
    }

    public String getSpmb() {
        return spmb;
    }

    /** A fresh JSON object of the request arguments; null when there are none. */
    public JSONObject parseArg2Json() {
        return TextUtils.isEmpty(args) ? null : JSON.parseObject(args);
    }
}
