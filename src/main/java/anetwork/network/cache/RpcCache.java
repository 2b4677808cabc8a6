package anetwork.network.cache;

import java.io.Serializable;

/**
 * One cached API answer; stores keep it in its Java-serialized form.
 */
public class RpcCache implements Serializable {
    private static final long serialVersionUID = 1L;
}
