/*
 * Asks the Mtop service for the index, sending the client's current app and version index
 * versions, and parses the returned data string into an IndexDO. Results flow through the
 * inherited fields as in the other request classes: 8000 for a missing output object, 8001 for a
 * failed conversion or parse, and the Mtop response code with a retCode/retMsg message when the
 * API call fails.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.IndexInputDO;
import com.taobao.orange.model.IndexMtopResponse;
import com.taobao.orange.util.OLog;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

import pnf.this_.object.does.not.Exist;

public class IndexRequest extends BaseRequest2<IndexDO> {
    public String clientAppIndexVersion;
    public String clientVersionIndexVersion;

    public IndexRequest(String clientAppIndexVersion, String clientVersionIndexVersion) {
        this.clientAppIndexVersion = clientAppIndexVersion;
        this.clientVersionIndexVersion = clientVersionIndexVersion;
    }

    @Override
    public IndexDO execute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return fetchIndex();
    }

    public IndexDO fetchIndex() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        IndexInputDO inputDO = new IndexInputDO();
        inputDO.clientAppIndexVersion = clientAppIndexVersion;
        inputDO.clientVersionIndexVersion = clientVersionIndexVersion;
        // Sends the input object as a synchronous GET and waits for the reply.
        MtopResponse response = Mtop.instance(GlobalOrange.b()).build(inputDO, null).reqMethod(MethodEnum.GET).syncRequest();
        if (response.isApiSuccess()) {
            // Marked true on API success and set back to false if conversion returns nothing or
            // throws.
            success = true;
            try {
                BaseOutDo outputDO = MtopConvert.mtopResponseToOutputDO(response, IndexMtopResponse.class);
                if (outputDO != null) {
                    // Data that is not a String throws ClassCastException and ends in the catch
                    // with code 8001.
                    IndexDO appindexDO = JSON.parseObject((String) outputDO.getData(), IndexDO.class);
                    if(OLog.a(OLog.Level.I))
                    {
                        OLog.b("IndexRequest", "syncRequest", "appindexDO", appindexDO.toString());
                    }
                    return appindexDO;
                } else {
                    success = false;
                    code = 8000;
                    OLog.d("IndexRequest", "[syncRequest] outputDo is empty");
                }
            } catch (Exception e) {
                success = false;
                code = 8001;
                message = e.toString();
                OLog.b("IndexRequest", "[syncRequest] String value to IndexDO failed", e);
            }
        } else {
            // The Mtop response code replaces the default 8002, so callers see the code from the
            // response rather than a local one.
            code = response.getResponseCode();
            StringBuffer buffer = new StringBuffer();
            buffer.append("mtopResCode=").append(code).append("retCode=").append(response.getRetCode()).append("retMsg=").append(response.getRetMsg());
            message = buffer.toString();
            OLog.d("IndexRequest", "[syncRequest] MtopResponse api do not success", "error", message);
        }
        return null;
    }
}
