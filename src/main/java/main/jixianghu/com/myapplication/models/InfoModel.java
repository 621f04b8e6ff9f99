/*
 * Serializable post record with text, author, time, attached pictures, videos and comments, the
 * praise and comment counts, and an isIPraised flag. mainid is an Integer and can be null, unlike
 * the int counts.
 */
package main.jixianghu.com.myapplication.models;

import java.io.Serializable;
import java.util.List;

public class InfoModel implements Serializable {

    public int praiseCount;
    public int commentCount;
    public Integer mainid;
    public String username;
    public String time;
    public List<PicModel> picUrls;
    public List<VideoModel> videoUrl;
    public List<CommentInfoModel> commentInfo;
    public String content;
    public boolean isIPraised;
    public UserModel user;
    public String photo;
}
