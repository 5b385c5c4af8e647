/*
 * Lists the user's categories in a four-column grid loaded from the server, and lets a signed-in
 * user add categories through a centered popup and delete some of them in an edit mode. onCreate
 * builds the views in initView before requestClassify fills the list, so the adapter exists before
 * any result arrives. Each load rebuilds the list with one marker entry at the front and one at
 * the end around the server results. Adding and deleting each send one request and, on success,
 * call requestClassify again so the grid reloads from the server. Edit mode is kept in the
 * adapter's delete flag and mirrored by the label of the modify button.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.ClassifyAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityClassifyBinding;
import com.cytevia.desktopdatecountdown.model.ClassifyModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BaseActivity {

    private ActivityClassifyBinding binding;
    private ClassifyAdapter adapter;
    /**
     * Backing data for the grid: the same instance is handed to the adapter in initView and is
     * cleared and refilled in place by requestClassify, so assigning a new list here would leave
     * the adapter holding the old one.
     */
    private List<ClassifyModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "我的分类");
        initView();
        requestClassify();
    }

    /**
     * Creates the shared list and adapter, then wires the grid taps and the edit button; must run
     * before requestClassify, whose callback writes into list and notifies adapter.
     */
    private void initView() {
        list = new ArrayList<>();
        adapter = new ClassifyAdapter(R.layout.item_classify, list);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the fl_tag child deletes only when that entry's isDefault is 1 and the
                // adapter is in delete mode, otherwise nothing happens; a tap on any other child
                // view is taken as the add action.
                if (view.getId() == R.id.fl_tag) {
                    if (list.get(position).getIsDefault() == 1 && ClassifyActivity.this.adapter.isDeleteStatus()) {
                        requestDeleteClassify(list.get(position).getId());
                    }
                } else {
                    // Adding needs a signed-in user: an empty stored user id sends the user to the
                    // login screen instead of opening the popup.
                    if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                        goAct(LoginActivity.class);
                        return;
                    }
                    // dismissOnTouchOutside(false) keeps the popup open on outside taps, so it
                    // closes only through its close icon or a save that passes validation.
                    new XPopup.Builder(ClassifyActivity.this).dismissOnTouchOutside(false).asCustom(new AddClassifyCenterPopup(ClassifyActivity.this)).show();
                }
            }
        });
        binding.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same login check guards edit mode, so a user without a stored id never
                // reaches delete mode.
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                    return;
                }
                // The button's own label holds the mode: while it reads 编辑 (edit) a tap enters
                // delete mode and relabels it 完成 (done); any other label leaves delete mode and
                // restores 编辑.
                if (binding.tvModify.getText().toString().trim().contains("编辑")) {
                    binding.tvModify.setText("完成");
                    adapter.setDeleteStatus(true);
                } else {
                    binding.tvModify.setText("编辑");
                    adapter.setDeleteStatus(false);
                }
                // A full refresh redraws every visible cell for the new delete flag.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Centered dialog with a name field, a close icon and a save button; a valid save closes it
     * and hands the trimmed name to requestAddClassify.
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
                    // The watcher is detached while the text is rewritten, because setText would
                    // otherwise call afterTextChanged again from inside itself.
                    etName.removeTextChangedListener(this);
                    // Names are capped at four characters after trimming: typing "abcde" becomes
                    // "abcd" with the cursor at the end. Trimming only happens on this path, so "
                    // ab" (length 2 after trim) stays as typed.
                    if (etName.getText().toString().trim().length() > 4) {
                        etName.setText(etName.getText().toString().trim().substring(0, 4));
                        etName.setSelection(etName.getText().length());
                    }
                    etName.addTextChangedListener(this);
                    // Text is centered once the trimmed name is non-empty and left-aligned again
                    // when it is blank.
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
                public void onClick(View v) {
                    // Blank or space-only names are rejected with a toast; a valid name closes the
                    // dialog first, then sends the request.
                    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                        ToastUtils.show("请输入分类名称");
                        return;
                    }
                    dismiss();
                    requestAddClassify(etName.getText().toString().trim());
                }
            });
        }
        @Override
        protected int getMaxWidth() {
            // The popup is capped at 60% of the screen width, e.g. 648 px on a 1080 px wide
            // screen.
            return (int) (CommonUtils.getScreenWidth(ClassifyActivity.this) * 0.6f);
        }
        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_classify;
        }
    }

    /**
     * Requests page 0 with up to 100 entries and isDefault set to 2, sending the stored user id
     * along with fixed app and device fields.
     */
    private void requestClassify() {
        ClassifyModel model = new ClassifyModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(0);
        model.setSize(100);
        model.setIsDefault(2);
        RequestNet.getApiUrl().requestClassify(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ClassifyModel>>(this, false) {
                    @Override
                    public void onSuccess(List<ClassifyModel> result) {
                        // Clearing first keeps reloads after add or delete from duplicating
                        // entries. The result is [marker 1, server entries…, marker 2], so three
                        // server categories give five cells.
                        list.clear();
                        ClassifyModel itemMode = new ClassifyModel();
                        itemMode.setIsAllOrAdd(1);
                        list.add(itemMode);
                        list.addAll(result);
                        ClassifyModel itemMode2 = new ClassifyModel();
                        itemMode2.setIsAllOrAdd(2);
                        list.add(itemMode2);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ClassifyModel>> response) {
                    }
                });
    }

    /**
     * Deletes the category with the given id; on success the whole list is fetched again rather
     * than removing the cell locally.
     */
    private void requestDeleteClassify(String id) {
        ClassifyModel model = new ClassifyModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setId(id);
        RequestNet.getApiUrl().requestDeleteClassify(model)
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
     * New categories are sent with isDefault 1, the same value the fl_tag handler requires before
     * it allows a delete.
     */
    private void requestAddClassify(String name) {
        ClassifyModel model = new ClassifyModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setRemindTypeName(name);
        model.setIsDefault(1);
        RequestNet.getApiUrl().requestAddClassify(model)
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

}
