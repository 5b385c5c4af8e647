/*
 * Lets the user pick which events a home-screen widget will show, previews the widget as the
 * choice changes, and then saves the binding to the server. The widget description arrives as a
 * serialized extra, and its bind count decides between single choice and capped multiple choice.
 * Events are fetched ten at a time into one list that backs the adapter. The first page preselects
 * its first event so a preview appears at once. Each selection change rebuilds the selected events
 * in list order and hands them to the preview builder. The save button joins the selected ids into
 * one comma-separated string for the bind request.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.annotation.SuppressLint;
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
import com.cytevia.desktopdatecountdown.databinding.ActivityAddWidgetMiddleBinding;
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
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 中组件选择
 */
public class AddWidgetMiddleActivity extends BaseActivity {
    private ActivityAddWidgetMiddleBinding binding;
    /**
     * The widget being configured, read once in onCreate from the "data" extra. Its bind count
     * caps the selection, and its type and color strings drive the preview.
     */
    private WidgetModel widgetModel;
    /**
     * Events loaded so far across all pages, in server order. This list is handed to the adapter
     * and is then edited in place, followed by notifyDataSetChanged. The isSelected flag on each
     * item is the only record of the user's choice.
     */
    private List<EventModel> eventModelList;
    private AddWidgetAdapter adapter;
    /**
     * Zero-based index of the next page to request. It moves forward only after a page arrives and
     * more records remain, so a failed request leaves it unchanged and the retry asks for the same
     * page.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetMiddleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        // Neither getExtras() nor the "data" extra is null-checked, so this screen must be started
        // with a serialized WidgetModel under that key.
        widgetModel = (WidgetModel) getIntent().getExtras().getSerializable("data");
        setCommonTitle(binding.commonTitle, "中组件");
        // A bind count of 1 means single choice. Any other value shows the cap in the hint; for
        // example, a count of 6 produces a hint naming a maximum of 6.
        if (widgetModel.getWidgetBindRemindNum() == 1) {
            binding.tvTitleTips.setText("请选择您的事件");
        } else {
            binding.tvTitleTips.setText("请选择多个事件" + "（最多" + widgetModel.getWidgetBindRemindNum() + "个）");
        }
        // initView also starts the first page request, so loading begins before the save listener
        // is attached.
        initView();
        binding.tvSave.setOnClickListener(view -> {
            requestAddUserBindWidget();
        });
    }

    private void initView() {
        // The list must exist before the adapter is built because the adapter is constructed with
        // this list.
        eventModelList = new ArrayList<>();
        adapter = new AddWidgetAdapter(R.layout.item_add_widget, eventModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Every load-more trigger calls requestList, which reads the current pageNo. The page
        // requested is therefore the one the last successful response advanced it to.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestList());
        adapter.setOnItemClickListener((adapter1, v, position) -> {
            // Single choice works like a radio group: every flag is cleared, then only the tapped
            // item is set. Tapping the already selected item leaves it selected.
            if (widgetModel.getWidgetBindRemindNum() == 1) {
                for (int i = 0; i < eventModelList.size(); i++) {
                    eventModelList.get(i).setSelected(false);
                }
                eventModelList.get(position).setSelected(true);
            } else {
                // Counts the current selections so the handler can enforce both the lower bound of
                // one and the cap.
                int num = 0;
                for (int i = 0; i < eventModelList.size(); i++) {
                    if (eventModelList.get(i).isSelected()) {
                        num++;
                    }
                }
                if (eventModelList.get(position).isSelected()) {
                    //在取消时，如果只剩一个选中，不让取消
                    if(num != 1){
                        eventModelList.get(position).setSelected(false);
                    }
                } else {
                    // With a cap of 3 and three items already selected, tapping a fourth shows the
                    // toast and returns early, so nothing is redrawn and the preview is unchanged.
                    if (num == widgetModel.getWidgetBindRemindNum()) {
                        ToastUtils.show("最多选择" + widgetModel.getWidgetBindRemindNum() + "个");
                        return;
                    }
                    eventModelList.get(position).setSelected(true);
                }
            }
            // Redraws the whole list so the tapped item and any items cleared in single-choice
            // mode all refresh together.
            adapter.notifyDataSetChanged();
            // Collects the selected events in list order, not tap order. Selecting rows 4 and then
            // 1 gives the list [row 1, row 4].
            List<EventModel> selectedList = new ArrayList<>();
            for (int i = 0; i < eventModelList.size(); i++) {
                if (eventModelList.get(i).isSelected()) {
                    selectedList.add(eventModelList.get(i));
                }
            }
            // Single-event layouts read datas.get(0), so they preview the first selected event in
            // list order, not the most recent tap.
            setUpWidgetView(selectedList);
        });
        requestList();
    }

    /**
     * Builds the bind request from the stored user id, the fixed app and device fields, the widget
     * id and the selected event ids. Nothing is sent when no event is selected.
     */
    private void requestAddUserBindWidget() {
        ParamAddEventBindModel paramAddEventBindModel = new ParamAddEventBindModel();
        // Uses the same preference key as requestList, so the events listed and the binding saved
        // belong to the same stored user id.
        paramAddEventBindModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramAddEventBindModel.setAppName("DCT");
        paramAddEventBindModel.setDeviceType("PHONE");
        paramAddEventBindModel.setDeviceModel("ANDROID");
        paramAddEventBindModel.setWidgetId(widgetModel.getId());
        // Every selected id is appended with a comma before it. Selected ids 5 and 9 give ",5,9".
        String remindId = "";
        for (int i = 0; i < eventModelList.size(); i++) {
            if (eventModelList.get(i).isSelected()) {
                remindId = remindId + "," + eventModelList.get(i).getId();
            }
        }
        // An empty string here means no item carries the selected flag, so the toast is shown and
        // no request is made.
        if (TextUtils.isEmpty(remindId)) {
            ToastUtils.show("请选择事件");
            return;
        }
        // A non-empty result always starts with a comma because every append adds one first.
        // Removing it turns ",5,9" into "5,9".
        if (remindId.charAt(0) == ',') {
            remindId = remindId.substring(1);
        }
        paramAddEventBindModel.setRemindId(remindId);
        // Only on success does the screen move on; the saved binding is not reflected locally any
        // other way.
        RequestNet.getApiUrl().requestAddUserBindWidget(paramAddEventBindModel).compose(RxHelper.observableIO2Main(AddWidgetMiddleActivity.this)).subscribe(new MyObserver<Object>(AddWidgetMiddleActivity.this, false) {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show("保存成功");
                // Opens the widget list screen with index 2 in its bundle. The flag is then stored
                // in shared preferences, and this picker finishes so Back does not return to it.
                Bundle bundle = new Bundle();
                bundle.putInt("index", 2);
                goAct(MyWidgetActivity.class, bundle);
                //设置手动更新标志
                SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", true);
                finish();
            }

            @Override
            public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

            }
        });
    }

    /**
     * Fetches the page at pageNo with ten records and merges it into eventModelList. This one
     * method serves both the first load from initView and every later load-more trigger.
     */
    private void requestList() {
        ParamEventModel paramEventModel = new ParamEventModel();
        paramEventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramEventModel.setAppName("DCT");
        paramEventModel.setDeviceType("PHONE");
        paramEventModel.setDeviceModel("ANDROID");
        // Page and limit together select the window; pageNo 2 with limit 10 asks for the third
        // block of ten.
        paramEventModel.setPage(pageNo);
        paramEventModel.setLimit(10);
        paramEventModel.setSize(10);
        paramEventModel.setRemindTypeId("");
        RequestNet.getApiUrl().requestEventListForWidget(paramEventModel).
                compose(RxHelper.observableIO2Main(AddWidgetMiddleActivity.this)).
                subscribe(new MyObserver<DataListModel<EventModel>>(AddWidgetMiddleActivity.this, false) {
                    @Override
                    public void onSuccess(DataListModel<EventModel> listDataListModel) {
                        // The loading footer is settled and load-more re-enabled on every
                        // successful response before the body is checked. A null body or null
                        // records therefore still ends the loading state without changing the
                        // list.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (listDataListModel != null && listDataListModel.getRecords() != null) {
                            // The first page replaces the list rather than appending, so a
                            // repeated page-0 response cannot duplicate rows.
                            if (pageNo == 0) {
                                eventModelList.clear();
                                eventModelList.addAll(listDataListModel.getRecords());
                                if (!eventModelList.isEmpty()) {
                                // Preselecting the first event guarantees at least one selection.
                                // This is also what lets the multiple-choice rule forbid
                                // deselecting the last one, and it gives the preview something to
                                // draw. An empty first page skips the preview entirely.
                                eventModelList.get(0).setSelected(true);
                                List<EventModel> selectedList = new ArrayList<>();
                                for (int i = 0; i < eventModelList.size(); i++) {
                                    if (eventModelList.get(i).isSelected()) {
                                        selectedList.add(eventModelList.get(i));
                                    }
                                }
                                setUpWidgetView(selectedList);
                                }
                                adapter.notifyDataSetChanged();
                                // Exact equality is used here. With a total of 7, the first page
                                // holds all 7 and loading ends. With a total of 23, it holds 10,
                                // pageNo becomes 1, and loadMoreToLoading requests the next page
                                // straight away.
                                if (listDataListModel.getTotal() == eventModelList.size()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    pageNo++;
                                    adapter.getLoadMoreModule().loadMoreToLoading();
                                }
                            } else {
                                // Records are appended only while fewer than the total are held.
                                // With a total of 23, page 1 brings the list to 20 and page 2
                                // brings it to 23, and the check below then ends loading.
                                if (eventModelList.size() < listDataListModel.getTotal()) {
                                    eventModelList.addAll(listDataListModel.getRecords());
                                    adapter.notifyDataSetChanged();
                                    pageNo++;
                                }
                                if (eventModelList.size() >= listDataListModel.getTotal()) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<EventModel>> baseResponse) {
                        // Marks the footer as failed. pageNo is not advanced, so the next
                        // load-more trigger asks for the same page again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Renders the preview for the given selected events. It loads the background, hides all seven
     * layout containers, and then shows and fills only the container whose number matches the
     * widget type. A type matching none leaves just the background. datas must hold at least one
     * event because the first element is read unconditionally.
     */
    @SuppressLint("SetTextI18n")
    private void setUpWidgetView(List<EventModel> datas) {
        // Every layout except type 30 shows a single event, taken from the head of the list.
        EventModel model = datas.get(0);
        // Glide is bound to the application rather than the activity. Center-crop runs before
        // rounding, so the 10dp corners apply to the cropped image on all four corners.
        Glide.with(MyApplication.getInstance())
                .load(widgetModel.getBackgroundUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtils.dpToPx(this, 10), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);
        // Every call hides all containers first. Otherwise a container shown by an earlier call
        // would stay visible next to the one chosen now.
        binding.flTen.setVisibility(View.GONE);
        binding.llTwentyOne.setVisibility(View.GONE);
        binding.flTwentyFour.setVisibility(View.GONE);
        binding.flTwentyFive.setVisibility(View.GONE);
        binding.llTwentySix.setVisibility(View.GONE);
        binding.flTwentySeven.setVisibility(View.GONE);
        binding.flThirty.setVisibility(View.GONE);
        // The target time text is computed once and reused by whichever single-event layout is
        // shown.
        String aimTime = StringUtils.getAimTime(model);
        // Types 10, 21, 24 and 25 fill the same fields: title (remind title followed by keyword),
        // day count and target time. They differ only in container. Each color string must be
        // accepted by Color.parseColor, which throws IllegalArgumentException otherwise.
        if (widgetModel.getWidgetType() == 10) {
            binding.flTen.setVisibility(View.VISIBLE);
            binding.tvTenTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTenDays.setText(model.getDays());
            binding.tvTenAimTime.setText(aimTime);
            binding.tvTenTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTenDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTenDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTenAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
        // Same filling and coloring as type 10, into the type 21 container.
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
        // Same filling and coloring as type 10, into the type 24 container.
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
        // Same filling and coloring as type 10, into the type 25 container.
        if (widgetModel.getWidgetType() == 25) {
            binding.flTwentyFive.setVisibility(View.VISIBLE);
            binding.tvTwentyFiveTitle.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvTwentyFiveDays.setText(model.getDays());
            binding.tvTwentyFiveAimTime.setText(aimTime);
            binding.tvTwentyFiveTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwentyFiveDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyFiveDayTips.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwentyFiveAimTime.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
        // Types 26 and 27 show a day, hour, minute and second breakdown instead of the server's
        // day text. Numbers use the number color, unit labels and target time use the date color,
        // and the title uses the text color.
        if (widgetModel.getWidgetType() == 26) {
            binding.llTwentySix.setVisibility(View.VISIBLE);
            binding.tvTitleLeft.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvAimTimeLeft.setText(aimTime);
            // The absolute difference in milliseconds between the notify date and now, so a date
            // already passed still yields positive values.
            long gap = Math.abs(TimeUtils.dateToStamp(model.getUserRemindDateNotify()) -
                    System.currentTimeMillis());
            // Each unit is the whole count of that unit, reduced modulo the next larger one. A gap
            // of 90,061,000 ms gives d 1, h 25 % 24 = 1, m 1501 % 60 = 1 and s 90061 % 60 = 1. The
            // values are computed once per call and do not tick.
            long d = gap / (24 * 60 * 60 * 1000);
            long h = gap / (60 * 60 * 1000) % 24;
            long m = (gap / (60 * 1000)) % 60;
            long s = (gap / 1000) % 60;
            binding.tvDayLeft.setText(String.valueOf(d));
            binding.tvHourLeft.setText(String.valueOf(h));
            binding.tvMinuteLeft.setText(String.valueOf(m));
            binding.tvSecondLeft.setText(String.valueOf(s));
            binding.tvDayLeft.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvHourLeft.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvMinuteLeft.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvSecondLeft.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvDayTipsLeft.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvHourTipsLeft.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvMinuteTipsLeft.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvSecondTipsLeft.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvTitleLeft.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvAimTimeLeft.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
        // Same breakdown and coloring as type 26, into the centered fields of the type 27
        // container.
        if (widgetModel.getWidgetType() == 27) {
            binding.flTwentySeven.setVisibility(View.VISIBLE);
            binding.tvTitleCenter.setText(model.getRemindTitle() + model.getKeyword());
            binding.tvAimTimeCenter.setText(aimTime);
            long gap = Math.abs(TimeUtils.dateToStamp(model.getUserRemindDateNotify()) -
                    System.currentTimeMillis());
            long d = gap / (24 * 60 * 60 * 1000);
            long h = gap / (60 * 60 * 1000) % 24;
            long m = (gap / (60 * 1000)) % 60;
            long s = (gap / 1000) % 60;
            binding.tvDayCenter.setText(String.valueOf(d));
            binding.tvHourCenter.setText(String.valueOf(h));
            binding.tvMinuteCenter.setText(String.valueOf(m));
            binding.tvSecondCenter.setText(String.valueOf(s));
            binding.tvDayCenter.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvHourCenter.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvMinuteCenter.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvSecondCenter.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvDayTipsCenter.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvHourTipsCenter.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvMinuteTipsCenter.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvSecondTipsCenter.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvTitleCenter.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvAimTimeCenter.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
        }
        if (widgetModel.getWidgetType() == 30) {
            //预览图
            binding.flThirty.setVisibility(View.VISIBLE);
            // Type 30 uses the title color for the header, the text color for row titles, the
            // number color for day counts and the date color for day labels. The colors are set
            // even for rows that stay hidden.
            binding.tvTitle.setTextColor(Color.parseColor(widgetModel.getTitleColor()));
            binding.tvOneTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvTwoTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvThreeTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvFourTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvFiveTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvSixTitle.setTextColor(Color.parseColor(widgetModel.getTextColor()));
            binding.tvOneDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvTwoDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvThreeDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvFourDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvFiveDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvSixDays.setTextColor(Color.parseColor(widgetModel.getNumTextColor()));
            binding.tvOneDayTips.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvTwoDayTips.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvThreeDayTips.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvFourDayTips.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvFiveDayTips.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            binding.tvSixDayTips.setTextColor(Color.parseColor(widgetModel.getDateTextColor()));
            // Every row is reset to INVISIBLE rather than GONE, so hidden rows still hold their
            // place and the grid keeps its shape.
            binding.llOne.setVisibility(View.INVISIBLE);
            binding.llTwo.setVisibility(View.INVISIBLE);
            binding.llThree.setVisibility(View.INVISIBLE);
            binding.llFour.setVisibility(View.INVISIBLE);
            binding.llFive.setVisibility(View.INVISIBLE);
            binding.llSix.setVisibility(View.INVISIBLE);
            // Each size branch reveals and fills rows one to N from datas in order, setting only
            // the title and the day text. For example, three selected events show rows one to
            // three, and rows four to six stay invisible.
            if (datas.size() == 6) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);
                binding.llSix.setVisibility(View.VISIBLE);
                EventModel modelOne = datas.get(0);
                EventModel modelTwo = datas.get(1);
                EventModel modelThree = datas.get(2);
                EventModel modelFour = datas.get(3);
                EventModel modelFive = datas.get(4);
                EventModel modelSix = datas.get(5);
                binding.tvOneTitle.setText(modelOne.getRemindTitle() + modelOne.getKeyword());
                binding.tvTwoTitle.setText(modelTwo.getRemindTitle() + modelTwo.getKeyword());
                binding.tvThreeTitle.setText(modelThree.getRemindTitle() + modelThree.getKeyword());
                binding.tvFourTitle.setText(modelFour.getRemindTitle() + modelFour.getKeyword());
                binding.tvFiveTitle.setText(modelFive.getRemindTitle() + modelFive.getKeyword());
                binding.tvSixTitle.setText(modelSix.getRemindTitle() + modelSix.getKeyword());
                binding.tvOneDays.setText(modelOne.getDays());
                binding.tvTwoDays.setText(modelTwo.getDays());
                binding.tvThreeDays.setText(modelThree.getDays());
                binding.tvFourDays.setText(modelFour.getDays());
                binding.tvFiveDays.setText(modelFive.getDays());
                binding.tvSixDays.setText(modelSix.getDays());
            }
            // Five events fill rows one to five; row six stays invisible.
            if (datas.size() == 5) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                binding.llFive.setVisibility(View.VISIBLE);
                EventModel modelOne = datas.get(0);
                EventModel modelTwo = datas.get(1);
                EventModel modelThree = datas.get(2);
                EventModel modelFour = datas.get(3);
                EventModel modelFive = datas.get(4);
                binding.tvOneTitle.setText(modelOne.getRemindTitle() + modelOne.getKeyword());
                binding.tvTwoTitle.setText(modelTwo.getRemindTitle() + modelTwo.getKeyword());
                binding.tvThreeTitle.setText(modelThree.getRemindTitle() + modelThree.getKeyword());
                binding.tvFourTitle.setText(modelFour.getRemindTitle() + modelFour.getKeyword());
                binding.tvFiveTitle.setText(modelFive.getRemindTitle() + modelFive.getKeyword());
                binding.tvOneDays.setText(modelOne.getDays());
                binding.tvTwoDays.setText(modelTwo.getDays());
                binding.tvThreeDays.setText(modelThree.getDays());
                binding.tvFourDays.setText(modelFour.getDays());
                binding.tvFiveDays.setText(modelFive.getDays());
            }
            // Four events fill rows one to four; rows five and six stay invisible.
            if (datas.size() == 4) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.llFour.setVisibility(View.VISIBLE);
                EventModel modelOne = datas.get(0);
                EventModel modelTwo = datas.get(1);
                EventModel modelThree = datas.get(2);
                EventModel modelFour = datas.get(3);
                binding.tvOneTitle.setText(modelOne.getRemindTitle() + modelOne.getKeyword());
                binding.tvTwoTitle.setText(modelTwo.getRemindTitle() + modelTwo.getKeyword());
                binding.tvThreeTitle.setText(modelThree.getRemindTitle() + modelThree.getKeyword());
                binding.tvFourTitle.setText(modelFour.getRemindTitle() + modelFour.getKeyword());
                binding.tvOneDays.setText(modelOne.getDays());
                binding.tvTwoDays.setText(modelTwo.getDays());
                binding.tvThreeDays.setText(modelThree.getDays());
                binding.tvFourDays.setText(modelFour.getDays());
            }
            // Three events fill rows one to three; the remaining three rows stay invisible.
            if (datas.size() == 3) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.VISIBLE);
                EventModel modelOne = datas.get(0);
                EventModel modelTwo = datas.get(1);
                EventModel modelThree = datas.get(2);
                binding.tvOneTitle.setText(modelOne.getRemindTitle() + modelOne.getKeyword());
                binding.tvTwoTitle.setText(modelTwo.getRemindTitle() + modelTwo.getKeyword());
                binding.tvThreeTitle.setText(modelThree.getRemindTitle() + modelThree.getKeyword());
                binding.tvOneDays.setText(modelOne.getDays());
                binding.tvTwoDays.setText(modelTwo.getDays());
                binding.tvThreeDays.setText(modelThree.getDays());
            }
            // Two events fill the first two rows; the other four stay invisible.
            if (datas.size() == 2) {
                binding.llOne.setVisibility(View.VISIBLE);
                binding.llTwo.setVisibility(View.VISIBLE);
                EventModel modelOne = datas.get(0);
                EventModel modelTwo = datas.get(1);
                binding.tvOneTitle.setText(modelOne.getRemindTitle() + modelOne.getKeyword());
                binding.tvTwoTitle.setText(modelTwo.getRemindTitle() + modelTwo.getKeyword());
                binding.tvOneDays.setText(modelOne.getDays());
                binding.tvTwoDays.setText(modelTwo.getDays());
            }
            // A single event fills only the first row. This is the case shown right after the
            // first page loads, because only the first event is preselected.
            if (datas.size() == 1) {
                binding.llOne.setVisibility(View.VISIBLE);
                EventModel modelOne = datas.get(0);
                binding.tvOneTitle.setText(modelOne.getRemindTitle() + modelOne.getKeyword());
                binding.tvOneDays.setText(modelOne.getDays());
            }
        }

    }
}
