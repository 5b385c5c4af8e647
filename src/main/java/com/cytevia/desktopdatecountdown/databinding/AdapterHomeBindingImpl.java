/*
 * Fills the adapter_home views from an AppRemind record. The constructor maps the view tree into a
 * 12-slot array, hands the named views to the base class and calls invalidateAll. setData and
 * setVariable record in mDirtyFlags which input changed and request a rebind. executeBindings
 * later reads and clears those flags under the object lock and writes the record's four strings
 * into five text views.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;

public class AdapterHomeBindingImpl extends AdapterHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression get fixed slots 6 to 11. Slots 0 to 5 are
        // filled from the binding tags of the root and the five bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re, 6);
        sViewsWithIds.put(R.id.li_bg, 7);
        sViewsWithIds.put(R.id.re_one, 8);
        sViewsWithIds.put(R.id.tv_had_one, 9);
        sViewsWithIds.put(R.id.re_two, 10);
        sViewsWithIds.put(R.id.tv_had_two, 11);
    }
    private final RelativeLayout mboundView0;

    public AdapterHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: six tagged views plus six views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched. Each cast must match the
        // slot its view was mapped to; for example, slot 1 is tvNumberDay and slot 3 is
        // tvTitleDetail.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that were used to locate bound views during mapping, so those views no
        // longer carry them.
        this.mboundView0.setTag(null);
        this.tvBottom.setTag(null);
        this.tvMark.setTag(null);
        this.tvNumberDay.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleDetail.setTag(null);
        setRootTag(root);
        // Leaves a pending full refresh, so the first pass writes the texts even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh. It replaces rather than ORs the flags; a pending 0x1
                // is dropped without loss, because executeBindings handles both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setData or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the data variable; any other id is ignored and reported as false. A value that
        // is not an AppRemind throws ClassCastException at the cast.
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
        // The field is set before bit 0x1 is raised, so the scheduled pass reads the new record.
        // Passing null is allowed and leads executeBindings to pass null for every text.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 1 changed before the view rebind is queued.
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
            // The flags are copied and cleared in one locked step. A setData arriving during this
            // pass therefore raises a fresh bit and schedules another pass instead of being
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppRemind data = mData;
        java.lang.String dataStateTagerDay = null;
        java.lang.String dataRemindContent = null;
        java.lang.String dataRemindTitle = null;
        java.lang.String dataDistanceTime = null;

        // Mask 0x3 covers the data bit and the refresh bit. For example, setData after
        // invalidateAll leaves 0x3, and 0x1 or 0x2 alone also passes, so any pending flag rewrites
        // all five views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the four strings stay null and are still written below.
                if (data != null) {
                    // read data.stateTagerDay
                    dataStateTagerDay = data.getStateTagerDay();
                    // read data.remindTitle
                    dataRemindTitle = data.getRemindTitle();
                    // read data.remindContent
                    dataRemindContent = data.getRemindContent();
                    // read data.distanceTime
                    dataDistanceTime = data.getDistanceTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvBottom, dataRemindContent);
            TextViewBindingAdapter.setText(this.tvMark, dataStateTagerDay);
            TextViewBindingAdapter.setText(this.tvNumberDay, dataDistanceTime);
            TextViewBindingAdapter.setText(this.tvTitle, dataRemindTitle);
            // tvTitle and tvTitleDetail both show remindTitle, so the item displays the title
            // twice.
            TextViewBindingAdapter.setText(this.tvTitleDetail, dataRemindTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
