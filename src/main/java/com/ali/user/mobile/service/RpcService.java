package com.ali.user.mobile.service;

/**
 * Stand-in for the sign-in SDK's RPC service interface: only the member the app calls, handing the
 * session (sid, user id, disaster-recovery group) to the SDK's RPC layer.
 */
public interface RpcService {

    void registerSessionInfo(String sid, String userId, String sessionDisastergrd);
}
