// Stand-in for the Bmob push SDK's PushConstants: the push broadcast action.
package cn.bmob.push;

public class PushConstants {
    public static final String ACTION_MESSAGE = "cn.bmob.push.action.MESSAGE";
}
