/*
 * Groups the public types used to describe devices and report on them. DevInfo holds one device's
 * address, type and identity fields, and the enums and interfaces name device kinds, updated
 * items, communication errors and completion callbacks.
 */
package com.yunos.tvhelper.idc.api;

import java.util.Map;

public class IdcPublic {
    public static class DevInfo {
        public String ip;
        public int port;

        public IdcDevType devType;

        public int protocol;

        public String devName;
        public String devModel;
        public String vendor;

        public String osName;
        public String osVersion;

        /**
         * Extra data keyed by name; it may stay null, and toString allows for that.
         */
        public Map<String, byte[]> extraData;

        @Override
        public String toString() {
            // extraData may be null here, in which case "null" is printed. Only the entry count is
            // printed, not the bytes.
            return "[" + ip + ":" + port
                    + ", " + devType
                    + ", " + protocol
                    + ", name: " + devName
                    + ", model: " + devModel
                    + ", " + vendor
                    + ", os: " + osName
                    + ", os ver: " + osVersion
                    + ", ddh: " + (extraData == null ? "null" : String.valueOf(extraData.size())) + "]";
        }
    }

    public enum IdcDevType {
        LAN, WAN
    }

    /**
     * Declares no methods.
     */
    public interface Listener {
    }

    public interface Callback {
        /**
         * Called once an operation finishes; it carries no result and no error.
         */
        void onCompleted();
    }

    /** 设备变化的某一项 */
    public enum IdcDevUpdatedItem {
        DEV_NAME
    }

    /** 数据传输出错 */
    public enum IdcCommErr {
        /** 建立连接出错 */
        CONNECT_FAILED,
        /** 连接已建立、数据收发时出错 */
        CONNECTION_ERR,
        /** 无网络 */
        NO_NETWORK
    }
}
