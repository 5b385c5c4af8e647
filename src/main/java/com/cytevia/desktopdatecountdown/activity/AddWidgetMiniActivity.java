/*
 * Lets the user pick which events a mini widget shows, preview the widget and save the binding to
 * the server. onCreate reads the WidgetModel passed under the "data" extra, whose bind count
 * chooses between single choice and capped multi choice, then initView wires the list and starts
 * the first page request. requestList pages the user's events into eventModelList, which the
 * adapter also displays, and setUpSmallView redraws the preview for the picked or auto-selected
 * event. Save sends the selected ids as one comma-separated string and, on success, opens
 * MyWidgetActivity, flags the mini widget for a manual refresh and closes this screen.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.Constants;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.AddWidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetMiniBinding;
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

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 添加迷你组件
 */
public class AddWidgetMiniActivity extends BaseActivity {

    private ActivityAddWidgetMiniBinding binding;

    /**
     * Zero-based index of the next page to fetch; it only moves forward after a successful
     * response that added records, so a failed request retries the same page.
     */
    private int pageNo = 0;

    private WidgetModel widgetModel;

    private AddWidgetAdapter adapter;

    /**
     * Shared with the adapter as its backing list, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would detach it from what is shown.
     */
    private List<EventModel> eventModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetMiniBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        Bundle bundle = getIntent().getExtras();
        widgetModel = (WidgetModel) bundle.getSerializable("data");
        setCommonTitle(binding.commonTitle, "迷你组件");
        // A bind count of 1 means single choice; any other value is shown as the maximum, e.g. 3
        // gives the tip ending 最多3个.
        if (widgetModel.getWidgetBindRemindNum() == 1) {
            binding.tvTitleTips.setText("请选择您的事件");
        } else {
            binding.tvTitleTips.setText("请选择多个事件（最多" + widgetModel.getWidgetBindRemindNum() + "个）");
        }
        initView();
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAddUserBindWidget();
            }
        });
    }

    private void initView() {
        eventModelList = new ArrayList<>();
        adapter = new AddWidgetAdapter(R.layout.item_add_widget, eventModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The load-more module calls this when the list is scrolled to its end, and also after
        // loadMoreToLoading in requestList, fetching page pageNo.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview is redrawn for the tapped event before the selection rules run, so
                // it also changes when the cap below rejects the tap.
                setUpSmallView(eventModelList.get(position));
                // Single choice: clear every flag and set only the tapped one, so tapping the
                // selected event keeps it selected.
                if (widgetModel.getWidgetBindRemindNum() == 1) {
                    for (int i = 0; i < eventModelList.size(); i++) {
                        eventModelList.get(i).setSelected(false);
                    }
                    eventModelList.get(position).setSelected(true);
                } else {
                    // Multi choice: count current selections first so the cap can be checked; with
                    // a cap of 3 and three selected, tapping a fourth shows a toast and leaves the
                    // list unchanged, while tapping a selected one deselects it.
                    int selectedCount = 0;
                    for (int i = 0; i < eventModelList.size(); i++) {
                        if (eventModelList.get(i).isSelected()) {
                            selectedCount++;
                        }
                    }
                    if (eventModelList.get(position).isSelected()) {
                        eventModelList.get(position).setSelected(false);
                    } else {
                        if (selectedCount == widgetModel.getWidgetBindRemindNum()) {
                            ToastUtils.show("最多选择" + widgetModel.getWidgetBindRemindNum() + "个");
                            return;
                        }
                        eventModelList.get(position).setSelected(true);
                    }

                }
                adapter.notifyDataSetChanged();
            }
        });
        requestList();
    }

    private void requestAddUserBindWidget() {
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP(Constants.SHARE_PREFERENCE_USER_ID));
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");
        paramAddEventBindModel.setWidgetId(widgetModel.getId());
        // Builds the ids with a leading comma, e.g. selected ids 5 and 9 give ",5,9"; an empty
        // result means nothing is selected and no request is sent.
        String ids = "";
        for (int i = 0; i < eventModelList.size(); i++) {
            if (eventModelList.get(i).isSelected()) {
                ids = ids + "," + eventModelList.get(i).getId();
            }
        }
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.show("请选择事件");
            return;
        }
        // Drops the leading comma so the server receives "5,9".
        if (ids.charAt(0) == ',') {
            paramAddEventBindModel.setRemindId(ids.substring(1));
        } else {
            paramAddEventBindModel.setRemindId(ids);
        }
        RequestNet.getApiUrl().requestAddUserBindWidget(paramAddEventBindModel).compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show("保存成功");
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        // Opens MyWidgetActivity with index 0, then sets the mini-widget
                        // manual-update flag before finish closes this screen.
                        goAct(MyWidgetActivity.class, bundle);
                        //设置主动刷新widget
                        SharePreferencesUtils.getInstance().putBoolean(Constants.SHARE_WIDGET_MINI_MANUAL_UPDATE, true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }

                });
    }

    private void requestList() {
        ParamEventModel paramEventModel = new ParamEventModel();
        paramEventModel.setUuid(SharePreferencesUtils.getInstance().getSP(Constants.SHARE_PREFERENCE_USER_ID));
        paramEventModel.setAppName("DCT");
        paramEventModel.setDeviceType("PHONE");
        paramEventModel.setDeviceModel("ANDROID");
        paramEventModel.setPage(pageNo);
        paramEventModel.setLimit(Constants.NET_PARAM_PAGE_SIZE);
        paramEventModel.setSize(Constants.NET_PARAM_PAGE_SIZE);
        paramEventModel.setRemindTypeId("");
        RequestNet.getApiUrl().requestEventListForWidget(paramEventModel).compose(RxHelper.<DataListModel<EventModel>>observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<EventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> data) {
                        // Ends the loading state and re-enables load more before the data is
                        // checked, so a null body or null records ends the request with nothing
                        // added and pageNo unchanged.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (data != null && data.getRecords() != null) {
                            // The first page replaces the list and auto-selects its first event,
                            // which also counts toward the multi-choice cap.
                            if (pageNo == 0) {
                                eventModelList.clear();
                                eventModelList.addAll(data.getRecords());
                                if (!eventModelList.isEmpty()) {
                                    eventModelList.get(0).setSelected(true);
                                    setUpSmallView(eventModelList.get(0));
                                }
                                adapter.notifyDataSetChanged();
                                // With a total of 23 and pages of 10: page 0 gives 10 items, so
                                // pageNo becomes 1 and loadMoreToLoading fetches page 1 at once;
                                // later pages append until the list holds 20, then 23, when
                                // loadMoreEnd stops paging.
                                if (data.getTotal() == eventModelList.size()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    pageNo++;
                                    //触发加载下一页
                                    adapter.getLoadMoreModule().loadMoreToLoading();
                                }
                            } else {
                                // The size check keeps a late response from appending once the
                                // total is reached; pageNo advances only when records were added.
                                if (eventModelList.size() < data.getTotal()) {
                                    eventModelList.addAll(data.getRecords());
                                    adapter.notifyDataSetChanged();
                                    pageNo++;
                                }
                                //数据已显示完毕
                                if (eventModelList.size() >= data.getTotal()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> response) {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                });
    }

    private void setUpSmallView(EventModel eventModel) {
        // Loads the widget background with a center crop and 18 dp rounded corners on every side,
        // using the application context rather than this screen.
        Glide.with(MyApplication.getInstance())
                .load(widgetModel.getBackgroundUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtils.dpToPx(AddWidgetMiniActivity.this, 18.0F), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);
        // Only widget type 10 has a preview layout here; for other types only the background
        // changes.
        if (widgetModel.getWidgetType() == 10) {
            binding.flTen.setVisibility(View.VISIBLE);
            binding.tvTenTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTenDays.setText(eventModel.getDays());
            // Both colors go through Color.parseColor, which throws IllegalArgumentException for a
            // string it cannot parse, so the widget colors must be in a form such as #RRGGBB.
            binding.tvTenTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
        }
    }
}
