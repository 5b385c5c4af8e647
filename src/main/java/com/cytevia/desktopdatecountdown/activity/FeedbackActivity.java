/*
 * Collects user feedback. On start it loads the feedback types into a three-column grid and
 * preselects the first one. A tap on a type makes it the only selected one. The text area is
 * capped at 200 characters, with a live counter. The confirm button requires non-empty text, then
 * sends the content, the optional contact text and the id of the selected type. On success it
 * shows a toast and closes the screen.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.FeedbackAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityFeedbackBinding;
import com.cytevia.desktopdatecountdown.model.FeedbackModel;
import com.cytevia.desktopdatecountdown.model.FeedbackTypeModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    private FeedbackAdapter adapter;
    /**
     * Feedback types shown in the grid and shared with the adapter; the selected flag on these
     * entries is read directly when the feedback is saved.
     */
    private List<FeedbackTypeModel> listType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "反馈建议");
        initView();
        requestFeedbackList();
    }

    private void initView() {
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.etDesc.getText().toString().trim())) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                requestSaveFeedback();
            }
        });

        listType = new ArrayList<>();
        adapter = new FeedbackAdapter(R.layout.item_feedback, listType);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        // Single choice: every type is cleared before the tapped one is marked, so at most one
        // entry stays selected.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setSelected(false);
                }
                listType.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });

        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while the text may be rewritten, so the setText below
                // does not call afterTextChanged again from inside itself.
                binding.etDesc.removeTextChangedListener(this);
                // Blank or space-only content shows 0/200.
                if (TextUtils.isEmpty(binding.etDesc.getText().toString().trim())) {
                    binding.tvCount.setText("0/200");
                } else {
                    // Content is capped at 200 characters after trimming, and the counter shows
                    // the trimmed length. Pasting 205 characters cuts them to 200 and shows
                    // 200/200, while "  hi" shows 2/200.
                    if (binding.etDesc.getText().toString().trim().length() > 200) {
                        binding.etDesc.setText(binding.etDesc.getText().toString().trim().substring(0, 200));
                        binding.etDesc.setSelection(binding.etDesc.getText().toString().trim().length());
                    }
                    binding.tvCount.setText(binding.etDesc.getText().toString().trim().length() + "/200");
                }
                binding.etDesc.addTextChangedListener(this);
            }
        });

    }

    /**
     * Fetches the feedback types once from onCreate, sending the stored user id and fixed app and
     * device fields.
     */
    private void requestFeedbackList() {
        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestFeedbackList(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<FeedbackTypeModel>>(this, false) {
                    @Override
                    public void onSuccess(List<FeedbackTypeModel> result) {
                        // Preselecting the first type means a type is chosen even if the user
                        // never taps one; an empty result leaves nothing selected.
                        if (!result.isEmpty()) {
                            result.get(0).setSelected(true);
                        }
                        // Results are appended without clearing, which relies on this request
                        // running once per screen.
                        listType.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<FeedbackTypeModel>> response) {
                    }
                });
    }

    private void requestSaveFeedback() {
        FeedbackModel model = new FeedbackModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setContent(binding.etDesc.getText().toString().trim());
        // The contact field is sent only when it holds non-blank text, otherwise linkType is left
        // unset.
        if (!TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim())) {
            model.setLinkType(binding.etPhoneNumber.getText().toString().trim());
        }
        // Takes the id of the selected type. The click handler keeps at most one selected, and
        // with no types loaded feedbackTypeId stays unset.
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).isSelected()) {
                model.setFeedbackTypeId(listType.get(i).getId());
            }
        }
        RequestNet.getApiUrl().requestSaveFeedback(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // Confirms success with a toast and closes the screen, so the same
                        // feedback is not sent twice from here.
                        ToastUtils.show("反馈成功");
                        finish();
                    }
                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                    }
                });
    }

}
