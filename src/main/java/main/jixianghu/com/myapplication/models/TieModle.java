/*
 * Bmob record of a post. Its mainid comes from a shared counter when the object is constructed.
 * The counter is seeded with epoch seconds when the class loads and is incremented atomically, so
 * the ids handed out within one process are distinct and increasing.
 */
package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A post. A new post gets its mainid when it is made; its pictures (PicModel.picid) point at it.
 */
public class TieModle extends BmobObject {
    /**
     * Example: seeded with T seconds, the first post gets T+1, the next T+2, and so on.
     */
    private static final AtomicInteger NEXT_MAINID = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    public String content;
    public int commentCount;
    public int praiseCount;
    public String username;
    public BmobDate time;
    public boolean isIPraised;
    public BmobFile photo;
    /**
     * A field initializer, so every constructed TieModle draws one id, even one that is never
     * saved.
     */
    public Integer mainid = NEXT_MAINID.incrementAndGet();

    public String getContent() {
        return content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getUsername() {
        return username;
    }

    public BmobDate getTime() {
        return time;
    }

    public boolean isIPraised() {
        return isIPraised;
    }

    public BmobFile getPhoto() {
        return photo;
    }

    public Integer getMainid() {
        return mainid;
    }
}
