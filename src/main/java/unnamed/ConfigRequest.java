/*
 * Fetches one namespace config by name and version through a synchronous Mtop GET and parses the
 * returned data string into a ConfigDO. The outcome lands in the inherited fields: success when
 * the API succeeds and parsing completes, 8000 when no output object comes back, 8001 when
 * conversion or parsing throws, and otherwise the Mtop response code with a retCode/retMsg
 * message.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.NameSpaceInputDO;
import com.taobao.orange.model.NameSpaceMtopResponse;
import com.taobao.orange.util.OLog;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

import pnf.this_.object.does.not.Exist;

public class ConfigRequest extends BaseRequest2<ConfigDO> {
    public String name;
    public String version;

    public ConfigRequest(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public ConfigDO execute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return fetchConfig();
    }

    public ConfigDO fetchConfig() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        NameSpaceInputDO inputDO = new NameSpaceInputDO();
        inputDO.name = name;
        inputDO.version = version;
        MtopResponse response = Mtop.instance(GlobalOrange.b()).build(inputDO, null).reqMethod(MethodEnum.GET).syncRequest();
        if (response.isApiSuccess()) {
            // Set before conversion and reset to false if conversion yields nothing or throws, so
            // it stays true only on the path that returns a parsed value.
            success = true;
            try {
                BaseOutDo outputDO = MtopConvert.mtopResponseToOutputDO(response, NameSpaceMtopResponse.class);
                if (outputDO != null) {
                    // The data must be a String; any other type throws ClassCastException, which
                    // the catch records as 8001.
                    ConfigDO configDO = JSON.parseObject((String) outputDO.getData(), ConfigDO.class);
                    if(OLog.a(OLog.Level.I))
                    {
                        OLog.b("ConfigRequest", "[syncRequest]", "configDO", configDO.toString());
                    }
                    return configDO;
                } else {
                    success = false;
                    code = 8000;
                    OLog.b("ConfigRequest", "[syncRequest] outputDo is empty");
                }
            } catch (Exception e) {
                success = false;
                code = 8001;
                message = e.toString();
                OLog.b("ConfigRequest", "[syncRequest] String value to ConfigDO failed", e);
            }
        } else {
            code = response.getResponseCode();
            StringBuffer buffer = new StringBuffer();
            // Parts are joined without separators, so code 500 gives "mtopResCode=500retCode="
            // followed directly by the ret code and then "retMsg=".
            buffer.append("mtopResCode=").append(code).append("retCode=").append(response.getRetCode()).append("retMsg=").append(response.getRetMsg());
            message = buffer.toString();
            OLog.b("ConfigRequest", "[syncRequest] MtopResponse api do not success", "error", message);
        }
        return null;
    }
}
