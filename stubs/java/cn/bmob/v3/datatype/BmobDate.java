// Stand-in for the Bmob cloud SDK's BmobDate: a date kept as epoch milliseconds.
package cn.bmob.v3.datatype;

import java.io.Serializable;
import java.util.Date;

public class BmobDate implements Serializable {
    private long time;

    public BmobDate(Date date) {
        time = date.getTime();
    }

    public Date getDate() {
        return new Date(time);
    }
}
