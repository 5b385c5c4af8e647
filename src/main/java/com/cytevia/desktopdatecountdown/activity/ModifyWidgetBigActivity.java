/*
 * Lets the user change which countdown events an existing big widget binding shows, and previews
 * the result before saving it to the server. onCreate reads the binding from the "data" extra and
 * draws a preview from its current events. It then calls initView, which builds the list and
 * requests the first page of the user's events. Selection lives as flags on the EventModel items
 * in eventModelList: tapping an item updates those flags and redraws the preview. Saving reads the
 * same flags, sends the chosen ids with the binding's id and widget id, sets a stored update flag
 * and closes the screen on success.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetBigBinding;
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

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Edits one widget binding; title and status-bar styling come from BaseActivity helpers called in
 * onCreate.
 */
public class ModifyWidgetBigActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; the list, the save button and every preview layout are
     * reached through it.
     */
    private ActivityAddWidgetBigBinding binding;
    /**
     * The binding being edited, read from the "data" extra. It supplies the widget id and type,
     * the maximum number of events, the text colors and the background image URL.
     */
    private MyBindEventModel myBindEventModel;
    /**
     * Backing list shared by reference with the adapter, so clear/addAll followed by a notify is
     * what refreshes the list. Each item's selected flag is the selection state for both the
     * preview and the save request.
     */
    private List<EventModel> eventModelList;
    private AddWidgetAdapter adapter;
    /**
     * Index of the next page to request. It starts at 0 and only advances after a page is
     * accepted; a request for page 0 replaces the whole list instead of appending.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetBigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //设置标题浅色
        setLightModel(this);
        // getExtras returns null when the intent carries no extras, so the caller must always pass
        // a MyBindEventModel under "data" or this line fails.
        myBindEventModel = (MyBindEventModel) getIntent().getExtras().getSerializable("data");
        // The first preview uses the events already bound to the widget, before any list data
        // arrives. setUpBigView reads element 0, so this bound list must not be empty.
        setUpBigView(myBindEventModel.getRemindLists());
        setCommonTitle(binding.commonTitle, "大组件");
        // A capacity of 1 gets the single-choice prompt; any other value puts the limit in the
        // prompt, e.g. 6 gives "请选择多个事件（最多6个）".
        if (myBindEventModel.getWidgetBindRemindNum() == 1) {
            binding.tvTitleTips.setText("请选择您的事件");
        } else {
            binding.tvTitleTips.setText("请选择多个事件（最多" + myBindEventModel.getWidgetBindRemindNum() + "个）");
        }
        // initView creates eventModelList and the adapter; the save handler attached below and the
        // network callbacks both rely on them existing.
        initView();
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestModifyUserBindWidget();
            }
        });
    }

    /**
     * Wires the list to the shared eventModelList, hooks paging to requestList and selection to
     * the preview, then starts the first page load.
     */
    private void initView() {
        eventModelList = new ArrayList<>();
        // The adapter gets the same list instance, not a copy, so later edits to eventModelList
        // show up after a notify call.
        adapter = new AddWidgetAdapter(R.layout.item_add_widget, eventModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Each load-more callback asks for whatever page pageNo points at; requestList decides
        // afterwards whether more pages remain.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        // Applies the tap to the selected flags under the binding's capacity rule, then redraws
        // the list and the preview from the flags.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice: every flag is cleared and only the tapped item is set, so exactly
                // one item is selected. Tapping the selected item again leaves it selected.
                if (myBindEventModel.getWidgetBindRemindNum() == 1) {
                    //单选
                    //先置空
                    for (int i = 0; i < eventModelList.size(); i++) {
                        eventModelList.get(i).setSelected(false);
                    }
                    eventModelList.get(position).setSelected(true);
                } else {
                    // Multi choice: counts the current selections, which are needed for both the
                    // minimum and the maximum check below.
                    int count = 0;
                    for (int i = 0; i < eventModelList.size(); i++) {
                        if (eventModelList.get(i).isSelected()) {
                            count++;
                        }
                    }
                    if (eventModelList.get(position).isSelected()) {
                        // A selected item is only cleared when it is not the last one. With count
                        // 1 the tap does nothing, so at least one event always stays selected.
                        if (count != 1) {
                            eventModelList.get(position).setSelected(false);
                        }
                    } else {
                        // With capacity 3 and three items already selected, tapping a fourth shows
                        // the limit toast. The return skips the redraw and preview update, so
                        // nothing changes.
                        if (count == myBindEventModel.getWidgetBindRemindNum()) {
                            ToastUtils.show("最多选择" + myBindEventModel.getWidgetBindRemindNum() + "个");
                            return;
                        }
                        eventModelList.get(position).setSelected(true);
                    }
                }

                // Rows show the new flags only after this full refresh; any row may have changed
                // in single-choice mode.
                adapter.notifyDataSetChanged();

                // Gathers the selected items in list order, not tap order, so the preview rows
                // follow the list's order.
                List<EventModel> selectList = new ArrayList<>();
                for (int i = 0; i < eventModelList.size(); i++) {
                    if (eventModelList.get(i).isSelected()) {
                        selectList.add(eventModelList.get(i));
                    }
                }
                // Every path that reaches here leaves at least one item selected, which
                // setUpBigView needs because it reads element 0.
                setUpBigView(selectList);
            }
        });
        // Initial request for page 0; later pages come only through the load-more listener above.
        requestList();
    }


    /**
     * Builds the update request from the binding's ids and the currently selected list items, then
     * sends it. The screen only closes on success.
     */
    private void requestModifyUserBindWidget() {
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        // The user id is read from shared preferences under this key; the same key is used by
        // requestList.
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");
        paramAddEventBindModel.setId(myBindEventModel.getId());
        // The widget id is sent as a string, while the binding's own id is passed through
        // unchanged.
        paramAddEventBindModel.setWidgetId(String.valueOf(myBindEventModel.getWidgetId()));
        // Selected ids are joined with a leading comma for each one. For example, ids 5 and 9 give
        // ",5,9".
        String remindId = "";
        for (int i = 0; i < eventModelList.size(); i++) {
            if (eventModelList.get(i).isSelected()) {
                remindId += "," + eventModelList.get(i).getId();
            }
        }
        // An empty string means no loaded item is selected, for example before the first page has
        // arrived. The request is not sent in that case.
        if (TextUtils.isEmpty(remindId)) {
            ToastUtils.show("请选择事件");
            return;
        }
        // Strips the single leading comma, turning ",5,9" into "5,9". charAt(0) is reached only
        // with a non-empty string because of the check above.
        remindId = remindId.charAt(0) ==',' ? remindId.substring(1) : remindId;
        paramAddEventBindModel.setRemindId(remindId);
        // Logs the full request body as JSON before sending.
        LogUtils.e(new Gson().toJson(paramAddEventBindModel));
        RequestNet.getApiUrl()
                .requestModifyUserBindWidget(paramAddEventBindModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // On success, this stores a flag under the big-widget update key as true
                        // before the screen closes.
                        ToastUtils.show("修改成功");
                        SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_BIG_MANUAL_UPDATE", true);
                        finish();
                    }

                    // Nothing runs on failure, so the screen stays open with the selection
                    // unchanged and can be saved again.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }
                });
    }

    /**
     * 获取事件列表
     */
    private void requestList() {
        // Requests one page of the user's events at pageNo with a page size of 10. Accepted
        // results either replace the list (page 0) or are appended, and pageNo advances.
        ParamEventModel paramEventModel = new ParamEventModel();
        paramEventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramEventModel.setAppName("DCT");
        paramEventModel.setDeviceType("PHONE");
        paramEventModel.setDeviceModel("ANDROID");
        paramEventModel.setPage(pageNo);
        paramEventModel.setLimit(10);
        paramEventModel.setSize(10);
        paramEventModel.setRemindTypeId("");
        RequestNet.getApiUrl()
                .requestEventListForWidget(paramEventModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<EventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> data) {
                        // The loading state is closed and load-more re-enabled before the data is
                        // checked, so an empty response still leaves the list able to request
                        // again.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A null body or record list changes neither the list nor pageNo, so the
                        // next load-more asks for the same page.
                        if (data == null || data.getRecords() == null) {
                            return;
                        }
                        // Page 0 replaces the contents. For example, with a total of 25 and 10
                        // records, 10 is not 25, so pageNo becomes 1 and loading continues. A
                        // total of 0 with no records ends loading at once.
                        if (pageNo == 0) {
                            eventModelList.clear();
                            eventModelList.addAll(data.getRecords());
                            adapter.notifyDataSetChanged();
                            if (data.getTotal() == eventModelList.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                pageNo += 1;
                                adapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Later pages append only while the list is still short of the total.
                            // For example, with a total of 25 and 20 loaded, page 2 adds 5 and
                            // pageNo becomes 3, and the check below ends loading. If the list
                            // already holds the total, nothing is added and pageNo stays.
                            if (eventModelList.size() < data.getTotal()) {
                                eventModelList.addAll(data.getRecords());
                                adapter.notifyDataSetChanged();
                                pageNo += 1;
                            }
                            // The list ends once its size reaches or passes the total.
                            if (eventModelList.size() >= data.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> response) {
                        // A failed request marks load-more as failed without touching pageNo, so a
                        // retry requests the same page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });

    }

    /**
     * Draws the preview for the binding's widget type from the given events in order. Element 0 is
     * read before the type is checked, so an empty list throws IndexOutOfBoundsException.
     */
    private void setUpBigView(List<EventModel> models) {
        EventModel model = models.get(0);
        // The background is loaded through the application instance, center-cropped first and then
        // rounded by 10dp on every corner.
        Glide.with(MyApplication.getInstance())
                .load(myBindEventModel.getBackgroundUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(this, 10), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);
        // Every preview container is hidden first so only the one matching the widget type shows.
        // A type other than 10, 20, 21, 23, 24, 31 or 32 leaves only the background visible.
        binding.flTen.setVisibility(View.GONE);
        binding.llTwenty.setVisibility(View.GONE);
        binding.llTwentyOne.setVisibility(View.GONE);
        binding.llTwentyThree.setVisibility(View.GONE);
        binding.flTwentyFour.setVisibility(View.GONE);
        binding.flThirtyOne.setVisibility(View.GONE);
        binding.flThirtyTwo.setVisibility(View.GONE);
        // The date text comes from the first event only; the single-event layouts below use it,
        // while the list layouts 31 and 32 do not.
        String date = model.getUserRemindDateStringWithWeek();
        // Type 10 shows one event: the title is remindTitle with the keyword appended, plus the
        // day count and the date. Color.parseColor throws IllegalArgumentException on a color
        // string it cannot parse, so every color field used here must be valid.
        if (myBindEventModel.getWidgetType() == 10) {
            binding.flTen.setVisibility(View.VISIBLE);
            binding.tvTenTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTenDays.setText(model.getDays());
            binding.tvTenAimTime.setText(date);
            binding.tvTenTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            // The label beside the day count uses the number color, not the text color.
            binding.tvTenDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTenAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }

        // Type 20 follows the same single-event pattern as type 10, only in its own container and
        // views.
        if (myBindEventModel.getWidgetType() == 20) {
            binding.llTwenty.setVisibility(View.VISIBLE);
            binding.tvTwentyTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyDays.setText(model.getDays());
            binding.tvTwentyAimTime.setText(date);
            binding.tvTwentyTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // Type 21, same single-event pattern with its own views.
        if (myBindEventModel.getWidgetType() == 21) {
            binding.llTwentyOne.setVisibility(View.VISIBLE);
            binding.tvTwentyOneTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyOneDays.setText(model.getDays());
            binding.tvTwentyOneAimTime.setText(date);
            binding.tvTwentyOneTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyOneDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyOneDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyOneAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // Type 23, same single-event pattern with its own views.
        if (myBindEventModel.getWidgetType() == 23) {
            binding.llTwentyThree.setVisibility(View.VISIBLE);
            binding.tvTwentyThreeTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyThreeDays.setText(model.getDays());
            binding.tvTwentyThreeAimTime.setText(date);
            binding.tvTwentyThreeTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyThreeDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyThreeDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyThreeAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // Type 24, same single-event pattern with its own views.
        if (myBindEventModel.getWidgetType() == 24) {
            binding.flTwentyFour.setVisibility(View.VISIBLE);
            binding.tvTwentyFourTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyFourDays.setText(model.getDays());
            binding.tvTwentyFourAimTime.setText(date);
            binding.tvTwentyFourTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyFourDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFourDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFourAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }


        // Type 31 is a list of up to six rows, each showing a title and a day count. The header
        // uses the title color, row titles use the text color, day labels use the date color, and
        // the day-count views get no color here.
        if (myBindEventModel.getWidgetType() == 31) {
            MyBindEventModel myEventModel = myBindEventModel;
            binding.flThirtyOne.setVisibility(View.VISIBLE);
            //标题
            binding.tvTitleX.setTextColor(Color.parseColor(myEventModel.getTitleColor()));
            //1-6标题
            binding.tvOneTitleX.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvTwoTitleX.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvThreeTitleX.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvFourTitleX.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvFiveTitleX.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvSixTitleX.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            //1-6日期文字
            binding.tvOneDayTipsX.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvTwoDayTipsX.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvThreeDayTipsX.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvFourDayTipsX.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvFiveDayTipsX.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvSixDayTipsX.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));

            //默认隐藏全部行
            binding.llOneX.setVisibility(View.INVISIBLE);
            binding.llTwoX.setVisibility(View.INVISIBLE);
            binding.llThreeX.setVisibility(View.INVISIBLE);
            binding.llFourX.setVisibility(View.INVISIBLE);
            binding.llFiveX.setVisibility(View.INVISIBLE);
            binding.llSixX.setVisibility(View.INVISIBLE);


            // Six events fill every row in list order. Each size branch sets only the rows it
            // shows, so hidden rows may still hold text from an earlier render.
            if (models.size() == 6) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);
                binding.llFourX.setVisibility(View.VISIBLE);
                binding.llFiveX.setVisibility(View.VISIBLE);
                binding.llSixX.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);
                EventModel four = models.get(3);
                EventModel five = models.get(4);
                EventModel six = models.get(5);

                binding.tvOneTitleX.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitleX.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitleX.setText(three.getRemindTitle() + three.getKeyword());
                binding.tvFourTitleX.setText(four.getRemindTitle() + four.getKeyword());
                binding.tvFiveTitleX.setText(five.getRemindTitle() + five.getKeyword());
                binding.tvSixTitleX.setText(six.getRemindTitle() + six.getKeyword());

                binding.tvOneDaysX.setText(one.getDays());
                binding.tvTwoDaysX.setText(two.getDays());
                binding.tvThreeDaysX.setText(three.getDays());
                binding.tvFourDaysX.setText(four.getDays());
                binding.tvFiveDaysX.setText(five.getDays());
                binding.tvSixDaysX.setText(six.getDays());
            }

            // Five events: rows one to five are shown and row six stays invisible.
            if (models.size() == 5) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);
                binding.llFourX.setVisibility(View.VISIBLE);
                binding.llFiveX.setVisibility(View.VISIBLE);


                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);
                EventModel four = models.get(3);
                EventModel five = models.get(4);

                binding.tvOneTitleX.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitleX.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitleX.setText(three.getRemindTitle() + three.getKeyword());
                binding.tvFourTitleX.setText(four.getRemindTitle() + four.getKeyword());
                binding.tvFiveTitleX.setText(five.getRemindTitle() + five.getKeyword());

                binding.tvOneDaysX.setText(one.getDays());
                binding.tvTwoDaysX.setText(two.getDays());
                binding.tvThreeDaysX.setText(three.getDays());
                binding.tvFourDaysX.setText(four.getDays());
                binding.tvFiveDaysX.setText(five.getDays());

            }
            // Four events: rows one to four are shown.
            if (models.size() == 4) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);
                binding.llFourX.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);
                EventModel four = models.get(3);

                binding.tvOneTitleX.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitleX.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitleX.setText(three.getRemindTitle() + three.getKeyword());
                binding.tvFourTitleX.setText(four.getRemindTitle() + four.getKeyword());

                binding.tvOneDaysX.setText(one.getDays());
                binding.tvTwoDaysX.setText(two.getDays());
                binding.tvThreeDaysX.setText(three.getDays());
                binding.tvFourDaysX.setText(four.getDays());
            }
            // Three events: rows one to three are shown. For example, selecting items 2, 5 and 7
            // puts them in rows one, two and three.
            if (models.size() == 3) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);

                binding.tvOneTitleX.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitleX.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitleX.setText(three.getRemindTitle() + three.getKeyword());

                binding.tvOneDaysX.setText(one.getDays());
                binding.tvTwoDaysX.setText(two.getDays());
                binding.tvThreeDaysX.setText(three.getDays());

            }
            // Two events: rows one and two are shown.
            if (models.size() == 2) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);

                binding.tvOneTitleX.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitleX.setText(two.getRemindTitle() + two.getKeyword());

                binding.tvOneDaysX.setText(one.getDays());
                binding.tvTwoDaysX.setText(two.getDays());

            }
            // One event: only the first row is shown.
            if (models.size() == 1) {
                binding.llOneX.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);

                binding.tvOneTitleX.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvOneDaysX.setText(one.getDays());
            }

        }


        // Type 32 is the same six-row list as type 31 but with its own views. It also colors the
        // day counts with the number color and picks each day count's background from the event's
        // keyword.
        if (myBindEventModel.getWidgetType() == 32) {
            MyBindEventModel myEventModel = myBindEventModel;
            binding.flThirtyTwo.setVisibility(View.VISIBLE);
            binding.tvTitle.setTextColor(Color.parseColor(myEventModel.getTitleColor()));
            binding.tvOneTitle.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvTwoTitle.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvThreeTitle.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvFourTitle.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvFiveTitle.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvSixTitle.setTextColor(Color.parseColor(myEventModel.getTextColor()));
            binding.tvOneDays.setTextColor(Color.parseColor(myEventModel.getNumTextColor()));
            binding.tvTwoDays.setTextColor(Color.parseColor(myEventModel.getNumTextColor()));
            binding.tvThreeDays.setTextColor(Color.parseColor(myEventModel.getNumTextColor()));
            binding.tvFourDays.setTextColor(Color.parseColor(myEventModel.getNumTextColor()));
            binding.tvFiveDays.setTextColor(Color.parseColor(myEventModel.getNumTextColor()));
            binding.tvSixDays.setTextColor(Color.parseColor(myEventModel.getNumTextColor()));
            binding.tvOneDayTips.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvTwoDayTips.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvThreeDayTips.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvFourDayTips.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvFiveDayTips.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));
            binding.tvSixDayTips.setTextColor(Color.parseColor(myEventModel.getDateTextColor()));

            //默认隐藏全部行
            binding.llOne.setVisibility(View.INVISIBLE);
            binding.llTwo.setVisibility(View.INVISIBLE);
            binding.llThree.setVisibility(View.INVISIBLE);
            binding.llFour.setVisibility(View.INVISIBLE);
            binding.llFive.setVisibility(View.INVISIBLE);
            binding.llSix.setVisibility(View.INVISIBLE);


            // Six events fill all rows. Each keyword check below calls equals on the keyword, so a
            // null keyword in any shown event throws NullPointerException.
            if (models.size() == 6) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);
                binding.llSix.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);
                EventModel four = models.get(3);
                EventModel five = models.get(4);
                EventModel six = models.get(5);

                binding.tvOneTitle.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitle.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitle.setText(three.getRemindTitle() + three.getKeyword());
                binding.tvFourTitle.setText(four.getRemindTitle() + four.getKeyword());
                binding.tvFiveTitle.setText(five.getRemindTitle() + five.getKeyword());
                binding.tvSixTitle.setText(six.getRemindTitle() + six.getKeyword());

                binding.tvOneDays.setText(one.getDays());
                binding.tvTwoDays.setText(two.getDays());
                binding.tvThreeDays.setText(three.getDays());
                binding.tvFourDays.setText(four.getDays());
                binding.tvFiveDays.setText(five.getDays());
                binding.tvSixDays.setText(six.getDays());


                // A keyword equal to "已经" gives the orange shape and any other keyword gives the
                // blue one. Because the keyword is also appended to the title, the title text and
                // the badge color come from the same value.
                if (one.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (two.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (three.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (four.getKeyword().equals("已经")) {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (five.getKeyword().equals("已经")) {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (six.getKeyword().equals("已经")) {
                    binding.tvSixDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvSixDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }

            // Five events: same filling and badge rule for rows one to five.
            if (models.size() == 5) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);


                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);
                EventModel four = models.get(3);
                EventModel five = models.get(4);

                binding.tvOneTitle.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitle.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitle.setText(three.getRemindTitle() + three.getKeyword());
                binding.tvFourTitle.setText(four.getRemindTitle() + four.getKeyword());
                binding.tvFiveTitle.setText(five.getRemindTitle() + five.getKeyword());

                binding.tvOneDays.setText(one.getDays());
                binding.tvTwoDays.setText(two.getDays());
                binding.tvThreeDays.setText(three.getDays());
                binding.tvFourDays.setText(four.getDays());
                binding.tvFiveDays.setText(five.getDays());


                if (one.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (two.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (three.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (four.getKeyword().equals("已经")) {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (five.getKeyword().equals("已经")) {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // Four events: same filling and badge rule for rows one to four.
            if (models.size() == 4) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);
                EventModel four = models.get(3);

                binding.tvOneTitle.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitle.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitle.setText(three.getRemindTitle() + three.getKeyword());
                binding.tvFourTitle.setText(four.getRemindTitle() + four.getKeyword());

                binding.tvOneDays.setText(one.getDays());
                binding.tvTwoDays.setText(two.getDays());
                binding.tvThreeDays.setText(three.getDays());
                binding.tvFourDays.setText(four.getDays());

                if (one.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (two.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (three.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (four.getKeyword().equals("已经")) {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // Three events: same filling and badge rule for rows one to three.
            if (models.size() == 3) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);
                EventModel three = models.get(2);

                binding.tvOneTitle.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitle.setText(two.getRemindTitle() + two.getKeyword());
                binding.tvThreeTitle.setText(three.getRemindTitle() + three.getKeyword());

                binding.tvOneDays.setText(one.getDays());
                binding.tvTwoDays.setText(two.getDays());
                binding.tvThreeDays.setText(three.getDays());

                if (one.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (two.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (three.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // Two events: same filling and badge rule for rows one and two.
            if (models.size() == 2) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);
                EventModel two = models.get(1);

                binding.tvOneTitle.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvTwoTitle.setText(two.getRemindTitle() + two.getKeyword());

                binding.tvOneDays.setText(one.getDays());
                binding.tvTwoDays.setText(two.getDays());

                if (one.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (two.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // One event: only the first row is filled and colored.
            if (models.size() == 1) {
                binding.llOne.setVisibility(View.VISIBLE);

                EventModel one = models.get(0);

                binding.tvOneTitle.setText(one.getRemindTitle() + one.getKeyword());
                binding.tvOneDays.setText(one.getDays());

                if (one.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);

                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }

        }
    }


}
