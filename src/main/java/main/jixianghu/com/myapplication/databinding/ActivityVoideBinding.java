/*
 * Data-binding class for the activity_voide layout. The constructor maps the inflated tree into an
 * array indexed by the slot numbers in sViewsWithIds and casts each slot to a view field, with
 * slot 0 as the root LinearLayout. Every static inflate and bind overload ends in either
 * DataBindingUtil.inflate or bind(View, component), and the latter checks the layout tag before
 * constructing. Binding state is one dirty-flag word guarded by the instance lock. The layout
 * declares no variables, so executeBindings only clears that word.
 */
package main.jixianghu.com.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.andview.refreshview.XRefreshView;

import main.jixianghu.com.myapplication.R;

/**
 * Binding for activity_voide, exposing the video, its progress bar and the comment list in its
 * refresh view. It has no variables.
 */
public class ActivityVoideBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; the static block at the
     * end fills it.
     */
    private static final SparseIntArray sViewsWithIds;

    public final VideoView surfaceView;
    public final ProgressBar probar;
    public final ListView mlistview;
    public final XRefreshView mrefreshView;
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs;
     * every read and write holds synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityVoideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: the root at 0 plus the four id'd views at 1 to 4, matching the
        // numbers in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.surfaceView = (VideoView) bindings[1];
        this.probar = (ProgressBar) bindings[2];
        this.mlistview = (ListView) bindings[3];
        this.mrefreshView = (XRefreshView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that the bind check looked for on this view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Sets the single flag and asks for a rebind, so a first executeBindings pass gets
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { 
                    mDirtyFlags = 0x1L;
        }
    
        // Called after the lock is released, once the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { 
            // Any nonzero bit means work is pending; after construction this stays true until
            // executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { 
                    // Reading and zeroing happen under one lock, so an invalidateAll from another
                    // thread can't land between them and be lost.
                    long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }

    public static ActivityVoideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVoideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVoideBinding>inflate(inflater, R.layout.activity_voide, root, attachToRoot, bindingComponent);
    }
    public static ActivityVoideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVoideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new view is detached and no parent applies its XML
        // layout params.
        return bind(inflater.inflate(R.layout.activity_voide, null, false), bindingComponent);
    }
    public static ActivityVoideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVoideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_voide carries this tag; any other view throws.
        if (!"layout/activity_voide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoideBinding(bindingComponent, view);
    }
    static {
        // Keyed by R.id value, with the slot number as the value; it must agree with the casts in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.probar, 2);
        sViewsWithIds.put(R.id.mlistview, 3);
        sViewsWithIds.put(R.id.mrefreshView, 4);
    }
}
