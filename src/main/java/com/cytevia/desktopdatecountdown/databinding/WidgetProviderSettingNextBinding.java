/*
 * Holds typed references to the twenty-five views of the widget_provider_setting_next layout, so
 * callers can reach each view through a field. The static inflate overloads build a fresh view
 * tree from that layout, while bind wraps a tree that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * take it. WidgetProviderSettingNextBindingImpl fills every field once, through the protected
 * constructor, and the fields are final after that.
 */
package com.cytevia.desktopdatecountdown.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.library.view.ColorAlphaSeekBar;
import com.cytevia.desktopdatecountdown.library.view.ColorSeekBar;

public abstract class WidgetProviderSettingNextBinding extends ViewDataBinding {

    /**
     * Custom seek bar from the app's library.view package; like every field here it is final,
     * marked non-null and set only by the constructor.
     */
    @NonNull
    public final ColorAlphaSeekBar colorAlphaSeekbar;

    @NonNull
    public final ColorSeekBar colorSlider;

    /**
     * Typed only as View, so a caller must cast it to reach any subclass methods.
     */
    @NonNull
    public final View frame;

    @NonNull
    public final ImageView imgType1;

    @NonNull
    public final ImageView imgType2;

    @NonNull
    public final ImageView imgType3;

    @NonNull
    public final ImageView imgType4;

    /**
     * Root of the layout; the Impl takes it from slot 0 of its binding array, the one view with no
     * entry in its id table.
     */
    @NonNull
    public final LinearLayout liAll;

    @NonNull
    public final RelativeLayout rlType1;

    @NonNull
    public final RelativeLayout rlType2;

    @NonNull
    public final RelativeLayout rlType3;

    @NonNull
    public final RelativeLayout rlType4;

    @NonNull
    public final TextView tvClearBg;

    @NonNull
    public final TextView tvNumber11;

    @NonNull
    public final TextView tvNumber41;

    @NonNull
    public final TextView tvNumber42;

    @NonNull
    public final TextView tvNumber44;

    @NonNull
    public final TextView tvSetBg;

    @NonNull
    public final TextView tvTager;

    @NonNull
    public final TextView tvTager42;

    @NonNull
    public final TextView tvTager44;

    @NonNull
    public final TextView tvTitle11;

    @NonNull
    public final TextView tvTitle41;

    @NonNull
    public final TextView tvTitle42;

    @NonNull
    public final TextView tvTitle44;

    /**
     * Stores views that the subclass has already found. _localFieldCount goes straight to
     * ViewDataBinding and gives the number of observable fields this binding tracks; the Impl
     * passes 0.
     */
    protected WidgetProviderSettingNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ColorAlphaSeekBar colorAlphaSeekbar, ColorSeekBar colorSlider, View frame, ImageView imgType1,
        ImageView imgType2, ImageView imgType3, ImageView imgType4, LinearLayout liAll, RelativeLayout rlType1,
        RelativeLayout rlType2, RelativeLayout rlType3, RelativeLayout rlType4, TextView tvClearBg,
        TextView tvNumber11, TextView tvNumber41, TextView tvNumber42, TextView tvNumber44, TextView tvSetBg,
        TextView tvTager, TextView tvTager42, TextView tvTager44, TextView tvTitle11, TextView tvTitle41,
        TextView tvTitle42, TextView tvTitle44) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorAlphaSeekbar = colorAlphaSeekbar;
        this.colorSlider = colorSlider;
        this.frame = frame;
        this.imgType1 = imgType1;
        this.imgType2 = imgType2;
        this.imgType3 = imgType3;
        this.imgType4 = imgType4;
        this.liAll = liAll;
        this.rlType1 = rlType1;
        this.rlType2 = rlType2;
        this.rlType3 = rlType3;
        this.rlType4 = rlType4;
        this.tvClearBg = tvClearBg;
        this.tvNumber11 = tvNumber11;
        this.tvNumber41 = tvNumber41;
        this.tvNumber42 = tvNumber42;
        this.tvNumber44 = tvNumber44;
        this.tvSetBg = tvSetBg;
        this.tvTager = tvTager;
        this.tvTager42 = tvTager42;
        this.tvTager44 = tvTager44;
        this.tvTitle11 = tvTitle11;
        this.tvTitle41 = tvTitle41;
        this.tvTitle42 = tvTitle42;
        this.tvTitle44 = tvTitle44;
    }

    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true, and uses the
     * default binding component.
     */
    @NonNull
    public static WidgetProviderSettingNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetProviderSettingNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.widget_provider_setting_next and returns the binding
        // for the new tree, typed as this class.
        return ViewDataBinding.<WidgetProviderSettingNextBinding>inflateInternal(inflater, R.layout.widget_provider_setting_next, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static WidgetProviderSettingNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetProviderSettingNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // the caller must add it to a hierarchy.
        return ViewDataBinding.<WidgetProviderSettingNextBinding>inflateInternal(inflater, R.layout.widget_provider_setting_next, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static WidgetProviderSettingNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetProviderSettingNextBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the given layout id, so the result
        // is cast down here.
        return (WidgetProviderSettingNextBinding)bind(component, view, R.layout.widget_provider_setting_next);
    }
}
