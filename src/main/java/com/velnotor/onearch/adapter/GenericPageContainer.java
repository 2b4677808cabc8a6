/*
 * Builds the page data request through the base container, then copies selected request fields
 * into the page context bundle. When the caller passes a combo page index, it adds that index to
 * the serialized args. It then hands the request to RequestParamsInjector along with the caller's
 * extra parameters.
 */
package com.velnotor.onearch.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnotor.onearch.adapter.request.RequestParamsInjector;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.core.PageContainer;
import com.youku.arch.v3.io.IRequest;

import java.util.Map;

public class GenericPageContainer extends PageContainer<ModelValue> {

    public GenericPageContainer(IContext context) {
        super(context, null);
    }

    public GenericPageContainer(IContext context, Node node) {
        super(context, node);
    }

    @Nullable
    @Override
    public IRequest createRequest(@NonNull Map<String, ?> extPassParams) {
        IRequest request = super.createRequest(extPassParams);
        if (request != null &&  request.getDataParams() != null) {
            // The bundle is created on demand so the three puts below never hit a null bundle;
            // String.valueOf stores any missing value as the string "null".
            if (null == getPageContext().getBundle()) {
                getPageContext().setBundle(new Bundle());
            }

            // 记录 request params 里的 patternName/patternVersion 和 apiName
            getPageContext().getBundle().putString("patternName",
                    String.valueOf(request.getDataParams().get("patternName")));
            getPageContext().getBundle().putString("patternVersion",
                    String.valueOf(request.getDataParams().get("patternVersion")));
            getPageContext().getBundle().putString("apiName", String.valueOf(request.getApiName()));
        }
        if (request != null) {
            // combo 加载 combo_page_idx
            if (extPassParams.containsKey("comboPageIdx") && request.getDataParams() != null
                    && request.getDataParams().get("args") != null) {
                // args is held as a JSON string, so it is parsed, given comboPageIdx, and written
                // back as a string in place of the original value.
                String args = String.valueOf(request.getDataParams().get("args"));
                JSONObject jsonObject = JSON.parseObject(args);
                jsonObject.put("comboPageIdx", extPassParams.get("comboPageIdx"));
                request.getDataParams().put("args", jsonObject.toJSONString());
            }

            // Injection runs last, after the args rewrite, for every non-null request.
            RequestParamsInjector.Companion.getInstance().inject(request, extPassParams);
        }
        return request;
    }
}
