/*
 * Guide data for membership, made of a memberStatus string and a nested Detail. Detail holds the
 * bind entrance, a list of protocol links and the image URL for non-members. BindEntrance and
 * Protocol are static nested classes, so they can be created without an enclosing instance. @Keep
 * on the outer class marks it for retention when code is shrunk.
 */
package com.taobao.movie.android.integration.profile.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MemberGuide {

    /**
     * memberStatus: OVD || 非会员||INIT || 等待会员绑定B端，此时跳转B端
     * EFF || 会员效期内，此时跳转博格接口启动电影节
     */
    public String memberStatus;
    public Detail detail;

    public static class Detail {

        public BindEntrance bindEntrance;

        public List<Protocol> protocol;

        /**
         * 非会员icon img
         */
        public String rightImgUrl;

        /**
         * Holds the router link, a download URL, and the bind title and tip.
         */
        public static class BindEntrance {
            /**
             * router : 跳转链接
             * downloadUrl: 在未安装节目单B端时可下载该apk，若为空，则提示升级系统
             */
            public String router;
            public String downloadUrl;
            public String bindTitle;

            public String bindTip;
        }

        /**
         * One protocol entry: its name, title and URL.
         */
        public static class Protocol {
            public String protocolName;
            public String protocolTitle;
            public String protocolUrl;
        }
    }
}
