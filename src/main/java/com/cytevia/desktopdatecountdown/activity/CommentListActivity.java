/*
 * Displays the activity_comment_list layout with no listeners or data loading; a view binding is
 * inflated in onCreate and kept in the binding field.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityCommentListBinding;

public class CommentListActivity extends BaseActivity {

    private ActivityCommentListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommentListBinding.inflate(getLayoutInflater());
        setContentView(R.layout.activity_comment_list);
    }
}
