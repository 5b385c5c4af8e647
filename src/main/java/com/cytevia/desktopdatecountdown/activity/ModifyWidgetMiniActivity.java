/*
 * Lets the user change which events a mini home-screen widget binding shows, then saves that
 * choice to the server. The binding arrives as a serializable intent extra and drives the title
 * tip, the selection cap and the preview's background and colours. requestList fills the shared
 * eventModelList page by page, with pageNo tracking the next page, and the adapter renders that
 * same list. Item taps update the selected flags on the loaded events. Save joins the selected ids
 * with commas, sends them with the binding id, and closes the screen on success.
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
import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.AddWidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetMiniBinding;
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
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ModifyWidgetMiniActivity extends BaseActivity {
    private ActivityAddWidgetMiniBinding binding;
    /**
     * The adapter gets this same list instance, so adding to it or changing selection flags and
     * then calling notify is how the rows update.
     */
    private List<EventModel> eventModelList;
    private AddWidgetAdapter adapter;
    private MyBindEventModel myBindEventModel;//传入的组件绑定实体
    /**
     * Zero-based page index sent to the server. It moves forward only after a page is added, and
     * page 0 replaces the list instead of appending to it.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetMiniBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        // Expects extras holding a MyBindEventModel under "data". Without them, getExtras or the
        // cast fails and the screen cannot open.
        myBindEventModel = (MyBindEventModel) getIntent().getExtras().getSerializable("data");
        // The first preview uses the binding's first remind, so getRemindLists must be non-empty
        // or get(0) throws.
        setUpSmallView(myBindEventModel.getRemindLists().get(0));
        setCommonTitle(binding.commonTitle, "迷你组件");
        // A cap of 1 means single choice, and any other value shows the cap in a multi-select
        // hint.
        if (myBindEventModel.getWidgetBindRemindNum() == 1) {
            binding.tvTitleTips.setText("请选择您的事件");
        } else {
            binding.tvTitleTips.setText("请选择多个事件（最多" + myBindEventModel.getWidgetBindRemindNum() + "个）");
        }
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
        // initView must run before requestList, because the network callback writes into
        // eventModelList and adapter.
        adapter = new AddWidgetAdapter(R.layout.item_add_widget, eventModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Each load-more callback asks for the page at the current pageNo.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview refreshes before the cap check below, so a tapped event is previewed
                // even when its selection is refused.
                setUpSmallView(eventModelList.get(position));
                // Single choice works like a radio button: every flag is cleared and then the
                // tapped item is set. Tapping the item that is already chosen keeps it chosen.
                if (myBindEventModel.getWidgetBindRemindNum() == 1) {
                    for (int i = 0; i < eventModelList.size(); i++) {
                        eventModelList.get(i).setSelected(false);
                    }
                    eventModelList.get(position).setSelected(true);
                } else {
                    // Only events loaded so far are counted. For example, with a cap of 3 and 3
                    // selected, tapping an unselected row shows the limit toast and returns
                    // without notifying, while tapping a selected row clears it.
                    int selectNumber = 0;
                    for (int i = 0; i < eventModelList.size(); i++) {
                        if (eventModelList.get(i).isSelected()) {
                            selectNumber++;
                        }
                    }
                    if (eventModelList.get(position).isSelected()) {
                        eventModelList.get(position).setSelected(false);
                    } else {
                        if (selectNumber == myBindEventModel.getWidgetBindRemindNum()) {
                            ToastUtils.show("最多选择" + myBindEventModel.getWidgetBindRemindNum() + "个");
                            return;
                        }
                        eventModelList.get(position).setSelected(true);
                    }
                }
                // The whole list is refreshed because a single-choice tap can change two rows at
                // once.
                adapter.notifyDataSetChanged();
            }
        });
        requestList();
    }

    /**
     * 修改组件绑定的事件
     */
    private void requestModifyUserBindWidget() {
        ParamAddEventBindModel paramModifyEventBindModel = new ParamAddEventBindModel();
        paramModifyEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramModifyEventBindModel.setAppName("DCT");
        paramModifyEventBindModel.setDeviceType("PHONE");//设备类型
        paramModifyEventBindModel.setDeviceModel("ANDROID");//设备型号
        paramModifyEventBindModel.setId(myBindEventModel.getId());
        paramModifyEventBindModel.setWidgetId(String.valueOf(myBindEventModel.getWidgetId()));
        // Each selected id is added with a leading comma, and the first comma is removed later.
        // For example, ids 7 and 12 give ",7,12" and then "7,12".
        String eventId = "";
        for (int i = 0; i < eventModelList.size(); i++) {
            if (eventModelList.get(i).isSelected()) {
                eventId += "," + eventModelList.get(i).getId();
            }
        }
        // With nothing selected the string stays empty, so the user is prompted and no request is
        // sent.
        if (TextUtils.isEmpty(eventId)) {
            ToastUtils.show("请选择事件");
            return;
        }
        if (eventId.charAt(0) == ',') {
            eventId = eventId.substring(1);
        }
        paramModifyEventBindModel.setRemindId(eventId);
        RequestNet.getApiUrl()
                .requestModifyUserBindWidget(paramModifyEventBindModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object response) {
                        // Only a successful save closes the screen. It also stores a true flag
                        // under SHARE_WIDGET_MINI_MANUAL_UPDATE in shared preferences.
                        ToastUtils.show("修改成功");
                        SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE", true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    /**
     * 事件列表
     */
    private void requestList() {
        ParamEventModel paramEventModel = new ParamEventModel();
        paramEventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramEventModel.setAppName("DCT");
        paramEventModel.setDeviceType("PHONE");//设备类型
        paramEventModel.setDeviceModel("ANDROID");//设备型号
        paramEventModel.setPage(pageNo);
        paramEventModel.setLimit(10);
        paramEventModel.setSize(10);
        paramEventModel.setRemindTypeId("");
        RequestNet.getApiUrl()
                .requestEventListForWidget(paramEventModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<EventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> response) {
                        // The load-more state is reset on every successful reply before deciding
                        // whether more pages remain.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (response != null && response.getRecords() != null) {
                            // The first page replaces the list. If the total equals the records
                            // received, for example 4 of 4, loading ends. Otherwise pageNo moves
                            // on and loadMoreToLoading asks for the next page right away.
                            if (pageNo == 0) {
                                eventModelList.clear();
                                eventModelList.addAll(response.getRecords());
                                adapter.notifyDataSetChanged();
                                if (response.getTotal() == eventModelList.size()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    pageNo++;
                                    adapter.getLoadMoreModule().loadMoreToLoading();
                                }
                            } else {
                                // Later pages are added only while fewer than total are held. With
                                // a total of 25: page 0 gives 10, page 1 gives 20, and page 2
                                // gives 25, which ends loading.
                                if (eventModelList.size() < response.getTotal()) {
                                    eventModelList.addAll(response.getRecords());
                                    adapter.notifyDataSetChanged();
                                    pageNo++;
                                }
                                // Loading ends once the loaded count reaches or passes the
                                // total.
                                if (eventModelList.size() >= response.getTotal()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> baseResponse) {
                        // pageNo is left unchanged on failure, so a retry asks for the same page
                        // again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * 用所选事件刷新迷你组件预览
     *
     * @param myBindEventModel 预览显示的事件
     */
    private void setUpSmallView(EventModel myBindEventModel) {
        // The parameter hides the field of the same name. this.myBindEventModel supplies the
        // background, widget type and colours, while the parameter supplies the title, keyword and
        // days.
        String backGroundPath = this.myBindEventModel.getBackgroundUrl();
        // The image is loaded with the application context, centre-cropped first and then given
        // 18dp rounded corners on every side.
        Glide.with(MyApplication.getInstance())
                .load(backGroundPath)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtils.dpToPx(ModifyWidgetMiniActivity.this, 18), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);
        // Only widget type 10 gets its text views filled and shown. Other types get just the
        // background image.
        if (this.myBindEventModel.getWidgetType() == 10) {
            binding.flTen.setVisibility(View.VISIBLE);
            binding.tvTenTitle.setText(myBindEventModel.getRemindTitle() + myBindEventModel.getKeyword());
            binding.tvTenDays.setText(myBindEventModel.getDays());
            // Color.parseColor throws IllegalArgumentException if the stored colour string cannot
            // be parsed.
            binding.tvTenTitle.setTextColor(Color.parseColor(this.myBindEventModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(this.myBindEventModel.getNumTextColor()));
        }
    }
}
