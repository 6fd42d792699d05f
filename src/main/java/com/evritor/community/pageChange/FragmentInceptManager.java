/*
 * Holds two fragment-maker callbacks in one lazily created shared instance: one builds home
 * fragments from function-module info, the other builds repair fragments. Callers register makers
 * through the setters or setFragmentToker, and other code reads them back with the getters. Until
 * something registers, both getters return null.
 */
package com.evritor.community.pageChange;

import android.support.v4.app.Fragment;

import com.example.test.module_commonconstrution.pageChange.fragmentChange.FragmentToker;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.home.base.BaseHomefragment;

/**
 * 主页碎片跳转配置管理类(单例)
 */

public class FragmentInceptManager  {
    /**
     * Created on the first getInstence call and kept for the life of the process; the private
     * constructor makes this the only instance.
     */
    private static FragmentInceptManager instence;
    FragmentToker.HomeFragmentToker<RetFunctionModuleNavigate.FunctionModuleInfo,BaseHomefragment> defaultHOmeFragmentToker;
    FragmentToker.RepairFragmentToker<Object,Fragment> mRepairFragmentToker;

    private FragmentInceptManager() {
    }
    public  static  FragmentInceptManager getInstence(){
        if(instence==null){
            instence=new FragmentInceptManager();
        }
        return  instence;
    }

    public FragmentToker.HomeFragmentToker<RetFunctionModuleNavigate.FunctionModuleInfo, BaseHomefragment> getDefaultHOmeFragmentToker() {
        return defaultHOmeFragmentToker;
    }

    public void setDefaultHOmeFragmentToker(FragmentToker.HomeFragmentToker defaultHOmeFragmentToker) {
        this.defaultHOmeFragmentToker = defaultHOmeFragmentToker;
    }

    public FragmentToker.RepairFragmentToker<Object, Fragment> getRepairFragmentToker() {
        return mRepairFragmentToker;
    }

    public void setRepairFragmentToker(FragmentToker.RepairFragmentToker<Object, Fragment> repairFragmentToker) {
        mRepairFragmentToker = repairFragmentToker;
    }

    /**
     * Stores one object as both makers, so it must implement both interfaces or a cast throws
     * ClassCastException; if only the home cast succeeds, that field is already replaced when the
     * second cast throws.
     */
    public void setFragmentToker(Object toker){
        defaultHOmeFragmentToker=(FragmentToker.HomeFragmentToker<RetFunctionModuleNavigate.FunctionModuleInfo,BaseHomefragment>)toker;
        mRepairFragmentToker=(FragmentToker.RepairFragmentToker<Object, Fragment>)toker;

    }
}
