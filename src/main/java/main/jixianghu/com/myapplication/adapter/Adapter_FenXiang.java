/*
 * Binds each FenXiang record to an item_lsfenxiang row: the address name and content go into two
 * text views, and a nine-grid shows the record's picture, at most one image.
 */
package main.jixianghu.com.myapplication.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.models.FenXiang;

public class Adapter_FenXiang extends QuickAdapter<FenXiang> {
    public Adapter_FenXiang(Context context) {
        super(context, R.layout.item_lsfenxiang);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FenXiang item) {
        helper.setText(R.id.tvname_fenxiang, item.getAddressname());
        helper.setText(R.id.tvcontent_fenxiang,item.getContent());
        NineGridView nineGridView = helper.getView(R.id.fenxiang_nineGrid);
        // With no picture, or one with a null or empty URL, the grid gets a null image list.
        if (item.getPic() != null && item.getPic().getUrl() != null && !item.getPic().getUrl().equals("")) {
            // One ImageInfo is built, and the same URL serves as both thumbnail and full-size
            // image. For example, a picture at URL u gives a one-cell grid that previews u.
            ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(item.getPic().getUrl());
            info.setBigImageUrl(item.getPic().getUrl());
            imageInfo.add(info);
            // Both branches set a new adapter, so a recycled row never keeps the images of the
            // record it showed before.
            nineGridView.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
        }else {
            nineGridView.setAdapter(new NineGridViewClickAdapter(context,null));
        }
    }
}
