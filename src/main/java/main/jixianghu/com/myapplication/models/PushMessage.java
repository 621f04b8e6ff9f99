package main.jixianghu.com.myapplication.models;

import java.io.Serializable;

/**
 * A push message's body, read from JSON {title, content}.
 */
public class PushMessage implements Serializable {
    /**
     * There are no setters, so title and content come only from the JSON parse.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
