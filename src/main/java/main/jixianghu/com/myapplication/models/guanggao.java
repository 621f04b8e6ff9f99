/*
 * Bmob object holding one boolean, read through ishow() and written through setIshow.
 */
package main.jixianghu.com.myapplication.models;

import cn.bmob.v3.BmobObject;

public class guanggao extends BmobObject{

    private boolean ishow;

    public boolean ishow() {
        return ishow;
    }

    public void setIshow(boolean ishow) {
        this.ishow = ishow;
    }
}
