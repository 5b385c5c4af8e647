/*
 * Shows the user's messages as a paged list, 10 per request, with pull-to-refresh and load-more.
 * requestList sends pageNo: page 0 replaces the list, later pages are appended, and pageNo
 * advances only after a successful response. A refresh resets pageNo and increments
 * refreshGeneration, so responses to requests sent before it are dropped. Tapping a message opens
 * its detail page in WebViewActivity, and if the message is not yet marked read, it is also marked
 * read on the server.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.MessageAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityMessageListBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.MessageModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

    /**
     * Page index for the next request; 0 means the next response replaces the list rather than
     * extending it.
     */
    private int pageNo = 0;
    /**
     * Advanced on each pull-to-refresh so that responses to requests sent before it are ignored.
     */
    private int refreshGeneration = 0;
    private ActivityMessageListBinding binding;
    private MessageAdapter adapter;
    /**
     * The same list instance is given to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<MessageModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setLightModel(this);
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The spinner shows the initial load started at the end of initView; either callback
        // clears it.
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // pageNo is reset before the generation bump and the request, so the new request
                // fetches the first page.
                pageNo = 0;
                refreshGeneration++;
                requestList();
            }
        });
        list = new ArrayList<>();
        adapter = new MessageAdapter(R.layout.item_message, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current pageNo, which the last success already moved to the next
                // page.
                requestList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Status 1 counts as read; only other statuses trigger the update, and the detail
                // page opens without waiting for it.
                if (list.get(position).getStatus() != 1) {
                    requestUpdateMessage(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("WEB_VIEW_TITLE", "详情");
                // The detail URL is the fixed host plus the item's relative detailUrl.
                bundle.putString("WEB_VIEW_URL", "https://uat.app-host.example/" + list.get(position).getDetailUrl());
                goAct(WebViewActivity.class, bundle);
            }
        });
        requestList();
    }

    /**
     * Marks the message read on the server; only on success is the local status set to 1 and the
     * list redrawn.
     */
    private void requestUpdateMessage(int position) {
        MessageModel messageModel = new MessageModel();
        messageModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        messageModel.setAppName("DCT");
        messageModel.setDeviceType("PHONE");
        messageModel.setDeviceModel("ANDROID");
        messageModel.setId(list.get(position).getId());
        RequestNet.getApiUrl().requestUpdateMessage(messageModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object o) {
                        list.get(position).setStatus(1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    private void requestList() {
        MessageModel messageModel = new MessageModel();
        messageModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        messageModel.setAppName("DCT");
        messageModel.setDeviceType("PHONE");
        messageModel.setDeviceModel("ANDROID");
        messageModel.setPage(pageNo);
        // Captured at send time and compared in both callbacks. For example, a load-more sent at
        // generation 2 whose reply arrives after a refresh moved it to 3 is ignored.
        final int generation = refreshGeneration;
        messageModel.setLimit(10);
        RequestNet.getApiUrl().requestMessageList(messageModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<MessageModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<MessageModel> messageModelDataListModel) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // For the first page, if total equals the records received the list ends;
                        // otherwise pageNo becomes 1 and loading continues. With 25 in total,
                        // pages bring 10, 10 and 5, and the list ends at 25.
                        if (pageNo == 0) {
                            list.clear();
                            list.addAll(messageModelDataListModel.getRecords());
                            adapter.notifyDataSetChanged();
                            if (messageModelDataListModel.getTotal() == list.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                pageNo++;
                                adapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Records are appended only while the list is below the total, and
                            // loading stops once the total is reached.
                            if (list.size() < messageModelDataListModel.getTotal()) {
                                list.addAll(messageModelDataListModel.getRecords());
                                adapter.notifyDataSetChanged();
                                pageNo++;
                            }
                            if (list.size() >= messageModelDataListModel.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<MessageModel>> dataListModelBaseResponse) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        // pageNo is left unchanged, so a retry asks for the same page again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }
}
