/*
 * Keeps process-wide, lazily built descriptors for the UPS request endpoints: an MTop API
 * descriptor and a QGet descriptor. Each getter builds its instance on the first call and returns
 * the cached one afterwards. The setters replace the cached instance, and a null passed to a
 * setter makes the next getter call rebuild it. The MTop domain is resolved only when the instance
 * is built, so a later change of the MTop environment mode has no effect until the instance is
 * rebuilt.
 */
package com.youku.playerservice.axp.playinfo.request.api;

import android.content.Context;

import com.youku.mtop.MTopManager;
import com.youku.playerservice.axp.utils.ApsUtil;

/**
 * 请求UPS的接口集合
 */
public class UpsApi {

    private static MTopApi sMTopApi;
    private static QGetApi sQGetApi;

    public static QGetApi getQGetApi(Context context) {
        if (sQGetApi == null) {
            // The QGet descriptor is built with a null domain.
            sQGetApi = new QGetApi(null);
        }

        return sQGetApi;
    }

    public static MTopApi getUpsGetApi(Context context) {
        if (sMTopApi == null) {
            // Resolved once here and frozen into the cached descriptor.
            String domain = ApsUtil.getUpsMtopDomain();

            // env mode 1 uses the "pre-" prefixed domain
            if (MTopManager.getMtopInstance() != null
                    && MTopManager.getMtopInstance().getMtopConfig() != null
                    && MTopManager.getMtopInstance().getMtopConfig().envMode != null
                    && MTopManager.getMtopInstance().getMtopConfig().envMode.getEnvMode() == 1) {
                // Each link of the chain above is null-checked, so missing MTop setup keeps the
                // plain domain. Example: domain "x" with env mode 1 becomes "pre-x".
                domain = "pre-" + domain;
            }

            // Fixed API name, version "1.1" and encoding switched on.
            sMTopApi = new MTopApi("mtop.youku.play.ups.appinfo.get",
                    "1.1", true, domain);
        }

        return sMTopApi;
    }

    public static class MTopApi {
        public final boolean NEED_ENCODE;
        public final String API_NAME;
        public final String VERSION;
        public final String DOMAIN;

        /**
         * Leaves DOMAIN null.
         */
        public MTopApi(String apiName, String version, boolean ecodeNeed) {
            this(apiName, version, ecodeNeed, null);
        }

        public MTopApi(String apiName, String version, boolean ecodeNeed, String domain) {
            this.API_NAME = apiName;
            this.VERSION = version;
            this.NEED_ENCODE = ecodeNeed;
            this.DOMAIN = domain;
        }
    }

    public static class QGetApi {
        private final String domain;

        public QGetApi(String domain) {
            this.domain = domain;
        }

        /**
         * @return the domain
         */
        public String getDomain() {
            return domain;
        }
    }

    /**
     * @param sMTopApi the sMTopApi to set
     */
    public static void setMTopApi(MTopApi sMTopApi) {
        // Replaces the cached descriptor. Passing null makes the next getUpsGetApi call rebuild it
        // from the current domain and env mode.
        UpsApi.sMTopApi = sMTopApi;
    }

    /**
     * @param sQGetApi the sQGetApi to set
     */
    public static void setQGetApi(QGetApi sQGetApi) {
        // Replaces the cached descriptor. Passing null makes the next getQGetApi call rebuild it
        // with a null domain.
        UpsApi.sQGetApi = sQGetApi;
    }

}
