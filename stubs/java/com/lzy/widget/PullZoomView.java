// Stand-in for com.lzy.widget.PullZoomView: ScrollView with a pull-to-zoom "zoom" view and a parallax "header".
package com.lzy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class PullZoomView extends ScrollView {
    private boolean isParallax = true;
    private boolean isZoomEnable = true;
    private float sensitive = 1.5f;
    private int zoomTime = 500;
    private View zoomView;
    private View headerView;
    private int originHeight = -1;
    private float downY;
    private boolean zooming;
    private ValueAnimator animator;

    public PullZoomView(Context context) {
        super(context);
    }

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public void setIsZoomEnable(boolean isZoomEnable) {
        this.isZoomEnable = isZoomEnable;
    }

    public void setSensitive(float sensitive) {
        this.sensitive = sensitive;
    }

    public void setZoomTime(int zoomTime) {
        this.zoomTime = zoomTime;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        zoomView = findViewWithTag("zoom");
        headerView = findViewWithTag("header");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isZoomEnable || zoomView == null) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming) {
                    setZoomHeight(originHeight + (int) (Math.max(0, y - downY) * sensitive));
                    return true;
                }
                if (getScrollY() > 0 || y < downY) {
                    downY = y;
                } else if (y - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    zooming = true;
                    downY = y;
                    if (animator != null) {
                        animator.cancel();
                    }
                    if (originHeight < 0) {
                        originHeight = zoomView.getHeight();
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    animator = ValueAnimator.ofInt(zoomView.getLayoutParams().height, originHeight);
                    animator.setDuration(zoomTime);
                    animator.addUpdateListener(a -> setZoomHeight((Integer) a.getAnimatedValue()));
                    animator.start();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        zoomView.getLayoutParams().height = height;
        zoomView.requestLayout();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isParallax && headerView != null) {
            headerView.setTranslationY(t / 2f);
        }
    }
}
