/*
 * Hosts the forum screen: onCreate inflates the view binding and sets a transparent status bar,
 * then initView places a BBSFragment into the layout's frame and wires the publish button to open
 * PublishPostsActivity.
 */
package com.cyremex.babasmart.home.goods;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bbs.BBSFragment;
import com.cyremex.babasmart.bbs.PublishPostsActivity;
import com.cyremex.babasmart.databinding.AcLifeBbsBinding;

public class BBSActivity extends BaseActivity {
    private AcLifeBbsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcLifeBbsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(BBSActivity.this, true);
        initView();
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment goes into the bbs_frame_layout container from the binding's layout; commit
        // schedules the transaction rather than running it at once.
        transaction.add(R.id.bbs_frame_layout, new BBSFragment());
        transaction.commit();

        binding.bbsPublish.setOnClickListener(view -> startActivity(new Intent(BBSActivity.this, PublishPostsActivity.class)));
    }
}
