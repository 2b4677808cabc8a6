/*
 * Holds one WebSocket message payload whose kind is fixed by TYPE: 0 means a ByteBuffer and any
 * other value a String. setResponseData stores the payload, and onResponse passes it to the
 * dispatcher's matching onMessage overload. It then calls release, which hands this object to
 * ResponsePool's buffer or text recycler according to the same TYPE.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.gaiax.studio.third.socket.websocket.dispatcher.IResponseDispatcher;
import com.alibaba.gaiax.studio.third.socket.websocket.dispatcher.ResponseDelivery;
import com.alibaba.gaiax.studio.third.socket.websocket.response.Response;

import java.nio.ByteBuffer;

public class WebSocketResponse implements Response {
    public final int TYPE;
    private Object data;

    public WebSocketResponse(int type) {
        TYPE = type;
    }

    public Object getResponseData() {
        switch (TYPE) {
            case 0:
                return ((ByteBuffer) data);
            default:
                return ((String) data);
        }
    }

    public void onResponse(IResponseDispatcher owner, ResponseDelivery delivery) {
        switch (TYPE) {
            case 0:
                owner.onMessage(((ByteBuffer) data), delivery);
                break;
            default:
                owner.onMessage(((String) data), delivery);
        }
        release();
    }

    public void release() {
        switch (TYPE) {
            case 0:
                ResponsePool.recycleBuffer(this);
                break;
            default:
                ResponsePool.recycleText(this);
        }
    }

    /**
     * The cast checks the payload against TYPE, so a String for type 0 or a ByteBuffer for any
     * other type throws ClassCastException.
     */
    public void setResponseData(Object data) {
        switch (TYPE) {
            case 0:
                this.data = ((ByteBuffer) data);
                break;
            default:
                this.data = ((String) data);
        }
    }


    @Override
    public String toString() {
        switch (TYPE) {
            case 0: {
                ByteBuffer data = ((ByteBuffer) this.data);
                return String.format("[@ByteBufferResponse%s->ByteBuffer:%s]", hashCode(), data != null ? data.toString() : "null");
            }
            default: {
                String data = ((String) this.data);
                // An empty text payload prints as "null", the same as a missing one.
                return String.format("[@TextResponse%s->responseText:%s]", hashCode(), !TextUtils.isEmpty(data) ? data : "null");
            }
        }
    }
}
