/*
 * Binds the activity_fabu layout. The constructor maps the root and two views with ids into the
 * binding's fields through sViewsWithIds and tags the root. The layout has no variables, so
 * setVariable and onFieldChange refuse everything and executeBindings only clears the dirty flags.
 * The static inflate and bind overloads all reach bind, directly or through DataBindingUtil and
 * the mapper, and bind checks the root tag first.
 */
package main.jixianghu.com.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.support.v7.widget.RecyclerView;

import main.jixianghu.com.myapplication.R;

/**
 * Binding for activity_fabu, exposing the text box and the picture list. It has no variables.
 */
public class ActivityFabuBinding extends ViewDataBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view with an id to its slot in the bindings array: release_edit to 1 and
     * recyclerView to 2, with the root at 0.
     */
    private static final SparseIntArray sViewsWithIds;

    public final EditText releaseEdit;
    public final RecyclerView recyclerView;
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so a new binding reports pending bindings even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFabuBinding(DataBindingComponent bindingComponent, View root) {
        // 0 is the count of local observable fields this binding watches.
        super(bindingComponent, root, 0);
        // 3 is the number of slots: the root plus the two views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.releaseEdit = (EditText) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { 
                    // Only bit 0 is used, since the layout has no variables; requestRebind then
                    // schedules executeBindings.
                    mDirtyFlags = 0x1L;
        }
    
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { 
            // Any set bit means executeBindings still has work to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { 
                    // Reading and clearing under the lock keeps a concurrent invalidateAll from
                    // being lost; there are no expressions to evaluate.
                    long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }

    public static ActivityFabuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFabuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFabuBinding>inflate(inflater, R.layout.activity_fabu, root, attachToRoot, bindingComponent);
    }
    public static ActivityFabuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFabuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root element's layout params apply only once the caller
        // adds the view to a parent.
        return bind(inflater.inflate(R.layout.activity_fabu, null, false), bindingComponent);
    }
    public static ActivityFabuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFabuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_fabu carries this tag; any other view throws.
        if (!"layout/activity_fabu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFabuBinding(bindingComponent, view);
    }
    static {
        // Runs when the class loads, before any constructor reads the map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.release_edit, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
}
