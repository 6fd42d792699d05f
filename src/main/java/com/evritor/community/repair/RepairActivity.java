package com.evritor.community.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.pageChange.FragmentInceptManager;
import com.module.oplus.R;

/**
 * The repair screen the app navigates to (ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity): it hosts the repair
 * list that the project configuration gives (FragmentToker.RepairFragmentToker), which holds its own title bar.
 */
@Route(path = "/oplus/repair/RepairActivity")
public class RepairActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_container);
        addFragment(R.id.fl_container, FragmentInceptManager.getInstence().getRepairFragmentToker().getRepairFragment(null));
    }

    /** The list starts the release form from this screen (request codes of its own go to it by the fragment manager): its result is the list's. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment f : getSupportFragmentManager().getFragments()) f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
