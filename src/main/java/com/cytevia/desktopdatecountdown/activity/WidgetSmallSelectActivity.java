/*
 * Lets the user pick one of their own small countdown widget designs and apply it to a particular
 * home-screen widget instance. onCreate reads the target widget id from the launching intent, then
 * either broadcasts an APPWIDGET_UPDATE to this package or opens the login screen and defers a
 * reload to onResume. initView wires the list and calls requestList, which fills the shared list
 * from the server. Tapping an item's add button downloads its background, saves it to a file and
 * records the widget-event-image mapping via bindWidgetIdEventIdImg. It then pushes
 * layout-specific RemoteViews for that widget and finishes.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.MyWidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityWidgetSmallSelectBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.MyBindEventModel;
import com.cytevia.desktopdatecountdown.model.ParamAddEventBindModel;
import com.cytevia.desktopdatecountdown.model.WidgetEventModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The list, the adapter and appWidgetId are shared between the server callback, the item click
 * handler and the mapping writer. The id must be set before any item can be applied.
 */
public class WidgetSmallSelectActivity extends BaseActivity {

    private ActivityWidgetSmallSelectBinding binding;

    private MyWidgetAdapter adapter;
    /**
     * The same instance is handed to the adapter in initView and refilled in place by requestList,
     * so it must not be reassigned or the adapter would keep showing the old list.
     */
    private List<MyBindEventModel> list;
    /**
     * Set only when login was required at creation; it lets onResume reload once after returning
     * from the login screen.
     */
    private boolean reloadAfterLogin;
    /**
     * Used as the key in the saved widget mapping, as the target of updateAppWidget, and as the
     * request code of the widget's click PendingIntent.
     */
    private int appWidgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWidgetSmallSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        // initView already starts the list request here, before the login check below, so a
        // logged-out user also triggers one fetch.
        initView();
        // Bundle.getInt yields 0 when the key is absent. The click intent built for the widget
        // puts this same key back, so tapping the widget reopens this screen for the same
        // instance.
        appWidgetId = getIntent().getExtras().getInt("SHARE_APP_WIDGET_ID");
        LogUtils.e("获取到的 widget id ： " + appWidgetId);
        // The permission request is asynchronous; creation carries on without waiting for the
        // user's answer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
        }

        if (isLogined()) {
            LogUtils.e("----------通知WidgetProvider广播-----------------");
            //更新小组件
            Intent intent = new Intent();
            // Restricting the broadcast to this package means only this app's receivers get the
            // update action, tagged with the "name" extra.
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            intent.putExtra("name", "timefriend_broadcast");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {
            // The flag must be set before leaving for login so that the next onResume knows a
            // reload is owed.
            reloadAfterLogin = true;
            goAct(LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; at that point a logged-out user still fails
        // isLogined, so the reload waits until login succeeds. Clearing the flag first stops later
        // resumes from refetching. The views are reset because an earlier empty result may have
        // hidden the list.
        if (reloadAfterLogin && isLogined()) {
            reloadAfterLogin = false;
            binding.tvEmptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            requestList();
        }
    }

    private void initView() {

        // The back arrow just closes the screen without touching any widget.
        binding.ivBack.setOnClickListener(view -> finish());

        list = new ArrayList<>();
        // The adapter renders each item with the small widget row layout and reads the shared list
        // directly.
        adapter = new MyWidgetAdapter(R.layout.item_my_widget_small, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Only the add-to-desktop child view is handled; taps on other child views are logged and
        // otherwise ignored.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Dumps the tapped item as JSON to the log before any action.
                LogUtils.e(new Gson().toJson(list.get(position)));
                if (view.getId() == R.id.tv_add_to_desk_x) {
                    // Glide loads the background asynchronously and delivers a decoded Bitmap to
                    // the target on the main thread; position is captured and re-read from the
                    // list when the callback fires.
                    Glide.with(WidgetSmallSelectActivity.this)
                            .asBitmap()
                            .load(list.get(position).getBackgroundUrl()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // An empty returned path is treated as a save failure and leads to the
                            // toast below instead of any widget change.
                            String savedPath = CommonUtils.saveBitmap(resource, WidgetSmallSelectActivity.this);
                            if (!TextUtils.isEmpty(savedPath)) {
                                // Five widget types (10, 20, 21, 23, 24) run identical steps with
                                // their own layout and view ids. Each check is a plain if, but the
                                // tested type is the same value each time, so at most one branch
                                // runs. Any other type does nothing and the screen stays open.
                                if (list.get(position).getWidgetType() == 10) {
                                    // The mapping is persisted before the widget is drawn, storing
                                    // the item id and the saved image path under this widget id.
                                    bindWidgetIdEventIdImg(list.get(position).getId(), savedPath);

                                    MyBindEventModel recordsBean = list.get(position);
                                    // Only the first remind entry is shown; the item must carry at
                                    // least one or get(0) throws.
                                    EventModel eventModel = recordsBean.getRemindLists().get(0);
                                    RemoteViews localRemoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_ten);
                                    // The widget shows the bitmap decoded from the saved file, the
                                    // same file recorded in the mapping, rather than the Glide
                                    // resource itself.
                                    Bitmap bitmap = BitmapFactory.decodeFile(savedPath);
                                    localRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                                    // Title and keyword are joined with no separator, e.g. "Trip"
                                    // and "left" give "Tripleft".
                                    localRemoteViews.setTextViewText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                    localRemoteViews.setTextViewText(R.id.tv_ten_days, eventModel.getDays());
                                    localRemoteViews.setTextViewText(R.id.tv_ten_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                                    // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB"
                                    // and throws IllegalArgumentException on text it cannot parse.
                                    // The number color is applied to both the day count and its
                                    // tip label.
                                    localRemoteViews.setTextColor(R.id.tv_ten_title, Color.parseColor(recordsBean.getTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_ten_days, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_ten_aim_time, Color.parseColor(recordsBean.getDateTextColor()));

                                    // Tapping the widget relaunches this activity in a fresh task
                                    // carrying the same widget id, so the user can pick another
                                    // design.
                                    Intent clickIntent = new Intent(WidgetSmallSelectActivity.this, WidgetSmallSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle);
                                    // Using the widget id as request code keeps one PendingIntent
                                    // per widget; with flag 0, intents differing only in extras
                                    // would otherwise share one PendingIntent and its first
                                    // extras.
                                    PendingIntent clickPI = PendingIntent.getActivity(WidgetSmallSelectActivity.this, appWidgetId, clickIntent, 0);
                                    localRemoteViews.setOnClickPendingIntent(R.id.fl, clickPI);
                                    // updateAppWidget replaces the whole view of this instance
                                    // with the views built above.
                                    AppWidgetManager.getInstance(WidgetSmallSelectActivity.this).updateAppWidget(appWidgetId, localRemoteViews);
                                    // Sets the preference flag true; this activity only writes it
                                    // and never reads it.
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", true);
                                    // The screen closes as soon as the widget has been updated.
                                    finish();
                                }
                                //20
                                if (list.get(position).getWidgetType() == 20) {
                                    bindWidgetIdEventIdImg(list.get(position).getId(), savedPath);

                                    MyBindEventModel recordsBean = list.get(position);
                                    EventModel eventModel = recordsBean.getRemindLists().get(0);
                                    RemoteViews localRemoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty);
                                    Bitmap bitmap = BitmapFactory.decodeFile(savedPath);
                                    localRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_days, eventModel.getDays());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                                    localRemoteViews.setTextColor(R.id.tv_twenty_title, Color.parseColor(recordsBean.getTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_days, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_day_tips, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_aim_time, Color.parseColor(recordsBean.getDateTextColor()));

                                    Intent clickIntent = new Intent(WidgetSmallSelectActivity.this, WidgetSmallSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle);
                                    PendingIntent clickPI = PendingIntent.getActivity(WidgetSmallSelectActivity.this, appWidgetId, clickIntent, 0);
                                    localRemoteViews.setOnClickPendingIntent(R.id.fl, clickPI);
                                    AppWidgetManager.getInstance(WidgetSmallSelectActivity.this).updateAppWidget(appWidgetId, localRemoteViews);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", true);
                                    finish();
                                }
                                //21
                                if (list.get(position).getWidgetType() == 21) {
                                    bindWidgetIdEventIdImg(list.get(position).getId(), savedPath);

                                    MyBindEventModel recordsBean = list.get(position);
                                    EventModel eventModel = recordsBean.getRemindLists().get(0);
                                    RemoteViews localRemoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty_one);
                                    Bitmap bitmap = BitmapFactory.decodeFile(savedPath);
                                    localRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_one_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_one_days, eventModel.getDays());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_one_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                                    localRemoteViews.setTextColor(R.id.tv_twenty_one_title, Color.parseColor(recordsBean.getTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_one_days, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_one_day_tips, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_one_aim_time, Color.parseColor(recordsBean.getDateTextColor()));

                                    Intent clickIntent = new Intent(WidgetSmallSelectActivity.this, WidgetSmallSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle);
                                    PendingIntent clickPI = PendingIntent.getActivity(WidgetSmallSelectActivity.this, appWidgetId, clickIntent, 0);
                                    localRemoteViews.setOnClickPendingIntent(R.id.fl, clickPI);
                                    AppWidgetManager.getInstance(WidgetSmallSelectActivity.this).updateAppWidget(appWidgetId, localRemoteViews);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", true);
                                    finish();
                                }
                                //23
                                if (list.get(position).getWidgetType() == 23) {
                                    bindWidgetIdEventIdImg(list.get(position).getId(), savedPath);

                                    MyBindEventModel recordsBean = list.get(position);
                                    EventModel eventModel = recordsBean.getRemindLists().get(0);
                                    RemoteViews localRemoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty_three);
                                    Bitmap bitmap = BitmapFactory.decodeFile(savedPath);
                                    localRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_three_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_three_days, eventModel.getDays());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_three_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                                    localRemoteViews.setTextColor(R.id.tv_twenty_three_title, Color.parseColor(recordsBean.getTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_three_days, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_three_day_tips, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_three_aim_time, Color.parseColor(recordsBean.getDateTextColor()));

                                    Intent clickIntent = new Intent(WidgetSmallSelectActivity.this, WidgetSmallSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle);
                                    PendingIntent clickPI = PendingIntent.getActivity(WidgetSmallSelectActivity.this, appWidgetId, clickIntent, 0);
                                    localRemoteViews.setOnClickPendingIntent(R.id.fl, clickPI);
                                    AppWidgetManager.getInstance(WidgetSmallSelectActivity.this).updateAppWidget(appWidgetId, localRemoteViews);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", true);
                                    finish();
                                }
                                //24
                                if (list.get(position).getWidgetType() == 24) {
                                    bindWidgetIdEventIdImg(list.get(position).getId(), savedPath);

                                    MyBindEventModel recordsBean = list.get(position);
                                    EventModel eventModel = recordsBean.getRemindLists().get(0);
                                    RemoteViews localRemoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty_four);
                                    Bitmap bitmap = BitmapFactory.decodeFile(savedPath);
                                    localRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_four_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_four_days, eventModel.getDays());
                                    localRemoteViews.setTextViewText(R.id.tv_twenty_four_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                                    localRemoteViews.setTextColor(R.id.tv_twenty_four_title, Color.parseColor(recordsBean.getTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_four_days, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_four_day_tips, Color.parseColor(recordsBean.getNumTextColor()));
                                    localRemoteViews.setTextColor(R.id.tv_twenty_four_aim_time, Color.parseColor(recordsBean.getDateTextColor()));

                                    Intent clickIntent = new Intent(WidgetSmallSelectActivity.this, WidgetSmallSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle);
                                    PendingIntent clickPI = PendingIntent.getActivity(WidgetSmallSelectActivity.this, appWidgetId, clickIntent, 0);
                                    localRemoteViews.setOnClickPendingIntent(R.id.fl, clickPI);
                                    AppWidgetManager.getInstance(WidgetSmallSelectActivity.this).updateAppWidget(appWidgetId, localRemoteViews);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", true);
                                    finish();
                                }
                            } else {
                                // Shown when the bitmap could not be saved; the widget and the
                                // stored mapping stay unchanged and the screen remains open.
                                ToastUtils.show("添加失败，请检查系统图片访问权限是否打开");
                            }
                        }

                        // No reference to the loaded bitmap is kept beyond onResourceReady, so
                        // there is nothing to release here. A failed load reaches Glide's default
                        // no-op onLoadFailed, so nothing visible happens.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }
        });

        // Runs on every creation, whether or not the user is logged in; onResume may fetch again
        // after login.
        requestList();
    }

    /**
     * 数据请求
     */
    private void requestList() {
        // The user id comes from preferences, and the fixed app, device and size fields select
        // this app's small widgets on the server.
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");
        // A single page of up to 1000 items is requested, so any bindings beyond that are not
        // listed.
        paramAddEventBindModel.setPage(0);
        paramAddEventBindModel.setSize(1000);
        paramAddEventBindModel.setWidgetSize("small");

        // RxHelper moves the request off the main thread and delivers the result on it, tied to
        // this activity; the false flag is passed to MyObserver as given.
        RequestNet.getApiUrl().requestMyBindWidgets(paramAddEventBindModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<MyBindEventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<MyBindEventModel> pageModel) {
                        // A zero total shows the empty view and hides the list. A non-zero total
                        // leaves visibility as it is; only onResume switches it back.
                        if (pageModel.getTotal() == 0) {
                            binding.tvEmptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        // Clearing and refilling in place keeps the adapter bound to the same list
                        // before notifying it.
                        list.clear();
                        list.addAll(pageModel.getRecords());
                        adapter.notifyDataSetChanged();
                    }

                    // On failure the list keeps whatever it already held.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<MyBindEventModel>> baseResponse) {

                    }

                });
    }

    /**
     * Upserts one entry keyed by appWidgetId into the JSON array stored in preferences, linking
     * the widget to the chosen item id and image path. Example: stored ids [7, 9] with appWidgetId
     * 9 drop index 1, then append the new 9 entry, giving [7, 9-new]. Any other widget's entry is
     * kept.
     */
    private void bindWidgetIdEventIdImg(String eventId, String realFileAbsolutePath) {
        // Parses the stored text into WidgetEventModel entries; the null check below covers the
        // case where parsing yields no list.
        List<WidgetEventModel> arrayList = JSON.parseArray(SharePreferencesUtils.getInstance().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL"), WidgetEventModel.class);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }

        int replaceIndex = -1;
        // The scan does not stop at a match, so replaceIndex ends at the last entry with this
        // widget id, and only that one is removed.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getWidgetId() == appWidgetId) {
                replaceIndex = i;
            }
        }
        if (replaceIndex != -1) {
            arrayList.remove(replaceIndex);
        }
        // The new entry always goes to the end, so updating a widget moves its entry after all
        // others.
        arrayList.add(new WidgetEventModel(appWidgetId, eventId, realFileAbsolutePath));
        // The whole array is written back as one JSON string, overwriting the previous value under
        // the same key.
        SharePreferencesUtils.getInstance().putSP("SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL", JSONArray.toJSONString(arrayList));
    }
}
