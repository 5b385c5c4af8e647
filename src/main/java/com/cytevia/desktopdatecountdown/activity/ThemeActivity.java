/*
 * Shows server themes in a three-column grid with pull-to-refresh and paged load-more, 200 items
 * per page. requestList sends the current pageNo, and its callback either replaces the list (page
 * 0) or appends to it, advancing pageNo until the list reaches the server's total. refreshCount
 * tags each request, so a response that started before the latest pull-to-refresh is dropped.
 * Tapping a theme sends a guest to login; otherwise it passes the whole loaded list as JSON, plus
 * the tapped index, to ThemeSelectActivity.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.ThemeAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityThemeBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ThemeModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseActivity {

    private ActivityThemeBinding binding;
    /**
     * Next page to request. While it is 0, the next success replaces the list instead of appending
     * to it.
     */
    private int pageNo = 0;
    /**
     * Bumped on each pull-to-refresh; requestList captures it so older responses can be recognised
     * and ignored.
     */
    private int refreshCount = 0;
    private List<ThemeModel> list;
    private ThemeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "主题");

        initView();
    }

    private void initView() {
        // Shows the spinner for the first load; onSuccess or onFailure clears it.
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old items stay on screen until the page-0 response arrives and clears them.
                pageNo = 0;
                refreshCount++;
                requestList();
            }
        });

        list = new ArrayList<>();
        adapter = new ThemeAdapter(R.layout.item_theme, list);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String sp = SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID");
                if(TextUtils.isEmpty(sp)) {
                    goAct(LoginActivity.class);
                } else {
                    Bundle bundle=new Bundle();
                    // The whole list is passed, not just one item, so the next screen gets every
                    // loaded theme and starts at the tapped position.
                    bundle.putString("data", JSONArray.toJSONString(list));
                    bundle.putInt("index", position);
                    goAct(ThemeSelectActivity.class, bundle);
                }
            }
        });

        requestList();
    }

    private void requestList() {
        final int requestRefreshCount = refreshCount;
        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(pageNo);
        model.setSize(200);

        RequestNet.getApiUrl().requestThemes(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<ThemeModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<ThemeModel> result) {
                        // Example: a load-more starts while refreshCount is 0, then the user pulls
                        // to refresh and refreshCount becomes 1. The load-more reply sees 0 != 1
                        // and returns without touching the list or pageNo.
                        if (requestRefreshCount != refreshCount) {
                            return;
                        }
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Trace with a total of 450: page 0 gives 200, and since 200 != 450,
                        // pageNo becomes 1 and loading continues. Page 1 brings the list to 400
                        // and pageNo to 2. Page 2 adds 50 to reach 450, and loadMoreEnd stops
                        // further requests.
                        if (pageNo == 0) {
                            list.clear();
                            list.addAll(result.getRecords());
                            adapter.notifyDataSetChanged();
                            if (result.getTotal() == list.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                pageNo++;
                                adapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Appending only while the list is short of the total keeps a late
                            // duplicate page from pushing it past the total. The second check ends
                            // loading once the total is reached.
                            if (list.size() < result.getTotal()) {
                                list.addAll(result.getRecords());
                                adapter.notifyDataSetChanged();
                                pageNo++;
                            }
                            if (list.size() >= result.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<ThemeModel>> response) {
                        // A failure leaves pageNo and the list unchanged, so a load-more retry
                        // asks for the same page again.
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

}
