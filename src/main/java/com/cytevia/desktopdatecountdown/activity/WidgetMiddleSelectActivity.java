/*
 * Lets the user pick one of their medium-size widget designs, loaded from the network, and apply
 * it to one home-screen widget whose id arrives in the launching intent. onCreate builds the list,
 * sends an app-widget update broadcast when logged in, or sends the user to login and relies on
 * onResume to reload the list afterwards. Tapping an item's add button loads its background with
 * Glide and saves it to a file. It then builds RemoteViews for the item's widget type and pushes
 * them to that widget through AppWidgetManager. bindWidgetIdEventIdImg records the widget id,
 * event id and image path in shared preferences, a manual-update flag is set there, and the
 * activity finishes.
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
import com.cytevia.desktopdatecountdown.databinding.ActivityWidgetMiddleSelectBinding;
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
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

//选择添加到桌面的日程小倒数  中尺寸  短期日程列表
public class WidgetMiddleSelectActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so it
     * must be set before initView runs.
     */
    private ActivityWidgetMiddleSelectBinding binding;
    /**
     * Id of the home-screen widget being configured, read from the "SHARE_APP_WIDGET_ID" extra.
     * The click handler, the PendingIntent and bindWidgetIdEventIdImg all read it when an item is
     * tapped, which is after onCreate has assigned it.
     */
    private int appWidgetId;

    /**
     * Adapter drawing each bound widget design with the item_my_widget_middle row layout; its
     * add-to-desk child view triggers the widget update.
     */
    private MyWidgetAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so requestList refills this same instance
     * in place rather than replacing it.
     */
    private List<MyBindEventModel> list;
    /**
     * Set when onCreate redirects to login; onResume uses it to reload the list exactly once after
     * the user comes back logged in.
     */
    private boolean reloadAfterLogin;

    /**
     * initView runs before appWidgetId is read, so the first list request is already under way
     * when the id is taken from the intent; that order works because the id is only used later, on
     * item clicks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate runs first so anything it sets up is in place before the layout
        // is inflated.
        super.onCreate(savedInstanceState);
        // Inflates the layout through view binding and makes its root the content view.
        binding = ActivityWidgetMiddleSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Applies BaseActivity's light mode styling to this screen.
        setLightModel(this);

        //初始化view
        initView();

        //拿到app  widget id
        appWidgetId = getIntent().getExtras().getInt("SHARE_APP_WIDGET_ID");
        // Logs the widget id this screen will configure.
        LogUtils.e("获取到的 widget id ： " + appWidgetId);

        //请求文件读取和写入权限,为了保存bitmap到本地时
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Asks for write and read storage access under request code 22; the flow carries on
            // without waiting for the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
        }

        // A logged-in user gets an immediate widget refresh broadcast; otherwise the login screen
        // opens and the reload happens in onResume.
        if (isLogined()) {
            // Logs that the update broadcast is about to be sent.
            LogUtils.e("----------通知WidgetProvider广播-----------------");
            // Builds an explicit ACTION_APPWIDGET_UPDATE broadcast; setPackage limits delivery to
            // receivers in this app, and the "name" extra carries the fixed tag
            // "timefriend_broadcast".
            Intent updateIntent = new Intent();
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            updateIntent.putExtra("name", "timefriend_broadcast");
            updateIntent.setPackage(getPackageName());
            // Sends the broadcast once per onCreate, not on later resumes.
            sendBroadcast(updateIntent);
        } else {
            // Must be set before goAct so that the onResume following the return from login sees
            // it.
            reloadAfterLogin = true;
            goAct(LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; then the flag is true only when the user is not
        // logged in, so this branch is skipped and the list is not requested twice.
        if (reloadAfterLogin && isLogined()) {
            // Cleared first so a later resume does not request again.
            reloadAfterLogin = false;
            // An earlier response with total 0 may have shown the empty view; it is hidden and the
            // list shown again before the fresh request.
            binding.tvEmptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Second and last automatic request, made only after a successful login.
            requestList();
        }
    }


    /**
     * Wires the back button, attaches the adapter over the shared list, registers the add-to-desk
     * handler, and starts the first list request.
     */
    private void initView() {
        // Back arrow closes the screen without touching any widget.
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // Created once here; requestList and the click handler both work on this same instance.
        list = new ArrayList<>();
        // Passing the field list means clear/addAll followed by notifyDataSetChanged in
        // requestList refreshes the rows.
        adapter = new MyWidgetAdapter(R.layout.item_my_widget_middle, list);
        // Vertical, non-reversed list of widget designs.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        //点击加入到桌面
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // position indexes the shared list, so the tapped item is looked up again in each
            // branch with list.get(position).
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Logs the tapped item as JSON via Gson before any action.
                LogUtils.e(new Gson().toJson(list.get(position)));
                // Only the add-to-desk view starts the image load and widget update.
                if (view.getId() == R.id.tv_add_to_desk_x) {//点击选择加入桌面
                    // Glide loads the item's background URL as a Bitmap into a CustomTarget;
                    // everything else runs inside onResourceReady, so nothing happens if the load
                    // never completes.
                    Glide.with(WidgetMiddleSelectActivity.this).asBitmap().load(list.get(position).getBackgroundUrl()).into(new CustomTarget<Bitmap>() {
                        // Called on success with the decoded bitmap; the widget is then built from
                        // a saved copy of it, not from this in-memory bitmap.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The saved file path is what gets stored in preferences and decoded
                            // for the widget; an empty path is treated as a failed save.
                            String imgPath = CommonUtils.saveBitmap(resource, WidgetMiddleSelectActivity.this);

                            // Every branch below requires the saved image; on failure only a toast
                            // appears and the screen stays open.
                            if (!TextUtils.isEmpty(imgPath)) {//保存图片成功
                                // Seven independent type checks follow (10, 21, 24, 25, 26, 27,
                                // 30); a given item matches at most one, and any other type saves
                                // the image but updates nothing and does not finish.
                                if (list.get(position).getWidgetType() == 10) {//中尺寸，单条日程
                                    // Records the binding before the widget is drawn, replacing
                                    // any earlier entry for this widget id.
                                    bindWidgetIdEventIdImg(list.get(position).getId(), imgPath);//绑定关系，方便根据widget id更新
                                    MyBindEventModel bindEventModel = list.get(position);
                                    // Uses only the first reminder entry, so the item needs at
                                    // least one in its remind list.
                                    EventModel remindListsModel = bindEventModel.getRemindLists().get(0);//默认第一条短期日程
                                    // Type 10 renders into the middle_appwidget_layout_ten layout.
                                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_ten);
                                    // Decodes the saved file back into a Bitmap for the widget
                                    // background.
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(imgPath));
                                    // Title text is the reminder title with its keyword appended
                                    // directly, with no separator.
                                    views.setTextViewText(R.id.tv_ten_title, remindListsModel.getRemindTitle() + remindListsModel.getKeyword());
                                    // Day count is shown as the string the model already carries;
                                    // nothing is computed here.
                                    views.setTextViewText(R.id.tv_ten_days, remindListsModel.getDays());
                                    // Target date text comes from StringUtils.getAimTime for this
                                    // reminder.
                                    views.setTextViewText(R.id.tv_ten_aim_time, StringUtils.getAimTime(remindListsModel));
                                    // Each color string must be one Color.parseColor accepts, such
                                    // as "#RRGGBB" or "#AARRGGBB"; otherwise the call throws and
                                    // the widget is not updated.
                                    views.setTextColor(R.id.tv_ten_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_ten_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    // The "days" label shares the number color here, while the aim
                                    // time uses the date color.
                                    views.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_ten_aim_time, Color.parseColor(bindEventModel.getDateTextColor()));

                                    // 创建点击事件的 PendingIntent
                                    Intent clickIntent = new Intent(WidgetMiddleSelectActivity.this, WidgetMiddleSelectActivity.class);
                                    // NEW_TASK is needed to start an activity from the widget
                                    // host; CLEAR_TASK makes the picker start in a fresh task.
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    // Same extra key that onCreate reads, so the reopened picker
                                    // configures this widget again.
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle); // 传递 app widget_id
                                    // Using appWidgetId as request code keeps one PendingIntent
                                    // per widget; since extras do not make PendingIntents
                                    // distinct, a shared code with flags 0 would reuse whichever
                                    // widget id was stored first.
                                    PendingIntent clickPendingIntent = PendingIntent.getActivity(WidgetMiddleSelectActivity.this, appWidgetId, clickIntent, 0);
                                    // The click target is the layout's root frame "fl".
                                    views.setOnClickPendingIntent(R.id.fl, clickPendingIntent);

                                    // 更新小部件
                                    AppWidgetManager.getInstance(WidgetMiddleSelectActivity.this).updateAppWidget(appWidgetId, views);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);//标记为手动更新

                                    // Closes the picker once the widget has been updated.
                                    finish();
                                }

                                // Type 21 repeats the type 10 steps with the twenty_one layout and
                                // its view ids.
                                if (list.get(position).getWidgetType() == 21) {//中尺寸，显示第一条日程
                                    bindWidgetIdEventIdImg(list.get(position).getId(), imgPath);//绑定关系，方便根据widget id更新
                                    MyBindEventModel bindEventModel = list.get(position);
                                    // Again only the first reminder entry is shown.
                                    EventModel remindListsModel = bindEventModel.getRemindLists().get(0);//默认第一条短期日程
                                    // Only the layout and view ids differ from type 10.
                                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_one);
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(imgPath));
                                    views.setTextViewText(R.id.tv_twenty_one_title, remindListsModel.getRemindTitle() + remindListsModel.getKeyword());
                                    views.setTextViewText(R.id.tv_twenty_one_days, remindListsModel.getDays());
                                    views.setTextViewText(R.id.tv_twenty_one_aim_time, StringUtils.getAimTime(remindListsModel));
                                    views.setTextColor(R.id.tv_twenty_one_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_twenty_one_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    // Day label color follows the number color, as in type 10.
                                    views.setTextColor(R.id.tv_twenty_one_day_tips, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_one_aim_time, Color.parseColor(bindEventModel.getDateTextColor()));

                                    // 创建点击事件的 PendingIntent
                                    Intent clickIntent = new Intent(WidgetMiddleSelectActivity.this, WidgetMiddleSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle); // 传递 app widget_id
                                    // Per-widget request code, as in the type 10 branch.
                                    PendingIntent clickPendingIntent = PendingIntent.getActivity(WidgetMiddleSelectActivity.this, appWidgetId, clickIntent, 0);
                                    views.setOnClickPendingIntent(R.id.fl, clickPendingIntent);

                                    // 更新小部件
                                    AppWidgetManager.getInstance(WidgetMiddleSelectActivity.this).updateAppWidget(appWidgetId, views);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);//标记为手动更新

                                    // Finishes only after the update and flag write.
                                    finish();
                                }

                                // Type 24 follows the same single-reminder steps with the
                                // twenty_four layout.
                                if (list.get(position).getWidgetType() == 24) {//中尺寸，显示第一条日程
                                    bindWidgetIdEventIdImg(list.get(position).getId(), imgPath);//绑定关系，方便根据widget id更新
                                    MyBindEventModel bindEventModel = list.get(position);
                                    // First reminder only; the item's remind list must not be
                                    // empty.
                                    EventModel remindListsModel = bindEventModel.getRemindLists().get(0);//默认第一条短期日程
                                    // Layout middle_appwidget_layout_twenty_four.
                                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_four);
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(imgPath));
                                    views.setTextViewText(R.id.tv_twenty_four_title, remindListsModel.getRemindTitle() + remindListsModel.getKeyword());
                                    views.setTextViewText(R.id.tv_twenty_four_days, remindListsModel.getDays());
                                    views.setTextViewText(R.id.tv_twenty_four_aim_time, StringUtils.getAimTime(remindListsModel));
                                    views.setTextColor(R.id.tv_twenty_four_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_twenty_four_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_four_day_tips, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_four_aim_time, Color.parseColor(bindEventModel.getDateTextColor()));

                                    // 创建点击事件的 PendingIntent
                                    Intent clickIntent = new Intent(WidgetMiddleSelectActivity.this, WidgetMiddleSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle); // 传递 app widget_id
                                    // Request code is the widget id, keeping this widget's tap
                                    // intent separate from others.
                                    PendingIntent clickPendingIntent = PendingIntent.getActivity(WidgetMiddleSelectActivity.this, appWidgetId, clickIntent, 0);
                                    views.setOnClickPendingIntent(R.id.fl, clickPendingIntent);

                                    // 更新小部件
                                    AppWidgetManager.getInstance(WidgetMiddleSelectActivity.this).updateAppWidget(appWidgetId, views);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);//标记为手动更新

                                    finish();
                                }

                                // Type 25 follows the same single-reminder steps with the
                                // twenty_five layout.
                                if (list.get(position).getWidgetType() == 25) {//中尺寸，显示第一条日程
                                    bindWidgetIdEventIdImg(list.get(position).getId(), imgPath);//绑定关系，方便根据widget id更新
                                    MyBindEventModel bindEventModel = list.get(position);
                                    // First reminder only.
                                    EventModel remindListsModel = bindEventModel.getRemindLists().get(0);//默认第一条短期日程
                                    // Layout middle_appwidget_layout_twenty_five.
                                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_five);
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(imgPath));
                                    views.setTextViewText(R.id.tv_twenty_five_title, remindListsModel.getRemindTitle() + remindListsModel.getKeyword());
                                    views.setTextViewText(R.id.tv_twenty_five_days, remindListsModel.getDays());
                                    views.setTextViewText(R.id.tv_twenty_five_aim_time, StringUtils.getAimTime(remindListsModel));
                                    views.setTextColor(R.id.tv_twenty_five_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_twenty_five_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_five_day_tips, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_five_aim_time, Color.parseColor(bindEventModel.getDateTextColor()));

                                    // 创建点击事件的 PendingIntent
                                    Intent clickIntent = new Intent(WidgetMiddleSelectActivity.this, WidgetMiddleSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle); // 传递 app widget_id
                                    // One PendingIntent per widget id, as above.
                                    PendingIntent clickPendingIntent = PendingIntent.getActivity(WidgetMiddleSelectActivity.this, appWidgetId, clickIntent, 0);
                                    views.setOnClickPendingIntent(R.id.fl, clickPendingIntent);

                                    // 更新小部件
                                    AppWidgetManager.getInstance(WidgetMiddleSelectActivity.this).updateAppWidget(appWidgetId, views);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);//标记为手动更新

                                    finish();
                                }

                                // Type 26 shows days, hours, minutes and seconds computed here
                                // from the reminder's notify date instead of the model's day
                                // string.
                                if (list.get(position).getWidgetType() == 26) {//中尺寸，天时分秒倒计时,单条日程
                                    bindWidgetIdEventIdImg(list.get(position).getId(), imgPath);//绑定关系，方便根据widget id更新
                                    MyBindEventModel bindEventModel = list.get(position);
                                    // First reminder only; its notify date drives the countdown.
                                    EventModel remindListsModel = bindEventModel.getRemindLists().get(0);//默认第一条短期日程
                                    // Layout middle_appwidget_layout_twenty_six.
                                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_six);
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(imgPath));
                                    views.setTextViewText(R.id.tv_twenty_six_title, remindListsModel.getRemindTitle() + remindListsModel.getKeyword());
                                    //计算时分秒
                                    long cutTime = Math.abs(TimeUtils.dateToStamp(remindListsModel.getUserRemindDateNotify()) - System.currentTimeMillis());
                                    // Splits the span by unit. For 93,784,000 ms: days =
                                    // 93,784,000 / 86,400,000 = 1, remainder 7,384,000; hours =
                                    // 7,384,000 / 3,600,000 = 2; remainder 184,000 gives minutes =
                                    // 3 and seconds = 4.
                                    long days = cutTime / (24 * 60 * 60 * 1000);
                                    long hours = (cutTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                                    long minutes = (cutTime % (60 * 60 * 1000)) / (60 * 1000);
                                    long seconds = (cutTime % (60 * 1000)) / 1000;
                                    // Values are written as plain numbers without zero padding, so
                                    // 4 seconds shows as "4", not "04".
                                    views.setTextViewText(R.id.tv_twenty_six_day, String.valueOf(days));
                                    views.setTextViewText(R.id.tv_twenty_six_hour, String.valueOf(hours));
                                    views.setTextViewText(R.id.tv_twenty_six_minute, String.valueOf(minutes));
                                    views.setTextViewText(R.id.tv_twenty_six_second, String.valueOf(seconds));
                                    // Target date text below the countdown.
                                    views.setTextViewText(R.id.tv_twenty_six_aim_time, StringUtils.getAimTime(remindListsModel));
                                    // Numbers use the number color and their unit labels the date
                                    // color; the aim-time text keeps its layout color in this
                                    // type.
                                    views.setTextColor(R.id.tv_twenty_six_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_day, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_hour, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_minute, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_second, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_day_unit, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_hour_unit, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_minute_unit, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_twenty_six_second_unit, Color.parseColor(bindEventModel.getDateTextColor()));

                                    // 创建点击事件的 PendingIntent
                                    Intent clickIntent = new Intent(WidgetMiddleSelectActivity.this, WidgetMiddleSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle); // 传递 app widget_id
                                    PendingIntent clickPendingIntent = PendingIntent.getActivity(WidgetMiddleSelectActivity.this, appWidgetId, clickIntent, 0);
                                    // Tap target is the root frame, as in every branch.
                                    views.setOnClickPendingIntent(R.id.fl, clickPendingIntent);

                                    // 更新小部件
                                    AppWidgetManager.getInstance(WidgetMiddleSelectActivity.this).updateAppWidget(appWidgetId, views);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);//标记为手动更新

                                    finish();
                                }

                                // Type 27 computes the same day/hour/minute/second split as type
                                // 26, with the twenty_seven layout.
                                if (list.get(position).getWidgetType() == 27) {//中尺寸，天时分秒倒计时,单条日程
                                    bindWidgetIdEventIdImg(list.get(position).getId(), imgPath);//绑定关系，方便根据widget id更新
                                    MyBindEventModel bindEventModel = list.get(position);
                                    // First reminder only.
                                    EventModel remindListsModel = bindEventModel.getRemindLists().get(0);//默认第一条短期日程
                                    // Layout middle_appwidget_layout_twenty_seven.
                                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_seven);
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(imgPath));
                                    views.setTextViewText(R.id.tv_twenty_seven_title, remindListsModel.getRemindTitle() + remindListsModel.getKeyword());
                                    //计算时分秒
                                    long cutTime = Math.abs(TimeUtils.dateToStamp(remindListsModel.getUserRemindDateNotify()) - System.currentTimeMillis());
                                    long days = cutTime / (24 * 60 * 60 * 1000);
                                    long hours = (cutTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                                    long minutes = (cutTime % (60 * 60 * 1000)) / (60 * 1000);
                                    long seconds = (cutTime % (60 * 1000)) / 1000;
                                    // Plain unpadded numbers, as in type 26.
                                    views.setTextViewText(R.id.tv_twenty_seven_day, String.valueOf(days));
                                    views.setTextViewText(R.id.tv_twenty_seven_hour, String.valueOf(hours));
                                    views.setTextViewText(R.id.tv_twenty_seven_minute, String.valueOf(minutes));
                                    views.setTextViewText(R.id.tv_twenty_seven_second, String.valueOf(seconds));
                                    views.setTextViewText(R.id.tv_twenty_seven_aim_time, StringUtils.getAimTime(remindListsModel));
                                    views.setTextColor(R.id.tv_twenty_seven_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_day, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_hour, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_minute, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_second, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_day_unit, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_hour_unit, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_minute_unit, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_twenty_seven_second_unit, Color.parseColor(bindEventModel.getDateTextColor()));
                                    // Unlike type 26, type 27 also tints the aim-time text with
                                    // the date color.
                                    views.setTextColor(R.id.tv_twenty_seven_aim_time, Color.parseColor(bindEventModel.getDateTextColor()));

                                    // 创建点击事件的 PendingIntent
                                    Intent clickIntent = new Intent(WidgetMiddleSelectActivity.this, WidgetMiddleSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle); // 传递 app widget_id
                                    // Request code is the widget id, as in every branch.
                                    PendingIntent clickPendingIntent = PendingIntent.getActivity(WidgetMiddleSelectActivity.this, appWidgetId, clickIntent, 0);
                                    views.setOnClickPendingIntent(R.id.fl, clickPendingIntent);

                                    // 更新小部件
                                    AppWidgetManager.getInstance(WidgetMiddleSelectActivity.this).updateAppWidget(appWidgetId, views);
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);//标记为手动更新

                                    finish();
                                }

                                // Type 30 lists up to six reminders in fixed rows, each showing
                                // title plus keyword and the day string, with no aim time.
                                if (list.get(position).getWidgetType() == 30) {//中尺寸，最多六条日程
                                    // The binding is recorded before the rows are filled.
                                    bindWidgetIdEventIdImg(list.get(position).getId(), imgPath);//绑定关系，方便根据widget id更新
                                    MyBindEventModel bindEventModel = list.get(position);
                                    // Layout middle_appwidget_layout_thirty.
                                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_thirty);
                                    views.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(imgPath));
                                    // The header uses the separate title color; only its color is
                                    // set, not its text.
                                    views.setTextColor(R.id.tv_title, Color.parseColor(bindEventModel.getTitleColor()));
                                    // Row titles share the text color, day counts the number
                                    // color, and day labels the date color.
                                    views.setTextColor(R.id.tv_one_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_two_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_three_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_four_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_five_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_six_title, Color.parseColor(bindEventModel.getTextColor()));
                                    views.setTextColor(R.id.tv_one_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_two_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_three_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_four_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_five_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_six_days, Color.parseColor(bindEventModel.getNumTextColor()));
                                    views.setTextColor(R.id.tv_one_day_tips, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_two_day_tips, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_three_day_tips, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_four_day_tips, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_five_day_tips, Color.parseColor(bindEventModel.getDateTextColor()));
                                    views.setTextColor(R.id.tv_six_day_tips, Color.parseColor(bindEventModel.getDateTextColor()));

                                    //默认不显示，按日程条数再显示
                                    views.setViewVisibility(R.id.ll_one, View.INVISIBLE);
                                    views.setViewVisibility(R.id.ll_two, View.INVISIBLE);
                                    views.setViewVisibility(R.id.ll_three, View.INVISIBLE);
                                    views.setViewVisibility(R.id.ll_four, View.INVISIBLE);
                                    views.setViewVisibility(R.id.ll_five, View.INVISIBLE);
                                    views.setViewVisibility(R.id.ll_six, View.INVISIBLE);

                                    // Exact-size branches: a count of 6 fills every row; with 0 or
                                    // more than 6 reminders no branch matches and all rows stay
                                    // hidden.
                                    if (bindEventModel.getRemindLists().size() == 6) {
                                        views.setViewVisibility(R.id.ll_one, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_two, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_three, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_four, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_five, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_six, View.VISIBLE);
                                        // Rows map to list indexes in order, row one to index 0
                                        // through row six to index 5.
                                        EventModel oneModel = bindEventModel.getRemindLists().get(0);
                                        EventModel twoModel = bindEventModel.getRemindLists().get(1);
                                        EventModel threeModel = bindEventModel.getRemindLists().get(2);
                                        EventModel fourModel = bindEventModel.getRemindLists().get(3);
                                        EventModel fiveModel = bindEventModel.getRemindLists().get(4);
                                        EventModel sixModel = bindEventModel.getRemindLists().get(5);

                                        views.setTextViewText(R.id.tv_one_title, oneModel.getRemindTitle() + oneModel.getKeyword());
                                        views.setTextViewText(R.id.tv_two_title, twoModel.getRemindTitle() + twoModel.getKeyword());
                                        views.setTextViewText(R.id.tv_three_title, threeModel.getRemindTitle() + threeModel.getKeyword());
                                        views.setTextViewText(R.id.tv_four_title, fourModel.getRemindTitle() + fourModel.getKeyword());
                                        views.setTextViewText(R.id.tv_five_title, fiveModel.getRemindTitle() + fiveModel.getKeyword());
                                        views.setTextViewText(R.id.tv_six_title, sixModel.getRemindTitle() + sixModel.getKeyword());
                                        views.setTextViewText(R.id.tv_one_days, oneModel.getDays());
                                        views.setTextViewText(R.id.tv_two_days, twoModel.getDays());
                                        views.setTextViewText(R.id.tv_three_days, threeModel.getDays());
                                        views.setTextViewText(R.id.tv_four_days, fourModel.getDays());
                                        views.setTextViewText(R.id.tv_five_days, fiveModel.getDays());
                                        views.setTextViewText(R.id.tv_six_days, sixModel.getDays());
                                    }

                                    // Five reminders: rows one to five shown, row six left hidden.
                                    if (bindEventModel.getRemindLists().size() == 5) {
                                        views.setViewVisibility(R.id.ll_one, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_two, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_three, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_four, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_five, View.VISIBLE);
                                        EventModel oneModel = bindEventModel.getRemindLists().get(0);
                                        EventModel twoModel = bindEventModel.getRemindLists().get(1);
                                        EventModel threeModel = bindEventModel.getRemindLists().get(2);
                                        EventModel fourModel = bindEventModel.getRemindLists().get(3);
                                        EventModel fiveModel = bindEventModel.getRemindLists().get(4);

                                        views.setTextViewText(R.id.tv_one_title, oneModel.getRemindTitle() + oneModel.getKeyword());
                                        views.setTextViewText(R.id.tv_two_title, twoModel.getRemindTitle() + twoModel.getKeyword());
                                        views.setTextViewText(R.id.tv_three_title, threeModel.getRemindTitle() + threeModel.getKeyword());
                                        views.setTextViewText(R.id.tv_four_title, fourModel.getRemindTitle() + fourModel.getKeyword());
                                        views.setTextViewText(R.id.tv_five_title, fiveModel.getRemindTitle() + fiveModel.getKeyword());
                                        views.setTextViewText(R.id.tv_one_days, oneModel.getDays());
                                        views.setTextViewText(R.id.tv_two_days, twoModel.getDays());
                                        views.setTextViewText(R.id.tv_three_days, threeModel.getDays());
                                        views.setTextViewText(R.id.tv_four_days, fourModel.getDays());
                                        views.setTextViewText(R.id.tv_five_days, fiveModel.getDays());
                                    }

                                    // Four reminders: rows one to four shown. For example a list
                                    // of four leaves rows five and six invisible but still taking
                                    // their space.
                                    if (bindEventModel.getRemindLists().size() == 4) {
                                        views.setViewVisibility(R.id.ll_one, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_two, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_three, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_four, View.VISIBLE);
                                        EventModel oneModel = bindEventModel.getRemindLists().get(0);
                                        EventModel twoModel = bindEventModel.getRemindLists().get(1);
                                        EventModel threeModel = bindEventModel.getRemindLists().get(2);
                                        EventModel fourModel = bindEventModel.getRemindLists().get(3);

                                        views.setTextViewText(R.id.tv_one_title, oneModel.getRemindTitle() + oneModel.getKeyword());
                                        views.setTextViewText(R.id.tv_two_title, twoModel.getRemindTitle() + twoModel.getKeyword());
                                        views.setTextViewText(R.id.tv_three_title, threeModel.getRemindTitle() + threeModel.getKeyword());
                                        views.setTextViewText(R.id.tv_four_title, fourModel.getRemindTitle() + fourModel.getKeyword());
                                        views.setTextViewText(R.id.tv_one_days, oneModel.getDays());
                                        views.setTextViewText(R.id.tv_two_days, twoModel.getDays());
                                        views.setTextViewText(R.id.tv_three_days, threeModel.getDays());
                                        views.setTextViewText(R.id.tv_four_days, fourModel.getDays());
                                    }

                                    // Three reminders: rows one to three shown.
                                    if (bindEventModel.getRemindLists().size() == 3) {
                                        views.setViewVisibility(R.id.ll_one, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_two, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_three, View.VISIBLE);
                                        EventModel oneModel = bindEventModel.getRemindLists().get(0);
                                        EventModel twoModel = bindEventModel.getRemindLists().get(1);
                                        EventModel threeModel = bindEventModel.getRemindLists().get(2);

                                        views.setTextViewText(R.id.tv_one_title, oneModel.getRemindTitle() + oneModel.getKeyword());
                                        views.setTextViewText(R.id.tv_two_title, twoModel.getRemindTitle() + twoModel.getKeyword());
                                        views.setTextViewText(R.id.tv_three_title, threeModel.getRemindTitle() + threeModel.getKeyword());
                                        views.setTextViewText(R.id.tv_one_days, oneModel.getDays());
                                        views.setTextViewText(R.id.tv_two_days, twoModel.getDays());
                                        views.setTextViewText(R.id.tv_three_days, threeModel.getDays());
                                    }

                                    // Two reminders: rows one and two shown.
                                    if (bindEventModel.getRemindLists().size() == 2) {
                                        views.setViewVisibility(R.id.ll_one, View.VISIBLE);
                                        views.setViewVisibility(R.id.ll_two, View.VISIBLE);
                                        EventModel oneModel = bindEventModel.getRemindLists().get(0);
                                        EventModel twoModel = bindEventModel.getRemindLists().get(1);

                                        views.setTextViewText(R.id.tv_one_title, oneModel.getRemindTitle() + oneModel.getKeyword());
                                        views.setTextViewText(R.id.tv_two_title, twoModel.getRemindTitle() + twoModel.getKeyword());
                                        views.setTextViewText(R.id.tv_one_days, oneModel.getDays());
                                        views.setTextViewText(R.id.tv_two_days, twoModel.getDays());
                                    }

                                    // One reminder: only row one shown.
                                    if (bindEventModel.getRemindLists().size() == 1) {
                                        views.setViewVisibility(R.id.ll_one, View.VISIBLE);
                                        EventModel oneModel = bindEventModel.getRemindLists().get(0);
                                        views.setTextViewText(R.id.tv_one_title, oneModel.getRemindTitle() + oneModel.getKeyword());
                                        views.setTextViewText(R.id.tv_one_days, oneModel.getDays());
                                    }

                                    // 创建点击事件的 PendingIntent
                                    Intent clickIntent = new Intent(WidgetMiddleSelectActivity.this, WidgetMiddleSelectActivity.class);
                                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                                    clickIntent.putExtras(bundle); // 传递 app widget_id
                                    // Request code is the widget id, keeping each widget's tap
                                    // intent distinct.
                                    PendingIntent clickPendingIntent = PendingIntent.getActivity(WidgetMiddleSelectActivity.this, appWidgetId, clickIntent, 0);
                                    views.setOnClickPendingIntent(R.id.fl, clickPendingIntent);

                                    // 更新小部件
                                    AppWidgetManager.getInstance(WidgetMiddleSelectActivity.this).updateAppWidget(appWidgetId, views);
                                    // Marks the middle widget as manually set, the same flag every
                                    // branch writes.
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);//标记为手动更新
                                    finish();
                                }

                            } else {
                                // Shown when the bitmap could not be saved; no binding or widget
                                // change has been made at this point.
                                ToastUtils.show("添加失败，请检查系统图片访问权限是否打开");
                            }
                        }

                        // Glide calls this when the target's resource is released; nothing here
                        // holds the bitmap, since the widget uses the saved file.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }

        });
        // The list is requested once per onCreate, and once more on resume after a login.
        requestList();
    }


    //请求我的list
    private void requestList() {
        // Requests one page of the user's medium widget bindings; the user id comes from
        // preferences.
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        // Fixed app name, device type and device model values for the request.
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");
        // Page 0 with size 1000, so at most the first 1000 bindings are fetched in one call and no
        // further pages are requested.
        paramAddEventBindModel.setPage(0);
        paramAddEventBindModel.setSize(1000);
        // "middle" limits the result to medium-size widget bindings.
        paramAddEventBindModel.setWidgetSize("middle");
        // The call is composed with RxHelper's transformer bound to this activity before
        // subscribing.
        RequestNet.getApiUrl().requestMyBindWidgets(paramAddEventBindModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<MyBindEventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<MyBindEventModel> result) {
                        // The empty view is switched on only when total is 0. No branch here
                        // switches it back off; a repeat request after login resets it first.
                        if (result.getTotal() == 0) {
                            binding.tvEmptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        // Clearing first means a repeat request replaces the rows rather than
                        // appending duplicates.
                        list.clear();
                        list.addAll(result.getRecords());
                        // Redraws all rows from the refilled shared list.
                        adapter.notifyDataSetChanged();
                    }

                    // Failure is ignored here: the list and the empty view keep whatever state
                    // they had.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<MyBindEventModel>> t) {

                    }
                });
    }


    /*
     * 绑定widget_id与event_id及保存的图片路径
     */
    private void bindWidgetIdEventIdImg(String eventId, String imgPath) {
        // Parses the stored JSON text into WidgetEventModel entries with fastjson.
        List<WidgetEventModel> list = JSON.parseArray(SharePreferencesUtils.getInstance().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE"), WidgetEventModel.class);
        // No stored data yields null, which starts an empty list so the first binding can still be
        // saved.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The scan keeps the last matching index; entries are written one per widget id, so at
        // most one matches.
        int position = -1;//找到当前已存在的appWidgetId，将其从数据集中删除，重新再添加
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWidgetId() == appWidgetId) {
                position = i;
            }
        }
        // Drops the old entry for this widget id. For example stored ids [5, 7] with appWidgetId 5
        // become [7], then [7, 5] after the add below.
        if (position != -1) {//唯一，如果有表示之前已存在，删除
            list.remove(position);
        }
        // The new entry always goes to the end, carrying the widget id, the tapped item's id and
        // the saved image path.
        list.add(new WidgetEventModel(appWidgetId, eventId, imgPath));//重新添加
        // Writes the whole array back as JSON text, overwriting the previous value.
        SharePreferencesUtils.getInstance().putSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE", JSONArray.toJSONString(list));
    }
}
