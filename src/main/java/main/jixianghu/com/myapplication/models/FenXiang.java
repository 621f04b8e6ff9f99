package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A share: a place name, a text and a picture.
 */
public class FenXiang extends BmobObject {
    /**
     * There are no setters, so these values come only from the stored record.
     */
    private String addressname;
    private String content;
    private BmobFile pic;

    public String getAddressname() {
        return addressname;
    }

    public String getContent() {
        return content;
    }

    public BmobFile getPic() {
        return pic;
    }
}
