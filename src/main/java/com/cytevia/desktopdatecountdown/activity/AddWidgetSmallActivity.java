/*
 * Lets the user pick which countdown events to bind to a small home-screen widget, and previews
 * the selected event in the widget's style before saving. onCreate reads the WidgetModel from the
 * launching intent, and its bind limit decides between single and multiple selection. initView
 * wires a paged list backed by eventModelList, which the adapter shares, and requestList fills it
 * page by page from the server. Tapping a row updates selection flags on that shared list and
 * redraws the preview through setUpSmallView. Saving joins the selected event ids, posts them with
 * the widget id, then opens MyWidgetActivity and closes this screen.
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
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetSmallBinding;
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

public class AddWidgetSmallActivity extends BaseActivity {

    private ActivityAddWidgetSmallBinding binding;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and
     * notifyDataSetChanged then refreshes the rows; assigning a new list here would detach it from
     * the adapter.
     */
    private List<EventModel> eventModelList;
    private AddWidgetAdapter adapter;
    /**
     * Zero-based page index for the next requestList call; it only advances after a page has been
     * merged, so a failed load asks for the same page again.
     */
    private int pageNo = 0;
    /**
     * Widget being configured; its bind limit, type code, background URL and colour strings drive
     * both the selection rules and the preview.
     */
    private WidgetModel widgetModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetSmallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        // Requires the intent to carry extras holding a WidgetModel under "data"; without extras
        // getExtras() returns null and this line throws.
        widgetModel = (WidgetModel) getIntent().getExtras().getSerializable("data");
        setCommonTitle(binding.commonTitle, "小组件");
        // A limit of 1 means single choice, and any other value means multiple choice up to that
        // count; the click handler repeats the same test.
        if (widgetModel.getWidgetBindRemindNum() == 1) {
            binding.tvTitleTips.setText("请选择您的事件");
        } else {
            binding.tvTitleTips.setText("请选择多个事件（最多" + widgetModel.getWidgetBindRemindNum() + "个）");
        }
        initView();
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAddUserBindWidget();
            }
        });
    }

    private void initView() {
        eventModelList = new ArrayList<>();
        adapter = new AddWidgetAdapter(R.layout.item_add_widget, eventModelList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Further pages are fetched through the adapter's load-more module, and requestList moves
        // it between the complete, loading, end and fail states.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The preview follows the tapped row before the selection rules below are applied.
                setUpSmallView(eventModelList.get(position));
                if (widgetModel.getWidgetBindRemindNum() == 1) {
                    // Single choice: every flag is cleared and only the tapped row is marked, so
                    // exactly one event stays selected.
                    for (int i = 0; i < eventModelList.size(); i++) {
                        eventModelList.get(i).setSelected(false);
                    }
                    eventModelList.get(position).setSelected(true);
                } else {
                    // Multiple choice: the current selections are counted first so the limit can
                    // be checked before another is added.
                    int selectedIndex = 0;
                    for (int i = 0; i < eventModelList.size(); i++) {
                        if (eventModelList.get(i).isSelected()) {
                            selectedIndex++;
                        }
                    }
                    if (eventModelList.get(position).isSelected()) {
                        eventModelList.get(position).setSelected(false);
                    } else {
                        // Deselecting is always allowed, but selecting is refused once the count
                        // reaches the limit; with a limit of 3 and three rows selected, a fourth
                        // tap shows the toast and returns without refreshing the list.
                        if (selectedIndex == widgetModel.getWidgetBindRemindNum()) {
                            ToastUtils.show("最多选择" + widgetModel.getWidgetBindRemindNum() + "个");
                            return;
                        }
                        eventModelList.get(position).setSelected(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Loads page 0 straight away, which also preselects and previews the first event.
        requestList();
    }


    private void requestAddUserBindWidget() {
        ParamAddEventBindModel requestModel = new ParamAddEventBindModel();
        // uuid is the stored user id, with the same fixed app and device fields that requestList
        // sends.
        requestModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        requestModel.setAppName("DCT");
        requestModel.setDeviceType("PHONE");
        requestModel.setDeviceModel("ANDROID");

        requestModel.setWidgetId(widgetModel.getId());
        String remindId = "";
        // Each selected id is appended with a leading comma, so ids 3 and 7 give ",3,7", which the
        // check below trims to "3,7". With nothing selected the string stays empty and saving
        // stops with a toast.
        StringBuilder remindIdBuilder = new StringBuilder(remindId);
        for (int i = 0; i < eventModelList.size(); i++) {
            if (eventModelList.get(i).isSelected()) {
                remindIdBuilder.append("," + eventModelList.get(i).getId());
            }
        }
        remindId = remindIdBuilder.toString();
        if (TextUtils.isEmpty(remindId)) {
            ToastUtils.show("请选择事件");
            return;
        }
        if (remindId.charAt(0) == ',') {
            remindId = remindId.substring(1);
        }
        requestModel.setRemindId(remindId);
        RequestNet.getApiUrl().requestAddUserBindWidget(requestModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {

                    @Override
                    public void onSuccess(Object model) {
                        ToastUtils.show("保存成功");
                        Bundle bundle = new Bundle();
                        // Passes index 1 in the extras for MyWidgetActivity to read.
                        bundle.putInt("index", 1);
                        goAct(MyWidgetActivity.class, bundle);
                        SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", true);
                        finish();
                    }

                    // Nothing is done on failure; the selection is kept, so save can be pressed
                    // again.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> model) {
                    }
                });
    }

    private void requestList() {
        ParamEventModel requestModel = new ParamEventModel();
        requestModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        requestModel.setAppName("DCT");
        requestModel.setDeviceType("PHONE");
        requestModel.setDeviceModel("ANDROID");
        // Asks for ten records per page at the current pageNo, with an empty remind type filter.
        requestModel.setPage(pageNo);
        requestModel.setLimit(10);
        requestModel.setSize(10);
        requestModel.setRemindTypeId("");
        RequestNet.getApiUrl().requestEventListForWidget(requestModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<EventModel>>
                        (this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> model) {
                        // Load-more is reset and re-enabled before the null check, so a null
                        // response still leaves the list able to load again.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (model == null || model.getRecords() == null) {
                            return;
                        }
                        // The first page replaces the list contents instead of appending to them.
                        if (pageNo == 0) {
                            eventModelList.clear();
                            eventModelList.addAll(model.getRecords());
                            // Preselect the first event and preview it
                            if (!eventModelList.isEmpty()) {
                                eventModelList.get(0).setSelected(true);
                                setUpSmallView(eventModelList.get(0));
                            }
                            adapter.notifyDataSetChanged();
                            // When page 0 already holds every record, load-more ends; otherwise
                            // pageNo moves to 1 and loadMoreToLoading triggers the next request.
                            if (model.getTotal() == eventModelList.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                pageNo++;
                                adapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Later pages are appended only while the list is short of the total
                            // and the page has records. With a total of 25: page 0 gives 10, page
                            // 1 brings the list to 20 and pageNo to 2, and page 2 adds 5 to reach
                            // 25, which ends load-more.
                            if (eventModelList.size() < model.getTotal() && !model.getRecords().isEmpty()) {
                                eventModelList.addAll(model.getRecords());
                                adapter.notifyDataSetChanged();
                                pageNo++;
                            }
                            // An empty page also ends loading, which stops further requests if the
                            // server's total is larger than the records it actually returns.
                            if (eventModelList.size() >= model.getTotal() || model.getRecords().isEmpty()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> model) {
                        // Marks load-more as failed without touching pageNo, so the adapter's
                        // retry requests the same page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Redraws the preview card for one event in the current widget's style; it runs after the
     * first page loads and on every row tap.
     */
    private void setUpSmallView(EventModel model) {
        // The background is centre-cropped, then rounded by 10dp on all corners, and is loaded
        // with the application context.
        Glide.with(MyApplication.getInstance()).load(widgetModel.getBackgroundUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(AddWidgetSmallActivity.this, 10), 0,
                                RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);
        // All five layout containers are hidden first so that only the one matching the widget
        // type is shown; a type other than 10, 20, 21, 23 or 24 leaves just the background
        // visible.
        binding.flTen.setVisibility(View.GONE);
        binding.llTwenty.setVisibility(View.GONE);
        binding.llTwentyOne.setVisibility(View.GONE);
        binding.llTwentyThree.setVisibility(View.GONE);
        binding.flTwentyFour.setVisibility(View.GONE);
        // The date text is computed once and shared by whichever layout is shown.
        String aimTime = StringUtils.getAimTimeNoWeek(model);
        if (widgetModel.getWidgetType() == 10) {
            binding.flTen.setVisibility(View.VISIBLE);
            // The title is the event's remind title followed by its keyword, and the large number
            // is the event's days text.
            binding.tvTenTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTenDays.setText(model.getDays());
            binding.tvTenAimTime.setText(aimTime);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // widget's text, number and date colours must be valid colour strings such as
            // "#RRGGBB".
            binding.tvTenTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTenDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTenAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
        if (widgetModel.getWidgetType() == 20) {
            binding.llTwenty.setVisibility(View.VISIBLE);
            binding.tvTwentyTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyDays.setText(model.getDays());
            binding.tvTwentyAimTime.setText(aimTime);
            binding.tvTwentyTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }

        if (widgetModel.getWidgetType() == 21) {
            binding.llTwentyOne.setVisibility(View.VISIBLE);
            binding.tvTwentyOneTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyOneDays.setText(model.getDays());
            binding.tvTwentyOneAimTime.setText(aimTime);
            binding.tvTwentyOneTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyOneDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyOneDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyOneAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
        if (widgetModel.getWidgetType() == 23) {
            binding.llTwentyThree.setVisibility(View.VISIBLE);
            binding.tvTwentyThreeTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyThreeDays.setText(model.getDays());
            binding.tvTwentyThreeAimTime.setText(aimTime);
            binding.tvTwentyThreeTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyThreeDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyThreeDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyThreeAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
        if (widgetModel.getWidgetType() == 24) {
            binding.flTwentyFour.setVisibility(View.VISIBLE);
            binding.tvTwentyFourTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyFourDays.setText(model.getDays());
            binding.tvTwentyFourAimTime.setText(aimTime);
            binding.tvTwentyFourTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyFourDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyFourDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyFourAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
    }
}
