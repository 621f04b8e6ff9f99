// Stand-in for XRefreshView (com.andview:refreshview): pull-down refresh and pull-up load-more around one list.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;

public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh();
        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private View footerView;
    private IFooterCallBack footer;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(this::startRefresh);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            showFooter(false);
        }
    }

    public void setCustomFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        this.footer = footer instanceof IFooterCallBack ? (IFooterCallBack) footer : null;
        // the list (first child) fills the height left above the footer
        View content = getChildAt(0);
        if (content != null && content.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showFooter(false);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
        if (footer != null) {
            footer.onStateFinish(true);
        }
        showFooter(false);
    }

    private void showFooter(boolean show) {
        if (footerView != null) {
            footerView.setVisibility(show ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.show(show);
        }
    }

    private void startRefresh() {
        if (!refreshing) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (track(e) && e.getActionMasked() == MotionEvent.ACTION_UP
                && e.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            startRefresh();
        }
        return true;
    }

    // returns true while a pull-down gesture is taken over from the list
    private boolean track(MotionEvent e) {
        float y = e.getY();
        float dy = y - downY;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = y;
            pulling = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0 && !pulling) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (getChildAt(0).canScrollVertically(dy > 0 ? -1 : 1)) {
                downY = y;
            } else if (dy > slop && pullRefreshEnable && !refreshing) {
                pulling = true;
            } else if (dy < -slop && pullLoadEnable && !loading && !refreshing) {
                loading = true;
                showFooter(true);
                if (footer != null) {
                    footer.onStateRefreshing();
                }
                if (listener != null) {
                    listener.onLoadMore(false);
                }
            }
        }
        return pulling;
    }
}
