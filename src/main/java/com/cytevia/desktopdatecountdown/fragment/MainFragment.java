/*
 * Drives the home screen of a countdown app. It shows a greeting and a GMT+8 date header, a
 * pinned-event card, a horizontal strip of category tags and a paged, draggable list of events,
 * all filled from server requests. initView builds the views once, choosing plain or theme layouts
 * by whether a theme image path is stored, and wires the clicks. onResume then fetches the
 * categories, the pinned event and, for a logged-in user, the user info. Loading categories resets
 * the filter and reloads page 0, and tag clicks, pinning, deleting and drag re-sorting all go back
 * through requestList or requestTopEventDetail, which share pageNo, tempRemindTypeId,
 * eventModelList and eventModelTop.
 */
package com.cytevia.desktopdatecountdown.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.ClassifyActivity;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.ShareCountdownActivity;
import com.cytevia.desktopdatecountdown.activity.UseTutorialActivity;
import com.cytevia.desktopdatecountdown.activity.VipActivity;
import com.cytevia.desktopdatecountdown.activity.WidgetActivity;
import com.cytevia.desktopdatecountdown.adapter.HomeTagAdapter;
import com.cytevia.desktopdatecountdown.adapter.RecycleBinAdapter;
import com.cytevia.desktopdatecountdown.databinding.FragmentMainBinding;
import com.cytevia.desktopdatecountdown.model.ClassifyModel;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.SortEventModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class MainFragment extends BaseFragment {


    /**
     * Set in onCreateView before initView runs; every view access in this class, including those
     * in request callbacks, goes through it.
     */
    private FragmentMainBinding binding;

    /**
     * Used only by initView to build the date header, with its time zone forced to GMT+8.
     */
    private Calendar calendar;

    //分类
    private List<ClassifyModel> listTag;
    /**
     * Row layout is fixed once in initView by the theme preference; it shares the listTag object,
     * so the list is mutated in place and then notified.
     */
    private HomeTagAdapter adapterTag;
    /**
     * pageNo is the next page index requestList will send: reset to 0 before a fresh load and
     * advanced only after a page is applied and more rows remain. showNetworkNone counts offline
     * toasts in onResume so at most three are shown per fragment instance.
     */
    private int pageNo = 0,showNetworkNone = 0;
    /**
     * Category filter sent by requestList; null until categories load, then the cleared value set
     * by requestClassify or the id of the tapped tag.
     */
    private String tempRemindTypeId;

    //事件
    private List<EventModel> eventModelList;
    /**
     * Wraps the same eventModelList object, so every change edits that list and then calls
     * notifyDataSetChanged.
     */
    private RecycleBinAdapter adapter;

    /**
     * Null while requestTopEventDetail has found no pinned record. Both pinned-card click
     * handlers check it before opening the detail screen.
     */
    private EventModel eventModelTop;

    /**
     * The event picked up at drag start; its id and its sort value before the move are sent when
     * the drag ends.
     */
    private EventModel dragModel;

    /**
     * Snapshot of list position to remindSort, taken at drag start before any rows move, so drag
     * end can read the sort value that sat at the drop position.
     */
    private HashMap<Integer,Integer> sortMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentMainBinding.inflate(inflater, container, false);
        // Must follow the inflate, since initView reads binding for every view it configures.
        initView();

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A network state of -1 is treated as offline. When online, each resume refreshes the
        // categories (which in turn reloads the event list), the pinned card and, for a logged-in
        // user, the VIP banner.
        if(CommonUtils.getNetWorkState() != -1){
            requestClassify();
            //获取置顶活动
            requestTopEventDetail();
            if(isLogined()){
                requestUserInfo();
            }
        }else{
            // Caps the offline toast at three showings, e.g. the fourth offline resume is silent.
            if(showNetworkNone < 3){
                showNetworkNone++;
                ToastUtils.show("请检查你的网络连接");
            }
        }

    }

    /**
     * Sends the stored user id with the fixed app and device fields; the only result used is the
     * user type, which controls the VIP banner.
     */
    private void requestUserInfo(){

        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");


        RequestNet.getApiUrl().requestUserInfo(model)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<UserModel>(getContext(),false) {
                    @Override
                    public void onSuccess(UserModel model) {
                        // Any type other than 2 hides the banner with GONE, freeing its space. The
                        // banner is only ever hidden in this class, never made visible again.
                        if(model.getType() != 2){
                            binding.llVip.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> baseResponse) {

                    }
                });

    }

    private void initView(){
        calendar = Calendar.getInstance();
        //时区取东八区时区
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH is zero-based, so 1 is added, and both month and day are left-padded to
        // two digits, e.g. March 7 gives "03" and "07".
        String mMonth = String.valueOf(calendar.get(Calendar.MONTH)+1);
        if(mMonth.length() == 1){
            mMonth = "0"+mMonth;
        }
        String daily = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        if(daily.length() == 1){
            daily = "0"+daily;
        }

        // A second GMT+8 calendar supplies the hour for choosing the greeting.
        Calendar today = Calendar.getInstance();
        today.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int hour = today.get(Calendar.HOUR_OF_DAY);

        // Hour buckets: 5–11 morning, 12–13 noon, 14–17 afternoon, 18–22 evening, and 23 through 4
        // late night. For example, hour 13 gives the noon text and hour 4 falls to the else
        // branch.
        if (hour >= 5 && hour < 23) {
            if (hour < 12) {
                binding.tvHelloTips.setText("Hello，早上好！");
            } else if (hour < 14) {
                binding.tvHelloTips.setText("Hello，中午好！");
            } else if (hour < 18) {
                binding.tvHelloTips.setText("Hello，下午好！");
            } else {
                binding.tvHelloTips.setText("Hello，晚上好！");
            }
        }else{
            binding.tvHelloTips.setText("Hello，夜深了！");
        }

        binding.tvDate.setText("公历"+calendar.get(Calendar.YEAR)+"年"+mMonth+"月"+daily+"日");


        // flInfo is the plain-theme pinned card and llInfoX the theme variant; initView shows only
        // one of them. Both open the pinned event only when online and eventModelTop is loaded,
        // and either failing condition shows the network toast.
        binding.flInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonUtils.getNetWorkState() != -1 && eventModelTop != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",eventModelTop);
                    goAct(ShareCountdownActivity.class,bundle);
                }else{
                    ToastUtils.show("请检查您的网络");
                }
            }
        });
        binding.llInfoX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonUtils.getNetWorkState() != -1 && eventModelTop != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",eventModelTop);
                    goAct(ShareCountdownActivity.class,bundle);
                }else{
                    ToastUtils.show("请检查您的网络");
                }
            }
        });

        binding.ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(VipActivity.class);
            }
        });

        binding.ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(UseTutorialActivity.class);
            }
        });

        // Becoming VIP requires a login first; a logged-in user goes straight to the VIP screen.
        binding.ivToBeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isLogined()){
                    goAct(LoginActivity.class);
                }else {
                    goAct(VipActivity.class);
                }
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the banner's space in the layout, unlike the GONE used after the
                // user-info check.
                binding.llVip.setVisibility(View.INVISIBLE);
            }
        });

        binding.ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires login first. dismissOnTouchOutside(false) means only the popup's close
                // or save buttons dismiss it.
                if(!isLogined()){
                    goAct(LoginActivity.class);
                }else {
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .asCustom(new WechatCenterPopup(getContext()))
                            .show();
                }
            }
        });

        binding.ivWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(WidgetActivity.class);
            }
        });
        binding.ivClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(ClassifyActivity.class);
            }
        });
        binding.ivClassifyAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(ClassifyActivity.class);
            }
        });

        // An empty theme preference selects the default look: plain layouts, the plain pinned card
        // and a 30dp right padding on the tag row. Otherwise the stored value is read as an image
        // file path for the background, the transparent-style layouts are used and the pinned-card
        // texts turn white.
        listTag = new ArrayList<>();
        if(TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))){
            adapterTag = new HomeTagAdapter(R.layout.item_home_tag, listTag);
            binding.ivClassify.setVisibility(View.VISIBLE);
            binding.ivClassifyAlpha.setVisibility(View.GONE);
            binding.llRecyclerView.setPadding(0,0, CommonUtils.dpToPx(getContext(),30.0F),0);
            binding.flInfo.setVisibility(View.VISIBLE);
            binding.llInfoX.setVisibility(View.GONE);
        }else{
            binding.llRecyclerView.setPadding(0,0, 0,0);
            binding.ivThemeBg.setVisibility(View.VISIBLE);
            //设置为主题背景
            Glide.with(requireContext()).load(Uri.fromFile(new File(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME")))).into(binding.ivThemeBg);
            //隐藏默认背景
            binding.ivClassyThemeBg.setVisibility(View.GONE);
            //切换为主题样式的置顶卡片
            binding.flInfo.setVisibility(View.GONE);
            binding.llInfoX.setVisibility(View.VISIBLE);
            //修改字体颜色为白色
            binding.tvTitleX.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvAimTimeX.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvContentX.setTextColor(Color.parseColor("#FFFFFF"));
            binding.llRoundX.setBackgroundResource(R.mipmap.img_home_time_bg_alpha);
            adapterTag = new HomeTagAdapter(R.layout.item_home_tag_alpha, listTag);
            binding.ivClassify.setVisibility(View.GONE);
            binding.ivClassifyAlpha.setVisibility(View.VISIBLE);
        }
        // Tags scroll horizontally in a single row.
        binding.recyclerViewTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewTag.setAdapter(adapterTag);
        // Tag clicks keep exactly one tag selected, store its id as the filter and reset pageNo to
        // 0, so requestList replaces the list instead of appending to it.
        adapterTag.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for(int i=0;i<listTag.size();i++){
                    listTag.get(i).setSelected(false);
                }
                listTag.get(position).setSelected(true);
                adapterTag.notifyDataSetChanged();
                tempRemindTypeId = listTag.get(position).getId();
                pageNo = 0;
                requestList();
            }
        });

        eventModelList = new ArrayList<>();
        // The same theme test as above picks the event row layout, so the tag strip and the list
        // always use matching styles.
        if(TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))){
            adapter = new RecycleBinAdapter(R.layout.item_recycle_bin, eventModelList);
        }else{
            adapter = new RecycleBinAdapter(R.layout.item_recycle_bin_alpha, eventModelList);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Load-more requests the current pageNo, which the previous successful requestList already
        // advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        // Taps on the row content open the event detail when online. Any other child needs a
        // stored user id, otherwise the login screen opens; with one, tv_top pins the row and
        // tv_delete deletes it.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.content){
                    if(CommonUtils.getNetWorkState() != -1){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data",eventModelList.get(position));
                        goAct(ShareCountdownActivity.class,bundle);
                    }else{
                        ToastUtils.show("请检查您的网络");
                    }
                }else{
                    if(!TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))){
                        if(view.getId() == R.id.tv_top){
                            // The immediate notify only redraws the current rows; the pinned state
                            // shown comes from the reloads that requestTopEvent starts on success.
                            requestTopEvent(eventModelList.get(position).getId());
                            adapter.notifyDataSetChanged();
                        }
                        if(view.getId() == R.id.tv_delete){
                            requestDeleteEventFromHomePage(position);
                        }
                    }else {
                        goAct(LoginActivity.class);
                    }
                }
            }
        });
        // Long-press drag re-sorts the list (userRemind/editSort).
        onEvent();

    }

    /**
     * Turns on long-press dragging for the event list. Drag start snapshots the sort values, and
     * drag end sends one re-sort request and reloads the list from page 0.
     */
    private void onEvent(){
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.e( "drag start:"+pos);
                // Captured before the adapter moves any rows, so both the dragged event and the
                // sortMap snapshot reflect the original order.
                dragModel = eventModelList.get(pos);
                sortMap = new HashMap<>();
                int len = eventModelList.size();
                // Example: rows with sorts [5, 4, 3] give the map {0:5, 1:4, 2:3}.
                for(int i=0;i<len;i++){
                    EventModel model = eventModelList.get(i);
                    sortMap.put(i, model.getRemindSort());
                }
                LogUtils.e(dragModel.getRemindTitle());
                LogUtils.e(""+dragModel.getRemindSort());
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.e("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.e( "drag end:"+pos);
                if(!isLogined()){
                    goAct(LoginActivity.class);
                }else {
                    // The new sort is the value that sat at the drop position before the drag.
                    // Dragging row 0 (sort 5) to position 2 sends newSort 3 and oldSort 5; a
                    // position missing from the map falls back to 1.
                    Integer s = sortMap.get(pos);
                    if(s == null){
                        s =1;
                    }
                    SortEventModel model = new SortEventModel();
                    model.setAppName("DCT");
                    model.setDeviceType("PHONE");
                    model.setDeviceModel("ANDROID");
                    model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
                    model.setNewSort(s);
                    model.setOldSort(dragModel.getRemindSort());
                    model.setRemindId(dragModel.getId());
                    // On success the list is reloaded from page 0 so it shows the server's order.
                    // On failure nothing is reloaded and the dragged order stays on screen.
                    RequestNet.getApiUrl().requestUpdateEventSort(model)
                            .compose(RxHelper.observableIO2Main(getActivity()))
                            .subscribe(new MyObserver<Object>(getActivity(), false) {
                                @Override
                                public void onSuccess(Object o) {
                                    pageNo=0;
                                    requestList();
                                }

                                @Override
                                public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                                }
                            });
                }

            }
        };
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(onItemDragListener);

        //swipe towards start/end
        adapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
    }

    /**
     * An inner class, so the save handler can reach MainFragment.this.getActivity() for saving to
     * the gallery.
     */
    class WechatCenterPopup extends CenterPopupView {
        public WechatCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            // The QR image view is looked up once so the save handler can render it to a bitmap
            // later.
            ImageView ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Renders the QR view into a bitmap and saves it to the picture gallery. An
                    // empty returned path counts as failure and prompts the user to check image
                    // permissions; the popup closes in both cases.
                    String p = CommonUtils.saveBitmapAndPictureGallery(CommonUtils.createBitmapFromView(ivQrCode),MainFragment.this.getActivity());
                    if(TextUtils.isEmpty(p)){
                        ToastUtils.show("保存失败，请检查系统图片访问权限是否打开");
                    }else {
                        ToastUtils.show("保存成功");
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_follow_wechat;
        }
    }
    /**
     * The event id is captured when the request is sent, and the row with that id is removed
     * when the response arrives.
     */
    private void requestDeleteEventFromHomePage(int pos){
        String removedId = eventModelList.get(pos).getId();
        EventModel eventModel = new EventModel();
        eventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        eventModel.setAppName("DCT");
        eventModel.setDeviceType("PHONE");
        eventModel.setDeviceModel("ANDROID");
        eventModel.setRemindId(removedId);
        RequestNet.getApiUrl().requestDeleteEventFromHomePage(eventModel)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<Object>(getContext(),false) {
                    @Override
                    public void onSuccess(Object o) {
                        for(int i=0;i<eventModelList.size();i++){
                            // If another reload has already dropped the row, no id matches and
                            // nothing is removed, but the list is still notified.
                            if(TextUtils.equals(eventModelList.get(i).getId(), removedId)){
                                eventModelList.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The deleted event may have been the pinned one, so the pinned card is
                        // re-queried and cleared if nothing pinned remains.
                        requestTopEventDetail();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }


    /**
     * Asks the server to pin the given event. On success the pinned card is re-queried and the
     * list reloads from page 0 for the new order.
     */
    private void requestTopEvent(String id){
        EventModel eventModel = new EventModel();
        eventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        eventModel.setAppName("DCT");
        eventModel.setDeviceType("PHONE");
        eventModel.setDeviceModel("ANDROID");
        eventModel.setRemindId(id);
        RequestNet.getApiUrl().requestTopEvent(eventModel)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<Object>(getContext(),false) {
                    @Override
                    public void onSuccess(Object o) {
                        requestTopEventDetail();
                        pageNo=0;
                        requestList();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    /**
     * Fetches page 0 with limit and size 1 and isTop 1, and treats the first returned record as
     * the pinned event. Both card variants are filled so whichever one the theme shows is up to
     * date.
     */
    private void requestTopEventDetail(){
        EventModel eventModel = new EventModel();
        eventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        eventModel.setAppName("DCT");
        eventModel.setDeviceType("PHONE");
        eventModel.setDeviceModel("ANDROID");
        eventModel.setPage(0);
        eventModel.setLimit(1);
        eventModel.setSize(1);
        eventModel.setIsTop(1);
        RequestNet.getApiUrl().requestEventList(eventModel)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<DataListModel<EventModel>>(getContext(),false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> model) {
                        // An empty or missing result clears the card, so an unpinned or deleted
                        // event is no longer shown or opened from it.
                        if(model != null && model.getRecords() != null && model.getRecords().size() != 0){
                            EventModel m = model.getRecords().get(0);
                            eventModelTop = m;
                            String aimTime = m.getUserRemindDateNotifyWithWeek();
                            // The displayed title is the event title with its keyword appended
                            // directly, with no separator.
                            binding.tvTitle.setText(m.getRemindTitle()+m.getKeyword());
                            binding.tvTitleX.setText(m.getRemindTitle()+m.getKeyword());
                            binding.tvAimTime.setText(aimTime);
                            binding.tvAimTimeX.setText(aimTime);
                            // An empty content is written as "" so text from an earlier pinned
                            // event is not left behind.
                            if(!TextUtils.isEmpty(m.getRemindContent())) {
                                binding.tvContent.setText(m.getRemindContent());
                                binding.tvContentX.setText(m.getRemindContent());
                            }else {
                                binding.tvContent.setText("");
                                binding.tvContentX.setText("");
                            }
                            binding.tvDays.setText(m.getDays());
                            binding.tvDaysX.setText(m.getDays());
                        }else{
                            eventModelTop = null;
                            binding.tvTitle.setText("");
                            binding.tvTitleX.setText("");
                            binding.tvAimTime.setText("");
                            binding.tvAimTimeX.setText("");
                            binding.tvContent.setText("");
                            binding.tvContentX.setText("");
                            binding.tvDays.setText("");
                            binding.tvDaysX.setText("");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> baseResponse) {

                    }
                });
    }


    /**
     * Requests a page of 10 events for the current pageNo and category filter.
     */
    private void requestList(){
        EventModel eventModel = new EventModel();
        eventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        eventModel.setAppName("DCT");
        eventModel.setDeviceType("PHONE");
        eventModel.setDeviceModel("ANDROID");
        eventModel.setPage(pageNo);
        eventModel.setLimit(10);
        eventModel.setSize(10);
        eventModel.setRemindTypeId(tempRemindTypeId);
        // The page and filter are captured at send time and compared in onSuccess. If a tag tap or
        // a reset changes either while the request is in flight, the response is dropped. For
        // example, a page-1 response is discarded after a tag tap has reset pageNo to 0.
        final int requestPage = pageNo;
        final String requestTypeId = tempRemindTypeId;
        RequestNet.getApiUrl().requestEventList(eventModel)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<DataListModel<EventModel>>(getContext(),false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> model) {
                        if(requestPage != pageNo || !TextUtils.equals(requestTypeId, tempRemindTypeId)){
                            return;
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                        // Load-more is marked complete and re-enabled before the paging decision
                        // below, which may switch it to ended or loading.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if(model != null && model.getRecords() != null){
                            // Page 0 replaces the whole list. A total of 0 shows the empty view; a
                            // total equal to the rows received ends load-more; otherwise pageNo
                            // advances and load-more moves straight to loading, which fetches the
                            // next page.
                            if(pageNo == 0){
                                eventModelList.clear();
                                eventModelList.addAll(model.getRecords());
                                adapter.notifyDataSetChanged();
                                if(model.getTotal() == 0){
                                    adapter.setEmptyView(R.layout.item_empty_view_event);
                                }else{
                                    // Example: a total of 10 with 10 rows received ends paging; a
                                    // total of 25 with 10 rows received sets pageNo to 1.
                                    if(model.getTotal() == eventModelList.size()){
                                        adapter.getLoadMoreModule().loadMoreEnd();
                                    }else{
                                        pageNo++;
                                        adapter.getLoadMoreModule().loadMoreToLoading();
                                    }
                                }
                            }else{
                                // Later pages are appended only while fewer rows are held than the
                                // total. Example with a total of 25: page 1 brings the list to 20
                                // and pageNo to 2, and page 2 adds 5, reaching 25 and ending
                                // load-more below.
                                if(eventModelList.size() < model.getTotal()){
                                    eventModelList.addAll(model.getRecords());
                                    adapter.notifyDataSetChanged();
                                    pageNo++;
                                }
                                // Uses >= so paging also ends when the held rows already meet or
                                // exceed the total and nothing is appended.
                                if(eventModelList.size() >= model.getTotal()){
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> baseResponse) {
                        // A failed request puts load-more into its failed state and leaves pageNo
                        // unchanged.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Fetches up to 100 categories (size 100, isDefault 2); on success it rebuilds the tag strip
     * and restarts the event list.
     */
    private void requestClassify(){
        ClassifyModel classifyModel = new ClassifyModel();
        classifyModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        classifyModel.setAppName("DCT");
        classifyModel.setDeviceType("PHONE");
        classifyModel.setDeviceModel("ANDROID");
        classifyModel.setPage(0);
        classifyModel.setSize(100);
        classifyModel.setIsDefault(2);


        RequestNet.getApiUrl().requestClassify(classifyModel)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<List<ClassifyModel>>(getContext(),false) {
                    @Override
                    public void onSuccess(List<ClassifyModel> list) {
                        listTag.clear();
                        // A locally built, preselected "全部" tag with no id is always placed first,
                        // so the strip holds at least one tag after any successful load.
                        ClassifyModel classifyModel = new ClassifyModel();
                        classifyModel.setSelected(true);
                        classifyModel.setRemindTypeName("全部");
                        listTag.add(classifyModel);
                        listTag.addAll(list);
                        adapterTag.notifyDataSetChanged();
                        // Clears the filter and resets to page 0, so every category refresh also
                        // reloads the unfiltered list from the start.
                        tempRemindTypeId = "";
                        pageNo=0;
                        requestList();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ClassifyModel>> baseResponse) {

                    }
                });
    }

}
