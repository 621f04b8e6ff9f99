/*
 * Generic RecyclerView adapter that inflates one layout for every row into a RecycleHolder and
 * leaves filling it to the subclass's convert. It tracks the scroll state of the RecyclerView it
 * is attached to and passes that state to convert. Row taps go to one OnItemClickListener together
 * with that RecyclerView.
 */
package main.jixianghu.com.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One layout per row; convert fills a row and is told whether the list is moving.
 */
public abstract class RecycleAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {
    protected Context context;
    /**
     * The list is held by reference, not copied; callers change it and notify the adapter
     * themselves.
     */
    protected List<T> datas;
    private int layoutId;
    private boolean isScrolling;
    private OnItemClickListener listener;
    /**
     * Only the last RecyclerView attached is kept; it is what the click listener receives as
     * parent.
     */
    private RecyclerView recyclerView;

    public RecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(RecycleHolder holder, T item, int position, boolean isScrolling);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A scroll listener is added on each attach. isScrolling is true in any non-idle state,
        // that is, while dragging or settling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleHolder holder, final int position) {
        // convert gets the scroll state as it is at bind time.
        convert(holder, datas.get(position), position, isScrolling);
        // position is captured at bind time, so a tap reports the position the row had when it was
        // last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(recyclerView, v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
