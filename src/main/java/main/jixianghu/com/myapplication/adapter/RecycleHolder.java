/*
 * ViewHolder that caches child views by id and offers chainable setters for text, images,
 * visibility, nine-grid adapters and click listeners. Every setter goes through getView, which
 * looks each id up once and reuses the result afterwards.
 */
package main.jixianghu.com.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import main.jixianghu.com.myapplication.R;

public class RecycleHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Keyed by view id. If an id is not in the row, the stored null makes findViewById run again
     * on the next lookup.
     */
    private SparseArray<View> views = new SparseArray<>();

    public RecycleHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public RecycleHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecycleHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecycleHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // The default avatar shows both while loading and when the load fails.
        Glide.with(context).load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(view);
        return this;
    }

    public RecycleHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public RecycleHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RecycleHolder setNineGridAdapter(int viewId, NineGridViewAdapter adapter) {
        NineGridView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public RecycleHolder setOnRecyclerItemClickListener(int viewId, View.OnClickListener listener) {
        // A view keeps only one click listener, so this replaces any earlier one.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
