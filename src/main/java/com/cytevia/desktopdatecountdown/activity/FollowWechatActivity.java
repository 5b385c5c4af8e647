/*
 * Shows a QR code image and lets the user save it to the phone's gallery. Each tap on the save
 * text first checks the external-storage write permission. If the permission is missing, a
 * centered popup explains why it is needed, and its confirm button requests write and read storage
 * permission. If the permission is held, the QR view is drawn to a bitmap and passed to
 * CommonUtils, and the string it returns decides whether the success or failure toast is shown.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityFollowWechatBinding;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;

public class FollowWechatActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener is attached, so every click handler can reach the views
     * through it.
     */
    private ActivityFollowWechatBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowWechatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        setCommonTitle(binding.commonTitle,"关注公众号");

        binding.tvSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on every tap because the permission can be revoked between taps. When it
                // is missing, the popup replaces the save and the return ends this tap.
                if (ActivityCompat.checkSelfPermission(FollowWechatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Touching outside cannot dismiss the popup, so the user has to pick cancel or
                    // confirm.
                    new XPopup.Builder(FollowWechatActivity.this).dismissOnTouchOutside(false)
                            .asCustom(new PermissionTipsCenterPopup(FollowWechatActivity.this)).show();
                    return;
                }
                // TextUtils.isEmpty is true for both null and an empty string, so either result
                // from the save helper counts as a failure.
                if(TextUtils.isEmpty(CommonUtils.saveBitmapAndPictureGallery(CommonUtils.createBitmapFromView(binding.ivQrCode) , FollowWechatActivity.this))){
                    ToastUtils.show("保存失败，请检查系统图片访问权限是否打开");
                }else{
                    ToastUtils.show("保存成功");
                }
            }
        });
    }

    /**
     * Declared as an inner class rather than a static one, so its listeners can use
     * FollowWechatActivity.this as the context for the permission check and request.
     */
    class PermissionTipsCenterPopup extends CenterPopupView {

        public PermissionTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            TextView tv_content = findViewById(R.id.tv_content);
            tv_content.setText("保存图片到您的手机，APP需要具备访问您手机媒体的权限，请问是否同意申请该权限？");

            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Checked again because the permission may have been granted while the popup
                    // was open. 543 is the request code Android returns to the activity's
                    // permission-result callback.
                    if (ActivityCompat.checkSelfPermission(FollowWechatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(FollowWechatActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 543);
                    }
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            // This layout must contain tv_content, tv_cancel and tv_confirm. If any is missing,
            // findViewById returns null and initPopupContent throws.
            return R.layout.popup_center_permission_tips;
        }
    }
}
