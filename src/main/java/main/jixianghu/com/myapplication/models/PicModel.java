/*
 * Bmob object for one picture, holding an Integer id and the BmobFile of the image. It is
 * Serializable so it can travel inside InfoModel's serialized list.
 */
package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import java.io.Serializable;

public class PicModel extends BmobObject implements Serializable{

    private Integer picid;
    private BmobFile imageUrl;


    public Integer getPicid() {
        return picid;
    }

    public void setPicid(Integer picid) {
        this.picid = picid;
    }

    public BmobFile getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(BmobFile imageUrl) {
        this.imageUrl = imageUrl;
    }

}
