/*
 * Lets the user change which events a widget binding shows. It pages through the user's events
 * from the server into a selectable list, redraws a preview of the widget whenever the selection
 * changes, and sends the chosen event ids back to the server. The binding being edited arrives as
 * a serialized MyBindEventModel in the launching intent. Its widget type picks the preview layout,
 * and its bind count decides between single-select and multi-select. The event list, the adapter
 * and pageNo are shared by the paging callback, the click handler and the save request, so
 * initView must run before any of them.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.AddWidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetMiddleBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.MyBindEventModel;
import com.cytevia.desktopdatecountdown.model.ParamAddEventBindModel;
import com.cytevia.desktopdatecountdown.model.ParamEventModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Selection state lives on the EventModel items themselves, not in a separate set. Both the
 * preview and the save request therefore rebuild the current selection by scanning eventModelList
 * in list order.
 */
public class ModifyWidgetMiddleActivity extends BaseActivity {

    /**
     * Set once from the intent extras and never replaced. It supplies the widget id and type, the
     * colors, the background, and the maximum number of events the widget can bind, so every
     * preview uses its styling.
     */
    private MyBindEventModel myBindEventModel;
    //view binding
    private ActivityAddWidgetMiddleBinding binding;
    //request param
    private int pageNo = 0;
    //adapter & data
    private List<EventModel> eventModelList;
    /**
     * Built over eventModelList in initView. Code that changes that list calls
     * notifyDataSetChanged afterwards so the rows refresh.
     */
    private AddWidgetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetMiddleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        // The extras must not be null and must carry a MyBindEventModel under "data". Otherwise
        // this line fails with an exception.
        myBindEventModel = (MyBindEventModel) getIntent().getExtras().getSerializable("data");
        // The preview first shows the events already bound to the widget, before any server list
        // arrives. setUpMiddleView reads element 0, so this list must not be empty.
        setUpMiddleView(myBindEventModel.getRemindLists());
        setCommonTitle(binding.commonTitle,"中组件");
        // A bind count of one gets single-choice wording. Any other count puts the cap into the
        // prompt; for example, a count of 3 shows the number 3.
        if (myBindEventModel.getWidgetBindRemindNum() == 1) {
            binding.tvTitleTips.setText("请选择您的事件");
        } else {
            binding.tvTitleTips.setText("请选择多个事件（最多" + myBindEventModel.getWidgetBindRemindNum() + "个）");
        }
        // initView creates eventModelList and the adapter and starts the first page load. The save
        // handler scans eventModelList, which stays null until this call.
        initView();
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestModifyUserBindWidget();
            }
        });
    }

    private void initView() {
        eventModelList = new ArrayList<>();
        adapter = new AddWidgetAdapter(R.layout.item_add_widget, eventModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // The load-more module calls this when the list is scrolled to its end. requestList picks
        // the page from pageNo, so this listener only forwards the call.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-select mode clears every flag and then sets the tapped item. This leaves
                // exactly one item selected, even when the tapped item was already selected.
                if (myBindEventModel.getWidgetBindRemindNum() == 1) {
                    for (int i = 0; i < eventModelList.size(); i++) {
                        eventModelList.get(i).setSelected(false);
                    }
                    eventModelList.get(position).setSelected(true);
                } else {
                    // Multi-select mode counts the current selections. The count enforces both the
                    // floor of one and the cap taken from the binding.
                    int selectedNum = 0;
                    for (int i = 0; i < eventModelList.size(); i++) {
                        if (eventModelList.get(i).isSelected()) {
                            selectedNum = selectedNum + 1;
                        }
                    }
                    if (eventModelList.get(position).isSelected()) {
                        if (selectedNum == 1) {
                            //keep at least one event selected
                        } else {
                            eventModelList.get(position).setSelected(false);
                        }
                    } else {
                        // Tapping an unselected item when the count already equals the cap shows a
                        // toast and returns early, so neither the list nor the preview is redrawn.
                        // For example, with a cap of 3 and 3 selected, a fourth tap is rejected.
                        if (selectedNum == (myBindEventModel.getWidgetBindRemindNum())) {
                            ToastUtils.show("最多选择" + myBindEventModel.getWidgetBindRemindNum() + "个");
                            return;
                        } else {
                            eventModelList.get(position).setSelected(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Every branch above leaves at least one item selected, so selectList is never
                // empty here. This matters because setUpMiddleView reads its first element.
                List<EventModel> selectList = new ArrayList<>();
                for (int i = 0; i < eventModelList.size(); i++) {
                    if (eventModelList.get(i).isSelected()) {
                        selectList.add(eventModelList.get(i));
                    }
                }
                // The preview order follows list order, not tap order. Single-event layouts show
                // the selected item that comes first in the list.
                setUpMiddleView(selectList);
            }
        });
        // Starts the load of page 0. Later pages are requested by the load-more listener.
        requestList();
    }

    /**
     * Submits the current selection for this binding. Only items already paged into eventModelList
     * can be part of it, so events on pages that were never loaded are not sent.
     */
    private void requestModifyUserBindWidget() {
        ParamAddEventBindModel paramModel = new ParamAddEventBindModel();
        // The user is identified by the id stored in preferences under SHARE_PREFERENCE_USER_ID,
        // alongside fixed app and device fields. The same fields are used in requestList.
        paramModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramModel.setAppName("DCT");
        paramModel.setDeviceType("PHONE");
        paramModel.setDeviceModel("ANDROID");
        // The id and widget id come from the binding passed in, so the request targets that
        // existing binding. The widget id is sent as a string.
        paramModel.setId(myBindEventModel.getId());
        paramModel.setWidgetId(String.valueOf(myBindEventModel.getWidgetId()));
        // Ids are joined with a leading comma that is removed afterwards. Selected ids 7 and 12
        // give ",7,12", which becomes "7,12".
        String remindId = "";
        for (int i = 0; i < eventModelList.size(); i++) {
            if (eventModelList.get(i).isSelected()) {
                remindId = remindId + "," + eventModelList.get(i).getId();
            }
        }
        // An empty string means no loaded item is flagged as selected. The user is asked to pick
        // an event and no request is sent.
        if (TextUtils.isEmpty(remindId)) {
            ToastUtils.show("请选择事件");
            return;
        }
        // Every appended id starts with a comma, so a non-empty string always begins with one.
        // This check strips that first comma.
        if (remindId.charAt(0) == ',') {
            remindId = remindId.substring(1);
        }
        paramModel.setRemindId(remindId);
        // Logs the whole request body as JSON, including the user id read from preferences.
        LogUtils.e(new Gson().toJson(paramModel));
        // The call is composed with RxHelper.observableIO2Main bound to this activity. MyObserver
        // then hands the outcome to onSuccess or onFailure below.
        RequestNet.getApiUrl().requestModifyUserBindWidget(paramModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object model) {
                        ToastUtils.show("修改成功");
                        // Sets a preference flag under "SHARE_WIDGET_MIDDLE_MANUAL_UPDATE" before
                        // the screen closes, so code that reads this key can see that a change was
                        // saved. The flag is written only on success.
                        SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> model) {
                    }
                });
    }

    /**
     * Fetches page pageNo of the user's events. pageNo advances only in onSuccess, so a failed
     * load leaves it unchanged and a retry asks for the same page again.
     */
    private void requestList() {
        ParamEventModel paramEventModel = new ParamEventModel();
        paramEventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramEventModel.setAppName("DCT");
        paramEventModel.setDeviceType("PHONE");
        paramEventModel.setDeviceModel("ANDROID");
        paramEventModel.setPage(pageNo);
        // Both limit and size are 10. The paging logic below depends only on total and on how many
        // records come back, not on either value.
        paramEventModel.setLimit(10);
        paramEventModel.setSize(10);
        paramEventModel.setRemindTypeId("");

        RequestNet.getApiUrl().requestEventListForWidget(paramEventModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<EventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> model) {
                        // Load-more is marked complete and re-enabled before the null check. This
                        // way even an empty response clears the loading state.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A null model or a null record list leaves the list, the adapter and
                        // pageNo untouched.
                        if (model == null || model.getRecords() == null) return;
                        // Page 0 replaces the list contents instead of appending, so the first
                        // load never duplicates entries.
                        if (pageNo == 0) {
                            eventModelList.clear();
                            eventModelList.addAll(model.getRecords());
                            adapter.notifyDataSetChanged();
                            // If page 0 already holds every record, loading ends. Otherwise pageNo
                            // moves to 1 and loadMoreToLoading starts the next request through the
                            // listener. For example, with a total of 23, page 0 brings 10 items
                            // and pageNo becomes 1.
                            if (model.getTotal() == eventModelList.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                pageNo += 1;
                                adapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Later pages are appended only while the list is still shorter than
                            // total, and loading ends once the count reaches it. Continuing with
                            // 23: page 1 takes the list to 20, then page 2 takes it to 23, and the
                            // second check calls loadMoreEnd.
                            if (eventModelList.size() < model.getTotal()) {
                                pageNo += 1;
                                eventModelList.addAll(model.getRecords());
                                adapter.notifyDataSetChanged();
                            }
                            if (eventModelList.size() >= model.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> model) {
                        // A failure changes only the load-more state. The list and pageNo stay as
                        // they were, so the next load-more asks for the same page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Renders the preview from the binding's styling and the given events. list must hold at least
     * one event, because element 0 feeds every single-event layout and the date string read below.
     */
    private void setUpMiddleView(List<EventModel> list) {
        EventModel eventModel = list.get(0);
        // The background is loaded with the application context, center-cropped and rounded by 10
        // dp on all corners. It is reloaded on every call, including each selection change.
        Glide.with(MyApplication.getInstance())
                .load(myBindEventModel.getBackgroundUrl())
                .apply(RequestOptions.bitmapTransform(
                        new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCornersTransformation(CommonUtils.dpToPx(ModifyWidgetMiddleActivity.this, 10.0F), 0, RoundedCornersTransformation.CornerType.ALL)
                        )
                )).into(binding.ivBg);
        // All seven layout containers are hidden first, so only the one that matches widgetType
        // becomes visible. Any type other than 10, 21, 24, 25, 26, 27 or 30 shows just the
        // background.
        binding.flTen.setVisibility(View.GONE);
        binding.llTwentyOne.setVisibility(View.GONE);
        binding.flTwentyFour.setVisibility(View.GONE);
        binding.flTwentyFive.setVisibility(View.GONE);
        binding.llTwentySix.setVisibility(View.GONE);
        binding.flTwentySeven.setVisibility(View.GONE);
        binding.flThirty.setVisibility(View.GONE);
        // This is read before any type branch, so list.get(0) is used even for type 30.
        String userRemindDateStringWithWeek = eventModel.getUserRemindDateStringWithWeek();
        // Types 10, 21, 24 and 25 follow one pattern on different views. The title is remindTitle
        // followed by keyword, and the day count and date string come straight from the event.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // binding's color fields must be valid color strings such as "#RRGGBB".
        if (myBindEventModel.getWidgetType() == 10) {
            binding.flTen.setVisibility(View.VISIBLE);
            binding.tvTenTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTenDays.setText(eventModel.getDays());
            binding.tvTenAimTime.setText(userRemindDateStringWithWeek);
            binding.tvTenTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTenDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTenAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        if (myBindEventModel.getWidgetType() == 21) {
            binding.llTwentyOne.setVisibility(View.VISIBLE);
            binding.tvTwentyOneTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTwentyOneDays.setText(eventModel.getDays());
            binding.tvTwentyOneAimTime.setText(userRemindDateStringWithWeek);
            binding.tvTwentyOneTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyOneDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyOneDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyOneAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        if (myBindEventModel.getWidgetType() == 24) {
            binding.flTwentyFour.setVisibility(View.VISIBLE);
            binding.tvTwentyFourTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTwentyFourDays.setText(eventModel.getDays());
            binding.tvTwentyFourAimTime.setText(userRemindDateStringWithWeek);
            binding.tvTwentyFourTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyFourDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFourDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFourAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        if (myBindEventModel.getWidgetType() == 25) {
            binding.flTwentyFive.setVisibility(View.VISIBLE);
            binding.tvTwentyFiveTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTwentyFiveDays.setText(eventModel.getDays());
            binding.tvTwentyFiveAimTime.setText(userRemindDateStringWithWeek);
            binding.tvTwentyFiveTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyFiveDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFiveDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFiveAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }

        // Type 26 shows a breakdown into days, hours, minutes and seconds, computed from the
        // event's notify date, instead of the event's own day string.
        if (myBindEventModel.getWidgetType() == 26) {
            binding.llTwentySix.setVisibility(View.VISIBLE);
            binding.tvTitleLeft.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvAimTimeLeft.setText(userRemindDateStringWithWeek);
            // The gap is taken as an absolute value, so a target in the past shows elapsed time in
            // the same form that a future target shows remaining time. The values reflect the
            // moment of this call.
            long timeLeft = Math.abs(TimeUtils.dateToStamp(eventModel.getUserRemindDateNotify()) - System.currentTimeMillis());
            // Each unit is what remains after the larger units, divided by the unit's length. For
            // example, 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds. A day is
            // 86,400,000 ms, which still fits in an int product.
            long dayLeft = timeLeft / (1000 * 60 * 60 * 24);
            long hourLeft = timeLeft % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            long minuteLeft = timeLeft % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
            long secondLeft = timeLeft % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;
            binding.tvDayLeft.setText(String.valueOf(dayLeft));
            binding.tvHourLeft.setText(String.valueOf(hourLeft));
            binding.tvMinuteLeft.setText(String.valueOf(minuteLeft));
            binding.tvSecondLeft.setText(String.valueOf(secondLeft));
            binding.tvDayLeft.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvHourLeft.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvMinuteLeft.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvSecondLeft.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            // The number views take numTextColor, while the unit labels and the date take
            // dateTextColor.
            binding.tvDayTipsLeft.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvHourTipsLeft.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvMinuteTipsLeft.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvSecondTipsLeft.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvTitleLeft.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvAimTimeLeft.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // Type 27 repeats the type 26 calculation and coloring on the centered set of views.
        if (myBindEventModel.getWidgetType() == 27) {
            binding.flTwentySeven.setVisibility(View.VISIBLE);
            binding.tvTitleCenter.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvAimTimeCenter.setText(userRemindDateStringWithWeek);
            long timeLeft = Math.abs(TimeUtils.dateToStamp(eventModel.getUserRemindDateNotify()) - System.currentTimeMillis());
            long dayLeft = timeLeft / (1000 * 60 * 60 * 24);
            long hourLeft = timeLeft % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            long minuteLeft = timeLeft % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
            long secondLeft = timeLeft % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;
            binding.tvDayCenter.setText(String.valueOf(dayLeft));
            binding.tvHourCenter.setText(String.valueOf(hourLeft));
            binding.tvMinuteCenter.setText(String.valueOf(minuteLeft));
            binding.tvSecondCenter.setText(String.valueOf(secondLeft));
            binding.tvDayCenter.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvHourCenter.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvMinuteCenter.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvSecondCenter.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvDayTipsCenter.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvHourTipsCenter.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvMinuteTipsCenter.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvSecondTipsCenter.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
            binding.tvTitleCenter.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvAimTimeCenter.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // Type 30 is the only layout that lists several events, with up to six rows. The headline
        // uses titleColor, row titles use textColor, day numbers use numTextColor and day labels
        // use dateTextColor.
        if (myBindEventModel.getWidgetType() == 30) {
            MyBindEventModel eventModel1 = myBindEventModel;
            binding.flThirty.setVisibility(View.VISIBLE);
            binding.tvTitle.setTextColor(Color.parseColor(eventModel1.getTitleColor()));
            binding.tvOneTitle.setTextColor(Color.parseColor(eventModel1.getTextColor()));
            binding.tvTwoTitle.setTextColor(Color.parseColor(eventModel1.getTextColor()));
            binding.tvThreeTitle.setTextColor(Color.parseColor(eventModel1.getTextColor()));
            binding.tvFourTitle.setTextColor(Color.parseColor(eventModel1.getTextColor()));
            binding.tvFiveTitle.setTextColor(Color.parseColor(eventModel1.getTextColor()));
            binding.tvSixTitle.setTextColor(Color.parseColor(eventModel1.getTextColor()));
            binding.tvOneDays.setTextColor(Color.parseColor(eventModel1.getNumTextColor()));
            binding.tvTwoDays.setTextColor(Color.parseColor(eventModel1.getNumTextColor()));
            binding.tvThreeDays.setTextColor(Color.parseColor(eventModel1.getNumTextColor()));
            binding.tvFourDays.setTextColor(Color.parseColor(eventModel1.getNumTextColor()));
            binding.tvFiveDays.setTextColor(Color.parseColor(eventModel1.getNumTextColor()));
            binding.tvSixDays.setTextColor(Color.parseColor(eventModel1.getNumTextColor()));
            binding.tvOneDayTips.setTextColor(Color.parseColor(eventModel1.getDateTextColor()));
            binding.tvTwoDayTips.setTextColor(Color.parseColor(eventModel1.getDateTextColor()));
            binding.tvThreeDayTips.setTextColor(Color.parseColor(eventModel1.getDateTextColor()));
            binding.tvFourDayTips.setTextColor(Color.parseColor(eventModel1.getDateTextColor()));
            binding.tvFiveDayTips.setTextColor(Color.parseColor(eventModel1.getDateTextColor()));
            binding.tvSixDayTips.setTextColor(Color.parseColor(eventModel1.getDateTextColor()));
            // Rows start INVISIBLE rather than GONE, so hidden rows keep their space and the
            // visible rows do not shift.
            binding.llOne.setVisibility(View.INVISIBLE);
            binding.llTwo.setVisibility(View.INVISIBLE);
            binding.llThree.setVisibility(View.INVISIBLE);
            binding.llFour.setVisibility(View.INVISIBLE);
            binding.llFive.setVisibility(View.INVISIBLE);
            binding.llSix.setVisibility(View.INVISIBLE);
            // Each branch matches one exact list size from 1 to 6 and reveals and fills that many
            // rows from the top. Rows beyond the size keep any earlier text but stay invisible.
            if (list.size() == 6) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);
                binding.llSix.setVisibility(View.VISIBLE);
                //获取前六个事件
                EventModel eventModel11 = list.get(0);
                EventModel eventModel2 = list.get(1);
                EventModel eventModel3 = list.get(2);
                EventModel eventModel4 = list.get(3);
                EventModel eventModel5 = list.get(4);
                EventModel eventModel6 = list.get(5);
                binding.tvOneTitle.setText(eventModel11.getRemindTitle() + eventModel11.getKeyword());
                binding.tvTwoTitle.setText(eventModel2.getRemindTitle() + eventModel2.getKeyword());
                binding.tvThreeTitle.setText(eventModel3.getRemindTitle() + eventModel3.getKeyword());
                binding.tvFourTitle.setText(eventModel4.getRemindTitle() + eventModel4.getKeyword());
                binding.tvFiveTitle.setText(eventModel5.getRemindTitle() + eventModel5.getKeyword());
                binding.tvSixTitle.setText(eventModel6.getRemindTitle() + eventModel6.getKeyword());
                binding.tvOneDays.setText(eventModel11.getDays());
                binding.tvTwoDays.setText(eventModel2.getDays());
                binding.tvThreeDays.setText(eventModel3.getDays());
                binding.tvFourDays.setText(eventModel4.getDays());
                binding.tvFiveDays.setText(eventModel5.getDays());
                binding.tvSixDays.setText(eventModel6.getDays());
            }
            if (list.size() == 5) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);
                //获取前五个事件
                EventModel eventModel11 = list.get(0);
                EventModel eventModel2 = list.get(1);
                EventModel eventModel3 = list.get(2);
                EventModel eventModel4 = list.get(3);
                EventModel eventModel5 = list.get(4);
                binding.tvOneTitle.setText(eventModel11.getRemindTitle() + eventModel11.getKeyword());
                binding.tvTwoTitle.setText(eventModel2.getRemindTitle() + eventModel2.getKeyword());
                binding.tvThreeTitle.setText(eventModel3.getRemindTitle() + eventModel3.getKeyword());
                binding.tvFourTitle.setText(eventModel4.getRemindTitle() + eventModel4.getKeyword());
                binding.tvFiveTitle.setText(eventModel5.getRemindTitle() + eventModel5.getKeyword());
                binding.tvOneDays.setText(eventModel11.getDays());
                binding.tvTwoDays.setText(eventModel2.getDays());
                binding.tvThreeDays.setText(eventModel3.getDays());
                binding.tvFourDays.setText(eventModel4.getDays());
                binding.tvFiveDays.setText(eventModel5.getDays());
            }
            if (list.size() == 4) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                //获取前四个事件
                EventModel eventModel11 = list.get(0);
                EventModel eventModel2 = list.get(1);
                EventModel eventModel3 = list.get(2);
                EventModel eventModel4 = list.get(3);
                binding.tvOneTitle.setText(eventModel11.getRemindTitle() + eventModel11.getKeyword());
                binding.tvTwoTitle.setText(eventModel2.getRemindTitle() + eventModel2.getKeyword());
                binding.tvThreeTitle.setText(eventModel3.getRemindTitle() + eventModel3.getKeyword());
                binding.tvFourTitle.setText(eventModel4.getRemindTitle() + eventModel4.getKeyword());
                binding.tvOneDays.setText(eventModel11.getDays());
                binding.tvTwoDays.setText(eventModel2.getDays());
                binding.tvThreeDays.setText(eventModel3.getDays());
                binding.tvFourDays.setText(eventModel4.getDays());
            }
            if (list.size() == 3) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                //获取前三个事件
                EventModel eventModel11 = list.get(0);
                EventModel eventModel2 = list.get(1);
                EventModel eventModel3 = list.get(2);
                binding.tvOneTitle.setText(eventModel11.getRemindTitle() + eventModel11.getKeyword());
                binding.tvTwoTitle.setText(eventModel2.getRemindTitle() + eventModel2.getKeyword());
                binding.tvThreeTitle.setText(eventModel3.getRemindTitle() + eventModel3.getKeyword());
                binding.tvOneDays.setText(eventModel11.getDays());
                binding.tvTwoDays.setText(eventModel2.getDays());
                binding.tvThreeDays.setText(eventModel3.getDays());
            }
            if (list.size() == 2) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                //获取前两个事件
                EventModel eventModel11 = list.get(0);
                EventModel eventModel2 = list.get(1);
                binding.tvOneTitle.setText(eventModel11.getRemindTitle() + eventModel11.getKeyword());
                binding.tvTwoTitle.setText(eventModel2.getRemindTitle() + eventModel2.getKeyword());
                binding.tvOneDays.setText(eventModel11.getDays());
                binding.tvTwoDays.setText(eventModel2.getDays());
            }
            if (list.size() == 1) {
                binding.llOne.setVisibility(View.VISIBLE);
                //获取第一个事件
                EventModel eventModel11 = list.get(0);
                binding.tvOneTitle.setText(eventModel11.getRemindTitle() + eventModel11.getKeyword());
                binding.tvOneDays.setText(eventModel11.getDays());
            }
        }
    }
}
