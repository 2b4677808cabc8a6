package cn.ixtanix.trade.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The audience chosen for a privilege (a member-only sale), as cached per user and privilege id
 * in JSON.
 */
public class PrivilegeAudienceModel implements Serializable {

    private ArrayList<PrivilegeAudienceInfo> userList;

    /** The identity hashes of the chosen audience, sent with an exchange. */
    private ArrayList<String> userHashList;

    /** Where the privilege stands for this audience; 2 once it has been exchanged. */
    private int state;

    public ArrayList<String> getUserHashList() {
        return userHashList;
    }

    public void setUserHashList(ArrayList<String> userHashList) {
        this.userHashList = userHashList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ArrayList<PrivilegeAudienceInfo> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<PrivilegeAudienceInfo> userList) {
        this.userList = userList;
    }

    /**
     * One chosen audience member; only the nick is shown.
     */
    public static class PrivilegeAudienceInfo implements Serializable {

        private String userNick;

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }
    }
}
