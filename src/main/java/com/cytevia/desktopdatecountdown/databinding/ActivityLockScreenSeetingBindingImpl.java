/*
 * Fills the lock-screen style binding's fields from the inflated layout and runs an empty rebind
 * cycle. mapBindings puts the root in slot 0 and the ten id-mapped views in slots 1 to 10. The
 * private constructor casts each slot to its field type. Flag bit 0x1 means only invalidate-all,
 * and executeBindings takes and clears it without touching any view.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytevia.desktopdatecountdown.R;

/**
 * This layout binds no expression: the class only maps the views to the fields.
 */
public class ActivityLockScreenSeetingBindingImpl extends ActivityLockScreenSeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the private constructor reads. For example,
        // slot 9 becomes colorAlphaSeekbar and slot 6 becomes colorSlider.
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.img_type4, 2);
        sViewsWithIds.put(R.id.tv_title_44, 3);
        sViewsWithIds.put(R.id.tv_number_44, 4);
        sViewsWithIds.put(R.id.tv_tager_44, 5);
        sViewsWithIds.put(R.id.colorSlider, 6);
        sViewsWithIds.put(R.id.tv_set_bg, 7);
        sViewsWithIds.put(R.id.tv_clear_bg, 8);
        sViewsWithIds.put(R.id.colorAlphaSeekbar, 9);
        sViewsWithIds.put(R.id.tv_help, 10);
    }

    public ActivityLockScreenSeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the tagged root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLockScreenSeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cytevia.desktopdatecountdown.library.view.ColorAlphaSeekBar) bindings[9]
            , (com.cytevia.desktopdatecountdown.library.view.ColorSeekBar) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's binding tag after mapping so the tag is free for other code.
        this.liAll.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is rejected, so setVariable returns false for any input and stores
            // nothing.
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock is what makes hasPendingBindings return false
            // after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
