package com.cytevia.desktopdatecountdown.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

/**
 * Base for the fragments: the navigation helpers and login check of BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected void goAct(Class<?> clz) {
        goAct(clz, null);
    }

    protected void goAct(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * A user counts as logged in only when the stored user id is non-empty.
     */
    protected boolean isLogined() {
        String uuid = SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID");
        return !TextUtils.isEmpty(uuid);
    }
}
