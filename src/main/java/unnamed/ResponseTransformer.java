package unnamed;

import com.alibaba.pictures.dolores.DoloresBusiness;
import com.alibaba.pictures.dolores.convert.IJSONConverter;
import com.alibaba.pictures.dolores.transfer.IRemoteDataTransformer;

import java.lang.reflect.Type;

/**
 * The transformer ShawShankRequestRouter gives the requests of non-movie APIs that it routes to
 * Dolores: their data is parsed by the JSON converter the app set for Dolores (DoloresBusiness
 * .setConverter); movie APIs keep the kernel's own parsing. Null data, or no converter, gives null.
 */
public class ResponseTransformer<T> implements IRemoteDataTransformer<T> {

    @Override
    public T transform(String data, Type responseType) {
        IJSONConverter converter = DoloresBusiness.getConverter();
        if (data == null || converter == null) {
            return null;
        }
        return converter.parseJson(data, responseType);
    }
}
