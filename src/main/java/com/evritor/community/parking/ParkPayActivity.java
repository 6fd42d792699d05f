/*
 * Opens the parking-payment screen as its own activity by placing a ParkingFragment in
 * fl_container.
 */
package com.evritor.community.parking;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

public class ParkPayActivity extends BaseSwipBackAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_pay);
        ParkingFragment fragment=new ParkingFragment();
        Bundle bundle=new Bundle();
        // Marks the fragment as standalone, so ParkingFragment.initTitleBar shows its back button,
        // which finishes this activity.
        bundle.putBoolean("key_code_parkpay",true);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // 将fl_container中的内容替换为当前Fragment
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }
}
