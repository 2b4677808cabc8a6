/*
 * Runs on the command thread's looper: each message carries a raw command JSON string plus the
 * user and service ids in its Bundle. handleMessage parses the string with fastjson, copies the
 * ids and echo fields into a string params map, and routes on the numeric "command" field to a
 * TLogCommandParser method. Unknown command numbers, a missing "result" and JSON that parses to
 * null are dropped silently. Any exception, such as one from a missing "command" key, is printed
 * and the message is discarded.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class CommandMessageHandler extends Handler {
    /**
     * Parser whose instance methods handle most commands; uploadLogs is static and is called on
     * the class instead.
     */
    final TLogCommandParser commandParser;

    CommandMessageHandler(TLogCommandParser commandParser, Looper looper) {
        super(looper);
        this.commandParser = commandParser;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            Bundle data = message.getData();
            String result = data.getString("result", (String)null);
            String userId = data.getString("userId", (String)null);
            // A missing or null service id falls back to "mtop", the same value
            // executeOrderedCommands uses for unordered sub-commands.
            String serviceId = data.getString("serviceId", "mtop");
            if (result != null) {
                JSONObject command = JSON.parseObject(result);
                if (command != null) {
                    // getIntValue yields 0 for absent keys, and these ints are stored as decimal
                    // strings so CommandResponder can parse them back.
                    int serialNumber = command.getIntValue("serialNumber");
                    int taskId = command.getIntValue("taskId");
                    int commandType = command.getInteger("command").intValue();
                    String session = command.getString("session");
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", userId);
                    params.put("serviceId", serviceId);
                    params.put("serialNumber", "" + serialNumber);
                    params.put("taskId", "" + taskId);
                    params.put("session", session);
                    switch(commandType) {
                        case 1:
                            TLogCommandParser.uploadLogs(command, params);
                            break;
                        case 3:
                            this.commandParser.startRecording(command, params);
                            break;
                        case 9:
                            this.commandParser.updateTracePrefix(command, params);
                            break;
                        case 11:
                            this.commandParser.updateRealtimeStrategy(command, params);
                            break;
                        case 13:
                            this.commandParser.executeDebugCommand(command, params);
                            break;
                        // Char labels match by code point, so these three cases fire for command
                        // values 65526, 65530 and 65533.
                        case '\ufff6':
                            this.commandParser.dispatchToService(command, params);
                            break;
                        case '\ufffa':
                            this.commandParser.cancelAllTasks(command, params);
                            break;
                        case '\ufffd':
                            this.commandParser.executeOrderedCommands(command, params);
                    }
                }
            }
        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        }

    }
}
