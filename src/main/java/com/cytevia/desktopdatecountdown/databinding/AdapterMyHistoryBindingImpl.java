/*
 * Fills the adapter_my_history views from an AppRemind record. The constructor maps four slots and
 * queues a full refresh. setData and setVariable mark the data bit and request a rebind.
 * executeBindings clears the bits under the lock and writes the record's title and state tag into
 * two text views.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;

public class AdapterMyHistoryBindingImpl extends AdapterMyHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvDelete gets slot 3 by id and receives no bound value. Slots 0 to 2 come from binding
        // tags on the root, the title and the tag text.
        sViewsWithIds.put(R.id.tv_delete, 3);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView2;

    public AdapterMyHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: three tagged views and one found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterMyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the count is 0. Slot 3 is tvDelete and slot 1 is tvTitle,
        // matching the map above.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 receives the state tag text but has no public field, so it is kept here for
        // executeBindings.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues a full pass so the texts are written even with no record set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh and replaces earlier bits; the two bits lead to the
                // same writes, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; other ids return false, and a non-AppRemind value throws at
        // the cast.
        if (1 == variableId) {
            setData((AppRemind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(AppRemind Data) {
        // The record is stored before bit 0x1 is set, so the queued pass sees it. A null record
        // makes both texts null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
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
            // The snapshot and clear happen under one lock, so a concurrent setData keeps its bit
            // for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppRemind data = mData;
        java.lang.String dataStateTagerDay = null;
        java.lang.String dataRemindTitle = null;

        // 0x3 accepts either the data bit or the refresh bit; for example, 0x1 alone after an
        // earlier pass still rewrites both views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.stateTagerDay
                    dataStateTagerDay = data.getStateTagerDay();
                    // read data.remindTitle
                    dataRemindTitle = data.getRemindTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The state tag goes to the private slot-2 view and the title to tvTitle.
            TextViewBindingAdapter.setText(this.mboundView2, dataStateTagerDay);
            TextViewBindingAdapter.setText(this.tvTitle, dataRemindTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
