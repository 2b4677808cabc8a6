/*
 * ShawshankRequest for any IMTOPDataObject request whose response type extends BaseResponseT.
 * Constructors come in pairs: one wraps an MtopResultListener in a DefaultShawshankListenerT and
 * delegates to its partner, which passes everything to ShawshankRequest. One pair takes a boolean
 * flag plus an int, the other only the int. The last constructor needs no response class.
 */
package com.taobao.movie.android.net.mtop.request;

import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerTForAnnotation;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DefaultShawshankRequestT<RequestT extends IMTOPDataObject, ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT> extends ShawshankRequest<ResponseT> {
    public DefaultShawshankRequestT(RequestT request, Class<ResponseT> cls, boolean flag, int value, MtopResultListener<ResponseModelT> mtopResultListener) {
        this(request, cls, flag, value, new DefaultShawshankListenerT<ResponseT, ResponseModelT>(mtopResultListener));
    }

    public DefaultShawshankRequestT(RequestT request, Class<ResponseT> cls, boolean flag, int value, DefaultShawshankListenerT<ResponseT, ResponseModelT> defaultShawshankListenerT) {
        super(request, cls, flag, value, defaultShawshankListenerT);
    }

    public DefaultShawshankRequestT(RequestT object, Class<ResponseT> cls, int value, MtopResultListener<ResponseModelT> mtopResultListener) {
        this(object, cls, value, new DefaultShawshankListenerT<ResponseT, ResponseModelT>(mtopResultListener));
    }

    public DefaultShawshankRequestT(RequestT object, Class<ResponseT> cls, int value, DefaultShawshankListenerT<ResponseT, ResponseModelT> defaultShawshankListenerT) {
        super(object, cls, value, defaultShawshankListenerT);
    }

    public DefaultShawshankRequestT(RequestT object, int value, DefaultShawshankListenerTForAnnotation defaultShawshankListenerTForAnnotation) {
        // BaseResponseT.class is a Class<BaseResponseT>, so it is cast through raw Class to stand
        // for the generic ResponseT; the annotation listener is passed without wrapping.
        super(object, (Class<ResponseT>) (Class) BaseResponseT.class, value, defaultShawshankListenerTForAnnotation);
    }
}
