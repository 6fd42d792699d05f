/*
 * Supplies the home screen's tabbed pages, with one tab for each function-module entry in the
 * navigation list that FunctionModel holds. getCount rebuilds mList through getList each time it
 * runs, and getItem, getPageTitle, getIconResId and setUpdate all index into that cached list, so
 * getCount has to run before them. getItem chooses a fragment by module kind through
 * FragmentInceptManager. setUpdate marks positions whose fragments must be rebuilt, and
 * instantiateItem swaps the cached fragment for a new one at those positions. getItemPosition lets
 * notifyDataSetChanged recreate every page except the native home and personal-service fragments.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.home.HomeFragmentNative;
import com.evritor.community.home.base.FunctionModuleInterface;
import com.evritor.community.models.FunctionCacheUtil;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.pageChange.FragmentInceptManager;
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.views.viewpagerindicator.IconPagerAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页fragment适配器
 */
public class HomeFragmentPagerAdapter extends FragmentPagerAdapter implements
		IconPagerAdapter {

	private static final String TAG = "HomeFragmentPagerAdapter";

	private static final int[] ICONS = new int[] {
			R.drawable.selector_tab_home_fragment,
			R.drawable.selector_tab_person_service_fragment,
			R.drawable.selector_tab_code_fragment,
			R.drawable.selector_tab_company_service_fragment,
			R.drawable.selector_tab_personal_fragment,
			R.drawable.selector_tab_humor_fragment};

	/**
	 * Tab modules in display order; getCount reassigns it on each call.
	 */
	private List<RetFunctionModuleNavigate.FunctionModuleInfo> mList;
	/**
	 * Per-position rebuild flags matching mList. It stays null until setUpdate runs.
	 */
	private boolean[] mUpdate;
	/**
	 * Kept so instantiateItem can open its own transaction when replacing a fragment.
	 */
	private FragmentManager fm;
	/**
	 * Holds the pass-code fragment after getItem builds it, and is reset to null when the humor
	 * fragment is built.
	 */
	private Fragment mFragment;

	/**
	 * Changes only when getCount sees more than one module, so with a shorter list it keeps its
	 * previous value.
	 */
	private boolean isHaveNoEnterprise = false;
	public HomeFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
	}

	@Override
	public Fragment getItem(int position) {

		// Relies on mList having been filled by an earlier getCount call. A null entry leaves
		// fragment null, and null is returned.
		RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = mList.get(position);
		Fragment fragment = null;
		if (moduleInfo != null) {
			// The home fragment is the only kind returned without a setFunctionModule call. Every
			// other branch casts the result to FunctionModuleInterface.
			if (JumpUtils.isHome(moduleInfo)) {
				fragment = FragmentInceptManager.getInstence().getDefaultHOmeFragmentToker().getHomeFragmentNative(moduleInfo);
			} else if (JumpUtils.isEmployeeService(moduleInfo)) {
				fragment = FragmentInceptManager.getInstence().getDefaultHOmeFragmentToker().getPersonalServiceFragment(moduleInfo);
				((FunctionModuleInterface) fragment).setFunctionModule(moduleInfo);
			} else if (JumpUtils.isPassCode(moduleInfo)) {
				fragment = FragmentInceptManager.getInstence().getDefaultHOmeFragmentToker().getPassCodeFragment(moduleInfo);
				((FunctionModuleInterface) fragment).setFunctionModule(moduleInfo);
                // Records the fragment for getPassCodeFragment and clears the shared humor flag in
                // FunctionCacheUtil.
                mFragment = fragment;
                FunctionCacheUtil.setIsHumor(false);
			} else if (JumpUtils.isEnterpriceService(moduleInfo)) {
				fragment = FragmentInceptManager.getInstence().getDefaultHOmeFragmentToker().getEnterpriseServiceFragment(moduleInfo);
				((FunctionModuleInterface) fragment).setFunctionModule(moduleInfo);
			} else if (JumpUtils.isPersonal(moduleInfo)) {
				fragment = FragmentInceptManager.getInstence().getDefaultHOmeFragmentToker().getMineFragment(moduleInfo);
                ((FunctionModuleInterface) fragment).setFunctionModule(moduleInfo);
            }else if (JumpUtils.isHumor(moduleInfo)) {
                fragment = FragmentInceptManager.getInstence().getDefaultHOmeFragmentToker().getHumorFragment(moduleInfo);
                ((FunctionModuleInterface) fragment).setFunctionModule(moduleInfo);
                // Building the humor tab drops the stored pass-code fragment, so
                // getPassCodeFragment returns null until a pass-code tab is built again.
                mFragment = null;
                FunctionCacheUtil.setIsHumor(true);
            } else {
				// Any module kind not matched above falls back to the mine fragment.
				fragment = FragmentInceptManager.getInstence().getDefaultHOmeFragmentToker().getMineFragment(moduleInfo);
				((FunctionModuleInterface) fragment).setFunctionModule(moduleInfo);
			}
		}

		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		LogUtils.e("FFF", "getItemPosition..." + object.toString());
		// POSITION_UNCHANGED lets the ViewPager keep these two fragment types when
		// notifyDataSetChanged runs. Every other fragment gets POSITION_NONE, which makes the
		// ViewPager destroy it and call instantiateItem again.
		if (object instanceof HomeFragmentNative) {
			LogUtils.e("FFF", "is HomeFragment...");
			return POSITION_UNCHANGED;
		}
		if (object instanceof PersonalServiceFragment) {
			LogUtils.e("FFF", "is PersonalServiceFragment...");
			return POSITION_UNCHANGED;
		} 
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LogUtils.e("FFF", "instantiateItem..." + position + "," + getUpdateFlag(position));
		// The superclass reuses a fragment already attached under its tag, or creates one through
		// getItem.
		Fragment fragment = (Fragment)super.instantiateItem(container, position);
		// 如果要更新UI，则强制替换Fragment
		if (getUpdateFlag(position)) {
			// The old tag is reused so that later superclass lookups by tag find the replacement
			// fragment and not the removed one.
			String tag = fragment.getTag();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(fragment);
			fragment = getItem(position);
			ft.add(container.getId(), fragment, tag);
			ft.attach(fragment);
			// Allowing state loss lets the swap commit even after the host has saved its state.
			ft.commitAllowingStateLoss();
			// 修改用完后，内部重新设置为false，等待下次状态改变。
			setUpdateFlag(position, false);
		}
		return fragment;
	}

	
	public boolean isHaveNoEnterprise () {
		return isHaveNoEnterprise;
	}

	@Override
	public int getCount() {
		// Each call rebuilds the list from FunctionModel, so changes to the shared navigation data
		// show up on the next count.
		mList = getList();
		if(mList!=null&&mList.size()>1)
			isHaveNoEnterprise = (ConfigUtilsBean.PROJECT_FLAG==0&&(mList!=null&&TextUtils.isEmpty(mList.get(1).getId())))?true:false;
		return mList != null ? mList.size() : 0;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		
		RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = mList.get(position);
		if (moduleInfo != null) {
			return moduleInfo.getName();
		}
		return "";
	}

	@Override
	public int getIconResId(int index) {
		RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = mList.get(index);
		if (moduleInfo != null) {
			if (JumpUtils.isHome(moduleInfo)) {
				// Each module kind maps to a fixed slot of the configured icon array, from 0 to 5,
				// so that array needs at least six entries.
				return ConfigUtils.getInstence().getHomePageIcons()[0];
			} else if (JumpUtils.isEmployeeService(moduleInfo)) {
				return ConfigUtils.getInstence().getHomePageIcons()[1];
			} else if (JumpUtils.isPassCode(moduleInfo)) {
				return ConfigUtils.getInstence().getHomePageIcons()[2];
			} else if (JumpUtils.isEnterpriceService(moduleInfo)) {
				return ConfigUtils.getInstence().getHomePageIcons()[3];
			} else if (JumpUtils.isPersonal(moduleInfo)) {
				return ConfigUtils.getInstence().getHomePageIcons()[4];
			}else if (JumpUtils.isHumor(moduleInfo)) {
				return ConfigUtils.getInstence().getHomePageIcons()[5];
			}
		}
		// A null entry or an unknown kind uses slot 5, the same icon as humor.
		return ConfigUtils.getInstence().getHomePageIcons()[5];
	}

	@Override
	public String[] getIconPath(int index) {
        // Only tab index 2 gets remote icon paths: the normal and selected images of the M06
        // module found in FunctionModel's list, not in mList. Any other index, or a missing M06
        // module, returns null.
        if(index==2){
            RetFunctionModuleNavigate.FunctionModuleInfo passCode = getHumor();
            if(passCode!=null){
                return new String[]{passCode.getImg(),passCode.getSelectImg()};
            }
        }
		return null;
	}

	/**
	 * 获取麦浪
     */
	public Fragment getPassCodeFragment() {
        // Returns null until getItem has built a pass-code tab, and again after it builds a humor
        // tab.
        return mFragment;
	}
	
	public void setUpdate(boolean isUpdate) {
		// Does nothing until getCount has filled mList. Each call allocates a fresh array, so
		// flags from earlier calls are discarded.
		if (mList != null) {
			mUpdate = new boolean[mList.size()];
			for (int i = 0; i < mList.size(); i++) {
				RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = mList.get(i);
				if (moduleInfo != null) {
					// Home and employee-service pages keep their fragments, while pass-code,
					// enterprise, personal and humor pages are rebuilt on their next
					// instantiateItem. Unknown kinds keep the default false.
					if (JumpUtils.isHome(moduleInfo)) {					
						setUpdateFlag(i, false);
					} else if (JumpUtils.isEmployeeService(moduleInfo)) {
						setUpdateFlag(i, false);
					} else if (JumpUtils.isPassCode(moduleInfo)) {
						setUpdateFlag(i, true);
					} else if (JumpUtils.isEnterpriceService(moduleInfo)) {
						setUpdateFlag(i, true);
					} else if (JumpUtils.isPersonal(moduleInfo)) {
						setUpdateFlag(i, true);
					} else if (JumpUtils.isHumor(moduleInfo)) {
						setUpdateFlag(i, true);
					}
				}
			}			
		}
	}
	
	private boolean getUpdateFlag(int position) {		
		// Returns false when setUpdate has not run yet or when the position lies past the flag
		// array.
		if (mUpdate != null && position < mUpdate.length)
			return mUpdate[position];
		return false;
	}
		
	private void setUpdateFlag(int position, boolean flag) {
		// Writes to a position past the array are silently ignored.
		if (mUpdate != null && position < mUpdate.length)
			mUpdate[position] = flag;
	}
	
	
	private RetFunctionModuleNavigate.FunctionModuleInfo getHumor()
	{
		return getFuncModule("M06");
	}

	private RetFunctionModuleNavigate.FunctionModuleInfo getProperty()
	{
		return getFuncModule("M04");
	}
	
	private RetFunctionModuleNavigate.FunctionModuleInfo getPersonal()
	{
		return getFuncModule("M05");
	}
	
	private RetFunctionModuleNavigate.FunctionModuleInfo getFuncModule(String code) {
		
		// A null or empty code returns null without searching.
		if(code==null||code.equals("")){
			return null;
		}
		
		// Searches FunctionModel's raw navigation list, not mList, and returns the first entry
		// whose code matches.
		List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfos = FunctionModel.getInstance()
				.getFuncNav();
		if (functionModuleInfos != null && functionModuleInfos.size() > 0) {
			for (int i = 0; i < functionModuleInfos.size(); i++) {
				RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = functionModuleInfos.get(i);
				if (functionModuleInfo != null && code.equals(functionModuleInfo.getCode())) {
					return functionModuleInfo;
				}
			}			
		}
		return null;
	}		
	
	private RetFunctionModuleNavigate.FunctionModuleInfo getPersonService() {
		
		return getFuncModule("M02");
	}
	
	private RetFunctionModuleNavigate.FunctionModuleInfo getCompanyService() {
		
		return getFuncModule("M04");
	}
	
	/**
	 * 组装模板数据
	 */
	public List<RetFunctionModuleNavigate.FunctionModuleInfo> getList() {
		List<RetFunctionModuleNavigate.FunctionModuleInfo> tmpList = FunctionModel
				.getInstance().getFuncNav();

		// Slots 0, 1 and 2 decide whether default M02, M04 and M05 modules are inserted.
		boolean[] addModule = new boolean[]{false, false, false};

		// Defaults are added only when the navigation list is null or empty. In the non-empty
		// branch every slot stays false.
		if (tmpList == null) {
			tmpList = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
			FunctionModel.getInstance().setFuncNav(tmpList);
			addModule[0] = true;
			addModule[1] = true;
			addModule[2] = true;
		} else {
			if (tmpList.size() == 0){
				addModule[0] = true;
				addModule[1] = true;
				addModule[2] = true;
			} else {
				RetFunctionModuleNavigate.FunctionModuleInfo persionservice = (FunctionModel
						.getFuncModule(tmpList, "M02"));
				if (persionservice == null) {
					addModule[0] = false;
				}
				RetFunctionModuleNavigate.FunctionModuleInfo companyservice = (FunctionModel
						.getFuncModule(tmpList, "M04"));
				if (companyservice == null) {
					addModule[1] = false;
				}
				RetFunctionModuleNavigate.FunctionModuleInfo me = (FunctionModel
						.getFuncModule(tmpList, "M05"));
				if (me == null) {
					addModule[2] = false;
				}
			}
		}

		if (addModule[0]) {
			// 个人服务
			RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
			moduleInfo.setCode("M02");
			moduleInfo.setName("个人");
			// The insert order yields the fixed layout: for an empty list, M02 goes at 0, M04 at 1
			// and M05 at the end, giving [M02, M04, M05].
			tmpList.add(0, moduleInfo);
		}
		if (addModule[1]) {
			// 企业服务
			RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
			moduleInfo.setCode("M04");
			moduleInfo.setName("企业");
			tmpList.add(1, moduleInfo);
		}
		if (addModule[2]) {
			// 我
			RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
			moduleInfo.setCode("M05");
			moduleInfo.setName("我");
			tmpList.add(moduleInfo);
		}


		// 去掉空项、无编码项和重复编码项
		List<String> codeList = new ArrayList<String>();
		// Removes null entries, entries without a code, and later duplicates of a code, keeping
		// the first occurrence. j is decremented after each removal so the element that shifts
		// into slot j is checked too; for [A, A, B], the second A is removed at j=1 and B is then
		// examined at j=1.
		for (int j = 0; j < tmpList.size(); j++) {

			RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = tmpList.get(j);

			if (moduleInfo != null && !TextUtils.isEmpty(moduleInfo.getCode())) {
				if (codeList.contains(moduleInfo.getCode())) {
					tmpList.remove(j);
					j--;
				} else {
					codeList.add(moduleInfo.getCode());
				}
			} else {
				tmpList.remove(j);
				j--;
			}
		}

        // Modules with codes M07, M08 and M09 are removed from the returned list after
        // deduplication, so they never become tabs.
        RetFunctionModuleNavigate.FunctionModuleInfo modulePassCode = (FunctionModel
                .getFuncModule(tmpList, "M07"));
        RetFunctionModuleNavigate.FunctionModuleInfo moduleTicket = (FunctionModel
                .getFuncModule(tmpList, "M08"));
        RetFunctionModuleNavigate.FunctionModuleInfo moduleGo = (FunctionModel
                .getFuncModule(tmpList, "M09"));

        if(modulePassCode!=null){
            tmpList.remove(modulePassCode);
        }

        if(moduleTicket!=null){
            tmpList.remove(moduleTicket);
        }

        if(moduleGo!=null){
            tmpList.remove(moduleGo);
        }
		return tmpList;
	}
}
