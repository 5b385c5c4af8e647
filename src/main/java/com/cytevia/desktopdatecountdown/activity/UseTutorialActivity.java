/*
 * Builds the tutorial screen: an auto-turning banner, a horizontal row of category tags and a
 * paged vertical list of tutorials. onCreate fetches the banner and the tag types, and the first
 * list page is requested only after the tag types arrive. Tag taps and the adapter's load-more
 * callback both call requestList, which shares the mutable pageNo and tagId with its response
 * handler. Each list response is checked against the page and tag it was sent for, so only the
 * current request's data reaches the list. Tapping a list item opens the tutorial detail screen,
 * and tapping a banner page opens a web view.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.VideoIntroAdapter;
import com.cytevia.desktopdatecountdown.adapter.VideoTagAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityVideoIntroBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.UseTutorialModel;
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
 * 使用教程
 */
public class UseTutorialActivity extends BaseActivity {

    private ActivityVideoIntroBinding binding;

    /**
     * Zero-based index of the next page to request. A tag change or a fresh type load resets it to
     * 0, and it only advances after a page's records are accepted.
     */
    private int pageNo = 0;
    /**
     * Backs videoIntroAdapter and is changed in place, so each change must be followed by a notify
     * call for the list to redraw.
     */
    private List<UseTutorialModel> list;
    private VideoIntroAdapter videoIntroAdapter;
    /**
     * Tag items for the horizontal row; once types load, the first entry is the locally made "全部"
     * tag and the rest come from the server.
     */
    private List<UseTutorialModel> videoTypes;
    private VideoTagAdapter videoTagAdapter;
    /**
     * Current category filter sent as the help type id; set to "" when the tag types load and to
     * the tapped tag's id afterwards.
     */
    private String tagId;

    /**
     * Views and adapters are set up before the requests start, because the response handlers write
     * into the adapters' lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "使用教程");
        initView();
        requestVideoBanner();
        requestVideoTypes();
    }

    private void initView() {
        videoTypes = new ArrayList<>();
        videoTagAdapter = new VideoTagAdapter(R.layout.item_video_tag, videoTypes);
        binding.recyclerViewTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewTag.setAdapter(videoTagAdapter);
        videoTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every flag first so exactly one tag shows as selected after the tap.
                for (int i = 0; i < videoTypes.size(); i++) {
                    videoTypes.get(i).setSelected(false);
                }
                videoTypes.get(position).setSelected(true);
                videoTagAdapter.notifyDataSetChanged();
                tagId = videoTypes.get(position).getId();
                // Starting again from page 0 makes the response replace the list instead of
                // appending to it.
                pageNo = 0;
                requestList();
            }
        });

        list = new ArrayList<>();
        videoIntroAdapter = new VideoIntroAdapter(R.layout.item_video_intro, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(videoIntroAdapter);
        // The adapter's load-more module calls this when the user reaches the end of the list;
        // pageNo already points at the next page.
        videoIntroAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        videoIntroAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Hands the tapped model to the detail screen, which reads it back under the same
                // "data" key.
                bundle.putSerializable("data", (Serializable) list.get(position));
                goAct(UseTutorialDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Sends one page request for the current pageNo and tagId, with page size 10 in both limit and
     * size, and merges the records into the list when the response is still current.
     */
    private void requestList() {
        UseTutorialModel useTutorialModel = new UseTutorialModel();
        useTutorialModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        useTutorialModel.setAppName("DCT");
        useTutorialModel.setDeviceType("PHONE");
        useTutorialModel.setDeviceModel("ANDROID");
        useTutorialModel.setPage(pageNo);
        useTutorialModel.setLimit(10);
        useTutorialModel.setSize(10);
        useTutorialModel.setHelpTypeId(tagId);
        // Snapshots taken at send time; comparing them later discards a response whose tag was
        // changed or whose page was moved on while it was in flight.
        final String requestTagId = tagId;
        final int requestPage = pageNo;
        RequestNet.getApiUrl().requestVideoList(useTutorialModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<UseTutorialModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<UseTutorialModel> model) {
                        // A response for a tag or page that is no longer current is ignored.
                        if (requestPage != pageNo || !TextUtils.equals(requestTagId, tagId)) {
                            return;
                        }
                        // Ends the footer's loading state and turns load-more back on, since a tag
                        // switch may have left it ended.
                        videoIntroAdapter.getLoadMoreModule().loadMoreComplete();
                        videoIntroAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Page 0 replaces the list. An equal total ends paging at once, for
                        // example when total is 0 and no records come back.
                        if (pageNo == 0) {
                            list.clear();
                            list.addAll(model.getRecords());
                            videoIntroAdapter.notifyDataSetChanged();
                            if (model.getTotal() == list.size()) {
                                videoIntroAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // More records remain, so the next page is prepared and loading is
                                // triggered right away without waiting for a scroll. For a total
                                // of 25: page 0 gives 10 records, and since 10 ≠ 25, pageNo
                                // becomes 1.
                                pageNo++;
                                videoIntroAdapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Later pages are appended only while the list is short of the total.
                            // Continuing with 25: page 1 brings the list to 20 and page 2 to 25,
                            // and pageNo ends at 3.
                            if (list.size() < model.getTotal()) {
                                list.addAll(model.getRecords());
                                videoIntroAdapter.notifyDataSetChanged();
                                pageNo++;
                            }

                            // Once the list holds the total (25 of 25 in the example), the footer
                            // shows its end state and stops asking for pages.
                            if (list.size() >= model.getTotal()) {
                                videoIntroAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<UseTutorialModel>> baseModel) {
                        // Marks the footer as failed; pageNo is unchanged, so the next load-more
                        // asks for the same page.
                        videoIntroAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Fetches up to 100 tag types in a single page, with no paging beyond that.
     */
    private void requestVideoTypes() {
        UseTutorialModel useTutorialModel = new UseTutorialModel();
        useTutorialModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        useTutorialModel.setAppName("DCT");
        useTutorialModel.setDeviceType("PHONE");
        useTutorialModel.setDeviceModel("ANDROID");
        useTutorialModel.setPage(0);
        useTutorialModel.setLimit(100);
        useTutorialModel.setSize(100);
        RequestNet.getApiUrl().requestVideoTypes(useTutorialModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<UseTutorialModel>>(this, false) {
                    @Override
                    public void onSuccess(List<UseTutorialModel> model) {
                        // A local "all" tag with no id of its own, shown first and selected at
                        // start.
                        UseTutorialModel tagAll = new UseTutorialModel();
                        tagAll.setSelected(true);
                        tagAll.setTypeName("全部");
                        videoTypes.add(tagAll);
                        videoTypes.addAll(model);
                        videoTagAdapter.notifyDataSetChanged();
                        // An empty tag id with page 0 asks for the first page across all
                        // categories, and this is where the list is first loaded.
                        tagId = "";
                        pageNo = 0;
                        requestList();
                    }

                    // On failure no tags are added and no list request is made.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<UseTutorialModel>> baseModel) {

                    }
                });
    }

    /**
     * Loads the banner entries and sets up the banner's pages, indicator, auto-turning, size and
     * click handling.
     */
    private void requestVideoBanner() {
        ParamBaseModel p = new ParamBaseModel();
        p.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        p.setAppName("DCT");
        p.setDeviceType("PHONE");
        p.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestVideoBanner(p)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<UseTutorialModel>>(this, false) {
                    @Override
                    public void onSuccess(List<UseTutorialModel> model) {
                        LogUtils.e(new Gson().toJson(model));
                        // The click handler below indexes this same list, so a banner position
                        // maps to the entry shown at that position.
                        List<UseTutorialModel> modelList = new ArrayList<>();
                        modelList.addAll(model);
                        // The first drawable is used for unselected dots and the second for the
                        // selected one.
                        binding.convenientBanner.setPageIndicator(new int[]{R.mipmap.icon_indicator_un_selected_white, R.mipmap.icon_indicator_selected_white});
                        binding.convenientBanner.setPages(
                                new CBViewHolderCreator() {
                                    @Override
                                    public Holder createHolder(View itemView) {
                                        return new NetImageLoad(itemView);
                                    }

                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.item_banner_home;
                                    }
                                }, modelList);
                        //开始自动翻页
                        binding.convenientBanner.startTurning(7000);
                        // Sizes the banner to 160:375 of the screen width.
                        setRatio(160, 375);
                        binding.convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("WEB_VIEW_TITLE", modelList.get(position).getHelpName());
                                // The entry's content path is appended to the fixed help host to
                                // form the page URL.
                                bundle.putString("WEB_VIEW_URL", "https://help.sample-app.example/" + modelList.get(position).getHelpContentUrl());
                                goAct(WebViewActivity.class, bundle);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<UseTutorialModel>> baseModel) {

                    }
                });
    }

    /**
     * Sets the banner to full screen width and a height scaled by heightRatio/widthRatio,
     * truncated to an int. For example, a 1080 px wide screen with 160/375 gives 1080 × 160 / 375
     * = 460.8, so the height is 460 px.
     */
    public void setRatio(int heightRatio, int widthRatio) {
        int width = MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        binding.convenientBanner.getLayoutParams().width = width;
        binding.convenientBanner.getLayoutParams().height = (int) (width * 1.0f * heightRatio / widthRatio);//设置banner高度
        binding.convenientBanner.requestLayout();
    }

    /**
     * Banner page holder that binds one tutorial's banner image into the item_banner_home layout.
     */
    public class NetImageLoad extends Holder<UseTutorialModel> {
        private ImageView imageView;

        private NetImageLoad(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_banner);
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(UseTutorialModel data) {
            // Loads with the application context rather than the activity, so the request is not
            // tied to this screen's lifecycle.
            Glide.with(MyApplication.getInstance())
                    .load(data.getShowBannerImg()).into(imageView);
        }
    }
}
