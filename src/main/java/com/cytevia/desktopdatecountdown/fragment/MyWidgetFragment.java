/*
 * Shows the signed-in user's bound countdown widgets of one size in a vertical list and lets the
 * user open, delete or learn how to add each one. The size index is stored in the fragment
 * arguments and read in onCreateView; it then picks the row layout, the edit screen, the
 * widgetSize sent to the server and the refresh flag set after a delete. The list is reloaded from
 * the server on every resume, and the tutorial path is fetched once at creation. Each network call
 * posts its result to the main thread through RxHelper, and the handlers change the shared list
 * and then notify the adapter.
 */
package com.cytevia.desktopdatecountdown.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.ModifyWidgetBigActivity;
import com.cytevia.desktopdatecountdown.activity.ModifyWidgetMiddleActivity;
import com.cytevia.desktopdatecountdown.activity.ModifyWidgetMiniActivity;
import com.cytevia.desktopdatecountdown.activity.ModifyWidgetSmallActivity;
import com.cytevia.desktopdatecountdown.activity.WebViewActivity;
import com.cytevia.desktopdatecountdown.adapter.MyWidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.FragmentMyWidgetBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.MyBindEventModel;
import com.cytevia.desktopdatecountdown.model.ParamAddEventBindModel;
import com.cytevia.desktopdatecountdown.model.ParamVideoTeachModel;
import com.cytevia.desktopdatecountdown.model.WidgetTeachModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 我的主页 - 小组件
 *
 */
public class MyWidgetFragment extends BaseFragment {

    /**
     * Size index as read from the arguments: 0 small, 1 middle, 2 big, 3 mini. Every handler below
     * branches on it.
     */
    private int indexWidget;

    /**
     * Empty constructor the framework needs when it recreates the fragment; it sets no arguments,
     * so the caller must supply an "indexWidget" argument, or requireArguments in onCreateView
     * throws.
     */
    public MyWidgetFragment() {
    }

    /**
     * Puts the size index into the arguments Bundle instead of a field, so it is restored with the
     * fragment after recreation.
     */
    public MyWidgetFragment(int indexWidget) {
        Bundle args = new Bundle();
        args.putInt("indexWidget", indexWidget);
        setArguments(args);
    }

    private FragmentMyWidgetBinding binding;

    private MyWidgetAdapter adapter;
    /**
     * Backing list handed to the adapter; requestList and the delete callback change it in place
     * and then call notifyDataSetChanged.
     */
    private List<MyBindEventModel> list;

    /**
     * Page number sent with the list request; onResume resets it to 0 before each reload.
     */
    private int pageNo = 0;
    /**
     * Relative path of the widget tutorial page; it stays null until requestWidgetTeachH5
     * succeeds.
     */
    private String h5Url;
    private String videoUrl;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyWidgetBinding.inflate(inflater, container, false);
        // The index must be read before initView, because the layout and adapter choice there
        // depend on it.
        indexWidget = requireArguments().getInt("indexWidget");
        initView();
        // Fetches the tutorial path early, so the add-to-desk buttons can usually open it on the
        // first tap.
        requestWidgetTeachH5();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in a Modify*Activity show up when the user
        // comes back.
        pageNo = 0;
        requestList();
    }

    private void initView() {
        binding.tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 点击管理组件
                // The edit mode is kept only in the button label: the label's trimmed text decides
                // which way to toggle, so changing the label string would break the toggle.
                if (binding.tvOption.getText().toString().trim().equals("管理组件")) {
                    binding.tvOption.setText("完成");
                    adapter.setOption(true);
                } else {
                    binding.tvOption.setText("管理组件");
                    adapter.setOption(false);
                }
                // Every row is rebound so that each item picks up the adapter's new option state.
                adapter.notifyDataSetChanged();
            }
        });

        list = new ArrayList<>();
        // 按小组件尺寸选择条目布局
        if (indexWidget == 3) { // Mini
            adapter = new MyWidgetAdapter(R.layout.item_my_widget_mini, list);
        }
        if (indexWidget == 0) { // Small
            adapter = new MyWidgetAdapter(R.layout.item_my_widget_small, list);
        }
        if (indexWidget == 1) { // Middle
            adapter = new MyWidgetAdapter(R.layout.item_my_widget_middle, list);
        }
        if (indexWidget == 2) { // Big
            adapter = new MyWidgetAdapter(R.layout.item_my_widget_big, list);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                LogUtils.e(new Gson().toJson(list.get(position)));
                // The row model is passed as a Serializable extra, so MyBindEventModel must
                // implement Serializable or this cast throws.
                bundle.putSerializable("data", (Serializable) list.get(position));
                if (indexWidget == 3) { // Mini
                    goAct(ModifyWidgetMiniActivity.class, bundle);
                }

                if (indexWidget == 0) { // Small
                    goAct(ModifyWidgetSmallActivity.class, bundle);
                }

                if (indexWidget == 1) { // Middle
                    goAct(ModifyWidgetMiddleActivity.class, bundle);
                }

                if (indexWidget == 2) { // Big
                    goAct(ModifyWidgetBigActivity.class, bundle);
                }

            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both add-to-desk buttons behave the same. If the tutorial path has not loaded
                // yet, the tap only starts another fetch and opens nothing, so the user must tap
                // again once it arrives.
                if (view.getId() == R.id.tv_add_to_desk_x) {
                    if (TextUtils.isEmpty(h5Url)) {
                        requestWidgetTeachH5();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_TITLE", "如何添加桌面小组件？");
                        // The fetched value is treated as a path and appended to a fixed host
                        // prefix.
                        bundle.putString("WEB_VIEW_URL", "https://uat.widget-host.example/" + h5Url);
                        goAct(WebViewActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.tv_add_to_desk) {
                    if (TextUtils.isEmpty(h5Url)) {
                        requestWidgetTeachH5();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_TITLE", "如何添加桌面小组件？");
                        bundle.putString("WEB_VIEW_URL", "https://uat.widget-host.example/" + h5Url);
                        goAct(WebViewActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.iv_delete) { // 删除
                    // The confirm dialog can be closed only through its own buttons; it keeps the
                    // tapped position for the delete request.
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .asCustom(new DeleteTipsCenterPopup(getContext(), position)).show();

                }
            }
        });
    }


    // 删除用户绑定的小组件
    private void requestDeleteUserBindWidget(int position) {
        ParamAddEventBindModel model = new ParamAddEventBindModel();
        // The same user id, app name and device fields are sent with all three requests.
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        // The item is looked up when the request is sent, so the success handler removes the entry
        // that was confirmed for deletion.
        MyBindEventModel item = list.get(position);
        model.setId(item.getId());
        RequestNet.getApiUrl().requestDeleteUserBindWidget(model)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<Object>(getContext(), false) {
                    @Override
                    public void onSuccess(Object data) {
                        // 标记对应尺寸的小组件需要手动刷新
                        if (indexWidget == 3) { // Mini
                            // Only the flag for the current size is set.
                            SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE", true);
                        }

                        if (indexWidget == 0) { // Small
                            SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", true);
                        }

                        if (indexWidget == 1) { // Middle
                            SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);
                        }

                        if (indexWidget == 2) { // Big
                            SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_BIG_MANUAL_UPDATE", true);
                        }

                        // The item is removed locally only after the server succeeds; on failure
                        // the list is left as it was. It is removed as itself, since earlier
                        // replies or a refresh may have moved it from this position.
                        list.remove(item);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> t) {
                    }

                });
    }

    // 查询我的桌面小组件列表
    private void requestList() {
        ParamAddEventBindModel model = new ParamAddEventBindModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        // Asks for page pageNo with a page size of 10000. Because onSuccess clears the list before
        // adding, each reply replaces the whole list rather than appending a page.
        model.setPage(pageNo);
        model.setSize(10000);
        // 小组件尺寸(mini small middle big)
        if (indexWidget == 3) {
            model.setWidgetSize("mini");
        }
        if (indexWidget == 0) {
            model.setWidgetSize("small");
        }
        if (indexWidget == 1) {
            model.setWidgetSize("middle");
        }
        if (indexWidget == 2) {
            model.setWidgetSize("big");
        }
        RequestNet.getApiUrl().requestMyBindWidgets(model)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<DataListModel<MyBindEventModel>>(getContext(), false) {
                    @Override
                    public void onSuccess(DataListModel<MyBindEventModel> data) {
                        // If getRecords returns null, addAll throws.
                        list.clear();
                        list.addAll(data.getRecords());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<MyBindEventModel>> t) {

                    }

                });
    }

    // 获取添加桌面小组件教程的H5地址
    private void requestWidgetTeachH5() {
        ParamVideoTeachModel model = new ParamVideoTeachModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setHelpCode("widgetHelp");
        RequestNet.getApiUrl().requestWidgetTeachURL(model)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new MyObserver<WidgetTeachModel>(getContext(), false) {
                    @Override
                    public void onSuccess(WidgetTeachModel data) {
                        // On failure h5Url keeps its old value, so while it is empty each
                        // add-to-desk tap tries the fetch again.
                        h5Url = data.getHelpContentUrl();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<WidgetTeachModel> t) {
                    }
                });
    }

    // 删除提示框
    class DeleteTipsCenterPopup extends CenterPopupView {

        /**
         * Adapter position captured when the delete icon was tapped; it is used to look up the
         * item once the user confirms.
         */
        private final int position;

        public DeleteTipsCenterPopup(Context context, int position) {
            super(context);
            this.position = position;
        }

        // 弹窗布局
        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_delete_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent before dismiss. The list is changed later in the success
                    // callback, not here.
                    requestDeleteUserBindWidget(position);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling only closes the dialog and sends no request.
                    dismiss();
                }
            });
        }

    }

}
