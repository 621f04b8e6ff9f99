/*
 * Fragment base that turns view creation and the visible hint into two hooks: one that fires once
 * on the first show and one that fires only when visibility actually flips. onViewCreated and
 * setUserVisibleHint both go through setVisible. Hints that arrive before the view exists are
 * ignored, and onViewCreated then rechecks the current hint. It also keeps at most one loading
 * dialog showing.
 */
package main.jixianghu.com.myapplication.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Reports the first time the fragment is visible with its view made, and each change of
 * visibility after that; a ViewPager drives it through the visible hint.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Stays true once set.
     */
    private boolean viewCreated;
    private boolean firstVisible = true;
    private boolean visible;
    private MaterialDialog loading;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            setVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            setVisible(isVisibleToUser);
        }
    }

    private void setVisible(boolean isVisible) {
        // On the first show, subclasses get onFragmentFirstVisible before
        // onFragmentVisibleChange(true).
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        if (isVisible != visible) {
            visible = isVisible;
            onFragmentVisibleChange(isVisible);
        }
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void showLoading() {
        // Skips building a second dialog while one is already on screen.
        if (loading != null && loading.isShowing()) {
            return;
        }
        loading = new MaterialDialog.Builder(getActivity()).content("加载中...").progress(true, 0).show();
    }

    public void disLoading() {
        // The reference is kept after dismissing, and showLoading's isShowing check then lets a
        // new dialog be built.
        if (loading != null) {
            loading.dismiss();
        }
    }
}
