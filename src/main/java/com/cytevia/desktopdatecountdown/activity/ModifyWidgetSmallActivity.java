/*
 * Lets the user change which events are bound to an existing small widget and previews the widget
 * while they choose. The bound-widget model arrives as the Serializable intent extra "data". It
 * supplies the widget type, colours, background, binding ids and the maximum number of events.
 * Events load page by page into the shared eventModelList, which the adapter displays and whose
 * selection flags the click listener toggles. Saving reads those flags, sends the joined ids,
 * raises a preference flag and closes the screen.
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
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.AddWidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetSmallBinding;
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
import com.cytevia.desktopdatecountdown.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

// 修改小组件Activity
public class ModifyWidgetSmallActivity extends BaseActivity{

    private ActivityAddWidgetSmallBinding binding;

    /**
     * Same list instance the adapter renders, so changing it and calling notifyDataSetChanged
     * updates the rows. Each event's selected flag is the only selection state, and saving reads
     * it from here.
     */
    private List<EventModel> eventModelList;
    private AddWidgetAdapter adapter;

    /**
     * Read once in onCreate, then read by the preview, the selection cap and the save request; the
     * code never replaces it after that.
     */
    private MyBindEventModel myBindEventModel;

    /**
     * Page index for the next list request. Page 0 replaces the list and later pages append to it;
     * it only advances after a successful load that still leaves records to fetch.
     */
    private int pageNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetSmallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        // Needs extras holding a MyBindEventModel under "data"; getExtras() returns null when the
        // intent has no extras, and this line would then throw.
        myBindEventModel = (MyBindEventModel) getIntent().getExtras().getSerializable("data");
        // Before the list loads, the preview shows the first event already bound, so
        // getRemindLists() must be non-empty here.
        setUpSmallView(myBindEventModel.getRemindLists().get(0));

        setCommonTitle(binding.commonTitle,"小组件");

        // A cap of 1 gives a single-choice prompt; any other value is shown in the prompt, e.g. 3
        // gives "最多3个".
        if(myBindEventModel.getWidgetBindRemindNum()==1){
            binding.tvTitleTips.setText("请选择您的事件");
        }else{
            binding.tvTitleTips.setText("请选择多个事件（最多"+myBindEventModel.getWidgetBindRemindNum() +"个）");
        }

        initView();




        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is checked inside the request method, which shows a toast and sends
                // nothing if no event is selected.
                requestModifyUserBindWidget();
            }
        });


    }

    private void initView() {
        eventModelList = new ArrayList<>();
        adapter = new AddWidgetAdapter(R.layout.item_add_widget,eventModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);

        // Each load-more callback asks for the page held in pageNo, which the success handler has
        // already advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview switches to the tapped event before the cap check, so it changes
                // even when the selection is refused below.
                setUpSmallView(eventModelList.get(position));

                // Single mode behaves like radio buttons: every flag is cleared and the tapped row
                // selected, so tapping the selected row keeps it selected.
                if(myBindEventModel.getWidgetBindRemindNum()==1){
                    for (int i=0;i<eventModelList.size();i++){
                        eventModelList.get(i).setSelected(false);
                    }
                    eventModelList.get(position).setSelected(true);
                }else {
                    // Multi mode counts the current selections before toggling. With a cap of 3
                    // and 3 selected, tapping a selected row deselects it, while tapping an
                    // unselected row shows a toast and returns without refreshing.
                    int selectNumber = 0;
                    for (int i=0;i<eventModelList.size();i++){
                        if(eventModelList.get(i).isSelected()){
                            selectNumber++;
                        }
                    }
                    if(eventModelList.get(position).isSelected()){
                        eventModelList.get(position).setSelected(false);
                    }else{
                        if(selectNumber==myBindEventModel.getWidgetBindRemindNum()){
                            ToastUtils.show("最多选择"+myBindEventModel.getWidgetBindRemindNum() +"个");
                            return;
                        }else {
                            eventModelList.get(position).setSelected(true);
                        }
                    }
                }
                // A full refresh is used because in single mode other rows' flags change as well.
                adapter.notifyDataSetChanged();

            }
        });


        // First request uses pageNo 0, so it fills the list from scratch.
        requestList();

    }

    /**
     * Builds the bind-modification request from the stored user id, this binding's id and widget
     * id, and the selected event ids. Only rows already loaded into the list can be sent as
     * selected.
     */
    private void requestModifyUserBindWidget() {
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");
        paramAddEventBindModel.setId(myBindEventModel.getId());
        paramAddEventBindModel.setWidgetId(myBindEventModel.getWidgetId()+"");
        // Each selected id is appended with a leading comma, e.g. ids 5 and 8 give ",5,8", which
        // the check below trims to "5,8".
        String remindIds = "";
        for (int i=0;i<eventModelList.size();i++){
            if(eventModelList.get(i).isSelected()){
                remindIds +=","+eventModelList.get(i).getId();
            }
        }
        // An empty string means nothing is selected, so the method stops here before any network
        // call.
        if(TextUtils.isEmpty(remindIds)){
            ToastUtils.show("请选择事件");
            return;
        }
        // When the string is non-empty it always starts with a comma, so this drops only that
        // first comma.
        if(remindIds.charAt(0)==','){
            remindIds = remindIds.substring(1);
        }
        paramAddEventBindModel.setRemindId(remindIds);
        RequestNet.getApiUrl().requestModifyUserBindWidget(paramAddEventBindModel)
                .compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<Object>(this,false) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show("修改成功");
                        // On success it stores a flag in preferences marking the small widget as
                        // changed by hand, then closes the screen.
                        SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE",true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    /**
     * Requests one page of events for widget binding, 10 per page, using the current pageNo and an
     * empty remind type.
     */
    private void requestList() {
        ParamEventModel paramEventModel = new ParamEventModel();
        paramEventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramEventModel.setAppName("DCT");
        paramEventModel.setDeviceType("PHONE");
        paramEventModel.setDeviceModel("ANDROID");
        paramEventModel.setPage(pageNo);
        paramEventModel.setLimit(10);
        paramEventModel.setSize(10);
        paramEventModel.setRemindTypeId("");
        RequestNet.getApiUrl().requestEventListForWidget(paramEventModel)
                .compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<DataListModel<EventModel>>(this,false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> eventModelDataListModel) {
                        // Every successful response first clears the loading state and re-enables
                        // load-more; the checks below can then end it.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // If the response or its records are null, nothing else changes and pageNo
                        // stays the same.
                        if (eventModelDataListModel != null && eventModelDataListModel.getRecords() != null) {
                            // Trace with total 25: page 0 gives 10 rows, 10 ≠ 25, so pageNo
                            // becomes 1. Page 1 appends to 20 and pageNo becomes 2. Page 2 appends
                            // to 25 and pageNo becomes 3, and 25 ≥ 25 ends loading.
                            if (pageNo == 0) {
                                eventModelList.clear();
                                eventModelList.addAll(eventModelDataListModel.getRecords());
                                adapter.notifyDataSetChanged();
                                // On the first page only exact equality ends loading. Otherwise
                                // loadMoreToLoading starts the next page request straight away.
                                if (eventModelDataListModel.getTotal() == eventModelList.size()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    pageNo++;
                                    adapter.getLoadMoreModule().loadMoreToLoading();
                                }
                            } else {
                                // Later pages append only while the list is still short of the
                                // total, so a response that comes after the total is reached is
                                // not added.
                                if (eventModelList.size() < eventModelDataListModel.getTotal()) {
                                    eventModelList.addAll(eventModelDataListModel.getRecords());
                                    adapter.notifyDataSetChanged();
                                    pageNo++;
                                }
                                // Loading ends once the size reaches or exceeds the total.
                                if (eventModelList.size() >= eventModelDataListModel.getTotal()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> baseResponse) {
                        // pageNo is not advanced on failure, so a retry asks for the same page
                        // again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });

    }


    /**
     * Draws the preview for the given event using the binding's background and colours. The
     * background is loaded through the application context with centre crop and 10dp corners on
     * every side.
     */
    private void setUpSmallView(EventModel eventModel){


        Glide.with(MyApplication.getInstance())
                .load(myBindEventModel.getBackgroundUrl())
                .apply(RequestOptions.bitmapTransform(
                        new MultiTransformation(
                                new CenterCrop(),
                                new RoundedCornersTransformation(CommonUtils.dpToPx(this,10),0, RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);

        // All five layouts are hidden first, then only the one matching widgetType is shown. Types
        // other than 10, 20, 21, 23 and 24 leave the preview with no layout showing.
        binding.flTen.setVisibility(View.GONE);
        binding.llTwenty.setVisibility(View.GONE);
        binding.llTwentyOne.setVisibility(View.GONE);
        binding.llTwentyThree.setVisibility(View.GONE);
        binding.flTwentyFour.setVisibility(View.GONE);

        // The target date text is built once and shared by whichever layout is shown.
        String aimTime = StringUtils.getAimTimeNoWeek(eventModel);

        // 10
        if(myBindEventModel.getWidgetType()==10){
            binding.flTen.setVisibility(View.VISIBLE);
            // The title is the remind title and the keyword joined with no separator.
            binding.tvTenTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
            binding.tvTenDays.setText(eventModel.getDays());
            binding.tvTenAimTime.setText(aimTime);

            // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
            // and the same holds for the other colour fields below.
            binding.tvTenTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTenDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTenAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // 20
        if(myBindEventModel.getWidgetType()==20){
            binding.llTwenty.setVisibility(View.VISIBLE);
            binding.tvTwentyTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
            binding.tvTwentyDays.setText(eventModel.getDays());
            binding.tvTwentyAimTime.setText(aimTime);

            binding.tvTwentyTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // 21
        if(myBindEventModel.getWidgetType()==21){
            binding.llTwentyOne.setVisibility(View.VISIBLE);
            binding.tvTwentyOneTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
            binding.tvTwentyOneDays.setText(eventModel.getDays());
            binding.tvTwentyOneAimTime.setText(aimTime);

            binding.tvTwentyOneTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyOneDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyOneDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyOneAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // 23
        if(myBindEventModel.getWidgetType()==23){
            binding.llTwentyThree.setVisibility(View.VISIBLE);
            binding.tvTwentyThreeTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
            binding.tvTwentyThreeDays.setText(eventModel.getDays());
            binding.tvTwentyThreeAimTime.setText(aimTime);

            binding.tvTwentyThreeTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyThreeDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyThreeDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyThreeAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
        // Type 24 fills its own title, days and date views in the same way as the types above.
        if(myBindEventModel.getWidgetType()==24){
            binding.flTwentyFour.setVisibility(View.VISIBLE);
            binding.tvTwentyFourTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
            binding.tvTwentyFourDays.setText(eventModel.getDays());
            binding.tvTwentyFourAimTime.setText(aimTime);

            binding.tvTwentyFourTitle.setTextColor(Color.parseColor(myBindEventModel.getTextColor()));
            binding.tvTwentyFourDays.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFourDayTips.setTextColor(Color.parseColor(myBindEventModel.getNumTextColor()));
            binding.tvTwentyFourAimTime.setTextColor(Color.parseColor(myBindEventModel.getDateTextColor()));
        }
    }

}
