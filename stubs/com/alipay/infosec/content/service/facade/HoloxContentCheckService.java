// Stand-in for the content-check RPC objects (an outside SDK that no package registry serves): plain data holders and the service interface; nothing is sent.
package com.alipay.infosec.content.service.facade;

import com.alipay.infosec.content.service.facade.model.HoloxClientCheckEventPB;
import com.alipay.infosec.content.service.facade.model.HoloxClientCheckResultPB;

public interface HoloxContentCheckService {
    HoloxClientCheckResultPB clientCheck(HoloxClientCheckEventPB event);
}
