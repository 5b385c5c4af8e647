/*
 * Edits one stored countdown event and sends the whole edited model back to the server, or deletes
 * it. The event comes in the intent extras under "data". onCreate sets up the date state and runs
 * initView, which registers every listener. Each onResume then fetches the user profile, and only
 * a successful response runs initUI, which fills the widgets from paramEvent and loads the
 * category list. The inner popups return nothing; they write straight into shared activity fields
 * such as paramEvent, selectedDate, tempEventTimeHMS, tempRepeatTime, classifyId, listRemind and
 * repeatTag. toUpdateEvent later reads those fields and several displayed labels to build the
 * request. Handlers that check userModel depend on the profile request having succeeded first,
 * because nothing else assigns it.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.Constants;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.AddEventClassifyAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityModifyEventBinding;
import com.cytevia.desktopdatecountdown.model.ClassifyModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.DateOfString;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.MyDateUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Desc：编辑事件
 */
public class ModifyEventActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every widget in the screen's own layout is reached
     * through it, while popup widgets are found inside each popup.
     */
    private ActivityModifyEventBinding binding;
    /**
     * Assigned only by the profile response in requestUserInfo and null before that. initUI,
     * toUpdateEvent and several tap handlers branch on getType(), where type 2 takes the
     * member-package path instead of the normal one.
     */
    private UserModel userModel;
    /**
     * The event being edited, read from the intent extras. Popups and toUpdateEvent mutate this
     * same object in place, and it is the instance passed to the update request.
     */
    private EventModel paramEvent;
    /**
     * Written to remindDateType on save. initView sets it from isLunar, and the two calendar tabs
     * change it.
     */
    private int indexCalendar = 0;//0-新历 1-农历
    /**
     * The single chosen day, held once and shown in either calendar. It starts from the event's
     * remindDate and changes only when the date popup is confirmed.
     */
    private MyDateUtils.Date selectedDate;
    /**
     * Time-of-day part in "HH:mm:ss" form, or null/empty for no time. initUI fills it from a
     * stored remindDate that carries a time, and HourMinuteBottomPopup replaces it. toUpdateEvent
     * appends it to the date only for users whose type is not 2.
     */
    private String tempEventTimeHMS;
    /**
     * Time label inside the open LunarCalendarBottomPopup, assigned when that popup builds.
     * HourMinuteBottomPopup writes into it, and it is opened only from that popup, so the label is
     * already set.
     */
    private TextView tvEventTimeHMS;
    /**
     * Chooses lunar or Gregorian display and which layout the date popup inflates. It is seeded
     * from remindDateType == 1 and flipped by the calendar tabs.
     */
    private boolean isLunar;//农历
    /**
     * Pin flag shown by the switch; saved as 1 or 0.
     */
    private boolean isTop = false;//ture-顶置
    /**
     * One list instance shared by three users: requestClassifyX refills it in place, the classify
     * popup's adapter displays it, and toUpdateEvent searches it by name to find the category id.
     */
    private List<ClassifyModel> classifyModelList;
    /**
     * Created only when the classify popup opens, so it stays null until then; requestClassifyX
     * checks for that before refreshing.
     */
    private AddEventClassifyAdapter adapter;
    /**
     * Labels of the stored reminder rule and of its day part. RepeatBottomPopup sets them so its
     * wheels can open on the saved choice.
     */
    private String tempAlarmType, tempAlarmType1;
    /**
     * "yyyy/MM/dd" date of an exact-date reminder. It is shared between RepeatBottomPopup, which
     * seeds it from a type-14 event, and RepeatTimeBottomPopup, which edits it.
     */
    private String tempRepeatTime;
    /**
     * tvRepeatYMD is the date label in the currently built RepeatBottomPopup;
     * RepeatTimeBottomPopup writes into it, and that popup opens only from RepeatBottomPopup.
     * textView is reassigned by each tips popup that builds.
     */
    private TextView textView, tvRepeatYMD;
    /**
     * 提醒方式-0-应用内
     * 提醒方式-1-微信服务号
     * 提醒方式-2-邮件
     */
    private final List<String> listRemind = new ArrayList<>();

    /**
     * Id of the chosen category. It is seeded from the event in initUI, used by requestClassifyX
     * to mark the matching row, and replaced when the classify popup is confirmed. Saving does not
     * read it; toUpdateEvent maps the displayed name back to an id.
     */
    private String classifyId;

    /**
     * 重复类型- 0不重复 1每周 2每月 3每年
     */
    private int repeatTag = 0;

    /**
     * Order matters here: selectedDate and isLunar must exist before initView, which reads isLunar
     * for the tab styling; the popups read selectedDate later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyEventBinding.inflate(getLayoutInflater());
        View mRootView = binding.getRoot();
        setContentView(mRootView);
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "编辑事件");

        classifyModelList = new ArrayList<>();

        // Requires the launching intent to carry extras with a serializable EventModel under
        // "data"; without extras, getExtras() returns null and this call throws.
        paramEvent = (EventModel) getIntent().getExtras().getSerializable("data");
        LogUtils.e(new Gson().toJson(paramEvent));
        // The stored remindDate is split into year, month and day strings. Calendar months count
        // from 0, so one is subtracted: for "2022/04/08", the month part "04" becomes index 3,
        // giving 8 April 2022.
        DateOfString dateOfString = DateOfString.of(paramEvent.getRemindDate());
        Calendar calendar = MyDateUtils.instanceCalender(Integer.parseInt(dateOfString.getYear()), Integer.parseInt(dateOfString.getMonth()) - 1, Integer.parseInt(dateOfString.getDayOfMonth()));
        selectedDate = new MyDateUtils.Date(calendar);
        // Only remindDateType 1 selects the lunar display; every other value shows the Gregorian
        // date.
        isLunar = paramEvent.getRemindDateType() == 1;

        // userModel is still null here, so initView only installs listeners that read it later,
        // when tapped.
        initView();

        // Caps the title at 30 trimmed characters while the user types. The watcher detaches
        // itself around its own edit.
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without detaching, the setText below would call afterTextChanged again from
                // inside itself.
                binding.etTitle.removeTextChangedListener(this);
                // The length test and the cut both use the trimmed text. The cursor then moves to
                // the end.
                if (binding.etTitle.getText().toString().trim().length() > 30) {
                    binding.etTitle.setText(binding.etTitle.getText().toString().trim().substring(0, 30));
                    binding.etTitle.setSelection(binding.etTitle.getText().toString().trim().length());
                }
                binding.etTitle.addTextChangedListener(this);
            }
        });

        // Placeholder text until the profile arrives; initUI then rewrites it in the chosen
        // calendar and adds the time when one is set.
        binding.tvEventTime.setText(selectedDate.toCalendarString());
    }

    /**
     * Checks the title and category label, copies the form state into paramEvent, then sends it.
     * For a user whose type is not 2, with date 2022/04/08 and time 23:59:59, remindDate becomes
     * "2022/04/08 23:59:59"; for a type-2 user it is just "2022/04/08".
     */
    private void toUpdateEvent() {

        // Trimmed, so a title of spaces only counts as empty; the save stops with a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(binding.etTitle.getText().toString().trim())) {
            ToastUtils.show("请输入事件标题");
            return;
        }

        // The category is checked through its displayed label. That label is filled only after
        // requestClassifyX matches the event's id, or after the user confirms a row in the
        // classify popup.
        if (TextUtils.isEmpty(binding.tvClassifyTag.getText().toString().trim())) {
            ToastUtils.show("请选择分类");
            return;
        }

        // Identity and device fields set on every request from this screen; the uuid comes from
        // shared preferences under "SHARE_PREFERENCE_USER_ID".
        paramEvent.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramEvent.setAppName("DCT");
        paramEvent.setDeviceType("PHONE");
        paramEvent.setDeviceModel("ANDROID");
        // Only the calendar flag changes with the tab. The date string below is always the
        // Gregorian form from toCalendarString(2), even when the lunar tab is active.
        paramEvent.setRemindDateType(indexCalendar);
        String tempStart = selectedDate.toCalendarString(2);//2022/04/08
        String realStart;
        // The time is added only when the user type is not 2 and a time exists. A type-2 user
        // therefore saves a date-only value, even if the event held a time before.
        if (userModel.getType() != 2 && !TextUtils.isEmpty(tempEventTimeHMS)) {
            realStart = tempStart + " " + tempEventTimeHMS;
        } else {
            realStart = tempStart;
        }
        paramEvent.setRemindDate(realStart);
        paramEvent.setRemindTitle(binding.etTitle.getText().toString().trim());
        // Pin state becomes 1 or 0 from the switch's current state, not from the stored value.
        if (isTop) {
            paramEvent.setIsTop(1);
        } else {
            paramEvent.setIsTop(0);
        }
        // Empty content is saved as "" rather than keeping the old value, so clearing the field
        // clears the description.
        String desc = binding.etContent.getText().toString();
        if (!TextUtils.isEmpty(desc)) {
            paramEvent.setRemindContent(desc.trim());
        } else {
            paramEvent.setRemindContent("");
        }

        // Exact match on the trimmed, displayed name. If several categories share a name, the last
        // one in the list wins; if none matches, remindTypeId keeps the event's previous id.
        for (int i = 0; i < classifyModelList.size(); i++) {
            if (classifyModelList.get(i).getRemindTypeName().equals(binding.tvClassifyTag.getText().toString().trim())) {
                paramEvent.setRemindTypeId(classifyModelList.get(i).getId());
            }
        }

        // A channel code missing from listRemind is written as 0, so turning off an icon also
        // turns off that channel on the server.
        if (listRemind.contains("0")) {
            paramEvent.setRemindAPP(1);
        } else {
            paramEvent.setRemindAPP(0);
        }
        if (listRemind.contains("1")) {
            paramEvent.setRemindWx(1);
        } else {
            paramEvent.setRemindWx(0);
        }
        if (listRemind.contains("2")) {
            paramEvent.setRemindEmail(1);
        } else {
            paramEvent.setRemindEmail(0);
        }

        // A notify value with "/" is an exact date set by RepeatTimeBottomPopup. It forces alarm
        // type 14 whatever type the wheels chose: "2023/05/01" gives 14 even if the wheel last set
        // a weekly type.
        if (paramEvent.getRemindDateNotify() != null && paramEvent.getRemindDateNotify().contains("/")) {
            paramEvent.setRemindAlarmType(14);
        }

        // Splits at the first colon, so the label needs a colon or the substring call throws. A
        // one-digit minute gets a leading zero and the hour is left as is: "9:5" becomes "9:05",
        // and "09:00" passes through unchanged.
        String temp = binding.tvRemindTime.getText().toString().trim();//"09:00"
        String temp1 = temp.substring(0, temp.indexOf(":"));
        String temp2 = temp.substring(temp.indexOf(":") + 1);
        if (temp2.length() == 1) {
            temp2 = "0" + temp2;
        }
        paramEvent.setRemindAlarmTime(temp1 + ":" + temp2);

        // 0 none, 1 weekly, 2 monthly, 3 yearly; set by the repeat rows or by initUI.
        paramEvent.setRemindRepeat(repeatTag);

        LogUtils.e(new Gson().toJson(paramEvent));
        // The edited paramEvent itself is sent. If the request fails, the in-memory event keeps
        // the edits and the user stays on this screen.
        requestUpdateEvent(paramEvent);
    }

    /**
     * Deletion sends a new model holding only the identity fields and the event's id as remindId;
     * nothing else from the form is used. There is no confirmation step before the request.
     * Success shows a toast and calls CommonUtils.goMainActivity; the failure callback adds
     * nothing beyond what MyObserver does.
     */
    private void requestDeleteEvent() {
        EventModel deleteEventModel = new EventModel();
        deleteEventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        deleteEventModel.setAppName("DCT");
        deleteEventModel.setDeviceType("PHONE");
        deleteEventModel.setDeviceModel("ANDROID");
        // The server identifies the event by paramEvent's id, sent in the remindId field.
        deleteEventModel.setRemindId(paramEvent.getId());
        RequestNet.getApiUrl().requestDeleteEventFromHomePage(deleteEventModel).compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object homeEventModels) {
                ToastUtils.show("已删除");
                CommonUtils.goMainActivity();
            }

            @Override
            public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {
            }
        });
    }

    /**
     * Runs after every successful profile fetch, so once per onResume, and rewrites the widgets
     * from paramEvent each time. Because paramEvent changes only on save or through popups, title,
     * pin switch, content and repeat icons return to the values it holds whenever the screen
     * resumes. Popup-set fields such as alarm type and notify survive, since they live in
     * paramEvent.
     */
    private void initUI() {
        // Both forms of the same day are built up front so the calendar flag can choose between
        // them below.
        String eventDate = selectedDate.toCalendarString();//公历
        String eventDateLunar = selectedDate.getLunarDate().toString();//农历 二零二二年四月初九

        // A value longer than 13 characters carries a time after the date. For "2022/04/08
        // 23:59:59", characters from index 11 give "23:59:59". A date-only "2022/04/08" (10
        // characters) leaves tempEventTimeHMS as it was.
        if (paramEvent.getRemindDate().length() > 13) {
            tempEventTimeHMS = paramEvent.getRemindDate().substring(11);//2022/04/08 23:59:59
        }

        // Type-2 users see only the date. Others also see the time when one is set, for example
        // "2022/04/08 23:59:59".
        if (userModel.getType() == 2) {
            binding.tvEventTime.setText(isLunar ? eventDateLunar : eventDate);
        } else {
            if (!TextUtils.isEmpty(tempEventTimeHMS)) {
                eventDate += " " + tempEventTimeHMS;
                eventDateLunar += " " + tempEventTimeHMS;
            }
            binding.tvEventTime.setText(isLunar ? eventDateLunar : eventDate);
        }

        // Overwrites the title field with the stored title on each resume; the length watcher then
        // trims it to 30 characters.
        binding.etTitle.setText(paramEvent.getRemindTitle());

        // Stored 0 means not pinned; any other value is treated as pinned. The background and the
        // visible knob view move to match.
        if (paramEvent.getIsTop() == 0) {
            isTop = false;
            binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_gray));
            binding.viewLeft.setVisibility(View.VISIBLE);
            binding.viewRight.setVisibility(View.GONE);
        } else {//1顶置
            isTop = true;
            binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_blue));
            binding.viewLeft.setVisibility(View.GONE);
            binding.viewRight.setVisibility(View.VISIBLE);
        }

        // Filled only when stored content exists, so an empty stored description leaves the field
        // as it is.
        if (!TextUtils.isEmpty(paramEvent.getRemindContent())) {
            binding.etContent.setText(paramEvent.getRemindContent());
        }

        // Set before the request so the response callback can find and mark this id in the new
        // list.
        classifyId = paramEvent.getRemindTypeId();
        requestClassifyX();

        // 每次 onResume 都会执行，避免重复加入同一提醒方式
        if (paramEvent.getRemindAPP() == 1) {
            if (!listRemind.contains("0")) {
                listRemind.add("0");
            }
            binding.ivRemindApp.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_selected));
        } else {
            // The app channel is on by default (initView); an event saved without it stays without.
            listRemind.remove("0");
            binding.ivRemindApp.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_un_selected));
        }
        // WeChat and email are only ever added here. A stored 0 leaves the list and icon
        // unchanged; the duplicate check keeps repeated resumes from adding the code twice.
        if (paramEvent.getRemindWx() == 1) {
            if (!listRemind.contains("1")) {
                listRemind.add("1");
            }
            binding.ivRemindWechat.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_selected));
        }
        if (paramEvent.getRemindEmail() == 1) {
            if (!listRemind.contains("2")) {
                listRemind.add("2");
            }
            binding.ivRemindEmail.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_selected));
        }

        // Shown verbatim. RemindTimeBottomPopup later parses this text at the colon to open its
        // wheels.
        binding.tvRemindTime.setText(paramEvent.getRemindAlarmTime());

        // repeatTag follows the stored value: 0 none, 1 weekly, 2 monthly, 3 yearly. All icons
        // are cleared first, so only the matching one shows as selected.
        repeatTag = paramEvent.getRemindRepeat();
        resetRepeat();
        if (paramEvent.getRemindRepeat() == 0) {
            binding.ivRepeatNo.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_selected));
        }
        if (paramEvent.getRemindRepeat() == 1) {
            binding.ivRepeatWeek.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_selected));
        }
        if (paramEvent.getRemindRepeat() == 2) {
            binding.ivRepeatMonth.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_selected));
        }
        if (paramEvent.getRemindRepeat() == 3) {
            binding.ivRepeatYear.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_selected));
        }

        // Unpinned events show the delete row and hide tvSave; pinned events show tvSave and hide
        // delete. This follows the stored pin value, not the switch. tvSaveX is not toggled here.
        if (paramEvent.getIsTop() == 0) {
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.GONE);
        } else {//1 顶置
            binding.llDelete.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The profile is fetched again on every resume, so changes made on screens opened from here
     * (binding WeChat or email, buying membership) reach userModel, and initUI then runs again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // initUI runs only from this request's success callback.
        requestUserInfo();
    }

    /**
     * Sends the full event. Success shows a toast and calls CommonUtils.goMainActivity; the
     * failure callback is empty.
     */
    private void requestUpdateEvent(EventModel eventModel) {
        RequestNet.getApiUrl().requestUpdateEvent(eventModel).compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object unused) {
                ToastUtils.show("修改成功");
                CommonUtils.goMainActivity();
            }

            @Override
            public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {
            }
        });
    }

    /**
     * Registers every click listener once and sets the initial calendar-tab look and reminder
     * label. It does not read userModel directly; only the handlers do, when tapped.
     */
    private void initView() {
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdateEvent();
            }
        });
        binding.tvSaveX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdateEvent();
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDeleteEvent();
            }
        });
        // indexCalendar set here is the value saved unless a tab is tapped later.
        if (isLunar) {
            indexCalendar = 1;
            binding.tvCalendarNew.setBackgroundResource(R.drawable.shape_half_left_gray);
            binding.tvCalendarLunar.setBackgroundResource(R.drawable.shape_half_right_blue);
            binding.tvCalendarNew.setTextColor(Color.parseColor("#999999"));
            binding.tvCalendarLunar.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            indexCalendar = 0;
            binding.tvCalendarNew.setBackgroundResource(R.drawable.shape_half_left_blue);
            binding.tvCalendarLunar.setBackgroundResource(R.drawable.shape_half_right_gray);
            binding.tvCalendarNew.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvCalendarLunar.setTextColor(Color.parseColor("#999999"));
        }
        // The date popup is rebuilt on each tap, so it always starts from the current
        // selectedDate, isLunar and tempEventTimeHMS.
        binding.llEventTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new LunarCalendarBottomPopup(ModifyEventActivity.this)).show();
            }
        });
        // Switching to Gregorian only changes how the day is shown; selectedDate is not touched,
        // since it holds one day for both calendars.
        binding.tvCalendarNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLunar = false;
                if (TextUtils.isEmpty(tempEventTimeHMS)) {
                    binding.tvEventTime.setText(selectedDate.toCalendarString());
                } else {
                    binding.tvEventTime.setText(selectedDate.toCalendarString() + " " + tempEventTimeHMS);
                }
                indexCalendar = 0;
                binding.tvCalendarNew.setBackgroundResource(R.drawable.shape_half_left_blue);
                binding.tvCalendarLunar.setBackgroundResource(R.drawable.shape_half_right_gray);
                binding.tvCalendarNew.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvCalendarLunar.setTextColor(Color.parseColor("#999999"));
            }
        });
        // The lunar tab shows the same selectedDate through getLunarDate(), adding the time when
        // one is set.
        binding.tvCalendarLunar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLunar = true;
                if (TextUtils.isEmpty(tempEventTimeHMS)) {
                    binding.tvEventTime.setText(selectedDate.getLunarDate().toString());
                } else {
                    binding.tvEventTime.setText(selectedDate.getLunarDate().toString() + " " + tempEventTimeHMS);
                }
                indexCalendar = 1;
                binding.tvCalendarNew.setBackgroundResource(R.drawable.shape_half_left_gray);
                binding.tvCalendarLunar.setBackgroundResource(R.drawable.shape_half_right_blue);
                binding.tvCalendarNew.setTextColor(Color.parseColor("#999999"));
                binding.tvCalendarLunar.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        // The switch only flips isTop and its look; the value reaches the server only through
        // toUpdateEvent.
        binding.llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTop) {
                    isTop = false;
                    binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_gray));
                    binding.viewLeft.setVisibility(View.VISIBLE);
                    binding.viewRight.setVisibility(View.GONE);
                } else {
                    isTop = true;
                    binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_blue));
                    binding.viewLeft.setVisibility(View.GONE);
                    binding.viewRight.setVisibility(View.VISIBLE);
                }
            }
        });
        // A new classify popup is built each time; it creates the shared adapter over
        // classifyModelList.
        binding.llClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new ClassifyBottomPopup(ModifyEventActivity.this)).show();
            }
        });

        // The label starts as the stored type's name from Constants.remindTypeCovert and is
        // refined from the notify value. Type 14 shows the date before the first space. Types 21
        // and 22 add a weekday name from a 1-based number: notify "3" gives weekNames index 2.
        // Type 23 adds "15日" for "15", or "月末" for "999".
        String backText = Constants.remindTypeCovert.get(paramEvent.getRemindAlarmType());
        String paramNotice = paramEvent.getRemindDateNotify();
        if (!TextUtils.isEmpty(paramNotice)) {
            if (paramEvent.getRemindAlarmType() == 14)
                backText = paramNotice.split(" ")[0];
            else if (paramEvent.getRemindAlarmType() == 21 || paramEvent.getRemindAlarmType() == 22) {
                // The notify value must be a number here; parseInt throws on anything else.
                backText = backText + " " + Constants.weekNames.get(Integer.parseInt(paramNotice) - 1);
            } else if (paramEvent.getRemindAlarmType() == 23) {
                backText = backText + " " + (paramNotice.equals("999") ? "月末" : paramNotice + "日");
            }
        }
        binding.tvRemind.setText(backText);

        // The reminder-rule popup edits paramEvent's alarm type and notify directly on confirm,
        // before any save.
        binding.llRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new RepeatBottomPopup(ModifyEventActivity.this)).show();
            }
        });
        // The remind-time popup writes only tvRemindTime; toUpdateEvent reads that label back when
        // saving.
        binding.llRemindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new RemindTimeBottomPopup(ModifyEventActivity.this)).show();
            }
        });
        binding.ivQuestionRemindWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new PushTipsCenterPopup(ModifyEventActivity.this)).show();
            }
        });
        binding.ivQuestionRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new RepeatTipsCenterPopup(ModifyEventActivity.this)).show();
            }
        });
        // Channel codes are strings, so remove("0") below calls remove(Object) and removes by
        // value, not by index.
        listRemind.add("0");
        // The app channel toggles freely, with no profile checks.
        binding.llRemindApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listRemind.contains("0")) {
                    listRemind.remove("0");
                    binding.ivRemindApp.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_un_selected));
                } else {
                    listRemind.add("0");
                    binding.ivRemindApp.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_selected));
                }
            }
        });
        // WeChat tap, checked in order: a type-2 user gets the member-package popup; a missing
        // union id gives a toast and opens UserInfoActivity; isFollow 0 shows the bind tips popup.
        // Only when all checks pass does the "1" code toggle.
        binding.llRemindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userModel.getType() == 2) {
                    requestProducts();
                } else {
                    if (TextUtils.isEmpty(userModel.getWxUnionId())) {
                        ToastUtils.show("请绑定微信");
                        goAct(UserInfoActivity.class);
                    } else {
                        if (userModel.getIsFollow() == 0) {
                            new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new BindWechatTipsCenterPopup(ModifyEventActivity.this)).show();
                        } else {
                            if (listRemind.contains("1")) {
                                listRemind.remove("1");
                                binding.ivRemindWechat.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_un_selected));
                            } else {
                                listRemind.add("1");
                                binding.ivRemindWechat.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_selected));
                            }
                        }
                    }
                }
            }
        });
        // Email tap: a type-2 user gets the member-package popup; an empty email opens the
        // bind-email tips popup; otherwise the "2" code toggles.
        binding.llRemindEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userModel.getType() == 2) {
                    requestProducts();
                } else {
                    if (TextUtils.isEmpty(userModel.getEmail())) {
                        new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new BindEmailTipsCenterPopup(ModifyEventActivity.this)).show();
                    } else {
                        if (listRemind.contains("2")) {
                            listRemind.remove("2");
                            binding.ivRemindEmail.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_un_selected));
                        } else {
                            listRemind.add("2");
                            binding.ivRemindEmail.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_selected));
                        }
                    }
                }
            }
        });
        // Each repeat row sets repeatTag, clears all four icons through resetRepeat, then marks
        // itself, so exactly one row looks selected.
        binding.llRepeatNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatTag = 0;
                resetRepeat();
                binding.ivRepeatNo.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
        binding.llRepeatWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatTag = 1;
                resetRepeat();
                binding.ivRepeatWeek.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
        binding.llRepeatMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatTag = 2;
                resetRepeat();
                binding.ivRepeatMonth.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
        binding.llRepeatYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatTag = 3;
                resetRepeat();
                binding.ivRepeatYear.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
    }

    /**
     * Sets all four repeat icons to unselected; callers mark the chosen row afterwards.
     */
    private void resetRepeat() {
        binding.ivRepeatNo.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_un_selected));
        binding.ivRepeatWeek.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_un_selected));
        binding.ivRepeatMonth.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_un_selected));
        binding.ivRepeatYear.setImageDrawable(AppCompatResources.getDrawable(ModifyEventActivity.this, R.mipmap.icon_event_un_selected));
    }

    /**
     * Fetches up to 100 categories (page 0, size 100) with isDefault 2. On success it marks the
     * row whose id equals classifyId and shows its name. If no id matches, the category label
     * keeps its previous text.
     */
    private void requestClassifyX() {
        ClassifyModel model = new ClassifyModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(0);
        model.setSize(100);
        /**
         * 是否默认 1-自定义 2-默认
         */
        model.setIsDefault(2);
        RequestNet.getApiUrl().requestClassify(model).compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<List<ClassifyModel>>(this, false) {
            @Override
            public void onSuccess(List<ClassifyModel> remindTypes) {
                // The list is refilled in place instead of replaced, because the adapter holds
                // this same instance.
                classifyModelList.clear();
                classifyModelList.addAll(remindTypes);

                for (int i = 0; i < classifyModelList.size(); i++) {
                    if (classifyModelList.get(i).getId().equals(classifyId)) {
                        binding.tvClassifyTag.setText(classifyModelList.get(i).getRemindTypeName());
                        classifyModelList.get(i).setSelected(true);
                    }
                }

                // The adapter exists only after the classify popup has been opened once.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, BaseResponse<List<ClassifyModel>> baseResponse) {
            }
        });
    }

    /**
     * Creates a custom category (isDefault 1) with the given name, then reloads the list so the
     * new entry appears. It does not select the new entry.
     */
    private void requestAddClassify(String classifyName) {
        ClassifyModel model = new ClassifyModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setRemindTypeName(classifyName);
        model.setIsDefault(1);
        RequestNet.getApiUrl().requestAddClassify(model).compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object unused) {
                requestClassifyX();
            }

            @Override
            public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

            }
        });
    }

    /**
     * Sole source of userModel. If the request fails, initUI does not run and the form keeps the
     * state onCreate and initView gave it.
     */
    private void requestUserInfo() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestUserInfo(paramBaseModel).compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<UserModel>(this, false) {
            @Override
            public void onSuccess(UserModel o) {
                userModel = o;
                initUI();
            }

            @Override
            public void onFailure(Throwable e, BaseResponse<UserModel> baseResponse) {
            }
        });
    }

    /**
     * Loads up to 100 products under category code "dct_member_package" and shows them in
     * VipTipsCenterPopup. A null result shows nothing.
     */
    private void requestProducts() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        paramBaseModel.setPage(0);
        paramBaseModel.setLimit(100);
        paramBaseModel.setSize(100);
        paramBaseModel.setCategoryCode("dct_member_package");

        RequestNet.getApiUrl().requestProducts(paramBaseModel).compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<List<ProductModel>>(this, false) {
            @Override
            public void onSuccess(List<ProductModel> models) {
                if (models == null) return;
                new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new VipTipsCenterPopup(ModifyEventActivity.this, models)).show();
            }

            @Override
            public void onFailure(Throwable e, BaseResponse<List<ProductModel>> baseResponse) {

            }
        });
    }

    /**
     * VIP会员价格
     */
    class VipTipsCenterPopup extends CenterPopupView {

        /**
         * Products from requestProducts, read once when the popup builds.
         */
        private final List<ProductModel> list;

        public VipTipsCenterPopup(@NonNull Context context, List<ProductModel> list) {
            super(context);
            this.list = list;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_vip_tips;
        }

        /**
         * Fills the two price tiles from products whose type is "FOREVER" (left, discounted and
         * original price) or "YEAR" (right, discounted price only). If several products share a
         * type, the last one wins; a missing type leaves the layout's own text. Both tiles open
         * VipActivity and dismiss the popup.
         */
        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
            TextView tvLeftDiscountPrice = findViewById(R.id.tv_left_discount_price);
            TextView tvLeftPrice = findViewById(R.id.tv_left_price);
            // OR-ing in the strike-through flag keeps the paint's existing flags.
            tvLeftPrice.getPaint().setFlags(tvLeftPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvRightDiscountPrice = findViewById(R.id.tv_right_discount_price);

            // getType() must be non-null, because equals is called on it.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("FOREVER")) {//终身
                    tvLeftDiscountPrice.setText("终身VIP ¥" + list.get(i).getDiscountPrice());
                    tvLeftPrice.setText(list.get(i).getPrice());
                }
                if (list.get(i).getType().equals("YEAR")) {//年
                    tvRightDiscountPrice.setText(" 年度VIP ¥" + list.get(i).getDiscountPrice());
                }
            }

            findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(VipActivity.class);
                    dismiss();
                }
            });
            findViewById(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(VipActivity.class);
                    dismiss();
                }
            });
            // Opens WebViewActivity with a fixed title and page address, passed under
            // "WEB_VIEW_TITLE" and "WEB_VIEW_URL"; this popup stays open.
            findViewById(R.id.tv_vip_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "VIP会员服务协议");
                    bundle.putString("WEB_VIEW_URL", "https://uat.countdown-app.example/api/static/html/vipProtect.html");
                    goAct(WebViewActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 增加分类
     */
    class AddClassifyCenterPopup extends CenterPopupView {

        public AddClassifyCenterPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Assigned in initPopupContent; the watcher and the save button both read it.
         */
        EditText etName;

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_classify;
        }

        /**
         * The name is capped at 4 trimmed characters: typing "abcdef" leaves "abcd". Text is
         * centered when non-empty and start-aligned when empty.
         */
        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            etName = (EditText) findViewById(R.id.et_name);
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Detached during the edit so setText does not trigger this watcher again.
                    etName.removeTextChangedListener(this);
                    if (etName.getText().toString().trim().length() > 4) {
                        etName.setText(etName.getText().toString().trim().substring(0, 4));
                        etName.setSelection(etName.getText().toString().trim().length());
                    }
                    etName.addTextChangedListener(this);

                    // The gravity check runs on every change, after any cut.
                    if (etName.getText().toString().trim().length() > 0) {
                        etName.setGravity(Gravity.CENTER);
                    } else {
                        etName.setGravity(Gravity.START);
                    }
                }
            });


            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // A blank trimmed name shows a toast and keeps the popup open. Otherwise the popup
            // closes first and the trimmed name is sent.
            findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tempAge = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(tempAge)) {
                        ToastUtils.show("请输入分类名称");
                        return;
                    }
                    dismiss();
                    requestAddClassify(etName.getText().toString().trim());

                }
            });
        }

        /**
         * 60% of screen width, truncated to int: a 1080-pixel screen gives 648.
         */
        @Override
        protected int getMaxWidth() {
            return (int) (CommonUtils.getScreenWidth(ModifyEventActivity.this) * 0.6f);
        }
    }

    /**
     * 提醒方式&重复
     */
    class RepeatBottomPopup extends BottomPopupView {

        /**
         * Edits the reminder rule in one of two modes. The one-off mode has a single wheel of five
         * offsets; the repeat mode has a period wheel plus a day wheel. An exact-date row opens
         * RepeatTimeBottomPopup. Confirm writes the chosen type and notify into paramEvent and
         * updates the main reminder label.
         */
        public RepeatBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_wheel_view_repeat;
        }

        /**
         * Three lists back the three wheels. They are rebuilt with each new popup, since a fresh
         * instance is made per tap.
         */
        private WheelView wheelView, wheelViewPer, wheelViewDay;
        List<String> list = new ArrayList<>();
        List<String> listPer = new ArrayList<>();
        List<String> listDay = new ArrayList<>();

        /**
         * true selects the one-off panel and the single wheel on confirm; false selects the period
         * and day wheels.
         */
        private boolean isSingle = true;

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            wheelView = findViewById(R.id.wheel_view);
            wheelViewPer = findViewById(R.id.wheel_view_per);
            wheelViewDay = findViewById(R.id.wheel_view_day);
            tvRepeatYMD = findViewById(R.id.tv_year_month_day);
            // Default label before any exact date is known; a type-14 event replaces it just
            // below.
            tvRepeatYMD.setText(TimeUtils.getFutureYMDDateForEvent(0));
            /**
             * 默认值
             */
            isSingle = paramEvent.getRemindAlarmType() == 10 || paramEvent.getRemindAlarmType() == 11 || paramEvent.getRemindAlarmType() == 12 || paramEvent.getRemindAlarmType() == 13 || paramEvent.getRemindAlarmType() == 14 || paramEvent.getRemindAlarmType() == 15;
            // Types 10 through 15 open in one-off mode and every other type in repeat mode.
            // tempAlarmType may be null for an unmapped type; indexOf(null) then gives -1, so the
            // wheels fall back to item 0.
            tempAlarmType = Constants.remindTypeCovert.get(paramEvent.getRemindAlarmType());

            String paramNotice = paramEvent.getRemindDateNotify();
            if (!TextUtils.isEmpty(paramNotice)) {
                // Repeat types derive the day label from notify: 20 gives "每日"; 21 or 22 map a
                // 1-based weekday, so "2" gives weekNames index 1; 23 gives "15日" for "15", or
                // "月末" for "999".
                if (!isSingle) {
                    if (paramEvent.getRemindAlarmType() == 20) {//每日提醒
                        tempAlarmType1 = "每日";
                    } else if (paramEvent.getRemindAlarmType() == 21 || paramEvent.getRemindAlarmType() == 22) {//每周or每两周
                        tempAlarmType1 = Constants.weekNames.get(Integer.parseInt(paramNotice) - 1);
                    } else if (paramEvent.getRemindAlarmType() == 23) {
                        tempAlarmType1 = paramNotice.equals("999") ? "月末" : paramNotice + "日";
                    }
                }
            }

            // For an exact-date type-14 event, the part before the first space is kept, so the
            // date picker and the label open on the stored date.
            if (paramEvent.getRemindAlarmType() == 14 && !TextUtils.isEmpty(paramNotice)) {
                String[] paramNotices = paramNotice.split(" ");
                tempRepeatTime = paramNotices[0];
                tvRepeatYMD.setText(tempRepeatTime);
            }

            initWheelView();

            TextView tvLeft = findViewById(R.id.tv_left);
            LinearLayoutCompat llRight = findViewById(R.id.ll_right);
            TextView tvRight = findViewById(R.id.tv_right);
            LinearLayoutCompat llSingle = findViewById(R.id.ll_single);
            LinearLayoutCompat llRepeat = findViewById(R.id.ll_repeat);

            // The tab look and panel visibility follow isSingle; only the visible panel's wheels
            // are read on confirm.
            if (isSingle) {
                tvLeft.setBackgroundResource(R.drawable.shape_half_left_blue);
                tvLeft.setTextColor(Color.parseColor("#FFFFFF"));
                tvRight.setTextColor(Color.parseColor("#999999"));
                llRight.setBackgroundResource(R.drawable.shape_half_right_gray_light);
                llSingle.setVisibility(View.VISIBLE);
                llRepeat.setVisibility(View.GONE);
            } else {
                tvLeft.setBackgroundResource(R.drawable.shape_half_left_gray_light);
                tvLeft.setTextColor(Color.parseColor("#999999"));
                tvRight.setTextColor(Color.parseColor("#FFFFFF"));
                llRight.setBackgroundResource(R.drawable.shape_half_right_blue);
                llSingle.setVisibility(View.GONE);
                llRepeat.setVisibility(View.VISIBLE);
            }

            tvLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSingle = true;
                    tvLeft.setBackgroundResource(R.drawable.shape_half_left_blue);
                    tvLeft.setTextColor(Color.parseColor("#FFFFFF"));
                    tvRight.setTextColor(Color.parseColor("#999999"));
                    llRight.setBackgroundResource(R.drawable.shape_half_right_gray_light);
                    llSingle.setVisibility(View.VISIBLE);
                    llRepeat.setVisibility(View.GONE);
                }
            });
            // The repeat tab is not available to type-2 users: the tap shows the member-package
            // popup and the one-off tab stays active.
            llRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userModel.getType() == 2) {
                        requestProducts();
                    } else {
                        isSingle = false;
                        tvLeft.setBackgroundResource(R.drawable.shape_half_left_gray_light);
                        tvLeft.setTextColor(Color.parseColor("#999999"));
                        tvRight.setTextColor(Color.parseColor("#FFFFFF"));
                        llRight.setBackgroundResource(R.drawable.shape_half_right_blue);
                        llSingle.setVisibility(View.GONE);
                        llRepeat.setVisibility(View.VISIBLE);
                    }
                }
            });

            // In repeat mode, for example, period "每周提醒" with day "周三" stores weekNames.indexOf +
            // 1, so notify becomes "3" and the label reads "每周提醒 周三". Code 20 stores the fixed
            // value "998".
            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提醒方式见 Constants remindType
                    if (isSingle) {
                        int localDate = wheelView.getCurrentItem();
                        String itemName = list.get(localDate);
                        binding.tvRemind.setText(itemName);
                        // The label must be a key in Constants.remindType for a code to be found.
                        Integer code = Constants.remindType.get(itemName);
                        paramEvent.setRemindAlarmType(code);
                        // A one-off rule drops an earlier exact date, which save would read as 14.
                        paramEvent.setRemindDateNotify(null);
                    } else {
                        int localDate = wheelViewPer.getCurrentItem();
                        String itemName = listPer.get(localDate);
                        Integer code = Constants.remindType.get(itemName);
                        paramEvent.setRemindAlarmType(code);

                        int localDate1 = wheelViewDay.getCurrentItem();
                        String itemName1 = listDay.get(localDate1);
                        if (code == 20) {
                            paramEvent.setRemindDateNotify("998");
                        } else if (code == 21 || code == 22) {
                            paramEvent.setRemindDateNotify(String.valueOf(Constants.weekNames.indexOf(itemName1) + 1));
                        } else if (code == 23) {
                            // "15日" has "日" removed to give "15"; "月末" is stored as "999".
                            paramEvent.setRemindDateNotify(itemName1.equals("月末") ? "999" : itemName1.replaceAll("日", ""));
                        }
                        // For daily reminders both wheels show "每日", so the day part is not
                        // repeated and the label stays "每日".
                        if (!itemName.equals(itemName1)) {
                            itemName = itemName + " " + itemName1;
                        }
                        binding.tvRemind.setText(itemName);
                    }
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Type-2 users get the member-package popup. Others open the date picker and this
            // popup closes; the picker writes notify and the main label itself, without this
            // popup's confirm.
            findViewById(R.id.ll_hour_minute_second).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userModel.getType() == 2) {
                        requestProducts();
                    } else {
                        new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new RepeatTimeBottomPopup(ModifyEventActivity.this)).show();
                        dismiss();
                    }
                }
            });
        }

        /**
         * Builds all three wheels and preselects them from the stored rule.
         */
        private void initWheelView() {
            list.add("当天提醒");
            list.add("提前一天提醒");
            list.add("提前三天提醒");
            list.add("提前一周提醒");
            list.add("不提醒");

            // The one-off wheel opens on the stored type's label position, or on item 0 when that
            // label is missing or not in the list.
            int local1 = 0;
            String temp = Constants.remindTypeCovert.get(paramEvent.getRemindAlarmType());
            if (temp != null)
                local1 = list.indexOf(temp);
            if (local1 == -1)
                local1 = 0;


            wheelView.setAdapter(new ArrayWheelAdapter(list));
            wheelView.setCyclic(false);
            wheelView.setCurrentItem(local1);
            wheelView.setTextSize(20);
            wheelView.setItemsVisibleCount(5);
            wheelView.setTextColorCenter(Color.parseColor("#333333"));
            wheelView.setTextColorOut(Color.parseColor("#999999"));
            wheelView.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                }
            });

            // The order here is the period wheel's index order, used for preselecting and for
            // reading on confirm.
            listPer.add("每日");
            listPer.add("每周提醒");
            listPer.add("每两周提醒");
            listPer.add("每月");

            // One-off labels and null are not in listPer, so they give -1 and the wheel opens on
            // "每日".
            int local2 = listPer.indexOf(tempAlarmType);
            if (local2 == -1)
                local2 = 0;

            wheelViewPer.setAdapter(new ArrayWheelAdapter(listPer));
            wheelViewPer.setCyclic(false);
            wheelViewPer.setCurrentItem(local2);
            wheelViewPer.setTextSize(20);
            wheelViewPer.setItemsVisibleCount(5);
            wheelViewPer.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewPer.setTextColorOut(Color.parseColor("#999999"));
            wheelViewPer.setDividerColor(Color.parseColor("#FFFFFFFF"));
            // Changing the period rebuilds the day list to fit the new period.
            wheelViewPer.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    listenDataChange();
                }
            });


            // The first day list follows the stored period: seven weekday names, thirty numbered
            // days plus "月末", or the single item "每日".
            listDay.clear();
            if ("每周提醒".equals(tempAlarmType) || "每两周提醒".equals(tempAlarmType)) {
                listDay.add("周一");
                listDay.add("周二");
                listDay.add("周三");
                listDay.add("周四");
                listDay.add("周五");
                listDay.add("周六");
                listDay.add("周日");
            } else if ("每月".equals(tempAlarmType)) {
                // Days run "1日" to "30日"; a day after the 30th can only be set as "月末", which is
                // saved as "999".
                for (int i = 0; i < 30; i++) {
                    listDay.add((i + 1) + "日");
                }
                listDay.add("月末");
            } else {
                listDay.add("每日");
            }

            // The stored day label selects the day item; no match falls back to the first item.
            int local3 = listDay.indexOf(tempAlarmType1);
            if (local3 == -1)
                local3 = 0;

            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCyclic(false);
            wheelViewDay.setCurrentItem(local3);
            wheelViewDay.setTextSize(20);
            wheelViewDay.setItemsVisibleCount(5);
            wheelViewDay.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewDay.setTextColorOut(Color.parseColor("#999999"));
            wheelViewDay.setDividerColor(Color.parseColor("#FFFFFFFF"));
        }

        /**
         * Replaces the day list to fit the period now under the wheel, then gives the day wheel a
         * new adapter over it.
         */
        private void listenDataChange() {

            if (listPer.get(wheelViewPer.getCurrentItem()).equals("每日")) {
                listDay.clear();
                listDay.add("每日");
            }
            if (listPer.get(wheelViewPer.getCurrentItem()).equals("每周提醒")) {
                listDay.clear();
                listDay.addAll(Constants.weekNames);
            }
            if (listPer.get(wheelViewPer.getCurrentItem()).equals("每两周提醒")) {
                listDay.clear();
                listDay.addAll(Constants.weekNames);
            }
            if (listPer.get(wheelViewPer.getCurrentItem()).equals("每月")) {
                listDay.clear();
                for (int i = 0; i < 30; i++) {
                    listDay.add((i + 1) + "日");
                }
                listDay.add("月末");
            }
            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
        }
    }

    /**
     * 重复天数时间
     */
    class RepeatTimeBottomPopup extends BottomPopupView {

        /**
         * Date picker for an exact-date reminder. Its wheels are limited to today or later for the
         * current year and month. Confirm writes "yyyy/MM/dd" into tempRepeatTime, the repeat
         * popup's label, the main reminder label and paramEvent's notify; toUpdateEvent then sees
         * "/" and sets type 14.
         */
        public RepeatTimeBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_wheel_view_repeat_time;
        }

        private TextView tvDays;
        private WheelView wheelViewYear, wheelViewMonth, wheelViewDay;
        private final List<String> listYear = new ArrayList<>();
        private final List<String> listMonth = new ArrayList<>();
        private final List<String> listDay = new ArrayList<>();

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            this.tvDays = findViewById(R.id.tv_day);
            this.wheelViewYear = findViewById(R.id.wheel_view_year);
            this.wheelViewMonth = findViewById(R.id.wheel_view_month);
            this.wheelViewDay = findViewById(R.id.wheel_view_day);

            // With no date chosen yet, the wheels start from the offset-0 date from TimeUtils.
            if (TextUtils.isEmpty(tempRepeatTime)) {
                tempRepeatTime = TimeUtils.getFutureYMDDateForEvent(0);
            }
            initWheelView();

            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items look like "2023年", "04月" and "08日", so the leading four or two
                    // characters are the digits: the result is "2023/04/08".
                    String tempYear = listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4);
                    String tempMonth = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
                    String tempDay = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);

                    tempRepeatTime = tempYear + "/" + tempMonth + "/" + tempDay;
                    tvRepeatYMD.setText(tempRepeatTime);

                    binding.tvRemind.setText(tempRepeatTime);
                    paramEvent.setRemindDateNotify(tempRepeatTime);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Parses the stored date when one exists, then builds the year, month and day lists so
         * nothing before today is offered in the current year and month.
         */
        private void initWheelView() {
            String paramNotice = paramEvent.getRemindDateNotify();
            Calendar calendar = Calendar.getInstance();

            int y1 = calendar.get(Calendar.YEAR);//年
            int m1 = calendar.get(Calendar.MONTH) + 1;//月
            int d1 = calendar.get(Calendar.DAY_OF_MONTH);//日

            int y2, m2, d2;
            // Only a notify value holding "/" or "-" is parsed, as fixed-position "yyyy/MM/dd":
            // "2023/04/08" gives year 2023, month 4, day 8. Anything else (empty, a weekday
            // number, a day number) falls back to today.
            if (!TextUtils.isEmpty(paramNotice) && (paramNotice.contains("/") || paramNotice.contains("-"))) {
                y2 = Integer.parseInt(paramNotice.substring(0, 4));
                m2 = Integer.parseInt(paramNotice.substring(5, 7));
                d2 = Integer.parseInt(paramNotice.substring(8, 10));
            } else {
                y2 = y1;
                m2 = m1;
                d2 = d1;
            }

            /**
             * 年
             */
            int start;
            // The year list starts at the earlier of the stored year and the current year and runs
            // to 2098. With 2024 as the current year, a stored 2020 starts the list at 2020 (item
            // 0); a stored 2027 starts it at 2024, so the wheel opens on item 3.
            if (y2 > y1) {
                start = y1;
            } else {
                start = y2;
            }
            // Years run from start up to and including 2098.
            for (int i = start; i < 2099; i++) {
                listYear.add(i + "年");
            }
            wheelViewYear.setAdapter(new ArrayWheelAdapter(listYear));
            wheelViewYear.setCyclic(false);
            wheelViewYear.setCurrentItem(y2 - start);
            wheelViewYear.setTextSize(22);
            wheelViewYear.setItemsVisibleCount(5);
            wheelViewYear.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewYear.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewYear.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    listenDataChange(0);
                }
            });

            /**
             * 月
             */
            int startM = 1;
            // y2 <= start holds only when the stored year is not after the current year. Then the
            // months begin at the current one. With today 2024-06-10 and a stored 2024/08/20, the
            // months are 06 to 12 and the wheel opens on item 8 − 6 = 2.
            if (y2 <= start) {
                startM = m1;
            }
            for (int i = startM; i < 13; i++) {
                listMonth.add((i < 10 ? "0" : "") + i + "月");
            }
            wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
            wheelViewMonth.setCyclic(false);
            wheelViewMonth.setCurrentItem(m2 - startM);
            wheelViewMonth.setTextSize(22);
            wheelViewMonth.setItemsVisibleCount(5);
            wheelViewMonth.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewMonth.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewMonth.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    listenDataChange(1);
                }
            });

            /**
             * 日
             */
            int max_day = MyDateUtils.getDaysOfMonth(y2, m2 - 1);
            int finalStartM = startM;
            int startD = 1;
            // Days start at today only in the current year and month. With today 2024-06-10 and a
            // stored 2024/06/20, the days are 10 to 30 and the wheel opens on item 20 − 10 = 10.
            if (y2 <= start && m2 <= finalStartM) {
                startD = d1;
            }
            for (int i = startD; i <= max_day; i++) {
                listDay.add((i < 10 ? "0" : "") + i + "日");
            }

            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCyclic(false);
            wheelViewDay.setCurrentItem(d2 - startD);
            wheelViewDay.setTextSize(22);
            wheelViewDay.setItemsVisibleCount(5);
            wheelViewDay.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewDay.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewDay.setDividerColor(Color.parseColor("#FFFFFFFF"));
            // A day change only refreshes the repeat popup's preview; confirm reads the wheels
            // again.
            wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    String tempYear = listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4);
                    String tempMonth = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
                    String tempDay = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);
                    tvRepeatYMD.setText(tempYear + "/" + tempMonth + "/" + tempDay);
                }
            });
        }

        /**
         * A year change rebuilds the months and then the days; a month change rebuilds only the
         * days. It ends by writing the preview date into the repeat popup.
         */
        private void listenDataChange(int tag) {//0-年 1-月

            Calendar calendar = Calendar.getInstance();
            int y1 = calendar.get(Calendar.YEAR);//年
            int m1 = calendar.get(Calendar.MONTH) + 1;//月
            int d1 = calendar.get(Calendar.DAY_OF_MONTH);//日

            String tempYear = listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4);
            int y2 = Integer.parseInt(tempYear);
            int m2 = Integer.parseInt(listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2));
            int d2 = Integer.parseInt(listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2));

            // df is true when the chosen year is not after the current year; the month and day
            // floors then apply.
            boolean df = y2 <= y1;

            /**
             * 月
             */
            if (tag == 0) {
                listMonth.clear();
                int endM = df ? m1 : 1;
                for (int i = endM; i < 13; i++) {
                    listMonth.add((i < 10 ? "0" : "") + i + "月");
                }
                int tempMonthLocal = m2 - endM;
                if (tempMonthLocal < 0)
                    tempMonthLocal = 0;
                wheelViewMonth.setCurrentItem(tempMonthLocal);
                wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
                // The days below follow the month now shown, which the clamp may have changed.
                m2 = Integer.parseInt(listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2));
            }
            /**
             * 日
             */
            listDay.clear();
            int max_day = MyDateUtils.getDaysOfMonth(y2, m2 - 1);
            // Days start at today only in a current-or-earlier year with a month not after the
            // current one; otherwise they start at 1.
            int startD = (df && (m2 <= m1)) ? d1 : 1;
            for (int i = startD; i <= max_day; i++) {
                listDay.add((i < 10 ? "0" : "") + i + "日");
            }

            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            // Keeps the same day number where possible, through the offset d2 − startD into the
            // new list.
            wheelViewDay.setCurrentItem(d2 - startD);

            // The preview reads the wheels back, so it matches what confirm would store.
            String tempMonth = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
            String tempDay = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);
            tvRepeatYMD.setText(tempYear + "/" + tempMonth + "/" + tempDay);
        }
    }

    /**
     * 分类弹窗
     */
    class ClassifyBottomPopup extends BottomPopupView {

        /**
         * Category chooser over the shared classifyModelList. Its adapter is stored in the
         * activity so requestClassifyX can refresh it. Confirm copies the selected row's name and
         * id to the screen; with no row selected, the label and classifyId stay as they were.
         */
        public ClassifyBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_classify;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            // Same list instance as the activity's, so selection flags set here persist after the
            // popup closes.
            adapter = new AddEventClassifyAdapter(R.layout.item_add_event_classify, classifyModelList);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(ModifyEventActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // All flags are cleared before one is set, so a tap leaves exactly one row
                    // selected.
                    for (int i = 0; i < classifyModelList.size(); i++) {
                        classifyModelList.get(i).setSelected(false);
                    }
                    classifyModelList.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            });

            findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding a category reloads the list through requestAddClassify, and that
                    // reload refreshes this popup's adapter.
                    new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new ModifyEventActivity.AddClassifyCenterPopup(ModifyEventActivity.this)).show();
                }
            });
            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If more than one row is flagged, the last one in the list decides the label
                    // and classifyId.
                    for (int i = 0; i < classifyModelList.size(); i++) {
                        if (classifyModelList.get(i).isSelected()) {
                            binding.tvClassifyTag.setText(classifyModelList.get(i).getRemindTypeName());
                            classifyId = classifyModelList.get(i).getId();
                        }
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * 公/农历
     */
    class LunarCalendarBottomPopup extends BottomPopupView {


        /**
         * Gregorian or lunar date picker. The wheels change only tempDate; confirm copies it into
         * selectedDate and rewrites the main date label, and cancel drops it. The time row opens
         * HourMinuteBottomPopup, which changes tempEventTimeHMS at once, so cancelling here does
         * not undo a time already confirmed there.
         */
        private TextView tvDays;
        private WheelView wheelViewYear, wheelViewMonth, wheelViewDay;
        private final List<String> listYear = new ArrayList<>();
        private final List<String> listMonth = new ArrayList<>();
        private final List<String> listDay = new ArrayList<>();
        /**
         * Date objects for the month now shown; a day wheel index maps to the same index here.
         */
        private List<MyDateUtils.Date> dates = new ArrayList<>();


        /**
         * Captured when the popup is constructed, so confirming without turning any wheel keeps
         * the current day.
         */
        private MyDateUtils.Date tempDate = selectedDate;
        private MyDateUtils myDateUtils;

        public LunarCalendarBottomPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * The layout is chosen when the popup inflates, from isLunar at that moment.
         */
        @Override
        protected int getImplLayoutId() {
            if (isLunar) {
                return R.layout.popup_bottom_event_time_calendar_lunar;
            } else {
                return R.layout.popup_bottom_event_time_calendar_new;
            }
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            myDateUtils = new MyDateUtils(isLunar);
            this.tvDays = findViewById(R.id.tv_day);
            this.wheelViewYear = findViewById(R.id.wheel_view_year);
            this.wheelViewMonth = findViewById(R.id.wheel_view_month);
            this.wheelViewDay = findViewById(R.id.wheel_view_day);
            // Stored in the activity field so HourMinuteBottomPopup can update this label while
            // this popup is open.
            tvEventTimeHMS = findViewById(R.id.tv_h_m_s);
            // "00:00:00" is shown only as a placeholder; it is not written into tempEventTimeHMS.
            tvEventTimeHMS.setText(TextUtils.isEmpty(tempEventTimeHMS) ? "00:00:00" : tempEventTimeHMS);
            // 计算两个日期天数
            MyDateUtils.Between between = new MyDateUtils.Between(MyDateUtils.instanceCalender(), selectedDate.getCalendar());
            // Day count between now and the selected day from MyDateUtils.Between, refreshed
            // whenever tempDate changes.
            tvDays.setText(String.valueOf(between.getDays()));

            initWheelView();

            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only place this popup writes selectedDate.
                    selectedDate = tempDate;
                    LogUtils.e(tempDate.toCalendarString());
                    // 计算两个日期天数
                    MyDateUtils.Between between = new MyDateUtils.Between(MyDateUtils.instanceCalender(), tempDate.getCalendar());
                    tvDays.setText(String.valueOf(between.getDays()));

                    // The main label uses the active calendar and adds the time when one is set.
                    String temp = isLunar ? tempDate.getLunarDate().toString() : tempDate.toCalendarString();
                    binding.tvEventTime.setText(TextUtils.isEmpty(tempEventTimeHMS) ? temp : temp + " " + tempEventTimeHMS);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Type-2 users get the member-package popup instead of the time picker; this popup
            // stays open either way.
            findViewById(R.id.ll_hour_minute_second).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userModel.getType() == 2) {
                        requestProducts();
                    } else {
                        new XPopup.Builder(ModifyEventActivity.this).dismissOnTouchOutside(false).asCustom(new HourMinuteBottomPopup(ModifyEventActivity.this)).show();
                    }
                }
            });
        }

        /**
         * Years come from myDateUtils.yearChoices(). Lunar labels are the lunar name followed by
         * the number in parentheses, Gregorian labels "2022年". The wheel opens on the year
         * matching selectedDate; with no match it opens on item 0, and currentYear stays null for
         * monthChoices.
         */
        private void initWheelView() {

            myDateUtils = new MyDateUtils(isLunar);
            int yearCurrentItem = 0;
            MyDateUtils.Year currentYear = null;
            final List<MyDateUtils.Year> years = myDateUtils.yearChoices();
            for (int i = 0; i < years.size(); i++) {
                MyDateUtils.Year year = years.get(i);
                String content;
                if (isLunar) {
                    content = year.getLunarName() + "(" + year.getValue() + ")";
                    if (year.getValue() == selectedDate.getLunarDate().getYearValue()) {
                        yearCurrentItem = i;
                        currentYear = year;
                    }
                } else {
                    content = year.getValue() + "年";
                    if (selectedDate.getCalendar().get(Calendar.YEAR) == year.getValue()) {
                        yearCurrentItem = i;
                        currentYear = year;
                    }
                }
                listYear.add(content);
            }
            wheelViewYear.setAdapter(new ArrayWheelAdapter(listYear));
            wheelViewYear.setCyclic(false);
            wheelViewYear.setCurrentItem(yearCurrentItem);
            wheelViewYear.setTextSize(20);
            wheelViewYear.setItemsVisibleCount(5);
            wheelViewYear.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewYear.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewYear.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    updateMonth(years.get(index));
                }
            });

            String currentMonth = "";
            // In lunar mode, the months come from monthChoices and are matched against
            // selectedDate's lunar month. In Gregorian mode the labels are "01月" to "12月" and the
            // selected index is month − 1.
            final List<String> months = myDateUtils.monthChoices(currentYear);
            int monthCurrentItem = 0;
            if (isLunar) {
                for (int i = 0; i < months.size(); i++) {
                    String month = months.get(i);
                    if (month.equals(selectedDate.getLunarMonth())) {
                        monthCurrentItem = i;
                        currentMonth = month;
                    }
                    listMonth.add(month);
                }
            } else {

                int m1 = selectedDate.getCalendar().get(Calendar.MONTH) + 1;//月

                for (int i = 1; i < 13; i++) {
                    String month = (i < 10 ? "0" : "") + i + "月";
                    if (i == m1) {
                        monthCurrentItem = i - 1;
                        currentMonth = month;
                    }
                    listMonth.add(month);
                }
            }

            wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
            wheelViewMonth.setCyclic(false);
            wheelViewMonth.setCurrentItem(monthCurrentItem);
            wheelViewMonth.setTextSize(20);
            wheelViewMonth.setItemsVisibleCount(5);
            wheelViewMonth.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewMonth.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewMonth.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    updateDay(listMonth.get(index));
                }
            });

            // dates supplies the Date objects for day selections in both modes. In Gregorian mode
            // the visible labels are built separately, "01日" up to the month's length.
            dates = myDateUtils.dateChoices(currentMonth);
            int dayCurrentItem = 0;
            if (isLunar) {
                for (int i = 0; i < dates.size(); i++) {
                    MyDateUtils.Date date = dates.get(i);
                    if (selectedDate.equals(date)) {
                        dayCurrentItem = i;
                    }
                    listDay.add(date.getLunarDate().getDayOfMonth());
                }
            } else {
                // Day of month minus one gives the index: the 8th opens item 7.
                int dayOfWeek = selectedDate.getCalendar().get(Calendar.DAY_OF_MONTH);// 获取当前几号
                dayCurrentItem = dayOfWeek - 1;
                int allDays = MyDateUtils.getDaysOfMonth(selectedDate.getCalendar().get(Calendar.YEAR), selectedDate.getCalendar().get(Calendar.MONTH));
                for (int i = 1; i <= allDays; i++) {
                    listDay.add((i < 10 ? "0" : "") + i + "日");
                }
            }
            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCyclic(false);
            wheelViewDay.setCurrentItem(dayCurrentItem);
            wheelViewDay.setTextSize(20);
            wheelViewDay.setItemsVisibleCount(5);
            wheelViewDay.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewDay.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewDay.setDividerColor(Color.parseColor("#FFFFFFFF"));
            // Selecting a day takes the Date at the same index and refreshes the day count.
            wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    tempDate = dates.get(index);

                    // 计算两个日期天数
                    MyDateUtils.Between between = new MyDateUtils.Between(MyDateUtils.instanceCalender(), tempDate.getCalendar());
                    tvDays.setText(String.valueOf(between.getDays()));
                }
            });
        }


        /**
         * Keeps the previous month index across a year change. If index 12 was selected and the
         * new year has exactly 12 months, it falls back to 11; then the days are rebuilt for that
         * month.
         */
        private void updateMonth(MyDateUtils.Year year) {
            int monthOld = wheelViewMonth.getCurrentItem();
            List<String> months = myDateUtils.monthChoices(year);
            if (months.size() == 12 && monthOld == 12) {
                monthOld = 11;
            }
            listMonth.clear();
            listMonth.addAll(months);
            wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
            wheelViewMonth.setCurrentItem(monthOld);
            updateDay(months.get(monthOld));
        }

        /**
         * Rebuilds the day labels and dates for the given month and keeps the previous day index,
         * cut to the new length. Index 30 (the 31st) becomes 29 in a 30-day month, and tempDate
         * follows that item.
         */
        private void updateDay(String month) {
            int dayOld = wheelViewDay.getCurrentItem();
            dates = myDateUtils.dateChoices(month);
            listDay.clear();
            for (int i = 0; i < dates.size(); i++) {
                if (isLunar) {
                    listDay.add(dates.get(i).getLunarDate().getDayOfMonth());
                } else {
                    listDay.add(dates.get(i).getDayOfMonthStr());
                }
            }
            int dayCurrentItem = Math.min(listDay.size() - 1, dayOld);
            tempDate = dates.get(dayCurrentItem);

            // 计算两个日期天数
            MyDateUtils.Between between = new MyDateUtils.Between(MyDateUtils.instanceCalender(), tempDate.getCalendar());
            tvDays.setText(String.valueOf(between.getDays()));

            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCurrentItem(dayCurrentItem);

        }
    }

    /**
     * 提醒时间
     */
    class RemindTimeBottomPopup extends BottomPopupView {

        /**
         * Hour and minute picker for the daily remind time. It only rewrites tvRemindTime;
         * toUpdateEvent parses that label when saving.
         */
        public RemindTimeBottomPopup(@NonNull Context context) {
            super(context);
        }

        private WheelView wheelViewHour, wheelViewMinute;
        private final List<String> listHour = new ArrayList<>();
        private final List<String> listMinute = new ArrayList<>();

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_remind_time;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            this.wheelViewHour = findViewById(R.id.wheel_view_hour);
            this.wheelViewMinute = findViewById(R.id.wheel_view_minute);
            initWheelView();

            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hours are stored unpadded, so one digit gets a leading zero: hour "9" and
                    // minute "05" give "09:05".
                    String tempHour = listHour.get(wheelViewHour.getCurrentItem());
                    String tempMinute = listMinute.get(wheelViewMinute.getCurrentItem());
                    String tempTime = ((tempHour.length() == 1) ? "0" + tempHour : tempHour) + ":" + ((tempMinute.length() == 1) ? "0" + tempMinute : tempMinute);
                    binding.tvRemindTime.setText(tempTime);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        private void initWheelView() {

            // The current label opens the wheels: "08:30" gives item 8 and item 30. Text that does
            // not split into exactly two parts falls back to 9:00. Values are used directly as
            // indexes, since both lists start at 0.
            String tempDate = binding.tvRemindTime.getText().toString();
            String[] tempDates = tempDate.split(":");
            int currentHour = 9;
            int currentMinute = 0;

            if (tempDates.length == 2) {
                currentHour = Integer.parseInt(tempDates[0]);
                currentMinute = Integer.parseInt(tempDates[1]);
            }

            listHour.clear();
            // Hour items are "0" to "23" without padding; padding happens on confirm.
            for (int i = 0; i < 24; i++) {
                listHour.add(String.valueOf(i));
            }
            wheelViewHour.setAdapter(new ArrayWheelAdapter(listHour));
            wheelViewHour.setCyclic(false);
            wheelViewHour.setCurrentItem(currentHour);
            wheelViewHour.setTextSize(24);
            wheelViewHour.setItemsVisibleCount(5);
            wheelViewHour.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewHour.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewHour.setDividerColor(Color.parseColor("#FFFFFFFF"));

            // Minute items are already padded, "00" to "59".
            for (int i = 0; i < 60; i++) {
                listMinute.add(i < 10 ? "0" + i : String.valueOf(i));
            }
            wheelViewMinute.setAdapter(new ArrayWheelAdapter(listMinute));
            wheelViewMinute.setCyclic(false);
            wheelViewMinute.setCurrentItem(currentMinute);
            wheelViewMinute.setTextSize(24);
            wheelViewMinute.setItemsVisibleCount(5);
            wheelViewMinute.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewMinute.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewMinute.setDividerColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    /**
     * 时分秒
     */
    class HourMinuteBottomPopup extends BottomPopupView {

        /**
         * Hour, minute and second picker for the event's time of day. It starts from
         * tempEventTimeHMS, or "00" for each part. Confirm writes tempEventTimeHMS and the open
         * date popup's label; the main date label changes only when the date popup is confirmed.
         */
        public HourMinuteBottomPopup(@NonNull Context context) {
            super(context);
        }

        private WheelView wheelViewH, wheelViewM, wheelViewS;
        private final List<String> listH = new ArrayList<>();
        private final List<String> listM = new ArrayList<>();
        private final List<String> listS = new ArrayList<>();
        /**
         * Only the wheel listeners update these. A wheel that is never turned keeps its seeded
         * value.
         */
        private String hourStr = "00", minuteStr = "00", secondStr = "00";

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_wheel_view_hour_minute_second;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            this.wheelViewH = findViewById(R.id.wheel_view_h);
            this.wheelViewM = findViewById(R.id.wheel_view_m);
            this.wheelViewS = findViewById(R.id.wheel_view_s);

            // The stored value must split at colons into three parts: "23:59:59" gives "23", "59"
            // and "59".
            if (!TextUtils.isEmpty(tempEventTimeHMS)) {
                String[] splits = tempEventTimeHMS.split(":");
                hourStr = splits[0];
                minuteStr = splits[1];
                secondStr = splits[2];
            }

            initWheelView();

            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The time takes effect in the activity at once; toUpdateEvent uses it on save
                    // unless the user type is 2.
                    tempEventTimeHMS = hourStr + ":" + minuteStr + ":" + secondStr;
                    tvEventTimeHMS.setText(tempEventTimeHMS);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        private void initWheelView() {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    listH.add("0" + i);
                } else {
                    listH.add(String.valueOf(i));
                }
            }
            wheelViewH.setAdapter(new ArrayWheelAdapter(listH));
            wheelViewH.setCyclic(false);
            // Items are "00" to "23" and "00" to "59" at index equal to their value, so the parsed
            // numbers are the wheel positions.
            int h = Integer.parseInt(hourStr);
            int m = Integer.parseInt(minuteStr);
            int s = Integer.parseInt(secondStr);
            wheelViewH.setCurrentItem(h);
            wheelViewH.setTextSize(22);
            wheelViewH.setItemsVisibleCount(5);
            wheelViewH.setTextColorCenter(Color.parseColor("#202020"));
            wheelViewH.setTextColorOut(Color.parseColor("#838383"));
            wheelViewH.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewH.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LogUtils.e(index + "   " + listH.get(index));
                    hourStr = listH.get(index);
                }
            });

            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    listM.add("0" + i);
                } else {
                    listM.add(String.valueOf(i));
                }
            }
            wheelViewM.setAdapter(new ArrayWheelAdapter(listM));
            wheelViewM.setCyclic(false);
            wheelViewM.setCurrentItem(m);
            wheelViewM.setTextSize(22);
            wheelViewM.setItemsVisibleCount(5);
            wheelViewM.setTextColorCenter(Color.parseColor("#202020"));
            wheelViewM.setTextColorOut(Color.parseColor("#838383"));
            wheelViewM.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewM.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LogUtils.e(index + "   " + listM.get(index));
                    minuteStr = listM.get(index);
                }
            });

            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    listS.add("0" + i);
                } else {
                    listS.add(String.valueOf(i));
                }
            }
            wheelViewS.setAdapter(new ArrayWheelAdapter(listS));
            wheelViewS.setCyclic(false);
            wheelViewS.setCurrentItem(s);
            wheelViewS.setTextSize(22);
            wheelViewS.setItemsVisibleCount(5);
            wheelViewS.setTextColorCenter(Color.parseColor("#202020"));
            wheelViewS.setTextColorOut(Color.parseColor("#838383"));
            wheelViewS.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewS.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LogUtils.e(index + "   " + listS.get(index));
                    secondStr = listS.get(index);
                }
            });
        }
    }


    /**
     * 推送提示
     */
    class PushTipsCenterPopup extends CenterPopupView {

        /**
         * Information popup; the close icon and the tv_known text both just dismiss it.
         */
        public PushTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_add_event_push_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Reassigns the activity's shared textView field to this popup's button.
            textView = findViewById(R.id.tv_known);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 重复提示
     */
    class RepeatTipsCenterPopup extends CenterPopupView {

        /**
         * Same pattern as the push tips popup, with the repeat explanation layout.
         */
        public RepeatTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_add_event_repeat_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            textView = findViewById(R.id.tv_known);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 关注提示
     */
    class FocusTipsCenterPopup extends CenterPopupView {

        /**
         * Information popup with only a close icon.
         */
        public FocusTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_focus_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 绑定微信提示
     */
    class BindWechatTipsCenterPopup extends CenterPopupView {

        /**
         * Shown when the profile has a union id but isFollow is 0. The bind button opens
         * FollowWechatActivity; on return, onResume fetches the profile again.
         */
        public BindWechatTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_bind_wechat_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_bind_wechat).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(FollowWechatActivity.class);
                    dismiss();
                }
            });
        }

        /**
         * Allows the popup to be as wide as the screen.
         */
        @Override
        protected int getMaxWidth() {
            return CommonUtils.getScreenWidth(ModifyEventActivity.this);
        }
    }


    /**
     * 绑定邮箱提示
     */
    class BindEmailTipsCenterPopup extends CenterPopupView {

        /**
         * Shown when the profile has no email. The bind button opens BindEmailActivity; onResume
         * then reloads the profile, so the email tap can toggle the channel afterwards.
         */
        public BindEmailTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_bind_email_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_bind_email).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(BindEmailActivity.class);
                    dismiss();
                }
            });
        }

        /**
         * Allows the popup to be as wide as the screen.
         */
        @Override
        protected int getMaxWidth() {
            return CommonUtils.getScreenWidth(ModifyEventActivity.this);
        }
    }
}
