package com.youku.network.converter;

import com.youku.network.Request;
import com.youku.network.YkResponse;

public interface Converter<I, O> {

    public I requestConvert(Request request);

    public YkResponse responseConvert(O output);

}
