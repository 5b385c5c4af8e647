/*
 * Finds each view of widget_provider_setting_next once and hands it to the parent constructor. A
 * static table maps each view id to a slot in a 25-element array. mapBindings walks the inflated
 * tree and fills that array, and the private constructor casts each slot to its field type. The
 * layout declares no variables or observed fields, so the dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.cytevia.desktopdatecountdown.R;

public class WidgetProviderSettingNextBindingImpl extends WidgetProviderSettingNextBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor. Slot 0 is kept for
        // the root LinearLayout, which gets no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.rl_type1, 2);
        sViewsWithIds.put(R.id.img_type1, 3);
        sViewsWithIds.put(R.id.tv_title_11, 4);
        sViewsWithIds.put(R.id.tv_number_11, 5);
        sViewsWithIds.put(R.id.tv_tager, 6);
        sViewsWithIds.put(R.id.rl_type2, 7);
        sViewsWithIds.put(R.id.img_type2, 8);
        sViewsWithIds.put(R.id.tv_title_41, 9);
        sViewsWithIds.put(R.id.tv_number_41, 10);
        sViewsWithIds.put(R.id.rl_type3, 11);
        sViewsWithIds.put(R.id.img_type3, 12);
        sViewsWithIds.put(R.id.tv_title_42, 13);
        sViewsWithIds.put(R.id.tv_number_42, 14);
        sViewsWithIds.put(R.id.tv_tager_42, 15);
        sViewsWithIds.put(R.id.rl_type4, 16);
        sViewsWithIds.put(R.id.img_type4, 17);
        sViewsWithIds.put(R.id.tv_title_44, 18);
        sViewsWithIds.put(R.id.tv_number_44, 19);
        sViewsWithIds.put(R.id.tv_tager_44, 20);
        sViewsWithIds.put(R.id.colorSlider, 21);
        sViewsWithIds.put(R.id.tv_clear_bg, 22);
        sViewsWithIds.put(R.id.tv_set_bg, 23);
        sViewsWithIds.put(R.id.colorAlphaSeekbar, 24);
    }

    public WidgetProviderSettingNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 id entries in slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WidgetProviderSettingNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, which is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.cytevia.desktopdatecountdown.library.view.ColorAlphaSeekBar) bindings[24]
            , (com.cytevia.desktopdatecountdown.library.view.ColorSeekBar) bindings[21]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the root's tag first; setRootTag then stores this binding on the root view.
        this.liAll.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding uses, and replaces whatever was pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled here; every call returns true whatever the id, and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so executing only clears the flags, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
