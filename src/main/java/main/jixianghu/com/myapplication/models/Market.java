/*
 * Bmob record with getters only. Nothing in the class sets its three fields, so their values come
 * from however the row is loaded.
 */
package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A market: its image, name and introduction.
 */
public class Market extends BmobObject {
    private BmobFile image;
    private String name;
    private String introduction;

    public BmobFile getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }
}
