/*
 * Builds a CommandMessage from an intent whose extras are each decrypted with CipherDecryptor.
 * Only type 4105 is handled; any other type returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

/**
 * 分离push消息的解析流程
 */
public class PushMessageParser extends AbstractPushHandler {
    @Override
    public BaseMode parseMessage(Context context, int type, Intent intent) {

        CommandMessage dmsMessage = null;
        switch (type) {
            case 4105:
                // Command and code must decrypt to integer text. A NumberFormatException or any
                // other exception leaves dmsMessage null, so a partly filled message is never
                // returned.
                try {
                    CommandMessage message = new CommandMessage();
                    message.setCommand(Integer.parseInt(CipherDecryptor.decrypt(intent.getStringExtra("command"))));
                    message.setCode(Integer.parseInt(CipherDecryptor.decrypt(intent.getStringExtra("code"))));
                    message.setContent(CipherDecryptor.decrypt(intent.getStringExtra("content")));
                    CipherDecryptor.decrypt(intent.getStringExtra("appKey"));
                    CipherDecryptor.decrypt(intent.getStringExtra("appSecret"));
                    message.setAppPackage(CipherDecryptor.decrypt(intent.getStringExtra("appPackage")));
                    message.toString();
                    dmsMessage = message;
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
        return dmsMessage;
    }
}
