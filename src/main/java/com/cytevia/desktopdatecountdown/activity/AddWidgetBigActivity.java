/*
 * Lets the user pick which countdown events a large home-screen widget will show, previews the
 * choice, and saves the binding to the server. The widget passed in through the intent decides two
 * things: how many events may be picked (one means single choice) and which preview layout is
 * drawn. The event list is loaded page by page through requestList into a list shared with the
 * adapter, and each event carries its own selected flag. Every selection change rebuilds the
 * picked events in list order and redraws the preview through setUpSmallView. Saving joins the
 * picked ids with commas, sends them, sets a preference flag and closes the screen.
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
import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.AddWidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetBigBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.ParamAddEventBindModel;
import com.cytevia.desktopdatecountdown.model.ParamEventModel;
import com.cytevia.desktopdatecountdown.model.WidgetModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AddWidgetBigActivity extends BaseActivity {
    private ActivityAddWidgetBigBinding binding;
    /**
     * Read once from the intent extras in onCreate. The click handler, the save request and
     * setUpSmallView all read it, so it must be set before initView runs.
     */
    private WidgetModel widgetModel;
    private AddWidgetAdapter adapter;
    /**
     * Index of the next page requestList will ask for. It starts at 0 and only moves forward after
     * a successful load, so a failed request asks for the same page again on the next load-more.
     */
    private int pageNo = 0;
    /**
     * The same list instance is handed to the adapter, so changing it here and calling
     * notifyDataSetChanged is how the rows refresh. Selection lives in each EventModel's selected
     * flag, not in a separate set.
     */
    private List<EventModel> eventModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetBigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        // getExtras() and the "data" entry are used without null checks, so a caller must always
        // put a serialized WidgetModel under "data".
        widgetModel = (WidgetModel) getIntent().getExtras().getSerializable("data");
        setCommonTitle(binding.commonTitle, "大组件");

        // A bind count of 1 switches the screen to single choice; any other value is shown as the
        // maximum for multiple choice, e.g. 6 gives "最多6个".
        if (widgetModel.getWidgetBindRemindNum() == 1) {
            binding.tvTitleTips.setText("请选择您的事件");
        } else {
            binding.tvTitleTips.setText("请选择多个事件（最多" + widgetModel.getWidgetBindRemindNum() + "个）");
        }

        // initView builds the list and fires the first page request, so it has to run after
        // widgetModel is read above.
        initView();

        // Saving reads the selected flags directly from eventModelList at tap time; there is no
        // separate confirmed selection.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAddUserBindWidget();
            }
        });
    }

    private void initView() {
        eventModelList = new ArrayList<>();
        // The adapter keeps a reference to eventModelList, which is why later code mutates this
        // list in place instead of replacing it.
        adapter = new AddWidgetAdapter(R.layout.item_add_widget, eventModelList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Each load-more trigger calls requestList, which reads and advances pageNo, so the page
        // to fetch is decided there and not here.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Single choice: clear every flag and then set the tapped one, so exactly one
                // event stays selected and tapping the current one leaves it selected.
                if (widgetModel.getWidgetBindRemindNum() == 1) {
                    //单选
                    for (int j = 0; j < eventModelList.size(); j++) {
                        eventModelList.get(j).setSelected(false);
                    }
                    eventModelList.get(i).setSelected(true);
                } else {
                    //多选
                    int selectedCount = 0;//已经手动选择了几个
                    // Counts the current selections before the tap is applied; both the "can't
                    // remove the last one" rule and the maximum check below use this count.
                    for (int j = 0; j < eventModelList.size(); j++) {
                        if (eventModelList.get(j).isSelected()) {
                            selectedCount += 1;
                        }
                    }

                    // Tapping a selected item only clears it when it is not the only one. With one
                    // item selected the tap is ignored, so at least one event always stays
                    // selected once the first page has pre-selected item 0.
                    if (eventModelList.get(i).isSelected()) {
                        //取消选择
                        if (selectedCount != 1) {
                            eventModelList.get(i).setSelected(false);
                        }
                    } else {
                        //选择
                        if (selectedCount == widgetModel.getWidgetBindRemindNum()) {
                            // Adding past the limit shows a toast and returns before
                            // notifyDataSetChanged and the preview rebuild. Example: limit 6 with
                            // 6 selected, tapping a seventh changes nothing on screen except the
                            // toast.
                            ToastUtils.show("最多选择" + widgetModel.getWidgetBindRemindNum() + "个");
                            return;
                        } else {
                            eventModelList.get(i).setSelected(true);
                        }
                    }
                }
                // Refreshes every row, because single choice may have cleared a flag on any row,
                // not only the tapped one.
                adapter.notifyDataSetChanged();

                //生成模拟真实的view
                List<EventModel> selectedList = new ArrayList<>();
                // Collects selected events in list order, not tap order. Example: tapping position
                // 4 and then position 1 gives a preview with position 1 first and position 4
                // second.
                for (int j = 0; j < eventModelList.size(); j++) {
                    if (eventModelList.get(j).isSelected()) {
                        selectedList.add(eventModelList.get(j));
                    }
                }
                // setUpSmallView reads index 0 without a size check. The rules above keep at least
                // one event selected, so the list passed here is not empty.
                setUpSmallView(selectedList);
            }
        });

        // First load; pageNo is still 0 here, so the success handler takes the page-0 branch,
        // which clears the list and pre-selects the first event.
        requestList();
    }

    private void requestAddUserBindWidget() {
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        // The user id comes from shared preferences under the same key that requestList uses, so
        // both requests identify the same user.
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");

        // Binds the selection to the widget that came in through the intent.
        paramAddEventBindModel.setWidgetId(widgetModel.getId());

        String remindIds = "";
        // Each selected id is added with a leading comma. Example: selected ids 5 and 9 build
        // ",5,9", and the code below trims that to "5,9".
        for (int i = 0; i < eventModelList.size(); i++) {
            if (eventModelList.get(i).isSelected()) {
                remindIds += "," + eventModelList.get(i).getId();
            }
        }
        // An empty string means nothing is selected. The request is not sent and the screen stays
        // open.
        if (TextUtils.isEmpty(remindIds)) {
            ToastUtils.show("请选择事件");
            return;
        } else if (remindIds.charAt(0) == ',') {
            // A non-empty result here always starts with a comma because every append adds one
            // first, so this drops only that first separator.
            remindIds = remindIds.substring(1);
        }

        paramAddEventBindModel.setRemindId(remindIds);

        // Results are delivered on the main thread through RxHelper, so the success handler may
        // touch views and finish the activity directly.
        RequestNet.getApiUrl().requestAddUserBindWidget(paramAddEventBindModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // On success it shows a toast, opens MyWidgetActivity with "index" 3 in
                        // the bundle, sets the update flag and then finishes this screen.
                        ToastUtils.show("保存成功");
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 3);
                        goAct(MyWidgetActivity.class, bundle);
                        // Stores a boolean under "SHARE_WIDGET_BIG_MANUAL_UPDATE"; code elsewhere
                        // that reads this key is what reacts to the new binding.
                        SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_BIG_MANUAL_UPDATE", true);//通知更新大的组件
                        finish();
                    }

                    // This handler does nothing further, so after a failed save the screen and its
                    // selection stay as they were and the user can tap save again.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }
                });
    }

    private void requestList() {
        ParamEventModel paramEventModel = new ParamEventModel();
        paramEventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramEventModel.setAppName("DCT");
        paramEventModel.setDeviceType("PHONE");
        paramEventModel.setDeviceModel("ANDROID");

        // Sends the current pageNo. The success handler advances it only when records were
        // received and applied.
        paramEventModel.setPage(pageNo);
        // Both limit and size are set to 10, so each page asks for ten events. The paging checks
        // below compare the list size against the server's total, not against this number.
        paramEventModel.setLimit(10);
        paramEventModel.setSize(10);

        paramEventModel.setRemindTypeId("");

        RequestNet.getApiUrl().requestEventListForWidget(paramEventModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<EventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> result) {
                        // Runs before the null check, so the load-more footer leaves its loading
                        // state and load-more stays enabled even when the response has no records.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A missing result or record list ends the handler with pageNo unchanged,
                        // so the next load-more asks for the same page.
                        if (result == null || result.getRecords() == null) {
                            return;
                        }

                        // Page 0 replaces the whole list, so a fresh first load drops any earlier
                        // rows and their selected flags.
                        if (pageNo == 0) {
                            eventModelList.clear();
                            eventModelList.addAll(result.getRecords());
                            if (!eventModelList.isEmpty()) {
                                // The first event is pre-selected on every page-0 load, in both
                                // single and multiple choice. The preview is drawn at once and the
                                // list passed to setUpSmallView starts non-empty.
                                eventModelList.get(0).setSelected(true);

                                //生成模拟真实的view
                                List<EventModel> selectedList = new ArrayList<>();
                                for (int j = 0; j < eventModelList.size(); j++) {
                                    if (eventModelList.get(j).isSelected()) {
                                        selectedList.add(eventModelList.get(j));
                                    }
                                }
                                setUpSmallView(selectedList);
                            }

                            adapter.notifyDataSetChanged();

                            // Exact equality ends paging after the first page. Example: total 7
                            // with 7 records ends here; total 23 with 10 records moves on to page
                            // 1.
                            if (result.getTotal() == eventModelList.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // Advances to the next page and switches the load-more module to
                                // loading so that page can be fetched.
                                pageNo += 1;
                                adapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Later pages are appended only while the list is short of the total.
                            // Example with total 23: page 1 brings the list from 10 to 20 and
                            // pageNo becomes 2; page 2 brings it to 23, pageNo becomes 3, and
                            // paging then ends.
                            if (eventModelList.size() < result.getTotal()) {
                                eventModelList.addAll(result.getRecords());
                                adapter.notifyDataSetChanged();
                                pageNo += 1;
                            }

                            // Paging is marked as ended once the list size reaches or passes
                            // the reported total.
                            if (eventModelList.size() >= result.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> response) {
                        // Marks load-more as failed without touching pageNo, so a retry requests
                        // the same page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    private void setUpSmallView(List<EventModel> eventModelSelectedList) {
        // Single-event layouts show only this first event. The list comes in list order, so it is
        // the selected event nearest the top of the list.
        EventModel selectEventModel = eventModelSelectedList.get(0);

        // Loads the widget background with the application context, center-cropped and with all
        // four corners rounded by 10dp. It reloads on every selection change even though the URL
        // depends only on the widget.
        Glide.with(MyApplication.getInstance())
                .load(widgetModel.getBackgroundUrl()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtils.dpToPx(this, 10), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);

        // All seven layout containers are hidden first, so only the one matching the widget type
        // ends up visible. A type not handled below leaves all of them hidden and shows only the
        // background.
        binding.flTen.setVisibility(View.GONE);
        binding.llTwenty.setVisibility(View.GONE);
        binding.llTwentyOne.setVisibility(View.GONE);
        binding.llTwentyThree.setVisibility(View.GONE);
        binding.flTwentyFour.setVisibility(View.GONE);
        binding.flThirtyOne.setVisibility(View.GONE);
        binding.flThirtyTwo.setVisibility(View.GONE);

        // Computed once from the first selected event and reused by every single-event layout
        // below.
        String timeText = StringUtils.getAimTime(selectEventModel);

        // Type 10: the title is the event's remind title followed by its keyword, the days go in
        // the number view, and the date comes from getAimTime.
        if (widgetModel.getWidgetType() == 10) {
            binding.flTen.setVisibility(View.VISIBLE);
            binding.tvTenTitle.setText(selectEventModel.getRemindTitle() + selectEventModel.getKeyword());
            binding.tvTenDays.setText(selectEventModel.getDays());
            binding.tvTenAimTime.setText(timeText);
            // Colors come from the widget's strings through Color.parseColor, which throws
            // IllegalArgumentException for text it cannot parse, so the server must send color
            // strings it accepts.
            binding.tvTenTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTenDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTenAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }

        // Type 20 fills the same four values as type 10 into its own container. The title, number
        // and date each get their own color, and the day label uses the number color.
        if (widgetModel.getWidgetType() == 20) {
            binding.llTwenty.setVisibility(View.VISIBLE);
            binding.tvTwentyTitle.setText(selectEventModel.getRemindTitle() + selectEventModel.getKeyword());
            binding.tvTwentyDays.setText(selectEventModel.getDays());
            binding.tvTwentyAimTime.setText(timeText);
            binding.tvTwentyTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }

        // Type 21 follows the same pattern as types 10 and 20 in its own container.
        if (widgetModel.getWidgetType() == 21) {
            binding.llTwentyOne.setVisibility(View.VISIBLE);
            binding.tvTwentyOneTitle.setText(selectEventModel.getRemindTitle() + selectEventModel.getKeyword());
            binding.tvTwentyOneDays.setText(selectEventModel.getDays());
            binding.tvTwentyOneAimTime.setText(timeText);
            binding.tvTwentyOneTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyOneDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyOneDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyOneAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }

        // Type 23 follows the same single-event pattern, again showing only the first selected
        // event.
        if (widgetModel.getWidgetType() == 23) {
            binding.llTwentyThree.setVisibility(View.VISIBLE);
            binding.tvTwentyThreeTitle.setText(selectEventModel.getRemindTitle() + selectEventModel.getKeyword());
            binding.tvTwentyThreeDays.setText(selectEventModel.getDays());
            binding.tvTwentyThreeAimTime.setText(timeText);
            binding.tvTwentyThreeTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyThreeDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyThreeDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyThreeAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }

        // Type 24 is the last single-event layout and uses the same title, number and date colors
        // as the others.
        if (widgetModel.getWidgetType() == 24) {
            binding.flTwentyFour.setVisibility(View.VISIBLE);
            binding.tvTwentyFourTitle.setText(selectEventModel.getRemindTitle() + selectEventModel.getKeyword());
            binding.tvTwentyFourDays.setText(selectEventModel.getDays());
            binding.tvTwentyFourAimTime.setText(timeText);
            binding.tvTwentyFourTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyFourDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyFourDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyFourAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }

        // Type 31 is a list layout with up to six rows, one per selected event, in list order.
        if (widgetModel.getWidgetType() == 31) {
            WidgetModel model = widgetModel;
            binding.flThirtyOne.setVisibility(View.VISIBLE);
            // The heading uses the title color and each row title uses the text color. The days
            // views in this layout get no color here, and the day labels use the date color.
            binding.tvTitleX.setTextColor(Color.parseColor(model.getTitleColor()));
            binding.tvOneTitleX.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvTwoTitleX.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvThreeTitleX.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvFourTitleX.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvFiveTitleX.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvSixTitleX.setTextColor(Color.parseColor(model.getTextColor()));

            binding.tvOneDayTipsX.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvTwoDayTipsX.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvThreeDayTipsX.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvFourDayTipsX.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvFiveDayTipsX.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvSixDayTipsX.setTextColor(Color.parseColor(model.getDateTextColor()));

            //一开始都不显示，后面让有数据的一条条显示
            binding.llOneX.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the row's space, so the card keeps its size when fewer rows are
            // filled.
            binding.llTwoX.setVisibility(View.INVISIBLE);
            binding.llThreeX.setVisibility(View.INVISIBLE);
            binding.llFourX.setVisibility(View.INVISIBLE);
            binding.llFiveX.setVisibility(View.INVISIBLE);
            binding.llSixX.setVisibility(View.INVISIBLE);

            //模拟赋值
            if (eventModelSelectedList.size() == 6) {
                // Six selected events: rows one to six are shown and filled. Rows are filled only
                // for list sizes one through six; each branch below handles one exact size.
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);
                binding.llFourX.setVisibility(View.VISIBLE);
                binding.llFiveX.setVisibility(View.VISIBLE);
                binding.llSixX.setVisibility(View.VISIBLE);

                // Row n takes the event at index n-1, so the row order follows the list order
                // built by the caller.
                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);
                EventModel model4 = eventModelSelectedList.get(3);
                EventModel model5 = eventModelSelectedList.get(4);
                EventModel model6 = eventModelSelectedList.get(5);

                binding.tvOneTitleX.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitleX.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitleX.setText(model3.getRemindTitle() + model3.getKeyword());
                binding.tvFourTitleX.setText(model4.getRemindTitle() + model4.getKeyword());
                binding.tvFiveTitleX.setText(model5.getRemindTitle() + model5.getKeyword());
                binding.tvSixTitleX.setText(model6.getRemindTitle() + model6.getKeyword());

                binding.tvOneDaysX.setText(model1.getDays());
                binding.tvTwoDaysX.setText(model2.getDays());
                binding.tvThreeDaysX.setText(model3.getDays());
                binding.tvFourDaysX.setText(model4.getDays());
                binding.tvFiveDaysX.setText(model5.getDays());
                binding.tvSixDaysX.setText(model6.getDays());
            }
            // Five events: rows one to five are shown. Row six stays invisible from the reset
            // above, and its old text is left in place but not seen.
            if (eventModelSelectedList.size() == 5) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);
                binding.llFourX.setVisibility(View.VISIBLE);
                binding.llFiveX.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);
                EventModel model4 = eventModelSelectedList.get(3);
                EventModel model5 = eventModelSelectedList.get(4);

                binding.tvOneTitleX.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitleX.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitleX.setText(model3.getRemindTitle() + model3.getKeyword());
                binding.tvFourTitleX.setText(model4.getRemindTitle() + model4.getKeyword());
                binding.tvFiveTitleX.setText(model5.getRemindTitle() + model5.getKeyword());

                binding.tvOneDaysX.setText(model1.getDays());
                binding.tvTwoDaysX.setText(model2.getDays());
                binding.tvThreeDaysX.setText(model3.getDays());
                binding.tvFourDaysX.setText(model4.getDays());
                binding.tvFiveDaysX.setText(model5.getDays());
            }
            // Four events: rows one to four are shown and filled; rows five and six stay
            // invisible.
            if (eventModelSelectedList.size() == 4) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);
                binding.llFourX.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);
                EventModel model4 = eventModelSelectedList.get(3);

                binding.tvOneTitleX.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitleX.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitleX.setText(model3.getRemindTitle() + model3.getKeyword());
                binding.tvFourTitleX.setText(model4.getRemindTitle() + model4.getKeyword());

                binding.tvOneDaysX.setText(model1.getDays());
                binding.tvTwoDaysX.setText(model2.getDays());
                binding.tvThreeDaysX.setText(model3.getDays());
                binding.tvFourDaysX.setText(model4.getDays());
            }
            // Three events fill rows one to three the same way.
            if (eventModelSelectedList.size() == 3) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);
                binding.llThreeX.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);

                binding.tvOneTitleX.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitleX.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitleX.setText(model3.getRemindTitle() + model3.getKeyword());

                binding.tvOneDaysX.setText(model1.getDays());
                binding.tvTwoDaysX.setText(model2.getDays());
                binding.tvThreeDaysX.setText(model3.getDays());
            }
            // Two events fill rows one and two.
            if (eventModelSelectedList.size() == 2) {
                binding.llOneX.setVisibility(View.VISIBLE);
                binding.llTwoX.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);

                binding.tvOneTitleX.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitleX.setText(model2.getRemindTitle() + model2.getKeyword());

                binding.tvOneDaysX.setText(model1.getDays());
                binding.tvTwoDaysX.setText(model2.getDays());
            }

            // One event fills only row one. This is also what a single-choice widget of this type
            // shows.
            if (eventModelSelectedList.size() == 1) {
                binding.llOneX.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);

                binding.tvOneTitleX.setText(model1.getRemindTitle() + model1.getKeyword());

                binding.tvOneDaysX.setText(model1.getDays());
            }

        }

        // Type 32 is the second six-row list layout. Unlike type 31, it colors the days with the
        // number color and gives each days view a background that depends on the keyword.
        if (widgetModel.getWidgetType() == 32) {
            WidgetModel model = widgetModel;
            binding.flThirtyTwo.setVisibility(View.VISIBLE);
            binding.tvTitle.setTextColor(Color.parseColor(model.getTitleColor()));
            binding.tvOneTitle.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvTwoTitle.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvThreeTitle.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvFourTitle.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvFiveTitle.setTextColor(Color.parseColor(model.getTextColor()));
            binding.tvSixTitle.setTextColor(Color.parseColor(model.getTextColor()));

            // The days views get the number color here, which type 31 does not set.
            binding.tvOneDays.setTextColor(Color.parseColor(model.getNumTextColor()));
            binding.tvTwoDays.setTextColor(Color.parseColor(model.getNumTextColor()));
            binding.tvThreeDays.setTextColor(Color.parseColor(model.getNumTextColor()));
            binding.tvFourDays.setTextColor(Color.parseColor(model.getNumTextColor()));
            binding.tvFiveDays.setTextColor(Color.parseColor(model.getNumTextColor()));
            binding.tvSixDays.setTextColor(Color.parseColor(model.getNumTextColor()));

            binding.tvOneDayTips.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvTwoDayTips.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvThreeDayTips.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvFourDayTips.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvFiveDayTips.setTextColor(Color.parseColor(model.getDateTextColor()));
            binding.tvSixDayTips.setTextColor(Color.parseColor(model.getDateTextColor()));

            //一开始都不显示，后面让有数据的一条条显示
            binding.llOne.setVisibility(View.INVISIBLE);
            // Rows are reset to INVISIBLE on each call, so a row shown for an earlier, larger
            // selection is hidden again when the selection shrinks.
            binding.llTwo.setVisibility(View.INVISIBLE);
            binding.llThree.setVisibility(View.INVISIBLE);
            binding.llFour.setVisibility(View.INVISIBLE);
            binding.llFive.setVisibility(View.INVISIBLE);
            binding.llSix.setVisibility(View.INVISIBLE);

            //模拟赋值
            if (eventModelSelectedList.size() == 6) {
                // Six events: every row is shown and filled, and each days view gets its
                // background below.
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);
                binding.llSix.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);
                EventModel model4 = eventModelSelectedList.get(3);
                EventModel model5 = eventModelSelectedList.get(4);
                EventModel model6 = eventModelSelectedList.get(5);

                binding.tvOneTitle.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitle.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitle.setText(model3.getRemindTitle() + model3.getKeyword());
                binding.tvFourTitle.setText(model4.getRemindTitle() + model4.getKeyword());
                binding.tvFiveTitle.setText(model5.getRemindTitle() + model5.getKeyword());
                binding.tvSixTitle.setText(model6.getRemindTitle() + model6.getKeyword());

                binding.tvOneDays.setText(model1.getDays());
                binding.tvTwoDays.setText(model2.getDays());
                binding.tvThreeDays.setText(model3.getDays());
                binding.tvFourDays.setText(model4.getDays());
                binding.tvFiveDays.setText(model5.getDays());
                binding.tvSixDays.setText(model6.getDays());

                // A keyword equal to "已经" gives the orange background; any other keyword gives the
                // blue one. getKeyword() is called without a null check, so every selected event
                // needs a keyword.
                if (model1.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model2.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model3.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model4.getKeyword().equals("已经")) {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model5.getKeyword().equals("已经")) {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model6.getKeyword().equals("已经")) {
                    binding.tvSixDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvSixDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // Five events: rows one to five get a title, days and the keyword-based background;
            // row six stays invisible.
            if (eventModelSelectedList.size() == 5) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);
                EventModel model4 = eventModelSelectedList.get(3);
                EventModel model5 = eventModelSelectedList.get(4);

                binding.tvOneTitle.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitle.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitle.setText(model3.getRemindTitle() + model3.getKeyword());
                binding.tvFourTitle.setText(model4.getRemindTitle() + model4.getKeyword());
                binding.tvFiveTitle.setText(model5.getRemindTitle() + model5.getKeyword());

                binding.tvOneDays.setText(model1.getDays());
                binding.tvTwoDays.setText(model2.getDays());
                binding.tvThreeDays.setText(model3.getDays());
                binding.tvFourDays.setText(model4.getDays());
                binding.tvFiveDays.setText(model5.getDays());

                if (model1.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model2.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model3.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model4.getKeyword().equals("已经")) {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model5.getKeyword().equals("已经")) {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFiveDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // Four events: rows one to four, each with the orange or blue background from its
            // keyword.
            if (eventModelSelectedList.size() == 4) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);
                EventModel model4 = eventModelSelectedList.get(3);

                binding.tvOneTitle.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitle.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitle.setText(model3.getRemindTitle() + model3.getKeyword());
                binding.tvFourTitle.setText(model4.getRemindTitle() + model4.getKeyword());

                binding.tvOneDays.setText(model1.getDays());
                binding.tvTwoDays.setText(model2.getDays());
                binding.tvThreeDays.setText(model3.getDays());
                binding.tvFourDays.setText(model4.getDays());

                if (model1.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model2.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model3.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model4.getKeyword().equals("已经")) {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvFourDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // Three events fill rows one to three with the same title, days and background rule.
            if (eventModelSelectedList.size() == 3) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);
                EventModel model3 = eventModelSelectedList.get(2);

                binding.tvOneTitle.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitle.setText(model2.getRemindTitle() + model2.getKeyword());
                binding.tvThreeTitle.setText(model3.getRemindTitle() + model3.getKeyword());

                binding.tvOneDays.setText(model1.getDays());
                binding.tvTwoDays.setText(model2.getDays());
                binding.tvThreeDays.setText(model3.getDays());

                if (model1.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model2.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model3.getKeyword().equals("已经")) {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvThreeDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
            // Two events fill rows one and two.
            if (eventModelSelectedList.size() == 2) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);
                EventModel model2 = eventModelSelectedList.get(1);

                binding.tvOneTitle.setText(model1.getRemindTitle() + model1.getKeyword());
                binding.tvTwoTitle.setText(model2.getRemindTitle() + model2.getKeyword());

                binding.tvOneDays.setText(model1.getDays());
                binding.tvTwoDays.setText(model2.getDays());

                if (model1.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
                if (model2.getKeyword().equals("已经")) {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvTwoDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }

            // One event fills row one only, with its days background chosen by the same "已经"
            // check.
            if (eventModelSelectedList.size() == 1) {
                binding.llOne.setVisibility(View.VISIBLE);

                EventModel model1 = eventModelSelectedList.get(0);

                binding.tvOneTitle.setText(model1.getRemindTitle() + model1.getKeyword());

                binding.tvOneDays.setText(model1.getDays());

                if (model1.getKeyword().equals("已经")) {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_orange_two);
                } else {
                    binding.tvOneDays.setBackgroundResource(R.drawable.shape_blue_two);
                }
            }
        }
    }
}
