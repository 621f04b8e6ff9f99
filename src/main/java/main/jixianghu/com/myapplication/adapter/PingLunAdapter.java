/*
 * Fills each item_pinglun row from a PingLun comment: the icon file goes into the avatar image
 * through Glide, and the commenter's name and message go into two text views.
 */
package main.jixianghu.com.myapplication.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bmob.v3.datatype.BmobFile;

import com.bumptech.glide.Glide;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.models.PingLun;

public class PingLunAdapter extends QuickAdapter<PingLun> {

    public PingLunAdapter(Context context) {
        super(context, R.layout.item_pinglun);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PingLun item) {
            ImageView image = helper.getView(R.id.icon_img);
            BmobFile file = item.getIcon();
        // If the image load fails, default_avatar is shown in its place.
        Glide.with(context).load(file.getUrl()).error(R.drawable.default_avatar).into(image);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_msg, item.getMessage());
    }
}
