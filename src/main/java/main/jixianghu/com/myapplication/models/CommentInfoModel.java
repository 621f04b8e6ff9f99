/*
 * Serializable comment record tied to its post by mainid. It holds the commenting user, the
 * optional replied-to user, the reply and the content text.
 */
package main.jixianghu.com.myapplication.models;

import java.io.Serializable;

public class CommentInfoModel implements Serializable{

    public int infoid;
    public int mainid;
    public String username;
    public String time;
    public UserModel commentUser;
    public UserModel replyUser;
    public String reply;
    public String content;

    /**
     * String concatenation prints unset fields as "null", and both users print through UserModel's
     * own toString.
     */
    @Override
    public String toString() {
        return "CommentInfoModel{" +
                "infoid=" + infoid +
                ", mainid=" + mainid +
                ", username='" + username + '\'' +
                ", time=" + time +
                ", reply='" + reply + '\'' +
                ", content='" + content + '\'' +
                ", commentUser=" + commentUser +
                ", replyUser=" + replyUser +
                '}';
    }
}
