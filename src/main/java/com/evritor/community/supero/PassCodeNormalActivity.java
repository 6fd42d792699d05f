/*
 * Hosts a PassCodeFragment in a swipe-back activity, with a back button that closes the screen.
 */
package com.evritor.community.supero;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.home.PassCodeFragment;
import com.module.oplus.R;

public class PassCodeNormalActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_normal);

        // Binding must come after setContentView, since the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // again would stack a second copy over it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            PassCodeFragment listFragment = PassCodeFragment.newInstance("");
            ft.add(R.id.fragment_container, listFragment);
            ft.commit();
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
