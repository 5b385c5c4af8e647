/*
 * Turns a layout resource id and the tagged root view of an inflated layout into the matching
 * binding object, and converts between view tags, layout ids and binding property names. A layout
 * id is first narrowed to a small private integer through INTERNAL_LAYOUT_ID_LOOKUP. A switch on
 * that integer then checks the root view's tag against the one expected string before constructing
 * the binding. getLayoutId goes the other way, from a tag string back to a layout id, and
 * convertBrIdToString maps a property id to its name; both read tables kept in nested classes. The
 * only state is these static tables, which no method here changes after they are filled.
 */
package com.cytevia.desktopdatecountdown;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevia.desktopdatecountdown.databinding.ActivityAlarmSettingBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityDesktopWidgetBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityEditDateBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityEditDateDetailsBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityHelpBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityHomePageBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityLockScreenSeetingBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivitySettingBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityWebviewBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.ActivityWxOpenBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.AdapterHelpBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.AdapterHomeBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.AdapterHomeTopBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.AdapterMyHistoryBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.AdapterNotifyWidgetBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.FragmentHomeBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.FragmentMyBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.WidgetProviderNotifyBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.WidgetProviderSettingBindingImpl;
import com.cytevia.desktopdatecountdown.databinding.WidgetProviderSettingNextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to the binding classes of this package. It also maps
 * binding resource ids to property names. Three tables and the switch in getDataBinder describe
 * the same 20 layouts and must be kept in step. Adding a layout to one but not the others makes it
 * either unreachable or a source of exceptions.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids used only inside this class, numbered from 1 to 38 in alphabetical order of the
   * layout names (the gaps were layouts no code binds). They must stay unique and above 0, because 0 is the "not found" result of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYALARMSETTING = 1;

  private static final int LAYOUT_ACTIVITYDESKTOPWIDGET = 2;

  private static final int LAYOUT_ACTIVITYEDITDATE = 3;

  private static final int LAYOUT_ACTIVITYEDITDATEDETAILS = 4;

  /**
   * The jump from 4 to 6 does no harm: the switch matches each value exactly, so values only have
   * to be distinct, not consecutive.
   */
  private static final int LAYOUT_ACTIVITYHELP = 6;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 7;

  private static final int LAYOUT_ACTIVITYLOCKSCREENSEETING = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYWXOPEN = 15;

  private static final int LAYOUT_ADAPTERHELP = 16;

  private static final int LAYOUT_ADAPTERHOME = 17;

  private static final int LAYOUT_ADAPTERHOMETOP = 18;

  private static final int LAYOUT_ADAPTERMYHISTORY = 19;

  private static final int LAYOUT_ADAPTERNOTIFYWIDGET = 20;

  /**
   * Jumps such as 20 to 27 and 29 to 36 likewise change nothing, as long as each case label below
   * uses the same constant that is stored in the lookup table.
   */
  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTMY = 29;

  private static final int LAYOUT_WIDGETPROVIDERNOTIFY = 36;

  private static final int LAYOUT_WIDGETPROVIDERSETTING = 37;

  private static final int LAYOUT_WIDGETPROVIDERSETTINGNEXT = 38;

  /**
   * Every lookup in getDataBinder starts from this table. SparseIntArray.get returns 0 for a key
   * it does not hold, so the LAYOUT_ constants must start at 1 and stay positive. That way 0 can
   * only mean "this layout is not handled here". The capacity of 20 matches the number of entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // The keys are the app's R.layout resource ids and the values are the private ids.
    // SparseIntArray.put replaces an existing key, so a layout put twice keeps only its last
    // private id. Two layouts given the same private id would both reach the same case and fail
    // its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_setting, LAYOUT_ACTIVITYALARMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_desktop_widget, LAYOUT_ACTIVITYDESKTOPWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_date, LAYOUT_ACTIVITYEDITDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_date_details, LAYOUT_ACTIVITYEDITDATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen_seeting, LAYOUT_ACTIVITYLOCKSCREENSEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_open, LAYOUT_ACTIVITYWXOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_help, LAYOUT_ADAPTERHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home, LAYOUT_ADAPTERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_top, LAYOUT_ADAPTERHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_history, LAYOUT_ADAPTERMYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notify_widget, LAYOUT_ADAPTERNOTIFYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_provider_notify, LAYOUT_WIDGETPROVIDERNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_provider_setting, LAYOUT_WIDGETPROVIDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_provider_setting_next, LAYOUT_WIDGETPROVIDERSETTINGNEXT);
  }

  /**
   * Returns null when the layout is not handled here, a binding when the tag matches, and throws
   * when a handled layout's root has a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_help gives 6 and selects the LAYOUT_ACTIVITYHELP case. A resource
    // id not put in the table gives 0, so control falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so untagged views of
      // other layouts are never rejected by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: an exact tag match builds the binding, and anything else
      // throws. No case falls through to the next one or to the return null below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARMSETTING: {
          // The constant string is the receiver of equals, so a tag that is not a String is simply
          // unequal and leads to the exception rather than a ClassCastException. A tag that
          // differs by any character, such as a different numeric suffix, also fails.
          if ("layout/activity_alarm_setting_0".equals(tag)) {
            return new ActivityAlarmSettingBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, so a non-String
          // tag shows up by its toString value.
          throw new IllegalArgumentException("The tag for activity_alarm_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESKTOPWIDGET: {
          if ("layout/activity_desktop_widget_0".equals(tag)) {
            return new ActivityDesktopWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_desktop_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDATE: {
          if ("layout/activity_edit_date_0".equals(tag)) {
            return new ActivityEditDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDATEDETAILS: {
          if ("layout/activity_edit_date_details_0".equals(tag)) {
            return new ActivityEditDateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_date_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if ("layout/activity_home_page_0".equals(tag)) {
            return new ActivityHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREENSEETING: {
          if ("layout/activity_lock_screen_seeting_0".equals(tag)) {
            return new ActivityLockScreenSeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen_seeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXOPEN: {
          if ("layout/activity_wx_open_0".equals(tag)) {
            return new ActivityWxOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHELP: {
          if ("layout/adapter_help_0".equals(tag)) {
            return new AdapterHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOME: {
          if ("layout/adapter_home_0".equals(tag)) {
            return new AdapterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMETOP: {
          if ("layout/adapter_home_top_0".equals(tag)) {
            return new AdapterHomeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYHISTORY: {
          if ("layout/adapter_my_history_0".equals(tag)) {
            return new AdapterMyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFYWIDGET: {
          if ("layout/adapter_notify_widget_0".equals(tag)) {
            return new AdapterNotifyWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notify_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPROVIDERNOTIFY: {
          if ("layout/widget_provider_notify_0".equals(tag)) {
            return new WidgetProviderNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_provider_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPROVIDERSETTING: {
          if ("layout/widget_provider_setting_0".equals(tag)) {
            return new WidgetProviderSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_provider_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPROVIDERSETTINGNEXT: {
          if ("layout/widget_provider_setting_next_0".equals(tag)) {
            // The tag string here must stay identical to the matching key in InnerLayoutIdLookup,
            // or getLayoutId and this check will disagree about the same view.
            return new WidgetProviderSettingNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_provider_setting_next is invalid. Received: " + tag);
        }
      }
    }
    // Null is only reached for a layout id with no private id. It reports that this mapper does
    // not handle the layout, unlike the exceptions above, which report a handled layout with a bad
    // tag.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It reads only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload. An unknown layout id skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first root is examined, and a null tag throws. With a non-null tag,
      // the method goes on to the final return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string gives back the layout resource id
   * whose binding expects it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, which keeps the null out of HashMap.get.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here triggers initialization of InnerLayoutIdLookup, so its map is built on
    // the first call rather than when this class loads. Example: "layout/fragment_my_0" gives
    // R.layout.fragment_my, while "layout/fragment_my" without the suffix is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id, as used in the InnerBrLookup table, to its name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 5, so callers get null, not an
    // exception, for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; here there is exactly one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base-adapters library's mapper is created on every call, and the list
    // is sized for that single entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is held in its own nested class so that it is filled only when convertBrIdToString
   * first reads sKeys. The capacity of 6 matches the six entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0, "_all", is kept alongside the named properties 1 to 5. The ids are plain int keys,
      // so each must be unique; putting a second name under the same id would replace the first.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "helpData");
      sKeys.put(3, "helpRefresh");
      sKeys.put(4, "jumpModle");
      sKeys.put(5, "name");
    }
  }

  /**
   * This class holds the inverse of the tag checks in getDataBinder, with its 20 keys matching the
   * 20 cases of the switch. Like InnerBrLookup, it is initialized on first access from
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the exact tag string that getDataBinder compares against, and each value is
      // the resource id also used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A layout added in only
      // one of these places becomes unreachable or leads to an exception.
      sKeys.put("layout/activity_alarm_setting_0", R.layout.activity_alarm_setting);
      sKeys.put("layout/activity_desktop_widget_0", R.layout.activity_desktop_widget);
      sKeys.put("layout/activity_edit_date_0", R.layout.activity_edit_date);
      sKeys.put("layout/activity_edit_date_details_0", R.layout.activity_edit_date_details);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_home_page_0", R.layout.activity_home_page);
      sKeys.put("layout/activity_lock_screen_seeting_0", R.layout.activity_lock_screen_seeting);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_wx_open_0", R.layout.activity_wx_open);
      sKeys.put("layout/adapter_help_0", R.layout.adapter_help);
      sKeys.put("layout/adapter_home_0", R.layout.adapter_home);
      sKeys.put("layout/adapter_home_top_0", R.layout.adapter_home_top);
      sKeys.put("layout/adapter_my_history_0", R.layout.adapter_my_history);
      sKeys.put("layout/adapter_notify_widget_0", R.layout.adapter_notify_widget);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/widget_provider_notify_0", R.layout.widget_provider_notify);
      sKeys.put("layout/widget_provider_setting_0", R.layout.widget_provider_setting);
      sKeys.put("layout/widget_provider_setting_next_0", R.layout.widget_provider_setting_next);
    }
  }
}
