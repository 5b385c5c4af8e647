/*
 * Fills the adapter_home_top views from an AppRemind record. Construction maps the view tree into
 * nine slots, keeps three views the base class does not expose, and queues a full refresh. setData
 * and setVariable set a dirty bit and request a rebind. executeBindings snapshots and clears the
 * bits under the lock, then writes title, content, state tag and distance into four text views.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;

public class AdapterHomeTopBindingImpl extends AdapterHomeTopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 hold views found by id that receive no bound value. Slots 0 to 4 come from
        // binding tags on the root and the four bound text views.
        sViewsWithIds.put(R.id.img_bg, 5);
        sViewsWithIds.put(R.id.li_one, 6);
        sViewsWithIds.put(R.id.li_day, 7);
        sViewsWithIds.put(R.id.tv_had_one, 8);
    }
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView4;

    public AdapterHomeTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: five tagged views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterHomeTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, hence 0. The casts follow the slot map; slot 2 is
        // tvMark and slot 3 is tvNumberDay.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 4 are bound text views with no public field, so they are kept privately for
        // executeBindings.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvMark.setTag(null);
        this.tvNumberDay.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the views are written even before any record arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and overwrites any earlier bits; executeBindings treats
                // 0x1 and 0x2 the same, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever a bit remains from setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (data) is accepted; other ids return false. A value of the wrong type
        // fails at the cast with ClassCastException.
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
        // The new record is stored before bit 0x1 is raised, so the scheduled pass never reads a
        // stale value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about id 1 before the rebind request.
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
            // Taking and zeroing the bits in one locked step means a setData during the pass
            // leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppRemind data = mData;
        java.lang.String dataStateTagerDay = null;
        java.lang.String dataRemindContent = null;
        java.lang.String dataRemindTitle = null;
        java.lang.String dataDistanceTime = null;

        // 0x3 tests both bits. After invalidateAll then setData the flags are 0x3; either bit
        // alone also passes, and all four views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves all four strings null, and they are still written below.
                if (data != null) {
                    // read data.stateTagerDay
                    dataStateTagerDay = data.getStateTagerDay();
                    // read data.remindContent
                    dataRemindContent = data.getRemindContent();
                    // read data.remindTitle
                    dataRemindTitle = data.getRemindTitle();
                    // read data.distanceTime
                    dataDistanceTime = data.getDistanceTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to slot 1 and the content to slot 4, the two private views.
            TextViewBindingAdapter.setText(this.mboundView1, dataRemindTitle);
            TextViewBindingAdapter.setText(this.mboundView4, dataRemindContent);
            TextViewBindingAdapter.setText(this.tvMark, dataStateTagerDay);
            TextViewBindingAdapter.setText(this.tvNumberDay, dataDistanceTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
