/*
 * Binds the views of the activity_add_event layout to final, typed fields for the screen code to
 * use. inflate builds the view tree unattached and hands it to bind. bind walks the required ids
 * one after another, wraps common_title in a CommonTitleBinding and reuses the root itself as
 * llOut. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming its resource, so a returned binding has every field set.
 */
package com.cytevia.desktopdatecountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevia.desktopdatecountdown.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding never changes
 * which view it points at. A new view tree needs a new binding.
 */
public final class ActivityAddEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field is a nested binding over the included title view, not the view itself, so its
   * children are reached through that binding.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Each icon is looked up on its own and nothing is derived from another, so every one of these
   * ids must exist in the layout.
   */
  @NonNull
  public final ImageView ivQuestionRemindWay;

  @NonNull
  public final ImageView ivQuestionRepeat;

  @NonNull
  public final ImageView ivRemindApp;

  @NonNull
  public final ImageView ivRemindEmail;

  @NonNull
  public final ImageView ivRemindWechat;

  @NonNull
  public final ImageView ivRepeatMonth;

  @NonNull
  public final ImageView ivRepeatNo;

  @NonNull
  public final ImageView ivRepeatWeek;

  @NonNull
  public final ImageView ivRepeatYear;

  @NonNull
  public final LinearLayoutCompat llClassify;

  @NonNull
  public final LinearLayoutCompat llEventTime;

  /**
   * llOut is the same object as the root returned by getRoot, not a separate child, so a change
   * made through one shows in the other.
   */
  @NonNull
  public final LinearLayoutCompat llOut;

  /**
   * Each ll_remind_* and ll_repeat_* container is bound separately from its matching iv_* icon.
   * The binding keeps no link between them, so code that pairs a row with its icon must make the
   * pairing itself.
   */
  @NonNull
  public final LinearLayoutCompat llRemind;

  @NonNull
  public final LinearLayoutCompat llRemindApp;

  @NonNull
  public final LinearLayoutCompat llRemindEmail;

  @NonNull
  public final LinearLayoutCompat llRemindTime;

  @NonNull
  public final LinearLayoutCompat llRemindWechat;

  @NonNull
  public final LinearLayoutCompat llRepeatMonth;

  @NonNull
  public final LinearLayoutCompat llRepeatNo;

  @NonNull
  public final LinearLayoutCompat llRepeatWeek;

  @NonNull
  public final LinearLayoutCompat llRepeatYear;

  @NonNull
  public final LinearLayoutCompat llSwitch;

  @NonNull
  public final TextView tvCalendarLunar;

  @NonNull
  public final TextView tvCalendarNew;

  @NonNull
  public final TextView tvClassifyTag;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvSave;

  /**
   * viewLeft and viewRight are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * The parameters are positional and many neighbours share a type. Reordering either this list or
   * the call in bind still compiles but points fields at the wrong views, so keep both in field
   * order.
   */
  private ActivityAddEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull ImageView ivQuestionRemindWay, @NonNull ImageView ivQuestionRepeat,
      @NonNull ImageView ivRemindApp, @NonNull ImageView ivRemindEmail,
      @NonNull ImageView ivRemindWechat, @NonNull ImageView ivRepeatMonth,
      @NonNull ImageView ivRepeatNo, @NonNull ImageView ivRepeatWeek,
      @NonNull ImageView ivRepeatYear, @NonNull LinearLayoutCompat llClassify,
      @NonNull LinearLayoutCompat llEventTime, @NonNull LinearLayoutCompat llOut,
      @NonNull LinearLayoutCompat llRemind, @NonNull LinearLayoutCompat llRemindApp,
      @NonNull LinearLayoutCompat llRemindEmail, @NonNull LinearLayoutCompat llRemindTime,
      @NonNull LinearLayoutCompat llRemindWechat, @NonNull LinearLayoutCompat llRepeatMonth,
      @NonNull LinearLayoutCompat llRepeatNo, @NonNull LinearLayoutCompat llRepeatWeek,
      @NonNull LinearLayoutCompat llRepeatYear, @NonNull LinearLayoutCompat llSwitch,
      @NonNull TextView tvCalendarLunar, @NonNull TextView tvCalendarNew,
      @NonNull TextView tvClassifyTag, @NonNull TextView tvEventTime, @NonNull TextView tvRemind,
      @NonNull TextView tvRemindTime, @NonNull TextView tvSave, @NonNull View viewLeft,
      @NonNull View viewRight) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivQuestionRemindWay = ivQuestionRemindWay;
    this.ivQuestionRepeat = ivQuestionRepeat;
    this.ivRemindApp = ivRemindApp;
    this.ivRemindEmail = ivRemindEmail;
    this.ivRemindWechat = ivRemindWechat;
    this.ivRepeatMonth = ivRepeatMonth;
    this.ivRepeatNo = ivRepeatNo;
    this.ivRepeatWeek = ivRepeatWeek;
    this.ivRepeatYear = ivRepeatYear;
    this.llClassify = llClassify;
    this.llEventTime = llEventTime;
    this.llOut = llOut;
    this.llRemind = llRemind;
    this.llRemindApp = llRemindApp;
    this.llRemindEmail = llRemindEmail;
    this.llRemindTime = llRemindTime;
    this.llRemindWechat = llRemindWechat;
    this.llRepeatMonth = llRepeatMonth;
    this.llRepeatNo = llRepeatNo;
    this.llRepeatWeek = llRepeatWeek;
    this.llRepeatYear = llRepeatYear;
    this.llSwitch = llSwitch;
    this.tvCalendarLunar = tvCalendarLunar;
    this.tvCalendarNew = tvCalendarNew;
    this.tvClassifyTag = tvClassifyTag;
    this.tvEventTime = tvEventTime;
    this.tvRemind = tvRemind;
    this.tvRemindTime = tvRemindTime;
    this.tvSave = tvSave;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  /**
   * The return type is narrowed from View to LinearLayoutCompat, which the ViewBinding interface
   * permits as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflater has no parent to build layout params from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The tree is built detached so that the root
    // view, not the parent, goes to bind, and it is added to parent afterwards only if asked. When
    // the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and the block is left on the first miss.
    // The exception therefore names only the first missing id, even if more are absent.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_content;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under et_content throws ClassCastException rather than being reported as
      // missing.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_question_remind_way;
      ImageView ivQuestionRemindWay = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionRemindWay == null) {
        break missingId;
      }

      id = R.id.iv_question_repeat;
      ImageView ivQuestionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionRepeat == null) {
        break missingId;
      }

      id = R.id.iv_remind_app;
      ImageView ivRemindApp = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindApp == null) {
        break missingId;
      }

      id = R.id.iv_remind_email;
      ImageView ivRemindEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindEmail == null) {
        break missingId;
      }

      id = R.id.iv_remind_wechat;
      ImageView ivRemindWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindWechat == null) {
        break missingId;
      }

      id = R.id.iv_repeat_month;
      ImageView ivRepeatMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatMonth == null) {
        break missingId;
      }

      id = R.id.iv_repeat_no;
      ImageView ivRepeatNo = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatNo == null) {
        break missingId;
      }

      id = R.id.iv_repeat_week;
      ImageView ivRepeatWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatWeek == null) {
        break missingId;
      }

      id = R.id.iv_repeat_year;
      ImageView ivRepeatYear = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatYear == null) {
        break missingId;
      }

      id = R.id.ll_classify;
      LinearLayoutCompat llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.ll_event_time;
      LinearLayoutCompat llEventTime = ViewBindings.findChildViewById(rootView, id);
      if (llEventTime == null) {
        break missingId;
      }

      // There is no lookup here. findChildViewById searches through the root's children and would
      // not match the root's own id, so the root is cast and reused instead.
      LinearLayoutCompat llOut = (LinearLayoutCompat) rootView;

      id = R.id.ll_remind;
      LinearLayoutCompat llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_remind_app;
      LinearLayoutCompat llRemindApp = ViewBindings.findChildViewById(rootView, id);
      if (llRemindApp == null) {
        break missingId;
      }

      id = R.id.ll_remind_email;
      LinearLayoutCompat llRemindEmail = ViewBindings.findChildViewById(rootView, id);
      if (llRemindEmail == null) {
        break missingId;
      }

      id = R.id.ll_remind_time;
      LinearLayoutCompat llRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (llRemindTime == null) {
        break missingId;
      }

      id = R.id.ll_remind_wechat;
      LinearLayoutCompat llRemindWechat = ViewBindings.findChildViewById(rootView, id);
      if (llRemindWechat == null) {
        break missingId;
      }

      id = R.id.ll_repeat_month;
      LinearLayoutCompat llRepeatMonth = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatMonth == null) {
        break missingId;
      }

      id = R.id.ll_repeat_no;
      LinearLayoutCompat llRepeatNo = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatNo == null) {
        break missingId;
      }

      id = R.id.ll_repeat_week;
      LinearLayoutCompat llRepeatWeek = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatWeek == null) {
        break missingId;
      }

      id = R.id.ll_repeat_year;
      LinearLayoutCompat llRepeatYear = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatYear == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_calendar_lunar;
      TextView tvCalendarLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarLunar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_new;
      TextView tvCalendarNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarNew == null) {
        break missingId;
      }

      id = R.id.tv_classify_tag;
      TextView tvClassifyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyTag == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reaching this return means every lookup above was non-null, which is what allows all
      // fields to carry @NonNull.
      return new ActivityAddEventBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          etContent, etTitle, ivQuestionRemindWay, ivQuestionRepeat, ivRemindApp, ivRemindEmail,
          ivRemindWechat, ivRepeatMonth, ivRepeatNo, ivRepeatWeek, ivRepeatYear, llClassify,
          llEventTime, llOut, llRemind, llRemindApp, llRemindEmail, llRemindTime, llRemindWechat,
          llRepeatMonth, llRepeatNo, llRepeatWeek, llRepeatYear, llSwitch, tvCalendarLunar,
          tvCalendarNew, tvClassifyTag, tvEventTime, tvRemind, tvRemindTime, tvSave, viewLeft,
          viewRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It can
    // itself throw Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
