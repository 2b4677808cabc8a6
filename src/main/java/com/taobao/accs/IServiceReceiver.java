package com.taobao.accs;

/**
 * Receiver of one ACCS service id's messages, as BaseMessageReceiver keeps them per service id.
 */
public interface IServiceReceiver {
}
