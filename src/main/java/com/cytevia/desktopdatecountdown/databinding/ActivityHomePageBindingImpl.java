/*
 * Maps the inflated home page layout into the base-class fields, keeps jumpModle and wires a text
 * view's click to it. The constructor creates one generated OnClickListener with source id 1, and
 * the first binding pass attaches it. Every click goes through _internalCallbackOnClick, which
 * reads jumpModle only at click time. Because of that lazy read, setJumpModle only stores the
 * value and flags a pass. executeBindings reattaches the listener only when the invalidate-all bit
 * is set, and it ignores the jumpModle bit entirely.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.modle.view.HomePageModleView;

/**
 * The add button (binding_1) calls jumpModle.jumpIntent() through
 * generated.callback.OnClickListener; nothing happens while jumpModle is null. Mark bit 0x1 is for
 * jumpModle and bit 0x2 is for invalidate-all.
 */
public class ActivityHomePageBindingImpl extends ActivityHomePageBinding implements com.cytevia.desktopdatecountdown.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10 come from view ids. Slot 0 is the root RelativeLayout and slot 1 is the
        // clickable TextView, both found through binding tags.
        sViewsWithIds.put(R.id.li_all, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.raido_group, 4);
        sViewsWithIds.put(R.id.main_one, 5);
        sViewsWithIds.put(R.id.main_three, 6);
        sViewsWithIds.put(R.id.img_home_wx, 7);
        sViewsWithIds.put(R.id.re_bg, 8);
        sViewsWithIds.put(R.id.img_start_one, 9);
        sViewsWithIds.put(R.id.img_start_two, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: two tagged views plus the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cytevia.desktopdatecountdown.library.view.MyRadioButton) bindings[5]
            , (com.cytevia.desktopdatecountdown.library.view.MyRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the binding tags after mapping frees both views' tags for other code.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll queues the first pass, which is the pass that sets it on
        // mboundView1.
        mCallback1 = new com.cytevia.desktopdatecountdown.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only bit 0x2, so a full invalidation is the only thing
                // that reattaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the id that setJumpModle notifies with. A value of any other type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setJumpModle((HomePageModleView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJumpModle(@Nullable HomePageModleView jumpModle) {
        this.mJumpModle = jumpModle;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings never tests it, so the pass it
            // triggers does no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings report false once the pass has
            // taken the flags.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // jumpModle.jumpIntent()
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId and the view are not read, because this binding has only one callback, id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // jumpModle
        HomePageModleView jumpModle = mJumpModle;
        // The field is copied into a local first, so a concurrent setJumpModle(null) cannot land
        // between the null check and the call.
        if (jumpModle != null) {
            jumpModle.jumpIntent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
