package com.alibaba.pictures.dolores.transfer;

import java.lang.reflect.Type;

/** Turns the raw gateway answer (the JSON text of its data) into the business response. */
public interface IRemoteDataTransformer<BizResponse> {

    BizResponse transform(String data, Type responseType);
}
