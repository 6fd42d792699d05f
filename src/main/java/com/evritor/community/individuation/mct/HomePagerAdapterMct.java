/*
 * Supplies a view pager with up to three tab pages built from the function-module navigation list
 * held by FunctionModel, keeping only modules coded M02, M04 and M05. getList fills in default
 * entries for any of these codes that are missing, then drops duplicates and entries without a
 * code. getCount copies the filtered result into mList, which getItem and getIconResId then index
 * by position. setUpdate marks positions whose fragment must be rebuilt, and instantiateItem uses
 * each mark once by swapping in a fresh fragment under the old tag. Because only getCount fills
 * mList, getCount must run before setUpdate, getItem or getIconResId.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.home.HomeFragmentNative;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.views.viewpagerindicator.IconPagerAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapterMct extends FragmentPagerAdapter implements IconPagerAdapter {

    private static final String TAG = "HomePagerAdapterMct";

    /**
     * Kept so that instantiateItem can run its own transactions to replace a cached fragment.
     */
    private FragmentManager mFragmentManager;

    /**
     * Per-position rebuild flags, sized to mList by setUpdate; while null, every position reads as
     * not needing a rebuild.
     */
    private boolean[] mUpdate;
    /**
     * Filtered modules in tab order, rebuilt from scratch on each getCount call.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mList;

    /**
     * Icons in the order of codes M02, M04, M05; ICONS[0] also serves as the fallback.
     */
    private static final int[] ICONS = {
            R.drawable.selector_tab_mct_service_fragment,
            R.drawable.selector_tab_consumer_service_fragment,
            R.drawable.selector_tab_mine_fragment,
    };

    private Fragment mFragment = null;

    public HomePagerAdapterMct(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Maps the module code at this position to a new fragment; only the M05 page receives its
        // module info. Returns null for a null entry or any other code, both of which getCount's
        // filter keeps out of mList.
        RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = mList.get(position);
        if (functionModuleInfo != null) {
            if ("M02".equals(functionModuleInfo.getCode())) {
                return MctServiceFragment.newInstance();
            } else if ("M04".equals(functionModuleInfo.getCode())) {
                return SuperServiceFragment.newInstance();
            } else if ("M05".equals(functionModuleInfo.getCode())) {
                MctMineFragment fragment = MctMineFragment.newInstance("");
                fragment.setFunctionModule(functionModuleInfo);
                return fragment;
            }
        }
        return null;
    }

    /**
     * fragment数据更新提示
     */
    @Override
    public int getItemPosition(Object object) {
        LogUtils.e(TAG, "getItemPosition..." + object.toString());
        // When the data set changes, these two fragment types stay in place, while any other page
        // reports POSITION_NONE, so the pager destroys and instantiates it again and
        // instantiateItem gets a chance to apply a pending update flag.
        if (object instanceof HomeFragmentNative) {
            LogUtils.e(TAG, "is HomeFragment...");
            return POSITION_UNCHANGED;
        } else if (object instanceof PersonalServiceFragment) {
            LogUtils.e(TAG, "is PersonalServiceFragment...");
            return POSITION_UNCHANGED;
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtils.e(TAG, "instantiateItem..." + position + "," + getUpdateFlag(position));
        Fragment fragment;
        // The superclass returns the fragment already registered under this position's tag, or
        // creates one through getItem.
        fragment = (Fragment) super.instantiateItem(container, position);
        // When flagged, the cached fragment is removed and a new one is added under the same tag,
        // so later lookups by tag find the replacement; the flag is then cleared so the rebuild
        // happens once per setUpdate.
        if (getUpdateFlag(position)) {
            String fragTag = fragment.getTag();
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.remove(fragment);
            fragment = getItem(position);
            ft.add(container.getId(), fragment, fragTag);
            ft.attach(fragment);
            // Lets the swap go through even after the host has saved its state, at the cost of
            // losing the change if that state is restored.
            ft.commitAllowingStateLoss();
            setUpdateFlag(position, false);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Rebuilt on every call, so the pager sees the current navigation data; order follows
        // getList, e.g. a list [M02, X, M04, M05] yields three pages: M02, M04, M05.
        mList = new ArrayList<>();
        for (RetFunctionModuleNavigate.FunctionModuleInfo info : getList()) {
            String code = info.getCode();
            if ("M02".equals(code) || "M04".equals(code) || "M05".equals(code)) {
                mList.add(info);
            }
        }
        return mList != null ? mList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<String> mList = new ArrayList<>();
        // Titles are fixed by position rather than read from mList, so they match the tabs only
        // while mList is in M02, M04, M05 order.
        mList.add("MCT");
        mList.add("超级客服");
        mList.add("我");
        return !TextUtils.isEmpty(mList.get(position)) ? mList.get(position) : "";
    }


    @Override
    public int getIconResId(int iconIndex) {
        // Reads mList, so getCount must have run; a null entry or an unknown code falls back to
        // the first icon.
        RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = mList.get(iconIndex);
        if (functionModuleInfo != null) {
            if ("M02".equals(functionModuleInfo.getCode())) {
                return ICONS[0];
            } else if ("M04".equals(functionModuleInfo.getCode())) {
                return ICONS[1];
            } else if ("M05".equals(functionModuleInfo.getCode())) {
                return ICONS[2];
            }
        }
        return ICONS[0];
    }

    @Override
    public String[] getIconPath(int iconIndex) {
        // Only the third tab gets image paths, the normal and selected images of the M06 module;
        // the result is null when that module is absent, and for every other tab.
        if (iconIndex == 2) {
            RetFunctionModuleNavigate.FunctionModuleInfo funcInfo = getHumor();
            if (funcInfo != null) {
                return new String[]{funcInfo.getImg(), funcInfo.getSelectImg()};
            }
        }
        return null;
    }

    public Fragment getPassCodeFragment(){
        return mFragment;
    }

    public void setUpdate() {
        if (mList != null) {
            // A new array starts all false, so modules matching none of the checks below are not
            // rebuilt.
            mUpdate = new boolean[mList.size()];
            for (int i=0;i<mList.size();i++) {
                RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = mList.get(i);
                if (functionModuleInfo != null) {
                    // Modules that JumpUtils classifies as home or employee service are kept,
                    // while pass-code, enterprise-service, personal and humor modules are marked
                    // for a rebuild the next time instantiateItem runs for them.
                    if (JumpUtils.isHome(functionModuleInfo)) {
                        setUpdateFlag(i, false);
                    }
                    else if (JumpUtils.isEmployeeService(functionModuleInfo)) {
                        setUpdateFlag(i, false);
                    }
                    else if (JumpUtils.isPassCode(functionModuleInfo)) {
                        setUpdateFlag(i, true);
                    }
                    else if (JumpUtils.isEnterpriceService(functionModuleInfo)) {
                        setUpdateFlag(i, true);
                    }
                    else if (JumpUtils.isPersonal(functionModuleInfo)) {
                        setUpdateFlag(i, true);
                    }
                    else if (JumpUtils.isHumor(functionModuleInfo)) {
                        setUpdateFlag(i, true);
                    }
                }
            }
        }
    }

    private boolean getUpdateFlag(int index) {
        // Positions past the array, or any position before setUpdate, read as false instead of
        // throwing.
        return (mUpdate != null && index < mUpdate.length) ? mUpdate[index] : false;
    }

    private void setUpdateFlag(int index, boolean update) {
        // Writes past the array, or made before setUpdate, are ignored.
        if (mUpdate != null && index < mUpdate.length) {
            mUpdate[index] = update;
        }
    }

    /**
     * 风采模块 (M06)
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo getHumor() {
        return getFuncModule("M06");
    }

    private RetFunctionModuleNavigate.FunctionModuleInfo getFuncModule(String code){
        // Linear scan that returns the first non-null entry whose code equals the argument; null
        // for a missing or empty list or no match. The code argument must not be null.
        List<RetFunctionModuleNavigate.FunctionModuleInfo> funcList = FunctionModel.getInstance().getFuncNav();
        if (funcList != null && !funcList.isEmpty()) {
            for(int i = 0; i < funcList.size(); i++){
                if (funcList.get(i) != null) {
                    if(code.equals(funcList.get(i).getCode())){
                        return funcList.get(i);
                    }
                }
            }
        }
        return null;
    }

    public List<RetFunctionModuleNavigate.FunctionModuleInfo> getList() {
        // This local mList shadows the field.
        List<RetFunctionModuleNavigate.FunctionModuleInfo> mList = createModuleData(FunctionModel.getInstance().getFuncNav());

        List<String> uniqueList = new ArrayList<>();
        RetFunctionModuleNavigate.FunctionModuleInfo funInfo;
        // Keeps the first entry per code and removes null entries and those with an empty code; i
        // is stepped back after each removal so that the element shifted into slot i is checked
        // too. Example: [M02, null, M02, M05] becomes [M02, M05].
        for(int i=0;i<mList.size();i++) {
            funInfo = mList.get(i);
            if(funInfo != null && !TextUtils.isEmpty(funInfo.getCode())) {
                if (uniqueList.contains(funInfo.getCode())) {
                    mList.remove(i);
                    i--;
                } else {
                    uniqueList.add(funInfo.getCode());
                }
            } else {
                mList.remove(i);
                i--;
            }
        }
        return mList;
    }

    @NonNull
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> createModuleData(List<RetFunctionModuleNavigate.FunctionModuleInfo> list) {
        // Slots 0, 1 and 2 record whether M02, M04 and M05 must be added.
        boolean[] needCreateModule = {false,false,false};
        if (list == null) {
            list = new ArrayList<>();
            // A null nav list is replaced by a new list handed to FunctionModel, and all three
            // defaults below are added to it.
            FunctionModel.getInstance().setFuncNav(list);
            needCreateModule[0] = true;
            needCreateModule[1] = true;
            needCreateModule[2] = true;
        } else if (list.size() == 0) {
            needCreateModule[0] = true;
            needCreateModule[1] = true;
            needCreateModule[2] = true;
        } else {
            needCreateModule[0] = FunctionModel.getFuncModule(list, "M02") == null;

            needCreateModule[1] = FunctionModel.getFuncModule(list, "M04") == null;
            needCreateModule[2] = FunctionModel.getFuncModule(list, "M05") == null;
        }
        // M02 goes to the front, M04 to index 1 and M05 to the end. Inserting at index 1 is always
        // valid, because the list holds at least one element by then. Example: [M05, X] lacks M02
        // and M04, becoming [M02, M05, X] and then [M02, M04, M05, X].
        if (needCreateModule[0]) {
            RetFunctionModuleNavigate.FunctionModuleInfo moduleMCT = new RetFunctionModuleNavigate.FunctionModuleInfo();
            moduleMCT.setCode("M02");
            moduleMCT.setName("MCT");
            list.add(0,moduleMCT);
        }
        if (needCreateModule[1]) {
            RetFunctionModuleNavigate.FunctionModuleInfo moduleSuper = new RetFunctionModuleNavigate.FunctionModuleInfo();
            moduleSuper.setCode("M04");
            moduleSuper.setName("超级客服");
            list.add(1, moduleSuper);
        }
        if (needCreateModule[2]) {
            RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
            info.setCode("M05");
            info.setName("我");
            list.add(info);
        }
        return list;
    }

}
