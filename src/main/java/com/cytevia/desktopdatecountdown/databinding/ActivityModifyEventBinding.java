/*
 * Holds typed references to the views of the activity_modify_event layout, so callers reach them
 * without their own lookups. Callers get an instance from inflate, which inflates the layout and
 * hands the tree to bind, or they call bind directly on a tree that already exists. bind resolves
 * every required child by id in a fixed order and wraps the common_title view in a nested
 * CommonTitleBinding. It stops at the first id that is absent and throws. All fields are final and
 * set once, so an instance stays tied to the single view tree it was built from.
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

public final class ActivityModifyEventBinding implements ViewBinding {
  /**
   * Root of the bound tree, taken from the view passed to bind and cast to LinearLayoutCompat, so
   * the layout's top element must be that type; getRoot returns it and llOut holds the same
   * object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding built from the view with id common_title; the title's own views are reached
   * through its fields rather than as a plain View.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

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
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llEventTime;

  /**
   * Not a separate child: bind fills this with the root itself, so llOut and getRoot() are the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat llOut;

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
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveX;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private ActivityModifyEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivQuestionRemindWay,
      @NonNull ImageView ivQuestionRepeat, @NonNull ImageView ivRemindApp,
      @NonNull ImageView ivRemindEmail, @NonNull ImageView ivRemindWechat,
      @NonNull ImageView ivRepeatMonth, @NonNull ImageView ivRepeatNo,
      @NonNull ImageView ivRepeatWeek, @NonNull ImageView ivRepeatYear,
      @NonNull LinearLayoutCompat llClassify, @NonNull LinearLayoutCompat llDelete,
      @NonNull LinearLayoutCompat llEventTime, @NonNull LinearLayoutCompat llOut,
      @NonNull LinearLayoutCompat llRemind, @NonNull LinearLayoutCompat llRemindApp,
      @NonNull LinearLayoutCompat llRemindEmail, @NonNull LinearLayoutCompat llRemindTime,
      @NonNull LinearLayoutCompat llRemindWechat, @NonNull LinearLayoutCompat llRepeatMonth,
      @NonNull LinearLayoutCompat llRepeatNo, @NonNull LinearLayoutCompat llRepeatWeek,
      @NonNull LinearLayoutCompat llRepeatYear, @NonNull LinearLayoutCompat llSwitch,
      @NonNull TextView tvCalendarLunar, @NonNull TextView tvCalendarNew,
      @NonNull TextView tvClassifyTag, @NonNull TextView tvDelete, @NonNull TextView tvEventTime,
      @NonNull TextView tvRemind, @NonNull TextView tvRemindTime, @NonNull TextView tvSave,
      @NonNull TextView tvSaveX, @NonNull View viewLeft, @NonNull View viewRight) {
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
    this.llDelete = llDelete;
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
    this.tvDelete = tvDelete;
    this.tvEventTime = tvEventTime;
    this.tvRemind = tvRemind;
    this.tvRemindTime = tvRemindTime;
    this.tvSave = tvSave;
    this.tvSaveX = tvSaveX;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat so callers need no cast; it returns
   * the same root on every call.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityModifyEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent; the parent is still passed so the root's layout params are generated from
    // it.
    View root = inflater.inflate(R.layout.activity_modify_event, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // root is added before bind runs, so if bind throws the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views and only resolves ids, so it works on any tree whose root is a
   * LinearLayoutCompat and holds every id below.
   */
  @NonNull
  public static ActivityModifyEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup writes its id before searching, so on any break id names exactly the view that
    // was absent, and id counts as assigned on every exit path. Lookups stop at the first gap: if
    // both et_title and tv_save are absent, only et_title is reported.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups, so
      // anything CommonTitleBinding.bind throws surfaces ahead of a later missing id.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_content;
      // findChildViewById returns whatever type the variable asks for, so a view with this id but
      // another class fails here with ClassCastException, not with the missing-id error.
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

      id = R.id.ll_delete;
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_event_time;
      LinearLayoutCompat llEventTime = ViewBindings.findChildViewById(rootView, id);
      if (llEventTime == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, because findChildViewById looks among
      // rootView's descendants; a root of another type throws ClassCastException at this point,
      // after the earlier lookups have passed.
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tv_save_x;
      TextView tvSaveX = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveX == null) {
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

      // Reached only when every lookup succeeded; the root goes to the constructor twice, once as
      // rootView and once as llOut.
      return new ActivityModifyEventBinding((LinearLayoutCompat) rootView, binding_commonTitle,
          etContent, etTitle, ivQuestionRemindWay, ivQuestionRepeat, ivRemindApp, ivRemindEmail,
          ivRemindWechat, ivRepeatMonth, ivRepeatNo, ivRepeatWeek, ivRepeatYear, llClassify,
          llDelete, llEventTime, llOut, llRemind, llRemindApp, llRemindEmail, llRemindTime,
          llRemindWechat, llRepeatMonth, llRepeatNo, llRepeatWeek, llRepeatYear, llSwitch,
          tvCalendarLunar, tvCalendarNew, tvClassifyTag, tvDelete, tvEventTime, tvRemind,
          tvRemindTime, tvSave, tvSaveX, viewLeft, viewRight);
    }
    // Turns the numeric id into its resource name, so the message names the layout id rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, and the caller learns
    // only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
