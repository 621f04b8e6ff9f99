// Stand-in for the Hyphenate SDK's EMConversation: an id and its text messages, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final List<String> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    /** The conversation's text messages (modifiable). */
    public List<String> getAllMessages() {
        return messages;
    }
}
