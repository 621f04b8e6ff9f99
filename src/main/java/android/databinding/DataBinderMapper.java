/*
 * Maps layout resource ids and layout root tags to the binding classes of six bound layouts, for
 * the data binding library. getLayoutId turns a root tag into a layout id. getDataBinder turns
 * that id and the root view into a binding by calling the matching class's bind(view, component).
 * An id or tag the mapper does not know gives null or 0.
 */
package android.databinding;

import android.view.View;

import com.obvovex.databinding.FragmentWebviewBinding;

import main.jixianghu.com.myapplication.BR;
import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.databinding.ActivityFabuBinding;
import main.jixianghu.com.myapplication.databinding.ActivityMyleftBinding;
import main.jixianghu.com.myapplication.databinding.ActivityPinglunBinding;
import main.jixianghu.com.myapplication.databinding.ActivityVoideBinding;
import main.jixianghu.com.myapplication.databinding.ActivityWebviewBinding;

/**
 * Written by hand in place of the class the data binding compiler generates: maps each bound
 * layout to its binding.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Compares layoutId against each bound layout in turn and hands the view and component to the
     * matching binding's bind. As ActivityFabuBinding shows, bind checks the view's tag and throws
     * on a mismatch. An id with no binding here returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_fabu) {
            return ActivityFabuBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_voide) {
            return ActivityVoideBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_pinglun) {
            return ActivityPinglunBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_webview) {
            return ActivityWebviewBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_myleft) {
            return ActivityMyleftBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_webview) {
            return FragmentWebviewBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null for every id, so no layout is bound from several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tags take the form "layout/<name>_0". For example, "layout/activity_pinglun_0" gives
     * R.layout.activity_pinglun, and any other tag gives 0. A null tag throws NullPointerException
     * from the string switch.
     */
    int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_fabu_0": return R.layout.activity_fabu;
            case "layout/activity_voide_0": return R.layout.activity_voide;
            case "layout/activity_pinglun_0": return R.layout.activity_pinglun;
            case "layout/activity_webview_0": return R.layout.activity_webview;
            case "layout/activity_myleft_0": return R.layout.activity_myleft;
            case "layout/fragment_webview_0": return R.layout.fragment_webview;
            default: return 0;
        }
    }

    /**
     * Only BR._all has a name here; every other id gives null.
     */
    String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
