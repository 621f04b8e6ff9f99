/*
 * Bmob object pairing a BmobFile with an int position. pos reads 0 until it is set, as Java int
 * fields default to 0.
 */
package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class voide extends BmobObject{

    private BmobFile voideurl;
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public BmobFile getVoideurl() {
        return voideurl;
    }

    public void setVoideurl(BmobFile voideurl) {
        this.voideurl = voideurl;
    }
}
