/*
 * Declares shared types for MTOP requests: a serializable data-object interface with a validity
 * check, a marker holder type, enums for errors and data sources, and an abstract request base.
 * Subclasses of MtopBaseReq declare their API name and version as fields, which the base reads by
 * reflection. A request can also carry positional attachments, set in one call and read back by
 * index.
 */
package com.yunos.tvhelper.support.api;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ReflectUtil;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopPublic {

    // interfaces

    public interface IMtopDo extends Serializable, IMTOPDataObject {

        boolean checkValidMtopDo();
    }

    /**
     * Mtop DO holders
     * 
     * @param <T>
     *            DO class
     */
    public interface MtopDoHolder<T extends IMtopDo> {
    }

    // enums

    public enum MtopErr {

        ERR_MTOP_41X,

        ERR_MTOP_API_LOCKED,

        ERR_MTOP_EXPIRED,

        /**
         * 网络错误
         */
        ERR_MTOP_NETWORK,

        /**
         * 网络不通
         */
        ERR_MTOP_NONETWORK,

        /**
         * SDK 内部异常
         */
        ERR_MTOP_SDK,

        /**
         * session 过期
         */
        ERR_MTOP_SESSSION_INVALID,

        ERR_MTOP_SYS,

        /**
         * 服务端内部异常
         */
        ERR_MTOP_SERVER,

        /**
         * 一个未分类的mtop错误
         */
        ERR_MTOP_UNDEFINE,

        ERR_TVH_INVALID_RESP,

        ERR_TVH_UNDEFINE
    }

    public enum MtopDataSource {

        NETWORK,

        CACHE
    }

    // basic objects

    public static abstract class MtopBaseReq implements IMtopDo {

        private Object[] mAtts;

        /**
         * Reads the String field API_NAME through ReflectUtil, looked up against the runtime class
         * of this request; a missing or inaccessible field becomes an unchecked RuntimeException.
         */
        public final String _getApiName() {
            try {
                return ReflectUtil.getString(this, this.getClass(), "API_NAME");
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Uses the same reflective lookup as _getApiName, applied to the VERSION field.
         */
        public final String _getApiVer() {
            try {
                return ReflectUtil.getString(this, this.getClass(), "VERSION");
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Replaces any earlier attachments with the varargs array itself, so after _setAtt(a, b),
         * _getAttAt(1) returns b.
         */
        public void _setAtt(Object... atts) {
            AssertEx.logic(atts != null);
            this.mAtts = atts;
        }

        /**
         * Valid only after _setAtt and only for 0 <= i < attachment count; any other index fails
         * the assertion.
         */
        public Object _getAttAt(int i) {
            AssertEx.logic(this.mAtts != null);
            AssertEx.logic(i >= 0 && i < this.mAtts.length);
            return this.mAtts[i];
        }
    }
}
