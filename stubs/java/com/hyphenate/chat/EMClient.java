// Stand-in for the Hyphenate SDK's EMClient: accounts, sign-in and conversations kept in memory
// for the life of the process; no chat server is contacted.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Map<String, String> accounts = new LinkedHashMap<>();
    // user -> (conversation id -> conversation)
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void createAccount(String username, String pwd) throws HyphenateException {
        if (username == null || username.isEmpty() || pwd == null || pwd.isEmpty()) {
            throw new HyphenateException(101, "用户名或密码不能为空");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(203, "用户已存在");
        }
        accounts.put(username, pwd);
    }

    public void login(String username, String pwd, EMCallBack callback) {
        synchronized (this) {
            if (!accounts.containsKey(username)) {
                callback.onError(204, "用户不存在");
                return;
            }
            if (!accounts.get(username).equals(pwd)) {
                callback.onError(202, "密码错误");
                return;
            }
            currentUser = username;
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** All registered accounts except the current user. */
    public synchronized List<String> getContactUserNames() {
        List<String> names = new ArrayList<>(accounts.keySet());
        names.remove(currentUser);
        return names;
    }

    /** Opens (creating if needed) the current user's conversation with {@code id}. */
    public synchronized EMConversation getConversation(String id) {
        Map<String, EMConversation> map = userConversations();
        EMConversation c = map.get(id);
        if (c == null) {
            c = new EMConversation(id);
            map.put(id, c);
        }
        return c;
    }

    /** The current user's conversations opened so far. */
    public synchronized List<EMConversation> getAllConversations() {
        return new ArrayList<>(userConversations().values());
    }

    private Map<String, EMConversation> userConversations() {
        Map<String, EMConversation> map = conversations.get(currentUser);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(currentUser, map);
        }
        return map;
    }
}
