/*
 * Binds the fragment_webview layout's views to public fields; there are no variables or
 * expressions to bind. A static table maps view ids to slots in the array that mapBindings fills,
 * and the constructor casts each slot to its view type. Dirty state is a single flag bit guarded
 * by this object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it without touching any view. The static inflate and bind methods build an instance only
 * for a root view whose tag marks this layout.
 */
package com.obvovex.databinding;

import com.obvovex.R;

public class FragmentWebviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; indexes 1 to 6 are used here and index
     * 0 is left for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.pbloading, 2);
        sViewsWithIds.put(R.id.fullFramlayout, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.tv_fail, 5);
        sViewsWithIds.put(R.id.pbCircleLoading, 6);
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * bit 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout fullFramlayout;
    public final android.widget.LinearLayout layout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ProgressBar pbCircleLoading;
    public final android.widget.ProgressBar pbloading;
    public final android.widget.TextView tvFail;
    public final com.tencent.smtt.sdk.WebView webview;

    public FragmentWebviewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six views listed in sViewsWithIds, each filled with
        // the matching view found under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fullFramlayout = (android.widget.FrameLayout) bindings[3];
        this.layout = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind checks, so passing
        // this same view to bind again throws.
        this.mboundView0.setTag(null);
        this.pbCircleLoading = (android.widget.ProgressBar) bindings[6];
        this.pbloading = (android.widget.ProgressBar) bindings[2];
        this.tvFail = (android.widget.TextView) bindings[5];
        this.webview = (com.tencent.smtt.sdk.WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, per the mapping at the end of the class, so setting it
                // marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from the constructor until executeBindings runs, since nothing else sets
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock consumes pending changes, so
            // hasPendingBindings turns false; no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentWebviewBinding inflate(android.view.LayoutInflater inflater) {
        // Forms without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies to the new
        // root.
        return bind(inflater.inflate(com.dabaicai.luntan.R.layout.fragment_webview, null, false), bindingComponent);
    }
    public static FragmentWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToParent is true.
        return android.databinding.DataBindingUtil.<FragmentWebviewBinding>inflate(inflater, com.dabaicai.luntan.R.layout.fragment_webview, root, attachToParent, bindingComponent);
    }
    public static FragmentWebviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag passes; any other view, including one
        // already bound, throws.
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
