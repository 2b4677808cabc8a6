/*
 * Sends an order-creation request built from the wrapped Request. The returned data context is
 * stored in the data manager, and then the response goes to the caller's callback. Before
 * building, sendRequest may rewrite the request headers: when the channel check passes, the data
 * manager is an UltronDataManager and SuggestProvider gives a non-empty tag, the tag is written
 * under the manager's suggest key and AppContext2.refresh() is called. The request fields are then
 * copied into an MtopRequestBuilder, which builds a DMRequester using the class set through
 * setResponseReflectedClass. That class is read at build time, so it must be set before
 * sendRequest.
 */
package cn.ixtanix.ultron.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.ultron.trade.data.request.Request;
import com.alibaba.android.ultron.trade.data.request.a_2;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.gaiax.container.util.ChannelUtil;
import com.taobao.android.ultron.datamodel.IDMContext;
import com.taobao.android.ultron.datamodel.IDMRequester;
import com.taobao.android.ultron.datamodel.imp.DMRequester;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.MtopRequestBuilder;
import unnamed.SuggestProvider;
import unnamed.BaseRequestCallback;
import unnamed.AppContext2;

public class DMOrderCreateRequester extends a_2 {
    /**
     * Static hook read first by sendRequest and setResponseReflectedClass; when it supports the
     * key, the arguments go to surgeon$dispatch and the method body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * This stays null until setResponseReflectedClass runs, and it is passed as it stands to
     * requestBuilder.build along with the data context.
     */
    private Class mClazz;

    public DMOrderCreateRequester(UltronDataManager dataManager, Context context, Request request) {
        super(dataManager, context, request);
    }

    @Override
    public void sendRequest(final BaseRequestCallback callback, IDMContext dataContext, Object paramsMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, callback, dataContext, paramsMap});
            return;
        }
        // Headers are rewritten only when all three checks hold: the channel check, an
        // UltronDataManager, and a non-empty tag; otherwise the request headers go out unchanged.
        if (ChannelUtil.INSTANCE.isDamaiApp()) {
            String tag = SuggestProvider.getSuggestTag();
            if (mDataManager instanceof UltronDataManager) {
                if (!TextUtils.isEmpty(tag)) {
                    Map mapHeaders = mRequest.getHeaders();
                    String key = ((UltronDataManager) mDataManager).getSuggestKey();
                    String data = ((UltronDataManager) mDataManager).getSuggestData();
                    // A null header map is replaced with a new HashMap so that the suggest entry
                    // can be added; this map becomes the request's headers below even if nothing
                    // is put into it.
                    if (mapHeaders == null) {
                        mapHeaders = new HashMap();
                    }
                    // An empty key adds no entry. With a key, the value is data followed by tag:
                    // data "ab" with tag "c" gives "abc", and empty data gives just "c".
                    if (!TextUtils.isEmpty(key)) {
                        if (!TextUtils.isEmpty(data)) {
                            // put replaces any earlier value under the same key, so each send
                            // writes the value anew instead of appending to an old one.
                            mapHeaders.put(key, data + tag);
                        } else {
                            mapHeaders.put(key, tag);
                        }
                    }
                    // setHeaders stores the map on mRequest, which must happen before
                    // requestBuilder.headers reads mRequest.getHeaders(); the change also stays on
                    // the Request for later sends.
                    mRequest.setHeaders(mapHeaders);
                    // This call runs whenever the tag is non-empty and the manager is an
                    // UltronDataManager, even when no header entry was added.
                    AppContext2.refresh();
                }
            }
        }

        final MtopRequestBuilder requestBuilder = new MtopRequestBuilder(mContext);
        requestBuilder.domain(mRequest.getDomain());
        requestBuilder.apiName(mRequest.getApiName());
        requestBuilder.apiVersion(mRequest.getApiVersion());
        requestBuilder.params(mRequest.getParams());
        requestBuilder.needEcode(mRequest.isNeedEcode());
        requestBuilder.needSession(mRequest.isNeedSession());
        requestBuilder.unitStrategy(mRequest.getUnitStrategy());
        requestBuilder.postMethod(mRequest.isPostMethod());
        requestBuilder.useWua(mRequest.isUseWua());
        requestBuilder.bizId(mRequest.getBizId());
        requestBuilder.headers(mRequest.getHeaders());

        // build always receives mClazz and dataContext as given, whether or not either of them is
        // null.
        IDMRequester dmRequester = requestBuilder.build(mClazz, dataContext);
        BaseRequestCallback requestCallback = new BaseRequestCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(final int requestType, MtopResponse response, Object dataObject, IDMContext dataContext, final Map<String, ? extends Object> callbackParams) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, requestType, response, dataObject, dataContext, callbackParams});
                    return;
                }
                // The returned context replaces the manager's context before the caller is
                // notified, so the caller is handed the manager's context after that replacement.
                mDataManager.setDataContext(dataContext);
                if (null != callback) {
                    callback.onSuccess(requestType, response, dataObject,
                            mDataManager.getDataContext(), callbackParams);
                }
            }

            @Override
            public void onError(final int requestType, final MtopResponse response, final Object dataObject, final boolean toast, final Map<String, ? extends Object> callbackParams) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, requestType, response, dataObject, toast, callbackParams});
                    return;
                }
                // Errors leave the manager's data context untouched and are relayed unchanged; if
                // the callback is null, the outcome is dropped.
                if (null != callback) {
                    callback.onError(requestType, response, dataObject, toast, callbackParams);
                }
            }
        };
        ((DMRequester) dmRequester).execute(paramsMap, requestCallback);// 发起请求
    }

    public void setResponseReflectedClass(Class clazz) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, clazz});
            return;
        }
        // This affects only requests sent after this call, because sendRequest reads mClazz at the
        // moment it builds the requester.
        this.mClazz = clazz;
    }
}
