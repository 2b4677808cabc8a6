/*
 * Declares Orange remote-config types: config objects that refresh themselves from Properties, a
 * provider of the multiscreen config, and an enum pairing each namespace string with the name of
 * the config class that handles it.
 */
package com.yunos.tvhelper.support.api;

import android.support.annotation.NonNull;

import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ArrUtil;
import com.yunos.tvhelper.support.api.ocfg.AppOCfg_multiscreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class OrangePublic {

    // interfaces

    /**
     * OCfg: orange config
     */
    public interface IOCfg extends IDataObj {

        void onUpdated(@NonNull Properties cfg);
    }

    public interface ConfigProvider {

        /**
         * @return orange config
         */
        AppOCfg_multiscreen getConfig();
    }

    // enums

    // <key, ocfg>
    public enum OrangeNamespace {

        /**
         * The second argument is a fully qualified class name, kept as a plain string.
         */
        MULTISCREEN("multiscreen_config",
                "com.yunos.tvhelper.support.api.ocfg.AppOCfg_multiscreen");

        public final String mNamespace;
        public final String mCls;

        OrangeNamespace(String namespace, String ocfg) {
            this.mNamespace = namespace;
            this.mCls = ocfg;
        }

        /**
         * Collects each constant's namespace in declaration order into a String array; with the
         * single constant declared here, the result is {"multiscreen_config"}.
         */
        public static String[] namespaces() {

            List<String> ns = new ArrayList<String>();
            for (OrangeNamespace i : OrangeNamespace.values()) {
                ns.add(i.mNamespace);
            }

            return ArrUtil.safeConvertArr(ns.toArray(), String.class);
        }
    }
}
