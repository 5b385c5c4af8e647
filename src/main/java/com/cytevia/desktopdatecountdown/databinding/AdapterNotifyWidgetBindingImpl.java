/*
 * Binds the adapter_notify_widget layout, which has no variables or expressions. It only maps the
 * container and title view into two slots and keeps the usual dirty-flag protocol. Because nothing
 * is bound, each binding pass just clears the flags.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;

public class AdapterNotifyWidgetBindingImpl extends AdapterNotifyWidgetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle is found by id in slot 1; the root container takes slot 0 from its binding tag.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public AdapterNotifyWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterNotifyWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root doubles as li, so slot 0 fills the base class field directly; no observable
        // fields, hence 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.li.setTag(null);
        setRootTag(root);
        // Queues one pass; with nothing bound, it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has a single bit, 0x1, for a full refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variable exists to store, yet every id is reported as handled.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock so hasPendingBindings returns false afterwards;
            // there are no views to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
