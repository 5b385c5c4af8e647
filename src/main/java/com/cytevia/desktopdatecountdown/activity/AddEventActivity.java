/*
 * Builds the screen for creating a countdown event and sends it to the server as an EventModel.
 * onCreate binds the form and asks for the category list; onResume reloads the user profile, and
 * the profile's type and binding fields decide which options open and which send the user to the
 * product popup. Each inner popup writes its choice into shared activity fields (selectedDate,
 * tempEventTimeHMS, tempRepeatTime, tempAlarmType, remindSingle) and into the form's labels. The
 * save handler reads those fields and the label text back and maps them to numeric codes. Several
 * popups depend on views that another popup assigned, so they open in a fixed chain: calendar,
 * then hour and minute; repeat, then exact date.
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
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.AddEventClassifyAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityAddEventBinding;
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
import java.util.TimeZone;

/**
 * The activity is the single owner of the form state. The inner popup classes are non-static so
 * they can read and write its fields and call its request methods directly.
 */
public class AddEventActivity extends BaseActivity {
    private ActivityAddEventBinding binding;
    /**
     * Created only when the category popup opens, so it stays null until then. requestClassify
     * notifies it only when it exists.
     */
    private AddEventClassifyAdapter adapter;
    /**
     * Holds the "got it" button of whichever tip popup was built last. Each tip popup overwrites
     * it.
     */
    private TextView textView;

    /**
     * Holds the chosen reminder channels as string codes: "0" app, "1" WeChat, "2" email. Save
     * turns membership into three 0/1 flags.
     */
    private final List<String> listRemind = new ArrayList<>();
    /**
     * The clock label inside the calendar popup, assigned each time that popup builds its content.
     * The hour and minute popup writes into it, so it must not open before the calendar popup.
     */
    private TextView tvEventTimeHMS;
    /**
     * The event's clock time as "HH:mm:ss", set only by the hour and minute popup's confirm. It
     * stays null until then, and callers test it with isEmpty before appending it to the date.
     */
    private String tempEventTimeHMS;
    /**
     * Exact reminder date as "yyyy/MM/dd" once the date popup confirms. The repeat popups first
     * fill it with TimeUtils.getFutureYMDDateForEvent(0) when it is empty.
     */
    private String tempRepeatTime;
    /**
     * Date label inside the repeat popup, assigned when that popup builds. The exact-date popup
     * updates it while scrolling and on confirm.
     */
    private TextView tvRepeatYMD;

    /**
     * Sent unchanged as remindRepeat. Only the four repeat rows in initView change it, and it
     * starts at 0.
     */
    private int repeatTag = 0;

    /**
     * The committed event date. It is null until initView runs and is replaced only by the
     * calendar popup's confirm.
     */
    private MyDateUtils.Date selectedDate;
    /**
     * One list object for the whole activity. The category adapter is built over it, so requests
     * clear and refill it in place instead of replacing it, and the adapter sees the new rows.
     */
    private final List<ClassifyModel> classifyModelList = new ArrayList<>();
    /**
     * The calendar mode sent as remindDateType: 0 after the solar tab, 1 after the lunar tab. It
     * stays in step with isLunar.
     */
    private int indexCalendar = 0;
    /**
     * Captured once when the activity is created. The exact-date popup uses it as the lower bound
     * for year, month and day.
     */
    private final Calendar calendar = MyDateUtils.instanceCalender();
    private boolean isTop = false;
    /**
     * The reminder mode as of the last confirm, as opposed to isSingle, which tracks the tab
     * currently shown in the repeat popup. Save reads only this one.
     */
    private boolean remindSingle = true;
    /**
     * Id of the category last tapped in the category list. requestClassify uses it to keep that
     * row marked after a reload.
     */
    private String selectedTypeId = null;
    /**
     * True after the lunar tab. The calendar popup reads it to choose its layout, its wheel
     * contents and the text it writes back.
     */
    private boolean isLunar = false;
    /**
     * The tab shown in the repeat popup. As an activity field it keeps its value between openings
     * of that popup.
     */
    private boolean isSingle = true;
    /**
     * tempAlarmType is the label last confirmed on either the one-off wheel or the period wheel,
     * and tempAlarmType1 is the day label of a periodic rule. The repeat popup uses both to place
     * its wheels when it opens again.
     */
    private String tempAlarmType, tempAlarmType1;
    /**
     * A blank model until the first profile response arrives. Option checks made before that read
     * this blank model.
     */
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddEventBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        setCommonTitle(binding.commonTitle, "添加事件");
        // Gives the listeners below a non-null model to read before requestUserInfo in onResume
        // replaces it.
        userModel = new UserModel();

        // initView has to run before the date label is filled below, because initView is where
        // selectedDate is first assigned.
        initView();
        // The category list loads in the background. When it arrives, the handler also fills the
        // category label with the default entry.
        requestClassify();

        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while the text is cut back. Otherwise the setText call
                // would fire afterTextChanged again from inside itself. The length test and the cut
                // both use the trimmed text, and the cursor is then put at the end of what remains.
                binding.etTitle.removeTextChangedListener(this);
                if (binding.etTitle.getText().toString().trim().length() > 30) {
                    binding.etTitle.setText(binding.etTitle.getText().toString().trim().substring(0, 30));
                    binding.etTitle.setSelection(binding.etTitle.getText().toString().trim().length());
                }
                binding.etTitle.addTextChangedListener(this);
            }
        });

        // Starts the date label at today's solar date, which is what initView put into
        // selectedDate.
        binding.tvEventTime.setText(selectedDate.toCalendarString());

        // Checks the form in order: title first, then category. The first empty field shows a
        // toast and stops the save. Everything after the checks copies state into one EventModel
        // and sends it.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventModel eventModel = new EventModel();
                if (TextUtils.isEmpty(binding.etTitle.getText().toString().trim())) {
                    ToastUtils.show("请输入事件标题");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvClassifyTag.getText().toString().trim())) {
                    ToastUtils.show("请选择分类");
                    return;
                }
                // Every request on this screen carries the same identity block: the stored user id
                // plus fixed app and device strings.
                eventModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
                eventModel.setAppName("DCT");
                eventModel.setDeviceType("PHONE");
                eventModel.setDeviceModel("ANDROID");
                eventModel.setRemindDateType(indexCalendar);//0: solar, 1: lunar
                // The date is formatted from the solar selectedDate even in lunar mode. The lunar
                // choice travels separately, as remindDateType.
                String remindDateTemp = selectedDate.toCalendarString(2);
                eventModel.setRemindDate(remindDateTemp);
                // The clock time is appended only when the profile type is not 2 and a time was
                // confirmed. For example, "…" plus " 08:30:00". Type 2 users cannot open the time
                // popup, so for them the date goes without a time.
                if (userModel.getType() != 2 && !TextUtils.isEmpty(tempEventTimeHMS)) {
                    eventModel.setRemindDate(remindDateTemp + " " + tempEventTimeHMS);
                }
                eventModel.setRemindTitle(binding.etTitle.getText().toString().trim());
                if (isTop) {
                    eventModel.setIsTop(1);//top event
                } else {
                    eventModel.setIsTop(0);//not top event
                }

                // A blank description is left unset in the model rather than sent as an empty
                // string.
                if (!TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
                    eventModel.setRemindContent(binding.etContent.getText().toString().trim());
                }

                // Finds the category id by comparing names with the label text. The loop does not
                // stop at a match, so with duplicate names the last match wins. With no match the
                // id stays unset.
                for (int i = 0; i < classifyModelList.size(); i++) {
                    if (classifyModelList.get(i).getRemindTypeName().equals(binding.tvClassifyTag.getText().toString().trim())) {
                        eventModel.setRemindTypeId(classifyModelList.get(i).getId());
                    }
                }

                // Each channel flag is 1 exactly when its code is in listRemind. App starts
                // selected because initView adds "0".
                if (listRemind.contains("0")) {//app
                    eventModel.setRemindAPP(1);
                } else {
                    eventModel.setRemindAPP(0);
                }

                if (listRemind.contains("1")) {//wechat
                    eventModel.setRemindWx(1);
                } else {
                    eventModel.setRemindWx(0);
                }

                if (listRemind.contains("2")) {//email
                    eventModel.setRemindEmail(1);
                } else {
                    eventModel.setRemindEmail(0);
                }
                // The reminder rule is recovered from the label text written by the repeat popups,
                // so the label strings and the checks here must stay in step.
                String remindType = binding.tvRemind.getText().toString().trim();
                // One-off mode. 10 is set first so that a label matching none of the cases still
                // sends the same-day code. Each matching case then overwrites it.
                if (remindSingle) {
                    eventModel.setRemindAlarmType(10);
                    if (remindType.equals("当天提醒")) {
                        eventModel.setRemindAlarmType(10);
                    }
                    if (remindType.equals("提前一天提醒")) {
                        eventModel.setRemindAlarmType(11);
                    }
                    if (remindType.equals("提前三天提醒")) {
                        eventModel.setRemindAlarmType(12);
                    }
                    if (remindType.equals("提前一周提醒")) {
                        eventModel.setRemindAlarmType(13);
                    }
                    // Only the exact-date popup writes a label with "/", so this case means a
                    // specific date. That date is sent in remindDateNotify.
                    if (remindType.contains("/")) {
                        eventModel.setRemindAlarmType(14);
                        eventModel.setRemindDateNotify(tempRepeatTime);
                    }
                    if (remindType.equals("不提醒")) {
                        eventModel.setRemindAlarmType(15);
                    }
                } else {
                    // Repeating mode. The daily label is just "每日", because the repeat popup's
                    // confirm collapses equal period and day labels. It is sent as type 20 with
                    // notify "998".
                    if (remindType.contains("每日")) {
                        eventModel.setRemindAlarmType(20);//day
                        eventModel.setRemindDateNotify("998");
                    }
                    // Weekly labels look like "每周提醒 周三", which gives type 21 with notify "3". A
                    // two-week label "每两周提醒" does not contain "每周", because "两" sits between the
                    // two characters, so it never lands here.
                    if (remindType.contains("每周")) {
                        eventModel.setRemindAlarmType(21);//week
                        if (remindType.contains("周一")) {
                            eventModel.setRemindDateNotify("1");
                        }
                        if (remindType.contains("周二")) {
                            eventModel.setRemindDateNotify("2");
                        }
                        if (remindType.contains("周三")) {
                            eventModel.setRemindDateNotify("3");
                        }
                        if (remindType.contains("周四")) {
                            eventModel.setRemindDateNotify("4");
                        }
                        if (remindType.contains("周五")) {
                            eventModel.setRemindDateNotify("5");
                        }
                        if (remindType.contains("周六")) {
                            eventModel.setRemindDateNotify("6");
                        }
                        if (remindType.contains("周日")) {
                            eventModel.setRemindDateNotify("7");
                        }
                    }
                    // Same weekday mapping as the weekly case, with type 22. For example, "每两周提醒
                    // 周日" sends 22 and "7".
                    if (remindType.contains("每两周")) {
                        eventModel.setRemindAlarmType(22);//two week
                        if (remindType.contains("周一")) {
                            eventModel.setRemindDateNotify("1");
                        }
                        if (remindType.contains("周二")) {
                            eventModel.setRemindDateNotify("2");
                        }
                        if (remindType.contains("周三")) {
                            eventModel.setRemindDateNotify("3");
                        }
                        if (remindType.contains("周四")) {
                            eventModel.setRemindDateNotify("4");
                        }
                        if (remindType.contains("周五")) {
                            eventModel.setRemindDateNotify("5");
                        }
                        if (remindType.contains("周六")) {
                            eventModel.setRemindDateNotify("6");
                        }
                        if (remindType.contains("周日")) {
                            eventModel.setRemindDateNotify("7");
                        }
                    }
                    // Month-end is sent as "999". Any other monthly label carries a day number,
                    // which is cut out below.
                    if (remindType.contains("每月")) {
                        eventModel.setRemindAlarmType(23);//month
                        if (remindType.contains("月末")) {
                            eventModel.setRemindDateNotify("999");
                        } else {
                            // Monthly text has the shape "每月" + " " + day, for example "每月 12日",
                            // as built by the repeat popup's confirm. The value sent is the day
                            // number after the space up to the first "日", "12" for that example.
                            String remindMonthDay = remindType.substring(3, remindType.indexOf("日"));
                            eventModel.setRemindDateNotify(remindMonthDay);
                        }
                    }
                }
                // The remind-time label must contain a colon. The hour is passed through as
                // written, and a one-digit minute is padded, so "9:5" becomes "9:05".
                String tempTime = binding.tvRemindTime.getText().toString().trim();//remind time hh:mm
                String hour = tempTime.substring(0, tempTime.indexOf(":"));
                String minute = tempTime.substring(tempTime.indexOf(":") + 1);
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                eventModel.setRemindAlarmTime(hour + ":" + minute);
                // repeatTag comes from the repeat rows and is separate from the alarm type worked
                // out above.
                eventModel.setRemindRepeat(repeatTag);//repeat rule
                // The request runs asynchronously. This handler does nothing more after sending,
                // and navigation happens in the success callback.
                requestAddEvent(eventModel);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched on every resume. Binding WeChat or email in another screen and
        // coming back therefore updates the checks the option rows make.
        requestUserInfo();
    }

    /**
     * Sends the finished model and, on success, returns to the main screen through
     * CommonUtils.goMainActivity.
     */
    private void requestAddEvent(EventModel eventModel) {
        RequestNet.getApiUrl()
                .requestAddEvent(eventModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // Sets the stored first-add marker to 1 only when it still reads 0. Later
                        // saves leave it as it is.
                        if (SharePreferencesUtils.getInstance().getSPInt("SHARE_FIRST_ADD_EVENT") == 0) {
                            SharePreferencesUtils.getInstance().putInt("SHARE_FIRST_ADD_EVENT", 1);
                        }
                        ToastUtils.show("提交成功");
                        CommonUtils.goMainActivity();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }
                });
    }

    /**
     * Wires every row of the form to its popup or toggle, and sets the starting state: today's
     * date and the app channel selected.
     */
    private void initView() {
        // Today in the device's default time zone. The calendar popup copies this into its working
        // date when it is created.
        selectedDate = new MyDateUtils.Date(Calendar.getInstance());
        binding.llEventTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(AddEventActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new LunarCalendarBottomPopup(AddEventActivity.this))
                        .show();
            }
        });
        // Solar tab. It updates isLunar and indexCalendar together, re-renders the date label in
        // solar form with any confirmed clock time, and swaps the tab colours.
        binding.tvCalendarNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLunar = false;
                if (TextUtils.isEmpty(tempEventTimeHMS)) {
                    binding.tvEventTime.setText(selectedDate.toCalendarString());
                } else {
                    binding.tvEventTime.setText(selectedDate.toCalendarString() + " " + tempEventTimeHMS);
                }
                indexCalendar = 0;//NOMAL
                binding.tvCalendarNew.setBackgroundResource(R.drawable.shape_half_left_blue);
                binding.tvCalendarLunar.setBackgroundResource(R.drawable.shape_half_right_gray);
                binding.tvCalendarNew.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvCalendarLunar.setTextColor(Color.parseColor("#999999"));
            }
        });
        // Lunar tab. It shows the same selectedDate converted through getLunarDate, keeping any
        // clock time suffix, and sets indexCalendar to 1.
        binding.tvCalendarLunar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLunar = true;
                if (TextUtils.isEmpty(tempEventTimeHMS)) {
                    binding.tvEventTime.setText(selectedDate.getLunarDate().toString());
                } else {
                    binding.tvEventTime.setText(selectedDate.getLunarDate().toString() + " " + tempEventTimeHMS);
                }
                indexCalendar = 1;//LUNAR
                binding.tvCalendarNew.setBackgroundResource(R.drawable.shape_half_left_gray);
                binding.tvCalendarLunar.setBackgroundResource(R.drawable.shape_half_right_blue);
                binding.tvCalendarNew.setTextColor(Color.parseColor("#999999"));
                binding.tvCalendarLunar.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        // Pin toggle. isTop flips, and the background and the two knob views swap to match. Save
        // sends isTop as 1 or 0.
        binding.llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTop) {//cancel top event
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

        binding.llClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(AddEventActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new ClassifyBottomPopup(AddEventActivity.this))
                        .show();
            }
        });

        // Opens the one-off or repeating reminder picker. Its confirm writes tvRemind, which save
        // parses.
        binding.llRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(AddEventActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new RepeatBottomPopup(AddEventActivity.this))
                        .show();
            }
        });
        // Opens the hour and minute picker for the reminder time, which writes tvRemindTime as
        // "HH:mm".
        binding.llRemindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(AddEventActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new RemindTimeBottomPopup(AddEventActivity.this))
                        .show();
            }
        });
        binding.ivQuestionRemindWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(AddEventActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new PushTipsCenterPopup(AddEventActivity.this))
                        .show();
            }
        });
        binding.ivQuestionRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(AddEventActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new RepeatTipsCenterPopup(AddEventActivity.this))
                        .show();
            }
        });

        // The app channel starts selected. Its icon is assumed to show the selected state in the
        // layout.
        listRemind.add("0");
        // The app channel toggles with no profile check. Removing "0" and adding it back flips
        // both the list and the icon.
        binding.llRemindApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listRemind.contains("0")) {
                    listRemind.remove("0");
                    binding.ivRemindApp.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_un_selected));
                } else {
                    listRemind.add("0");
                    binding.ivRemindApp.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_selected));
                }
            }
        });
        // The WeChat row runs its checks in order. Type 2 goes to the product popup. A missing
        // union id sends the user to the profile screen. A follow state of 0 shows the follow tip.
        // Only after all of these does "1" toggle.
        binding.llRemindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userModel.getType() == 2) {
                    requestProducts();
                } else {
                    if (TextUtils.isEmpty(userModel.getWxUnionId())) {
                        ToastUtils.show("请绑定微信");
                        goAct(UserInfoActivity.class);
                        return;
                    }
                    if (userModel.getIsFollow() == 0) {
                        new XPopup.Builder(AddEventActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new BindWechatTipsCenterPopup(AddEventActivity.this))
                                .show();
                        return;
                    }
                    if (listRemind.contains("1")) {
                        listRemind.remove("1");
                        binding.ivRemindWechat.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_un_selected));
                    } else {
                        listRemind.add("1");
                        binding.ivRemindWechat.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_selected));
                    }
                }
            }
        });
        // The email row checks the same way. Type 2 goes to the product popup, and a blank email
        // shows the bind-email tip. Only after that does "2" toggle.
        binding.llRemindEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userModel.getType() == 2) {
                    requestProducts();
                } else {
                    if (TextUtils.isEmpty(userModel.getEmail())) {
                        new XPopup.Builder(AddEventActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new BindEmailTipsCenterPopup(AddEventActivity.this))
                                .show();
                        return;
                    }
                    if (listRemind.contains("2")) {
                        listRemind.remove("2");
                        binding.ivRemindEmail.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_un_selected));
                    } else {
                        listRemind.add("2");
                        binding.ivRemindEmail.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_selected));
                    }
                }
            }
        });
        // Each repeat row sets its code, clears all four icons and then marks its own, so exactly
        // one icon shows as selected.
        binding.llRepeatNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//重复规则，0：无，1：周，2：月，3：年
                repeatTag = 0;
                resetRepeat();
                binding.ivRepeatNo.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
        binding.llRepeatWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repeatTag = 1;
                resetRepeat();
                binding.ivRepeatWeek.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
        binding.llRepeatMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repeatTag = 2;
                resetRepeat();
                binding.ivRepeatMonth.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
        binding.llRepeatYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repeatTag = 3;
                resetRepeat();
                binding.ivRepeatYear.setImageDrawable(AppCompatResources.getDrawable(AddEventActivity.this, R.mipmap.icon_event_selected));
            }
        });
    }

    /**
     * Marks all four repeat icons unselected. The callers then mark the chosen row.
     */
    private void resetRepeat() {
        binding.ivRepeatNo.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_un_selected));
        binding.ivRepeatWeek.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_un_selected));
        binding.ivRepeatMonth.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_un_selected));
        binding.ivRepeatYear.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_event_un_selected));
    }

    /**
     * Loads up to 100 categories from page 0 with isDefault 2. It then restores the marked row,
     * either from the last tapped id or, when nothing was tapped, from the server's default flag.
     */
    private void requestClassify() {
        ClassifyModel classifyModel = new ClassifyModel();
        classifyModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        classifyModel.setAppName("DCT");
        classifyModel.setDeviceType("PHONE");
        classifyModel.setDeviceModel("ANDROID");
        classifyModel.setPage(0);
        classifyModel.setSize(100);
        classifyModel.setIsDefault(2);
        RequestNet.getApiUrl()
                .requestClassify(classifyModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ClassifyModel>>(this, false) {
                    @Override
                    public void onSuccess(List<ClassifyModel> list) {
                        // The list is refilled in place so the adapter, which holds this same
                        // object, shows the new rows after notifyDataSetChanged.
                        classifyModelList.clear();
                        classifyModelList.addAll(list);
                        // A previously tapped id takes precedence over the server default. If that
                        // id is no longer in the list, no row is marked and the label keeps its
                        // old text.
                        if (selectedTypeId != null) {//keep the user's selection
                            for (ClassifyModel classifyModel : classifyModelList) {
                                if (classifyModel.getId().equals(selectedTypeId)) {
                                    classifyModel.setSelected(true);
                                    binding.tvClassifyTag.setText(classifyModel.getRemindTypeName());
                                }
                            }
                        } else {//fall back to the default selection
                            // With no tapped id, each row flagged as default is marked. If several
                            // are flagged, the label ends up with the last one's name.
                            for (ClassifyModel classifyModel : classifyModelList) {
                                if (classifyModel.getIsDefaultSelected() == 1) {
                                    classifyModel.setSelected(true);
                                    binding.tvClassifyTag.setText(classifyModel.getRemindTypeName());
                                }
                            }
                        }
                        // The adapter exists only after the category popup has opened at least
                        // once.
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ClassifyModel>> response) {

                    }
                });
    }

    /**
     * Creates a category with the given name and isDefault 1. On success it reloads the whole
     * list, so the new row shows up through requestClassify.
     */
    private void requestAddClassify(String name) {
        ClassifyModel classifyModel = new ClassifyModel();
        classifyModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        classifyModel.setAppName("DCT");
        classifyModel.setDeviceType("PHONE");
        classifyModel.setDeviceModel("ANDROID");
        classifyModel.setRemindTypeName(name);
        classifyModel.setIsDefault(1);
        RequestNet.getApiUrl()
                .requestAddClassify(classifyModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object result) {
                        requestClassify();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }
                });
    }

    /**
     * Replaces userModel with the server profile. Until the response arrives, the option rows read
     * the previous model.
     */
    private void requestUserInfo() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl()
                .requestUserInfo(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel result) {
                        userModel = result;
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> response) {

                    }
                });
    }

    /**
     * Loads member products under the category code "dct_member_package" and shows them in the
     * product popup. Every option blocked for profile type 2 calls this.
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
        RequestNet.getApiUrl()
                .requestProducts(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ProductModel>>(this, false) {
                    @Override
                    public void onSuccess(List<ProductModel> result) {
                        // A null product list shows no popup at all.
                        if (result == null) return;
                        new XPopup.Builder(AddEventActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new VipTipsCenterPopup(AddEventActivity.this, result))
                                .show();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ProductModel>> response) {

                    }
                });
    }

    /**
     * Date picker with year, month and day wheels, in solar or lunar form depending on isLunar.
     * Scrolling changes only tempDate and the days-until count. Confirm copies tempDate into
     * selectedDate and rewrites the date label.
     */
    class LunarCalendarBottomPopup extends BottomPopupView {
        private MyDateUtils myDateUtils;
        private WheelView wheelViewYear, wheelViewMonth, wheelViewDay;
        private final List<String> listYear = new ArrayList<>();
        private final List<String> listMonth = new ArrayList<>();
        private final List<String> listDay = new ArrayList<>();

        private TextView tvDays;
        private List<MyDateUtils.Date> dates = new ArrayList<>();

        /**
         * Taken from selectedDate when the popup is constructed, so cancelling leaves selectedDate
         * as it was.
         */
        private MyDateUtils.Date tempDate = selectedDate;

        public LunarCalendarBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            // The layout is chosen when the popup is built. Switching tabs while it is open does
            // not change it.
            if (isLunar) {
                return R.layout.popup_bottom_event_time_calendar_lunar;
            }
            return R.layout.popup_bottom_event_time_calendar_new;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            myDateUtils = new MyDateUtils(isLunar);
            tvDays = findViewById(R.id.tv_day);
            wheelViewYear = findViewById(R.id.wheel_view_year);
            wheelViewMonth = findViewById(R.id.wheel_view_month);
            wheelViewDay = findViewById(R.id.wheel_view_day);
            // Points the activity-wide field at this popup's clock label so the hour and minute
            // popup can write into it.
            tvEventTimeHMS = findViewById(R.id.tv_h_m_s);
            // Shows the confirmed clock time, or the current time when none is confirmed yet.
            // Showing the current time does not set tempEventTimeHMS.
            if (!TextUtils.isEmpty(tempEventTimeHMS)) {
                tvEventTimeHMS.setText(tempEventTimeHMS);
            } else {
                tvEventTimeHMS.setText(TimeUtils.nowTime());
            }

            // The count is the number of days from now to the working date, as computed by
            // MyDateUtils.Between. It is refreshed on every wheel change.
            long days = new MyDateUtils.Between(MyDateUtils.instanceCalender(), tempDate.getCalendar()).getDays();
            tvDays.setText(String.valueOf(days));

            initWheelView();

            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Commits the working date. The label is then rebuilt in lunar or solar form
                    // from tempDate, with the clock time appended only if one was confirmed.
                    selectedDate = tempDate;
                    LogUtils.e(tempDate.toCalendarString());
                    MyDateUtils.Between between = new MyDateUtils.Between(MyDateUtils.instanceCalender(), tempDate.getCalendar());
                    tvDays.setText(String.valueOf(between.getDays()));
                    String time;
                    if (isLunar) {
                        time = tempDate.getLunarDate().toString();
                    } else {
                        time = tempDate.toCalendarString();
                    }
                    if (TextUtils.isEmpty(tempEventTimeHMS)) {
                        binding.tvEventTime.setText(time);
                    } else {
                        binding.tvEventTime.setText(time + " " + tempEventTimeHMS);
                    }
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // The clock row is blocked for profile type 2. For other users it opens the hour and
            // minute popup on top of this one.
            findViewById(R.id.ll_hour_minute_second).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userModel.getType() == 2) {
                        requestProducts();
                    } else {
                        new XPopup.Builder(AddEventActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new HourMinuteBottomPopup(AddEventActivity.this))
                                .show();
                    }
                }
            });
        }

        /**
         * Fills the three wheels from selectedDate. Years come from yearChoices, months from
         * monthChoices for the chosen year, and days from dateChoices for the chosen month. The
         * listeners then chain year changes to months and month changes to days.
         */
        private void initWheelView() {
            myDateUtils = new MyDateUtils(isLunar);
            /*
             * year
             */
            MyDateUtils.Year year = null;
            // In lunar mode the row label is the lunar name followed by the numeric year, and the
            // match is against selectedDate's lunar year. In solar mode the label is the year
            // followed by "年". If nothing matches, the wheel starts at index 0 and year stays
            // null.
            final List<MyDateUtils.Year> years = myDateUtils.yearChoices();
            int yearIndex = 0;
            String s;
            for (int i = 0; i < years.size(); i++) {
                final MyDateUtils.Year y = years.get(i);
                if (isLunar) {
                    s = y.getLunarName() + "(" + y.getValue() + ")";
                    if (y.getValue() == selectedDate.getLunarDate().getYearValue()) {
                        yearIndex = i;
                        year = y;
                    }
                } else {
                    s = y.getValue() + "年";
                    if (selectedDate.getCalendar().get(Calendar.YEAR) == y.getValue()) {
                        yearIndex = i;
                        year = y;
                    }
                }
                listYear.add(s);
            }
            wheelViewYear.setAdapter(new ArrayWheelAdapter(listYear));
            wheelViewYear.setCyclic(false);
            wheelViewYear.setCurrentItem(yearIndex);
            wheelViewYear.setTextSize(20);
            wheelViewYear.setItemsVisibleCount(5);
            wheelViewYear.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewYear.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewYear.setDividerColor(Color.parseColor("#FFFFFFFF"));
            // A year change rebuilds the months for that year, and that in turn rebuilds the days.
            wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LogUtils.e(listYear.get(wheelViewYear.getCurrentItem()) + "     " + listMonth.get(wheelViewMonth.getCurrentItem()) + "        " + listDay.get(wheelViewDay.getCurrentItem()));
                    updateMonth(years.get(index));
                }
            });

            /*
             * month
             */
            List<String> monthChoices = myDateUtils.monthChoices(year);
            // Lunar months come from monthChoices, and the list's own label is matched against
            // getLunarMonth. Solar months are built as "01月" to "12月", with the index equal to the
            // month number minus one.
            int monthIndex = 0;
            String select = "";
            if (isLunar) {
                for (int i = 0; i < monthChoices.size(); i++) {
                    String m = monthChoices.get(i);
                    if (m.equals(selectedDate.getLunarMonth())) {
                        select = m;
                        monthIndex = i;
                    }
                    listMonth.add(m);
                }
            } else {
                int month = selectedDate.getCalendar().get(Calendar.MONTH) + 1;
                String m = null;
                for (int i = 1; i < 13; i++) {
                    if (i < 10) {
                        m = "0" + i + "月";
                    } else {
                        m = i + "月";
                    }
                    if (i == month) {
                        select = m;
                        monthIndex = i - 1;
                    }
                    listMonth.add(m);
                }
            }
            wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
            wheelViewMonth.setCyclic(false);
            wheelViewMonth.setCurrentItem(monthIndex);
            wheelViewMonth.setTextSize(20);
            wheelViewMonth.setItemsVisibleCount(5);
            wheelViewMonth.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewMonth.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewMonth.setDividerColor(Color.parseColor("#FFFFFFFF"));
            // A month change rebuilds the day list from the label of the chosen month.
            wheelViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    LogUtils.e(i + "   " + listMonth.get(i));
                    LogUtils.e(listYear.get(wheelViewYear.getCurrentItem()) + "     " + listMonth.get(wheelViewMonth.getCurrentItem()) + "        " + listDay.get(wheelViewDay.getCurrentItem()));
                    updateDay(listMonth.get(i));
                }
            });
            /*
             * day
             */
            dates = myDateUtils.dateChoices(select);
            int dateIndex = 0;
            if (isLunar) {
                for (int i = 0; i < dates.size(); i++) {
                    final MyDateUtils.Date date = dates.get(i);
                    if (selectedDate.equals(date)) {
                        dateIndex = i;
                    }
                    listDay.add(date.getLunarDate().getDayOfMonth());
                }
            } else {
                // In solar mode the index is the day of the month minus one, and the labels "01日"
                // upward are built from the month's length. For the 15th, the index is 14.
                dateIndex = selectedDate.getCalendar().get(Calendar.DAY_OF_MONTH) - 1;
                int maxDaysOfMonth = MyDateUtils.getDaysOfMonth(selectedDate.getCalendar().get(Calendar.YEAR), selectedDate.getCalendar().get(Calendar.MONTH));
                for (int i = 1; i <= maxDaysOfMonth; i++) {
                    if (i < 10) {
                        listDay.add("0" + i + "日");
                    } else {
                        listDay.add(i + "日");
                    }
                }
            }
            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCyclic(false);
            wheelViewDay.setCurrentItem(dateIndex);
            wheelViewDay.setTextSize(20);
            wheelViewDay.setItemsVisibleCount(5);
            wheelViewDay.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewDay.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewDay.setDividerColor(Color.parseColor("#FFFFFFFF"));
            // Scrolling the day wheel takes the Date at the same index as the working date and
            // refreshes the days-until count.
            wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    LogUtils.e(i + "   " + listDay.get(i));
                    LogUtils.e(listYear.get(wheelViewYear.getCurrentItem()) + "     " + listMonth.get(wheelViewMonth.getCurrentItem()) + "        " + listDay.get(wheelViewDay.getCurrentItem()));
                    tempDate = dates.get(i);
                    MyDateUtils.Between between = new MyDateUtils.Between(MyDateUtils.instanceCalender(), tempDate.getCalendar());
                    tvDays.setText(String.valueOf(between.getDays()));
                }
            });
        }

        /**
         * Rebuilds the month wheel for a new year while keeping the wheel's position. The month at
         * that position then drives a rebuild of the days.
         */
        private void updateMonth(MyDateUtils.Year year) {
            int index = wheelViewMonth.getCurrentItem();
            String select;
            List<String> monthChoices = myDateUtils.monthChoices(year);
            // A list of 13 entries has index 12 as its last entry. If the new year offers only 12
            // months, that position would be past the end, so it moves to 11.
            if (monthChoices.size() == 12 && index == 12) {
                index = 11;
            }
            select = monthChoices.get(index);
            listMonth.clear();
            listMonth.addAll(monthChoices);
            wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
            wheelViewMonth.setCurrentItem(index);
            updateDay(select);
        }

        /**
         * Rebuilds the day list for the given month label and keeps the current position where it
         * still fits. It also moves tempDate and the days-until count to the day at that position.
         */
        private void updateDay(String select) {
            int index = wheelViewDay.getCurrentItem();
            dates = myDateUtils.dateChoices(select);
            listDay.clear();
            for (int i = 0; i < dates.size(); i++) {
                if (isLunar) {
                    listDay.add(dates.get(i).getLunarDate().getDayOfMonth());
                } else {
                    listDay.add(dates.get(i).getDayOfMonthStr());
                }
            }
            // A position past the end of a shorter month is clamped to the last day. For example,
            // position 30 (the 31st) becomes 29 in a 30-day month.
            if (listDay.size() <= index) {
                index = listDay.size() - 1;
            }
            tempDate = dates.get(index);
            MyDateUtils.Between between = new MyDateUtils.Between(MyDateUtils.instanceCalender(), tempDate.getCalendar());
            tvDays.setText(String.valueOf(between.getDays()));
            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCurrentItem(index);
        }

    }

    /**
     * Picker for hour, minute and second. Confirm stores the time as "HH:mm:ss" in
     * tempEventTimeHMS and shows it in the calendar popup's clock label. The main date label
     * changes only when the calendar popup confirms.
     */
    class HourMinuteBottomPopup extends BottomPopupView {
        private WheelView wheelViewH, wheelViewM, wheelViewS;
        private final List<String> listH = new ArrayList<>();
        private final List<String> listM = new ArrayList<>();
        private final List<String> listS = new ArrayList<>();

        public HourMinuteBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            wheelViewH = findViewById(R.id.wheel_view_h);
            wheelViewM = findViewById(R.id.wheel_view_m);
            wheelViewS = findViewById(R.id.wheel_view_s);
            initWheelView();

            // Each wheel's current label is already zero-padded, so joining them gives a
            // fixed-width time such as "07:05:09".
            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String hour = listH.get(wheelViewH.getCurrentItem());
                    String minutes = listM.get(wheelViewM.getCurrentItem());
                    String seconds = listS.get(wheelViewS.getCurrentItem());
                    tempEventTimeHMS = hour + ":" + minutes + ":" + seconds;
                    tvEventTimeHMS.setText(tempEventTimeHMS);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        private void initWheelView() {
            int hour;
            int minutes;
            int seconds;
            // With no confirmed time, the wheels start at the current time read in the GMT+8 zone
            // rather than the device zone.
            if (TextUtils.isEmpty(tempEventTimeHMS)) {
                Calendar calendar = Calendar.getInstance();
                TimeZone tz = TimeZone.getTimeZone("GMT+8:00");
                calendar.setTimeZone(tz);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minutes = calendar.get(Calendar.MINUTE);
                seconds = calendar.get(Calendar.SECOND);
            } else {
                // A confirmed time is split on ":" and parsed back into three numbers. It must
                // have the "HH:mm:ss" shape that the confirm writes.
                String[] HMS = tempEventTimeHMS.split(":");
                hour = Integer.parseInt(HMS[0]);
                minutes = Integer.parseInt(HMS[1]);
                seconds = Integer.parseInt(HMS[2]);
            }

            String hourTemp;
            /*
             * hour
             */
            for (int i = 0; i < 24; i++) {
                // The labels run "00" to "23" in order, so a wheel index equals its value and the
                // parsed hour can be used directly as the position.
                if (i < 10) {
                    hourTemp = "0" + i;
                } else {
                    hourTemp = String.valueOf(i);
                }
                listH.add(hourTemp);
            }
            wheelViewH.setAdapter(new ArrayWheelAdapter(listH));
            wheelViewH.setCyclic(false);
            wheelViewH.setCurrentItem(hour);
            wheelViewH.setTextSize(22);
            wheelViewH.setItemsVisibleCount(5);
            wheelViewH.setTextColorCenter(Color.parseColor("#202020"));
            wheelViewH.setTextColorOut(Color.parseColor("#838383"));
            wheelViewH.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewH.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    LogUtils.e(i + "   " + listH.get(i));
                }
            });
            /*
             * minute
             */
            for (int i = 0; i < 60; i++) {
                // Minutes run "00" to "59". As with hours, index and value coincide.
                if (i < 10) {
                    hourTemp = "0" + i;
                } else {
                    hourTemp = String.valueOf(i);
                }
                listM.add(hourTemp);
            }
            wheelViewM.setAdapter(new ArrayWheelAdapter(listM));
            wheelViewM.setCyclic(false);
            wheelViewM.setCurrentItem(minutes);
            wheelViewM.setTextSize(22);
            wheelViewM.setItemsVisibleCount(5);
            wheelViewM.setTextColorCenter(Color.parseColor("#202020"));
            wheelViewM.setTextColorOut(Color.parseColor("#838383"));
            wheelViewM.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewM.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    LogUtils.e(i + "   " + listM.get(i));
                }
            });

            /*
             * second
             */
            for (int i = 0; i < 60; i++) {
                // Seconds use the same "00" to "59" list, built a third time into listS.
                if (i < 10) {
                    hourTemp = "0" + i;
                } else {
                    hourTemp = String.valueOf(i);
                }
                listS.add(hourTemp);
            }
            wheelViewS.setAdapter(new ArrayWheelAdapter(listS));
            wheelViewS.setCyclic(false);
            wheelViewS.setCurrentItem(seconds);
            wheelViewS.setTextSize(22);
            wheelViewS.setItemsVisibleCount(5);
            wheelViewS.setTextColorCenter(Color.parseColor("#202020"));
            wheelViewS.setTextColorOut(Color.parseColor("#838383"));
            wheelViewS.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewS.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    LogUtils.e(i + "   " + listS.get(i));
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_wheel_view_hour_minute_second;
        }
    }

    /**
     * Product popup built from the list requestProducts returned. A FOREVER product fills the left
     * card, with its original price struck through, and a YEAR product fills the right card.
     * Either card opens VipActivity.
     */
    class VipTipsCenterPopup extends CenterPopupView {
        private final List<ProductModel> list;

        public VipTipsCenterPopup(@NonNull Context context, List<ProductModel> list) {
            super(context);
            this.list = list;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());

            TextView tvLeftPrice = findViewById(R.id.tv_left_discount_price);
            TextView tvLeft = findViewById(R.id.tv_left_price);
            tvLeft.getPaint().setFlags(tvLeft.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //向中间画线
            TextView tvRight = findViewById(R.id.tv_right_discount_price);

            // Products of other types are ignored. If a type appears twice, its card shows the
            // last one.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("FOREVER")) {
                    tvLeftPrice.setText("终身VIP ¥" + list.get(i).getDiscountPrice());
                    tvLeft.setText(list.get(i).getPrice());
                }
                if (list.get(i).getType().equals("YEAR")) {
                    tvRight.setText(" 年度VIP ¥" + list.get(i).getDiscountPrice());
                }
            }

            findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goAct(VipActivity.class);
                    dismiss();
                }
            });
            findViewById(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goAct(VipActivity.class);
                    dismiss();
                }
            });
            // Opens the membership agreement in WebViewActivity, passing the page title and
            // address in the bundle.
            findViewById(R.id.tv_vip_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "VIP会员服务协议");
                    bundle.putString("WEB_VIEW_URL", "https://uat.app.example/api/static/html/vipProtect.html");
                    goAct(WebViewActivity.class, bundle);
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_vip_tips;
        }
    }

    /**
     * Dialog for naming a new category. The name is cut to four characters as it is typed, and on
     * save it is sent to requestAddClassify.
     */
    class AddClassifyCenterPopup extends CenterPopupView {
        private EditText etName;

        public AddClassifyCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            etName = findViewById(R.id.et_name);
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher is detached around setText so the cut does not fire this watcher
                    // again. The test and the cut both use the trimmed text.
                    etName.removeTextChangedListener(this);
                    if (etName.getText().toString().trim().length() > 4) {
                        etName.setText(etName.getText().toString().trim().substring(0, 4));
                        etName.setSelection(etName.getText().toString().trim().length());
                    }
                    etName.addTextChangedListener(this);
                    // Non-empty text is centred. An empty field returns to start alignment.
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
            findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                        ToastUtils.show("请输入分类名称");
                        return;
                    }
                    // The dialog closes before the request. The category list refreshes only when
                    // the request succeeds.
                    dismiss();
                    requestAddClassify(etName.getText().toString().trim());
                }
            });
        }

        /**
         * The dialog is capped at 60% of the screen width, for example 648 pixels on a
         * 1080-pixel-wide screen.
         */
        @Override
        protected int getMaxWidth() {
            return (int) (CommonUtils.getScreenWidth(AddEventActivity.this) * 0.6f);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_classify;
        }
    }

    /**
     * Category picker over the shared list. Tapping a row marks only that row and records its id
     * at once. Confirm copies the marked row's name into the category label.
     */
    class ClassifyBottomPopup extends BottomPopupView {

        public ClassifyBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            // A new adapter is made on each opening and stored in the activity field, so
            // requestClassify refreshes whichever adapter was made last.
            adapter = new AddEventClassifyAdapter(R.layout.item_add_event_classify, classifyModelList);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AddEventActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Single selection: every row is cleared before the tapped one is set.
                    for (int i = 0; i < classifyModelList.size(); i++) {
                        classifyModelList.get(i).setSelected(false);
                    }
                    classifyModelList.get(position).setSelected(true);
                    // The id is saved on tap, before confirm. A reload after adding a category
                    // therefore keeps this row marked even if confirm was never pressed.
                    selectedTypeId = classifyModelList.get(position).getId();
                    adapter.notifyDataSetChanged();
                }
            });
            findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(AddEventActivity.this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new AddClassifyCenterPopup(AddEventActivity.this))
                            .show();
                }
            });
            // If no row is marked, the label keeps its previous text.
            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < classifyModelList.size(); i++) {
                        if (classifyModelList.get(i).isSelected()) {
                            binding.tvClassifyTag.setText(classifyModelList.get(i).getRemindTypeName());
                        }
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_classify;
        }
    }

    /**
     * Tip shown when the follow state is 0. Its button opens FollowWechatActivity and closes the
     * tip.
     */
    class BindWechatTipsCenterPopup extends CenterPopupView {

        public BindWechatTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_bind_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goAct(FollowWechatActivity.class);
                    dismiss();
                }
            });
        }

        /**
         * Lets the tip use the full screen width instead of the popup library's default maximum.
         */
        @Override
        protected int getMaxWidth() {
            return CommonUtils.getScreenWidth(AddEventActivity.this);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_bind_wechat_tips;
        }
    }

    /**
     * Tip shown when the profile has no email. Its button opens BindEmailActivity.
     */
    class BindEmailTipsCenterPopup extends CenterPopupView {

        public BindEmailTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_bind_email).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goAct(BindEmailActivity.class);
                    dismiss();
                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return CommonUtils.getScreenWidth(AddEventActivity.this);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_bind_email_tips;
        }
    }

    /**
     * Tip popup whose only action is the close icon.
     */
    class FocusTipsCenterPopup extends CenterPopupView {

        public FocusTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_focus_tips;
        }
    }

    /**
     * Explains the repeat options. Both the close icon and the "got it" button just dismiss it.
     */
    class RepeatTipsCenterPopup extends CenterPopupView {

        public RepeatTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            textView = findViewById(R.id.tv_known);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_add_event_repeat_tips;
        }
    }

    /**
     * Explains the reminder channels. It has the same two dismiss actions as the repeat tip.
     */
    class PushTipsCenterPopup extends CenterPopupView {


        public PushTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            textView = findViewById(R.id.tv_known);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_add_event_push_tips;
        }
    }

    /**
     * Reminder rule picker with two tabs. The one-off tab has a single wheel of offsets. The
     * repeating tab pairs a period wheel with a day wheel whose items depend on the period.
     * Confirm writes the chosen text to tvRemind and sets remindSingle.
     */
    class RepeatBottomPopup extends BottomPopupView {
        private WheelView wheelView, wheelViewPer, wheelViewDay;
        private final List<String> list = new ArrayList<>();
        private final List<String> listPer = new ArrayList<>();
        private final List<String> listDay = new ArrayList<>();

        public RepeatBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            wheelView = findViewById(R.id.wheel_view);
            wheelViewPer = findViewById(R.id.wheel_view_per);
            wheelViewDay = findViewById(R.id.wheel_view_day);
            // An empty exact date is filled with a default before the label shows it. The
            // exact-date popup opened from here also starts from this value.
            if (TextUtils.isEmpty(tempRepeatTime)) {
                tempRepeatTime = TimeUtils.getFutureYMDDateForEvent(0);
            }
            tvRepeatYMD = findViewById(R.id.tv_year_month_day);
            tvRepeatYMD.setText(tempRepeatTime);

            initWheelView();

            TextView tvLeft, tvRight;
            LinearLayoutCompat llRight, llSingle, llRepeat;
            tvLeft = findViewById(R.id.tv_left);
            llRight = findViewById(R.id.ll_right);
            tvRight = findViewById(R.id.tv_right);
            llSingle = findViewById(R.id.ll_single);
            llRepeat = findViewById(R.id.ll_repeat);
            // The tab shown on opening follows isSingle as it was left last time, which may differ
            // from the mode last confirmed.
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
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isSingle = true;
                    tvLeft.setBackgroundResource(R.drawable.shape_half_left_blue);
                    tvLeft.setTextColor(Color.parseColor("#FFFFFF"));
                    tvRight.setTextColor(Color.parseColor("#999999"));
                    llRight.setBackgroundResource(R.drawable.shape_half_right_gray_light);
                    llSingle.setVisibility(View.VISIBLE);
                    llRepeat.setVisibility(View.GONE);
                }
            });
            // The repeating tab is blocked for profile type 2, which gets the product popup
            // instead. Switching the tab alone changes only isSingle.
            llRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

            // remindSingle is copied from the tab only here, so changing tabs and then cancelling
            // leaves the saved mode unchanged.
            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remindSingle = isSingle;
                    if (isSingle) {
                        tempAlarmType = list.get(wheelView.getCurrentItem());
                        binding.tvRemind.setText(tempAlarmType);
                    } else {
                        tempAlarmType = listPer.get(wheelViewPer.getCurrentItem());
                        tempAlarmType1 = listDay.get(wheelViewDay.getCurrentItem());
                        String result;
                        // For the daily period the day wheel holds only "每日", so period and day
                        // are equal and the label is just "每日". Any other pair is joined with a
                        // space, as in "每月 12日".
                        if (tempAlarmType.equals(tempAlarmType1)) {
                            result = tempAlarmType;
                        } else {
                            result = tempAlarmType + " " + tempAlarmType1;
                        }
                        binding.tvRemind.setText(result);
                    }
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // The exact-date row is blocked for type 2. Otherwise it opens the date popup and
            // closes this one; the date popup's confirm then sets the label and one-off mode.
            findViewById(R.id.ll_hour_minute_second).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userModel.getType() == 2) {
                        requestProducts();
                    } else {
                        new XPopup.Builder(AddEventActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new RepeatTimeBottomPopup(AddEventActivity.this))
                                .show();
                        dismiss();
                    }
                }
            });
        }

        /**
         * Restores each wheel from the last confirmed labels. A label not found in a wheel's list
         * falls back to a default position.
         */
        private void initWheelView() {
            list.add("当天提醒");
            list.add("提前一天提醒");
            list.add("提前三天提醒");
            list.add("提前一周提醒");
            list.add("不提醒");
            // The first opening has no stored label, so it starts on index 1, the one-day-ahead
            // option.
            int indexRemindType = list.indexOf(tempAlarmType);
            if (indexRemindType == -1) {
                indexRemindType = 1;
            }
            wheelView.setAdapter(new ArrayWheelAdapter(list));
            wheelView.setCyclic(false);
            wheelView.setCurrentItem(indexRemindType);
            wheelView.setTextSize(20);
            wheelView.setItemsVisibleCount(5);
            wheelView.setTextColorCenter(Color.parseColor("#333333"));
            wheelView.setTextColorOut(Color.parseColor("#999999"));
            wheelView.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelView.setOnItemSelectedListener(position -> {
            });

            listPer.add("每日");
            listPer.add("每周提醒");
            listPer.add("每两周提醒");
            listPer.add("每月");
            // tempAlarmType holds either a one-off label or a period label, whichever was
            // confirmed last, so a one-off label here gives index 0, the daily period.
            int index = listPer.indexOf(tempAlarmType);
            if (index == -1) {
                index = 0;
            }
            wheelViewPer.setAdapter(new ArrayWheelAdapter(listPer));
            wheelViewPer.setCyclic(false);
            wheelViewPer.setCurrentItem(index);
            wheelViewPer.setTextSize(20);
            wheelViewPer.setItemsVisibleCount(5);
            wheelViewPer.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewPer.setTextColorOut(Color.parseColor("#999999"));
            wheelViewPer.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewPer.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    listenDataChange();
                }
            });

            // The day wheel's items follow the stored period. A weekly or two-week period gives
            // seven weekdays, a monthly period gives "1日" to "30日" plus "月末", and anything else
            // gives only "每日".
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
                for (int i = 0; i < 30; i++) {
                    listDay.add((i + 1) + "日");
                }
                listDay.add("月末");
            } else {
                listDay.add("每日");
            }

            // The stored day label is looked up in the freshly built list. If it is absent, for
            // example because it belonged to a different period, the wheel starts at 0.
            int indexRemindDay = listDay.indexOf(tempAlarmType1);
            if (indexRemindDay == -1) {
                indexRemindDay = 0;
            }
            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCyclic(false);
            wheelViewDay.setCurrentItem(indexRemindDay);
            wheelViewDay.setTextSize(20);
            wheelViewDay.setItemsVisibleCount(5);
            wheelViewDay.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewDay.setTextColorOut(Color.parseColor("#999999"));
            wheelViewDay.setDividerColor(Color.parseColor("#FFFFFFFF"));
        }

        /**
         * Rebuilds the day wheel to match the period now under the period wheel, using the same
         * lists as initWheelView.
         */
        private void listenDataChange() {
            if (listPer.get(wheelViewPer.getCurrentItem()).equals("每日")) {
                listDay.clear();
                listDay.add("每日");
            }
            if (listPer.get(wheelViewPer.getCurrentItem()).equals("每周提醒")) {
                listDay.clear();
                listDay.add("周一");
                listDay.add("周二");
                listDay.add("周三");
                listDay.add("周四");
                listDay.add("周五");
                listDay.add("周六");
                listDay.add("周日");
            }
            if (listPer.get(wheelViewPer.getCurrentItem()).equals("每两周提醒")) {
                listDay.clear();
                listDay.add("周一");
                listDay.add("周二");
                listDay.add("周三");
                listDay.add("周四");
                listDay.add("周五");
                listDay.add("周六");
                listDay.add("周日");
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

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_wheel_view_repeat;
        }
    }

    /**
     * Exact-date picker limited to today and later. The lower bounds come from the activity's
     * calendar, and year, month and day lists are rebuilt as the wheels move. Confirm stores
     * "yyyy/MM/dd" in tempRepeatTime and in both labels.
     */
    class RepeatTimeBottomPopup extends BottomPopupView {
        private WheelView wheelViewYear, wheelViewMonth, wheelViewDay;
        private final List<String> listYear = new ArrayList<>();
        private final List<String> listMonth = new ArrayList<>();
        private final List<String> listDay = new ArrayList<>();

        private TextView tvDays;

        public RepeatTimeBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            tvDays = findViewById(R.id.tv_day);
            wheelViewYear = findViewById(R.id.wheel_view_year);
            wheelViewMonth = findViewById(R.id.wheel_view_month);
            wheelViewDay = findViewById(R.id.wheel_view_day);

            if (TextUtils.isEmpty(tempRepeatTime)) {
                tempRepeatTime = TimeUtils.getFutureYMDDateForEvent(0);
            }
            initWheelView();

            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each label begins with its number: the year with four digits, the month and
                    // day with two zero-padded digits. Cutting those prefixes gives the parts of
                    // the "yyyy/MM/dd" text.
                    String year = listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4);
                    String month = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
                    String day = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);
                    tempRepeatTime = year + "/" + month + "/" + day;
                    // An exact date is a one-off rule, whatever mode the repeat popup was in.
                    remindSingle = true;
                    String result = tempRepeatTime;
                    tvRepeatYMD.setText(result);
                    binding.tvRemind.setText(result);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        /**
         * Sets each wheel to the stored date. The lists start at the earliest allowed value, so a
         * position is the stored value minus that minimum.
         */
        private void initWheelView() {
            int year;
            int month;
            int day;
            // Strips the year, month and day characters and turns "/" into "-", so that both the
            // default text and this popup's own "yyyy/MM/dd" result reach DateOfString in one
            // form.
            if (!TextUtils.isEmpty(tempRepeatTime)) {
                String tempRepeatTimeStr = tempRepeatTime;
                tempRepeatTimeStr = tempRepeatTimeStr.replace("年", "");
                tempRepeatTimeStr = tempRepeatTimeStr.replace("月", "");
                tempRepeatTimeStr = tempRepeatTimeStr.replace("日", "");
                tempRepeatTimeStr = tempRepeatTimeStr.replaceAll("/", "-");
                DateOfString dateOfString = DateOfString.of(tempRepeatTimeStr);
                year = Integer.parseInt(dateOfString.getYear());
                month = Integer.parseInt(dateOfString.getMonth());
                day = Integer.parseInt(dateOfString.getDayOfMonth());
            } else {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }

            /*
             * year
             */
            int yearMin = calendar.get(Calendar.YEAR);
            // The years run from the current year up to 2098, because the loop stops before 2099.
            int yearMax = 2099;
            for (int i = yearMin; i < yearMax; i++) {
                String hourTemp = i + "年";
                listYear.add(hourTemp);
            }
            wheelViewYear.setAdapter(new ArrayWheelAdapter(listYear));
            wheelViewYear.setCyclic(false);
            wheelViewYear.setCurrentItem(year - yearMin);
            wheelViewYear.setTextSize(22);
            wheelViewYear.setItemsVisibleCount(5);
            wheelViewYear.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewYear.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewYear.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    listenDataChange(0);
                }
            });
            /*
             * month
             */
            int monthMin;
            int monthMax = 13;
            // In the current year the months start at the current month. For example, if that
            // month is 6, the list runs "06月" to "12月" and month 8 sits at index 2.
            if (year <= yearMin) {
                monthMin = calendar.get(Calendar.MONTH) + 1;
            } else {
                monthMin = 1;
            }
            String hourTemp;
            for (int i = monthMin; i < monthMax; i++) {
                if (i < 10) {
                    hourTemp = "0" + i + "月";
                } else {
                    hourTemp = i + "月";
                }
                listMonth.add(hourTemp);
            }
            wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
            wheelViewMonth.setCyclic(false);
            wheelViewMonth.setCurrentItem(month - monthMin);
            wheelViewMonth.setTextSize(22);
            wheelViewMonth.setItemsVisibleCount(5);
            wheelViewMonth.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewMonth.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewMonth.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    listenDataChange(1);
                }
            });
            /*
             * day
             */
            int dayMin;
            int maxDaysOfMonth = MyDateUtils.getDaysOfMonth(year, month - 1);
            // Only in the current year and month do the days start at today. In any later month
            // they start at 1, up to that month's length.
            if (year <= yearMin && month <= monthMin) {
                dayMin = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                dayMin = 1;
            }
            for (int i = dayMin; i <= maxDaysOfMonth; i++) {
                if (i < 10) {
                    listDay.add("0" + i + "日");
                } else {
                    listDay.add(i + "日");
                }
            }
            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCyclic(false);
            wheelViewDay.setCurrentItem(day - dayMin);
            wheelViewDay.setTextSize(22);
            wheelViewDay.setItemsVisibleCount(5);
            wheelViewDay.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewDay.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewDay.setDividerColor(Color.parseColor("#FFFFFFFF"));
            // Scrolling the day wheel only refreshes the label in the repeat popup. Nothing is
            // stored until confirm.
            wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    String year = listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4);
                    String month = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
                    String day = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);
                    tvRepeatYMD.setText(year + "/" + month + "/" + day);
                }
            });
        }

        /**
         * Rebuilds the lists after a wheel change. An after value of 0 comes from the year wheel
         * and rebuilds the months and then the days; 1 comes from the month wheel and rebuilds
         * only the days. The current day number is kept and placed again against the new lower
         * bound.
         */
        private void listenDataChange(int after) {
            String year = listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4);
            int yearInt = Integer.parseInt(year);

            String monthStr = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
            int indexMonth = Integer.parseInt(monthStr);

            String dayStr = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);
            int indexDay = Integer.parseInt(dayStr);

            // The year list never goes below the current year, so this is true only for the
            // current year itself.
            boolean isCurrentYear = yearInt <= calendar.get(Calendar.YEAR);

            // A year change can move the lower month bound, so the months are rebuilt first. The
            // day range below depends on the month that ends up shown.
            if (after == 0) {
                listMonth.clear();
                int monthMin2;
                if (isCurrentYear) {
                    monthMin2 = calendar.get(Calendar.MONTH) + 1;
                } else {
                    monthMin2 = 1;
                }
                String hourTemp;
                for (int i = monthMin2; i < 13; i++) {
                    if (i < 10) {
                        hourTemp = "0" + i + "月";
                    } else {
                        hourTemp = i + "月";
                    }
                    listMonth.add(hourTemp);
                }
                wheelViewMonth.setCurrentItem(Math.max(indexMonth - monthMin2, 0));
                wheelViewMonth.setAdapter(new ArrayWheelAdapter(listMonth));
                // The days below follow the month now shown, which the clamp may have changed.
                indexMonth = Integer.parseInt(listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2));
            }

            listDay.clear();
            // The month is passed zero-based to getDaysOfMonth, the same convention as
            // Calendar.MONTH.
            int maxDaysOfMonth2 = MyDateUtils.getDaysOfMonth(yearInt, indexMonth - 1);
            int dayMin2;
            // The lower day bound is today only in the current year and month. For example, with
            // today the 15th, the list starts at "15日" and a kept day 20 lands at index 5.
            if (isCurrentYear && indexMonth <= calendar.get(Calendar.MONTH) + 1) {
                dayMin2 = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                dayMin2 = 1;
            }
            String hourTemp;
            for (int i = dayMin2; i <= maxDaysOfMonth2; i++) {
                if (i < 10) {
                    hourTemp = "0" + i + "日";
                } else {
                    hourTemp = i + "日";
                }
                listDay.add(hourTemp);
            }
            wheelViewDay.setAdapter(new ArrayWheelAdapter(listDay));
            wheelViewDay.setCurrentItem(indexDay - dayMin2);

            String monthStrTemp = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
            String dayStrTemp = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);
            // This local name shadows the field, so scrolling updates only the label. The field is
            // written only by confirm.
            String tempRepeatTime = year + "/" + monthStrTemp + "/" + dayStrTemp;
            tvRepeatYMD.setText(tempRepeatTime);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_wheel_view_repeat_time;
        }
    }

    /**
     * Picker for the reminder's hour and minute. It reads the current tvRemindTime text to place
     * its wheels and writes "HH:mm" back on confirm.
     */
    class RemindTimeBottomPopup extends BottomPopupView {
        private WheelView wheelViewHour, wheelViewMinute;
        private final List<String> listHour = new ArrayList<>();
        private final List<String> listMinute = new ArrayList<>();

        public RemindTimeBottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            wheelViewHour = findViewById(R.id.wheel_view_hour);
            wheelViewMinute = findViewById(R.id.wheel_view_minute);
            initWheelView();

            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String hour = listHour.get(wheelViewHour.getCurrentItem());
                    String minutes = listMinute.get(wheelViewMinute.getCurrentItem());
                    // Both labels are zero-padded, so the result always has the "HH:mm" shape that
                    // the save handler parses.
                    binding.tvRemindTime.setText(hour + ":" + minutes);
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        private void initWheelView() {
            int hour;
            int minutes;
            String tempTime = binding.tvRemindTime.getText().toString();
            String[] HMS = tempTime.split(":");
            // Text with exactly one colon is parsed as hour and minute. Anything else starts the
            // wheels at 09:00.
            if (HMS.length == 2) {
                hour = Integer.parseInt(HMS[0]);
                minutes = Integer.parseInt(HMS[1]);
            } else {
                hour = 9;
                minutes = 0;
            }

            String hourTemp;
            /*
             * hour
             */
            listHour.clear();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourTemp = "0" + i;
                } else {
                    hourTemp = String.valueOf(i);
                }
                listHour.add(hourTemp);
            }
            wheelViewHour.setAdapter(new ArrayWheelAdapter(listHour));
            wheelViewHour.setCyclic(false);
            // The hour list runs "00" to "23", so the parsed hour is also the wheel position. The
            // minutes below work the same way.
            wheelViewHour.setCurrentItem(hour);
            wheelViewHour.setTextSize(24);
            wheelViewHour.setItemsVisibleCount(5);
            wheelViewHour.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewHour.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewHour.setDividerColor(Color.parseColor("#FFFFFFFF"));
            /*
             * minute
             */
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    hourTemp = "0" + i;
                } else {
                    hourTemp = String.valueOf(i);
                }
                listMinute.add(hourTemp);
            }
            wheelViewMinute.setAdapter(new ArrayWheelAdapter(listMinute));
            wheelViewMinute.setCyclic(false);
            wheelViewMinute.setCurrentItem(minutes);
            wheelViewMinute.setTextSize(24);
            wheelViewMinute.setItemsVisibleCount(5);
            wheelViewMinute.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewMinute.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewMinute.setDividerColor(Color.parseColor("#FFFFFFFF"));
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_remind_time;
        }
    }
}
