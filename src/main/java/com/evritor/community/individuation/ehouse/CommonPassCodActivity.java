/*
 * Door-opening screen that shows one of three fragments (QR code, pass code or instruction) in a
 * single container, switched by two tab buttons. onCreate binds the views, reads the stored
 * opening mode and cached flags, installs the tab listeners, then simulates a click on the default
 * tab; that click only works after the listeners exist. The intent flag key_code_pass_flag set to
 * "1" swaps PassCodeFragment in for QrCodeFragment and shows include_layout. Activity results are
 * forwarded to QrCodeFragment only while it reports itself visible.
 */
package com.evritor.community.individuation.ehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.home.PassCodeFragment;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.SPUtils;
import com.module.oplus.R;

@Route(path = "/oplus/Ehouse/CommonPassCodActivity")
public class CommonPassCodActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "CommonPassCodActivity";
    /**
     * Preference key used for the opening mode when no user id is cached; otherwise the user id
     * itself is the key.
     */
    public static final String OPEN_DOOR_WAY= "open_door_way";

    /**
     * OPEN_DOOR_QR and OPEN_DOOR_INSTRUCT are the stored mode values that initContentView switches
     * on.
     */
    public static final String OPEN_DOOR_QR = "0";
    public static final String OPEN_DOOR_INSTRUCT = "1";


    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @BindView(R.id.btn_qr_code)
    Button btn_qr_code;
    @BindView(R.id.btn_instruct)
    Button btn_instruct;
    @BindView(R.id.table_bar)
    LinearLayout table_bar;
    @BindView(R.id.include_layout)
    View include_layout;

    private QrCodeFragment mQrCodeFragment;

    private PassCodeFragment mPassCodeFragment;
    private InstructFragment mInstructFragment;
    private String mOpenDoorWay;//开门方式
    /**
     * Starts as a plain Fragment that is none of the three, so the first showFragment call always
     * passes the inequality check.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Only the value "1" changes behaviour; every check uses "1".equals, so null from the intent
     * acts like any other value.
     */
    private String mPassFlag="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_common);
        // Binding must come first, because initContentData may call setTableBarVisible and touch
        // table_bar.
        ButterKnife.bind(this);
        initContentData();
        // Must run before initContentView, whose performClick calls would otherwise reach buttons
        // with no listener.
        initEvent();
        initContentView();
    }

    private void initContentData() {
        String userId=CacheUtils.getUserId();
        mOpenDoorWay = SPUtils.getPrefString(TextUtils.isEmpty(userId)?OPEN_DOOR_WAY:userId);

        mQrCodeFragment = QrCodeFragment.newInstance();
        mInstructFragment = InstructFragment.newInstance();
        mPassCodeFragment = PassCodeFragment.newInstance("手机开门");
        mPassFlag = getIntent().getStringExtra("key_code_pass_flag");

        //根据缓存的状态和通用标志决定切换栏是否显示
        if("0".equals(CacheUtils.getStatus())){
            if("1".equals(CacheUtils.getCommonFlag())){
                setTableBarVisible(false);
                showFragment(mInstructFragment);
                mOpenDoorWay = OPEN_DOOR_INSTRUCT;
            }
        }else{
            LogUtils.i(TAG,"CommonFlag:"+CacheUtils.getCommonFlag());
            setTableBarVisible("1".equals(CacheUtils.getCommonFlag())?true:false);
        }
    }

    private void initEvent() {
        //初始化返回监听
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_qr_code.setSelected(true);
                btn_instruct.setSelected(false);
                // With pass flag "1" the QR tab shows PassCodeFragment; QrCodeFragment is never
                // added in that case.
                if("1".equals(mPassFlag)){
                    showFragment(mPassCodeFragment);
                    mPassCodeFragment.setUserVisibleHint(true);
                    mInstructFragment.setUserVisibleHint(false);
                }else{
                    showFragment(mQrCodeFragment);
                    mQrCodeFragment.setUserVisibleHint(true);
                    mInstructFragment.setUserVisibleHint(false);
                }
            }
        });
        btn_instruct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_qr_code.setSelected(false);
                btn_instruct.setSelected(true);
                showFragment(mInstructFragment);
                mInstructFragment.setUserVisibleHint(true);
                mQrCodeFragment.setUserVisibleHint(false);
            }
        });
    }

    private void initContentView() {
        //获取开门方式决定默认显示
        switch (mOpenDoorWay) {
            case OPEN_DOOR_QR:
                btn_qr_code.performClick();
                break;
            case OPEN_DOOR_INSTRUCT:
                btn_instruct.performClick();
                break;
            default:
                btn_qr_code.performClick();
        }

        include_layout.setVisibility("1".equals(mPassFlag)?View.VISIBLE:View.GONE);

        tvTitle.setText("手机开门");
    }

    private void showFragment(Fragment fragment ) {
        //Fragment切换
        if (fragment != currentFragment){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide( currentFragment );
            currentFragment = fragment;
            Bundle bundle = new Bundle();
            bundle.putString("key_code_pass_flag",mPassFlag);
            // Arguments are set only before the first add. A fragment that was added earlier keeps
            // the bundle it received then, carrying the same mPassFlag.
            if (!fragment.isAdded()){
                currentFragment.setArguments(bundle);
                transaction.add( R.id.fragment_container, fragment ).show( fragment ).commit();
            }else {
                transaction.show( fragment ).commit();
            }
        }
    }


    /**
     * GONE rather than INVISIBLE, so a hidden tab bar takes up no layout space.
     */
    public void setTableBarVisible(boolean isVisible){
        table_bar.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user-visible hint is set by the tab handlers, so results reach the QR fragment only
        // while its tab is selected.
        if(mQrCodeFragment !=null){
            if(mQrCodeFragment.getUserVisibleHint()){
                LogUtils.i(TAG,"通行码fragment的跳转返回被触发....");
                mQrCodeFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
