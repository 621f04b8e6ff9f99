/*
 * Fills each item_list row from a Market record: Glide loads the record's image file into the
 * icon, and its name and introduction go into the title and content text views.
 */
package main.jixianghu.com.myapplication.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bmob.v3.datatype.BmobFile;

import com.bumptech.glide.Glide;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.models.Market;

public class ListAdapter extends QuickAdapter<Market> {

    public ListAdapter(Context context) {
        super(context, R.layout.item_list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Market item) {

                ImageView imageView = helper.getView(R.id.iv_icon);
                BmobFile file = item.getImage();
                // Glide loads asynchronously, so the image can appear after the row is already on
                // screen; the text is set straight away.
                Glide.with(context).load(file.getUrl()).into(imageView);
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_contnet, item.getIntroduction());


    }
}
