/*
 * Serializable video attachment with an Integer id, the BmobFile of the video and a second
 * BmobFile for its preview image. It is not a BmobObject, unlike PicModel. Its fields are public
 * and also have getters and setters, so both ways of access reach the same values.
 */
package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.datatype.BmobFile;

import java.io.Serializable;

public class VideoModel implements Serializable {
    public Integer videoid;
    public BmobFile videoUrl;
    //预览图
    public BmobFile videoThoml;

    public Integer getVideoid() {
        return videoid;
    }

    public void setVideoid(Integer videoid) {
        this.videoid = videoid;
    }

    public BmobFile getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(BmobFile videoUrl) {
        this.videoUrl = videoUrl;
    }

    public BmobFile getVideoThoml() {
        return videoThoml;
    }

    public void setVideoThoml(BmobFile videoThoml) {
        this.videoThoml = videoThoml;
    }
}
