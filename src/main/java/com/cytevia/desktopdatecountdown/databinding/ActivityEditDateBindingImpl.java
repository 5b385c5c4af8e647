/*
 * Builds the data-binding object for the edit-date layout by collecting its views once, at
 * construction, and passing them to the ActivityEditDateBinding superclass constructor.
 * mapBindings walks the inflated tree and fills a 21-slot array: slot 0 holds the root, and slots
 * 1 to 20 hold the views listed in sViewsWithIds. No variable is accepted and no field is
 * observed, so the rebind cycle only moves mDirtyFlags. invalidateAll marks it, requestRebind
 * schedules executeBindings, and executeBindings clears it.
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
public class ActivityEditDateBindingImpl extends ActivityEditDateBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot number decides where
        // mapBindings stores that view. For example, R.id.tv_save goes to bindings[20].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.sc, 2);
        sViewsWithIds.put(R.id.ed_title, 3);
        sViewsWithIds.put(R.id.ed_content, 4);
        sViewsWithIds.put(R.id.re_select_date, 5);
        sViewsWithIds.put(R.id.switch_button, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.re_event, 8);
        sViewsWithIds.put(R.id.tv_type, 9);
        sViewsWithIds.put(R.id.re_alarm_notify, 10);
        sViewsWithIds.put(R.id.tv_date_notify, 11);
        sViewsWithIds.put(R.id.re_sheshued_notify, 12);
        sViewsWithIds.put(R.id.tv_circle, 13);
        sViewsWithIds.put(R.id.re_top, 14);
        sViewsWithIds.put(R.id.is_top, 15);
        sViewsWithIds.put(R.id.re_wx, 16);
        sViewsWithIds.put(R.id.is_wx_open, 17);
        sViewsWithIds.put(R.id.tv_save_one, 18);
        sViewsWithIds.put(R.id.tv_delete, 19);
        sViewsWithIds.put(R.id.tv_save, 20);
    }

    public ActivityEditDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slot 0 for the root plus the highest slot, 20, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEditDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order.
        // bindings[0], the root LinearLayout, is the sixth view, and bindings[20], tv_save, is the
        // nineteenth. The leading 0 means no observable local field is tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ScrollView) bindings[2]
            , (com.cytevia.desktopdatecountdown.library.view.SwitchButtonView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings read from the root, so it no longer stays on liAll.
        // setRootTag then records this binding on root.
        this.liAll.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because no variable needs a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable id is accepted, so every call returns false and tells the caller the
            // variable is not part of this layout.
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock consumes the pending request. There is no expression
        // to evaluate, so the views are left as they are.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
