/*
 * A swipe-back screen, reached through its ARouter path, that only hosts a ShareSpaceFragment; the
 * fragment does all the loading and click handling.
 */
package com.evritor.community.supero.sharespace;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

@Route(path = "/sharespace/ShareSpaceActivity")
public class ShareSpaceActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "ShareSpaceActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space);
        // The layout must be set first, because the fragment is placed in the fl_container view
        // inside it.
        initData();
    }

    private void initData() {
        ShareSpaceFragment shareSpaceFragment = ShareSpaceFragment.newInstance();
        addFragment(R.id.fl_container, shareSpaceFragment);
    }

}
