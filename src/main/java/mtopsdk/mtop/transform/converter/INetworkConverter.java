/*
 * Turns an MtopProxy and its named parameter readers into an anetwork Request.
 */
package mtopsdk.mtop.transform.converter;

import anetwork.channel.Request;

import java.util.Map;

import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.protocol.ParamReader;

public interface INetworkConverter {
    /**
     * 将MtopProxy对象转换成网络请求
     */
    Request convert(MtopProxy proxy, Map<String, ParamReader> paramReaderMap);

}
