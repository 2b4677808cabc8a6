/*
 * Receives one gateway command event per onEvent call.
 */
package mtopsdk.mtop.xcommand;

public interface NewXcmdListener {

    void onEvent(NewXcmdEvent event);
}
