/*
 * Shows the user's events fetched with isDel set to 1 as a paged list of 10 per page, where
 * swipe-to-refresh and load-more both go through requestList. Each row has a recover button and a
 * delete button; each sends a request and, on success, resets pageNo to 0 and reloads from the
 * first page. pageNo is shared state: refresh and successful recover or delete set it back to 0,
 * and only the list response handler advances it. listGeneration and the page captured per request
 * let responses that arrive after a newer reload be dropped.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.RecycleBinForDeleteAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityRecycleBinBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收站
 */
public class RecycleBinActivity extends BaseActivity {

    private ActivityRecycleBinBinding binding;
    private RecycleBinForDeleteAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; reassigning it would detach it from the adapter.
     */
    private List<EventModel> list;
    /**
     * Next page to request; 0 means the response replaces the list instead of appending to it.
     */
    private int pageNo = 0;
    /**
     * Raised each time a reload from page 0 is requested, so responses from earlier requests
     * can be told apart.
     */
    private int listGeneration = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecycleBinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvTitle.setText("回收站");
        initView();
    }

    private void initView() {
        // The spinner is shown before the first request so that the isRefreshing checks in the
        // response handlers hide it again.
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes requestList bump listGeneration, so any page request still
                // in flight is ignored when it returns.
                pageNo = 0;
                requestList();
            }
        });
        list = new ArrayList<>();
        adapter = new RecycleBinForDeleteAdapter(R.layout.item_recycle_bin_recover, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_top) {
                    // The row is not removed here: notifyDataSetChanged runs before the request
                    // returns, and the list only changes when the reload after a successful
                    // recover arrives.
                    requestRecoverEventFromRecycleBin(list.get(i).getId());
                    baseQuickAdapter.notifyDataSetChanged();
                }

                if (view.getId() == R.id.tv_delete) {
                    // The position is passed and the id is read from the list inside the request
                    // method, in the same click call.
                    requestDeleteEventFromRecycleBin(i);
                }
            }
        });
        requestList();
    }

    private void requestRecoverEventFromRecycleBin(String remindId) {
        EventModel model = new EventModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setRemindId(remindId);
        RequestNet.getApiUrl().requestRecoverEventFromRecycleBin(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // Back to page 0 so the reload replaces the whole list and invalidates
                        // older page responses.
                        pageNo = 0;
                        requestList();
                    }

                    // On failure the list stays as it was and no reload happens.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                    }
                });
    }

    private void requestDeleteEventFromRecycleBin(int position) {
        EventModel model = new EventModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setRemindId(list.get(position).getId());
        RequestNet.getApiUrl().requestDeleteEventFromRecycleBin(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // Same reset as after a recover: the deleted row disappears only once the
                        // reloaded first page arrives.
                        pageNo = 0;
                        requestList();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                    }
                });
    }

    private void requestList() {
        EventModel model = new EventModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(pageNo);
        model.setLimit(10);
        model.setSize(10);
        model.setIsDel(1);
        // Only first-page requests start a new generation; load-more requests share the generation
        // of the reload before them.
        if (pageNo == 0) {
            listGeneration++;
        }
        // Example: page 1 is in flight with generation 3 when the user refreshes; pageNo becomes 0
        // and generation 4, so the late page-1 response fails both checks and is discarded.
        final int generation = listGeneration;
        final int requestedPage = pageNo;
        RequestNet.getApiUrl().requestEventList(model).
                compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<EventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> recordsListModel) {
                        if (generation != listGeneration || requestedPage != pageNo)
                            return;
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        // Load-more is re-enabled on every current response, including one with
                        // null records.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // With null records the spinners stop but neither the list nor pageNo
                        // changes.
                        if (recordsListModel.getRecords() == null)
                            return;
                        if (pageNo == 0) {
                            list.clear();
                            list.addAll(recordsListModel.getRecords());
                            adapter.notifyDataSetChanged();
                            // A total of 0 shows the empty layout and leaves pageNo at 0.
                            if (recordsListModel.getTotal() == 0) {
                                adapter.setEmptyView(R.layout.item_empty_view_recycle_bin);
                            } else {
                                // Example: a total of 10 with 10 rows on the first page ends
                                // loading; a total of 25 moves pageNo to 1 and puts the footer
                                // into its loading state.
                                if (recordsListModel.getTotal() == list.size()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    pageNo++;
                                    adapter.getLoadMoreModule().loadMoreToLoading();
                                }
                            }
                        } else {
                            // Appends only while the list is short of the total. Example: total
                            // 25, list holds 20, page 2 returns 5; the list reaches 25 and pageNo
                            // becomes 3.
                            if (list.size() < recordsListModel.getTotal()) {
                                list.addAll(recordsListModel.getRecords());
                                adapter.notifyDataSetChanged();
                                pageNo++;
                            }
                            // This check is separate from the one above, so loading also ends when
                            // the list had already reached the total before this page.
                            if (list.size() >= recordsListModel.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> response) {
                        if (generation != listGeneration || requestedPage != pageNo)
                            return;
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        // pageNo was not advanced, so a retry from the footer asks for the same
                        // page again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }
}
