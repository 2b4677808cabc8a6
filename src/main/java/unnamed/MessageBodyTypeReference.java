/*
 * Subclassing fastjson's TypeReference keeps MessageBody as the generic type at runtime for JSON
 * parsing; the service is only stored.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.taobao.movie.android.TaobaoIntentService;
import com.taobao.movie.android.common.agoo.MessageBody;

public class MessageBodyTypeReference extends TypeReference<MessageBody> {

    final TaobaoIntentService service;

    public MessageBodyTypeReference(
            TaobaoIntentService service) {
        this.service = service;
    }
}
