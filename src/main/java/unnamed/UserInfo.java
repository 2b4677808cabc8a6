/*
 * A plain holder of login fields, with builders for an avatar URL and a short text form.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 代表 用户信息
*/
public class UserInfo {

    public String userId;

    public String ecode;

    public String token;

    public String sid;// 用户标识

    public String nick;

    public String displayNick;

    public String mobile;

    public String userNick;

    public String mixUserId;

    public String loginSource;

    /**
     * userId is appended without encoding, followed by fixed 100x100 size parameters. A null
     * userId puts the text "null" into the URL.
     */
    @NonNull
    public String getAvatarUrl() {
        StringBuilder builder = new StringBuilder();
        return StringUtils6.concat(builder.append("http://cdn.example/avatar/getAvatar.do?userId="), this.userId, "&width=100&height=100&type=sns");
    }

    /** The id of the user signed in to the cashier: nobody signs in to it in this build. */
    public static String getUserId() {
        return null;
    }

    /**
     * Includes only sid, ecode, userId, nick and displayNick; token, mobile and the other fields
     * are left out.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder user = new StringBuilder();
        user.append("sid=").append(this.sid);
        user.append(",ecode=").append(this.ecode);
        user.append(",userId=").append(this.userId);
        user.append(",nick=").append(this.nick);
        user.append(",displayNick").append(this.displayNick);
        return user.toString();
    }
}
