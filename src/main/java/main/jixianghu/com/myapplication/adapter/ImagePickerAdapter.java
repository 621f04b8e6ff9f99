/*
 * Shows the picked images, followed by one add tile while fewer than maxImgCount are picked, and
 * reports taps to one listener. setImages copies the list and decides whether the add tile exists.
 * getItemCount counts one extra item for it. Each holder stores the position its tap reports.
 */
package main.jixianghu.com.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import main.jixianghu.com.myapplication.R;

/**
 * The picked images, then an add tile while there are fewer than max; the add tile reports
 * position IMAGE_ITEM_ADD.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * -1 cannot be a real index, so a listener can tell the add tile from a picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private int maxImgCount;
    private Context mContext;
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    /**
     * True while mData.size() < maxImgCount; it is set only in setImages.
     */
    private boolean isAdded; //是否显示添加按钮

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        // The list is copied, so later changes to the caller's list show only after another
        // setImages. With a max of 9, eight images give isAdded true and nine items; nine images
        // give false and still nine items.
        mData = new ArrayList<>(data);
        isAdded = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's copy, not the list that was passed in.
     */
    public List<ImageItem> getImages() {
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return isAdded ? mData.size() + 1 : mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        /**
         * The position a tap reports. It is set on every bind because holders are reused for other
         * positions.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            // The slot just past the last image is the add tile. With three images, that is
            // position 3.
            if (isAdded && position == mData.size()) {
                iv_img.setImageResource(R.drawable.ic_add_image);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                // mContext is cast to Activity, so this adapter must be created with an Activity
                // or the cast throws.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, mData.get(position).path, iv_img, 0, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
