/*
 * Fastjson type token for ArrayList<String>, used to parse the stored do-not-remind list of order
 * ids.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class DontRemindTypeReference extends TypeReference<ArrayList<String>>{
    final TicketRemindManager manager;

    DontRemindTypeReference(TicketRemindManager manager){
        super();
        this.manager = manager;
    }
}
