/*
 * Data binding class for the activity_myleft layout. The layout has no variables and no views with
 * ids, so the only view it holds is the root LinearLayout. A dirty-flag word, guarded by the
 * object lock, tracks whether a rebind is pending. The static inflate and bind methods all end in
 * the constructor, and only after bind has checked the root's layout tag.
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

import main.jixianghu.com.myapplication.R;

public class ActivityMyleftBinding extends ViewDataBinding { 

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set. invalidateAll then narrows this to bit 0, and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyleftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot, which holds the root at index 0. No included layouts or id'd views
        // are mapped, since both tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once the root is mapped, so the tag is used only for the check in
        // bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        
        // Marks the binding dirty and requests a rebind, so a first pass is queued as soon as the
        // object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { 
                    mDirtyFlags = 0x1L;
        }
    
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { 
            // True from construction or invalidateAll until executeBindings resets the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { 
                    long dirtyFlags = mDirtyFlags;
            // Clears the pending state; no views depend on the flags, so nothing else is written.
            mDirtyFlags = 0;
        } 
    }

    public static ActivityMyleftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyleftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyleftBinding>inflate(inflater, R.layout.activity_myleft, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyleftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyleftBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container before it is
        // bound.
        return bind(inflater.inflate(R.layout.activity_myleft, null, false), bindingComponent);
    }
    public static ActivityMyleftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyleftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_myleft fails this check and throws, with its actual
        // tag in the message.
        if (!"layout/activity_myleft_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyleftBinding(bindingComponent, view);
    }
}
