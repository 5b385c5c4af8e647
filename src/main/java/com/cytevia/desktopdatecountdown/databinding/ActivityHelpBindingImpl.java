/*
 * Shows a list of AppHelp entries in the help layout's RecyclerView through the data-binding
 * library's deferred rebind cycle. The constructor maps the inflated views and then flags a full
 * rebind, so the first pass attaches an adapter. Each later setHelpData call sets its own bit and
 * requests another pass. mDirtyFlags is the only state shared between the setters and
 * executeBindings, and it is touched only under the instance lock. executeBindings takes the
 * flags, clears them and passes the current list to the private static setHelpData, which either
 * creates the adapter or updates it.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.recycle.RecyclerHelpAdapter;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppHelp;

import java.util.ArrayList;

/**
 * Sets helpData on the RecyclerView (binding_1): the first time a
 * LinearLayoutManager and a RecyclerHelpAdapter over the list, later the adapter's new data.
 * Mark bit 0x1 is for helpData and bit 0x2 is for invalidate-all.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array gets the frame view by id. Slots 0 and 1 are the root and
        // the RecyclerView, which are found through their binding tags.
        sViewsWithIds.put(R.id.frame, 2);
    }
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array that mapBindings fills: the root, the RecyclerView and the
        // frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Clearing the binding tags once mapping is done frees the views' tags for other code.
        this.liAll.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: a pending helpData bit is folded into the
                // full rebind, and that rebind pushes the list anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because the layout has no included bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setHelpData((ArrayList<AppHelp>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the list, sets bit 0x1 and schedules a pass. Listeners for property 2 are notified at
     * once, while the RecyclerView is updated only when the pass runs.
     */
    public void setHelpData(@Nullable ArrayList<AppHelp> helpData) {
        this.mHelpData = helpData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The snapshot and clear happen under the lock, so a setHelpData that arrives during a
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<AppHelp> helpData = mHelpData;

        // Mask 0x3 matches either the helpData bit or the invalidate-all bit. Example: right after
        // construction the flags are 0x2, so the first pass binds whatever list is set (null if
        // none). After setHelpData(list) the flags are 0x1, and the list is pushed again.
        if ((dirtyFlags & 0x3L) != 0) {
            // helpData
            setHelpData(this.mboundView1, helpData);
        }
    }

    /**
     * The helpData binding: the list gets a LinearLayoutManager and a RecyclerHelpAdapter the first
     * time, and the adapter takes the new list afterwards.
     */
    private static void setHelpData(RecyclerView recyclerView, @Nullable ArrayList<AppHelp> helpData) {
        // A null adapter also fails the instanceof test. So the first pass, and any pass after
        // other code replaced the adapter, installs a new layout manager and adapter. Otherwise
        // only setData is called, and the existing adapter object and layout manager are kept.
        if (recyclerView.getAdapter() instanceof RecyclerHelpAdapter) {
            ((RecyclerHelpAdapter) recyclerView.getAdapter()).setData(helpData);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new RecyclerHelpAdapter(helpData, recyclerView.getContext()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
