/*
 * Data binding class for the activity_pinglun layout. It exposes the ten views that have ids as
 * public final fields. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the constructor casts each slot to its field. The layout has no variables, and a
 * dirty-flag word under the object lock tracks pending rebinds. The inflate and bind helpers reach
 * the constructor only after bind checks the root's layout tag.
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
import android.widget.ListView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.view.WavyLineView;

public class ActivityPinglunBinding extends ViewDataBinding { 

    private static final IncludedLayouts sIncludes = null;

    /**
     * Filled in the static block below, before any instance exists. It maps each view id to its
     * index in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    public final EditText detailEdit;
    public final ListView detailLv;
    public final TextView detailSendText;
    
    private final LinearLayout mboundView0;
    public final CircleImageView noticeItemAvatar;
    public final TextView noticeItemComment;
    public final TextView noticeItemContent;
    public final TextView noticeItemLike;
    public final TextView noticeItemName;
    public final TextView noticeItemTime;
    public final WavyLineView wavyLine;

    private long mDirtyFlags = -1L;

    public ActivityPinglunBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for eleven slots: index 0 for the root and 1 to 10 for the id'd views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each index here must match the one put into sViewsWithIds for the same id. For example,
        // detail_edit is put at 9, so detailEdit reads bindings[9]. If the two disagree, the cast
        // throws or the field gets the wrong view.
        this.detailEdit = (EditText) bindings[9];
        this.detailLv = (ListView) bindings[8];
        this.detailSendText = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped; the tag is used only for the check in
        // bind.
        this.mboundView0.setTag(null);
        this.noticeItemAvatar = (CircleImageView) bindings[1];
        this.noticeItemComment = (TextView) bindings[6];
        this.noticeItemContent = (TextView) bindings[4];
        this.noticeItemLike = (TextView) bindings[5];
        this.noticeItemName = (TextView) bindings[2];
        this.noticeItemTime = (TextView) bindings[3];
        this.wavyLine = (WavyLineView) bindings[7];
        setRootTag(root);
        
        // Sets the dirty flag and requests a rebind, so the first pass is queued by the
        // constructor itself.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { 
                    // A single bit is enough, because there are no variables to track apart.
                    mDirtyFlags = 0x1L;
        }
    
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { 
            // Stays true until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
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
            // Resets the flags; no view reads them, so the pass does no other work.
            mDirtyFlags = 0;
        } 
    }

    public static ActivityPinglunBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPinglunBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the given parent and attach flag. That route still
        // ends in a tag check before construction.
        return DataBindingUtil.<ActivityPinglunBinding>inflate(inflater, R.layout.activity_pinglun, root, attachToRoot, bindingComponent);
    }
    public static ActivityPinglunBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPinglunBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then binds the root directly.
        return bind(inflater.inflate(R.layout.activity_pinglun, null, false), bindingComponent);
    }
    public static ActivityPinglunBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPinglunBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_pinglun carries this tag; any other view makes the
        // binding throw.
        if (!"layout/activity_pinglun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPinglunBinding(bindingComponent, view);
    }
    static {
        // The indices run 1 to 10 with no gaps, in the same order the constructor reads them. A
        // new id'd view needs both a new entry here and a matching field and cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice_item_avatar, 1);
        sViewsWithIds.put(R.id.notice_item_name, 2);
        sViewsWithIds.put(R.id.notice_item_time, 3);
        sViewsWithIds.put(R.id.notice_item_content, 4);
        sViewsWithIds.put(R.id.notice_item_like, 5);
        sViewsWithIds.put(R.id.notice_item_comment, 6);
        sViewsWithIds.put(R.id.wavyLine, 7);
        sViewsWithIds.put(R.id.detail_lv, 8);
        sViewsWithIds.put(R.id.detail_edit, 9);
        sViewsWithIds.put(R.id.detail_send_text, 10);
    }
}
