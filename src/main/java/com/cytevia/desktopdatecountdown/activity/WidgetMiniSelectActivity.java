/*
 * Lets the user pick one of their saved mini widgets to show on the home-screen app widget whose
 * id arrives in the "SHARE_APP_WIDGET_ID" extra. The list of bound mini widgets is requested when
 * the view is set up, and again in onResume after a login that onCreate started. Tapping the add
 * button loads that entry's background with Glide and saves it to a file. For widget type 10 it
 * then stores the widget-to-event mapping in preferences, pushes RemoteViews to AppWidgetManager
 * and finishes. appWidgetId is shared by onCreate, the tap handler and bindWidgetIdEventIdImg.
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.cytevia.desktopdatecountdown.databinding.ActivityWidgetMiniSelectBinding;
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

import java.util.ArrayList;
import java.util.List;

public class WidgetMiniSelectActivity extends BaseActivity {

    private ActivityWidgetMiniSelectBinding binding;

    private MyWidgetAdapter adapter;
    private List<MyBindEventModel> list;
    /**
     * Set only when onCreate redirects to login, so that onResume reloads the list once the user
     * comes back logged in.
     */
    private boolean reloadAfterLogin;

    /**
     * Home-screen widget id from the launch extras. getInt yields 0 when the key is absent.
     */
    private int appWidgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWidgetMiniSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightModel(WidgetMiniSelectActivity.this);

        // initView runs before appWidgetId is read and already calls requestList. The id is only
        // needed later, when an item is tapped.
        initView();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        appWidgetId = bundle.getInt("SHARE_APP_WIDGET_ID");
        LogUtils.e("获取到的 widget id ： " + appWidgetId);

        // Asks for write and read storage together when write is not granted. Request code 22 is
        // used, and the result is not handled in this class.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 22);
        }

        // A logged-in user triggers an ACTION_APPWIDGET_UPDATE broadcast limited to this package,
        // with a "name" extra. Otherwise the login screen opens and the reload waits for onResume.
        if (isLogined()) {
            LogUtils.e("----------通知WidgetProvider广播-----------------");
            Intent in = new Intent();
            in.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            in.putExtra("name", "timefriend_broadcast");
            in.setPackage(getPackageName());
            sendBroadcast(in);
        } else {
            reloadAfterLogin = true;
            goAct(LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, before the user is logged in, so the check
        // holds the reload until login succeeds. The flag is then cleared so later resumes do not
        // reload again.
        if (reloadAfterLogin && isLogined()) {
            reloadAfterLogin = false;
            // Undoes any empty state left by an earlier response before requesting again, because
            // requestList only ever switches to the empty view.
            binding.tvEmptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            requestList();
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        list = new ArrayList<>();
        adapter = new MyWidgetAdapter(R.layout.item_my_widget_mini, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(new Gson().toJson(list.get(position)));
                // Only the add-to-desk child view acts. Every child click first logs the entry as
                // JSON.
                if (view.getId() == R.id.tv_add_to_desk_x) {
                    Glide.with(WidgetMiniSelectActivity.this).asBitmap().load(list.get(position).getBackgroundUrl()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The returned path is the file the widget will decode. An empty path
                            // counts as a save failure and shows a toast about image permissions.
                            String path = CommonUtils.saveBitmap(resource, WidgetMiniSelectActivity.this);
                            if (!TextUtils.isEmpty(path)) {
                                // Only widget type 10 is applied. For other types the image is
                                // saved, nothing else happens and the screen stays open.
                                if (list.get(position).getWidgetType() == 10) {
                                    bindWidgetIdEventIdImg(list.get(position).getId(), path);

                                    MyBindEventModel myBindEventModel = list.get(position);
                                    // Uses the entry's first reminder, so getRemindLists must be
                                    // non-empty here.
                                    EventModel eventModel = myBindEventModel.getRemindLists().get(0);

                                    RemoteViews views;
                                    views = new RemoteViews(getPackageName(), R.layout.mini_appwidget_layout_ten);
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(path));
                                    views.setTextViewText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                    views.setTextViewText(R.id.tv_ten_days, eventModel.getDays());
                                    // Color.parseColor throws IllegalArgumentException for a
                                    // string it cannot parse, so the stored colours must be in a
                                    // form such as #RRGGBB.
                                    views.setTextColor(R.id.tv_ten_title, Color.parseColor(myBindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_ten_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(myBindEventModel.getNumTextColor()));
                                    // Tapping the widget reopens this screen for the same widget
                                    // id in a fresh task. Using appWidgetId as the request code
                                    // keeps each widget's PendingIntent distinct.
                                    Intent intent = new Intent(WidgetMiniSelectActivity.this, WidgetMiniSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    intent.putExtras(bundle);
                                    PendingIntent pIntent = PendingIntent.getActivity(WidgetMiniSelectActivity.this, appWidgetId, intent, 0);
                                    views.setOnClickPendingIntent(R.id.fl, pIntent);
                                    AppWidgetManager gm = AppWidgetManager.getInstance(WidgetMiniSelectActivity.this);
                                    // Replaces the whole widget content for this id with the views
                                    // built above.
                                    gm.updateAppWidget(appWidgetId, views);

                                    // Written only after updateAppWidget, so the flag is set only
                                    // once the widget has been updated.
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE", true);

                                    finish();
                                }
                            } else {
                                ToastUtils.show("添加失败，请检查系统图片访问权限是否打开");
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
            }
        });

        requestList();
    }

    private void requestList() {
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");
        paramAddEventBindModel.setPage(0);
        // Page 0 with size 1000 fetches the bound mini widgets in one call.
        paramAddEventBindModel.setSize(1000);
        paramAddEventBindModel.setWidgetSize("mini");

        RequestNet.getApiUrl().requestMyBindWidgets(paramAddEventBindModel).compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<MyBindEventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<MyBindEventModel> model) {
                        // A total of 0 switches to the empty view. The records are still copied,
                        // so the list is cleared as well.
                        if (model.getTotal() == 0) {
                            binding.tvEmptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        // The list is refilled in place because the adapter holds this same list.
                        list.clear();
                        list.addAll(model.getRecords());
                        adapter.notifyDataSetChanged();
                    }

                    // Failures are ignored, and the previous list stays on screen.
                    @Override
                    public void onFailure(Throwable throwable, BaseResponse<DataListModel<MyBindEventModel>> model) {
                    }
                });
    }

    // Replaces any stored entry for this widget id with the new event id and image path
    private void bindWidgetIdEventIdImg(String eventId, String imgPath) {
        // A missing preference parses to null, so an empty list is started in that case.
        List<WidgetEventModel> dataList = JSON.parseArray(SharePreferencesUtils.getInstance().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MINI"), WidgetEventModel.class);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        int removeIndex = -1;
        // The scan keeps the last matching index and removes only that one. Every call removes
        // before it adds, so at most one entry per widget id exists. Example: with stored ids 5
        // and 7 and appWidgetId 7, index 1 is removed and the new entry for 7 is appended.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getWidgetId() == appWidgetId) {
                removeIndex = i;
            }
        }
        if (removeIndex != -1) {
            dataList.remove(removeIndex);
        }
        dataList.add(new WidgetEventModel(appWidgetId, eventId, imgPath));
        // The whole list is written back as a JSON array under the same key.
        SharePreferencesUtils.getInstance().putSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MINI", JSONArray.toJSONString(dataList));
    }
}
