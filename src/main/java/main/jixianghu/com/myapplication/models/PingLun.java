/*
 * Bmob record for one comment, carrying the commenter's icon file, name and message plus the
 * owning post's mainid in pos. pos can be set, but the class gives no getter for it.
 */
package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A comment; pos is the mainid of the post it belongs to.
 */
public class PingLun extends BmobObject {
    private BmobFile icon;
    private String name;
    private String message;
    /**
     * An int, so an unset pos reads as 0 rather than null.
     */
    private int pos;

    public BmobFile getIcon() {
        return icon;
    }

    public void setIcon(BmobFile icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
