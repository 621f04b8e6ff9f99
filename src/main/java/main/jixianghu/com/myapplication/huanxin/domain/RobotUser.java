/*
 * Chat user whose username is lowercased before EaseUser receives it, for example "Bot" becomes
 * "bot".
 */
package main.jixianghu.com.myapplication.huanxin.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser{
    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
