/*
 * Supplies the three steps of the registration or password-reset flow to a ViewPager: phone
 * number, then auth code, then a final page. The isRegister flag from the constructor is passed to
 * the first two fragments' factories and also chooses the third page. When registering, the third
 * page is user-info setup; when resetting, it is password setup.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evritor.community.BaseFragment;
import com.evritor.community.login.InputAuthCodeFragment;
import com.evritor.community.login.InputPhoneNumberFragment;
import com.evritor.community.login.SetPassWordFragment;
import com.evritor.community.login.SetUserInfoFragment;

/**
 * 注册/忘记密码Fragment的ViewPager
 */
public class RegisterFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * true selects the registration flow and false the forgot-password flow; the constructor
     * always overwrites this default.
     */
    private boolean isRegister = true; //true 注册；false 忘记密码

    public RegisterFragmentPagerAdapter(FragmentManager fm,boolean isRegister) {
        super(fm);
        this.isRegister = isRegister;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Positions outside 0 to 2 fall through and return null; getCount keeps the pager from
        // asking for them.
        switch (position) {
            case 0:
                fragment = InputPhoneNumberFragment.getInstance(isRegister);
                break;
            case 1:
                fragment = InputAuthCodeFragment.getInstance(isRegister);
                break;
            case 2:
                /**如果是注册页面那么到设置头像页*/
                if(isRegister) {
                    fragment = SetUserInfoFragment.getInstance();

                }else{
                    /**到设置密码页*/
                    fragment= SetPassWordFragment.getInstance();
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at three pages for both flows; only the content of the third page differs.
        return 3;
    }
}
