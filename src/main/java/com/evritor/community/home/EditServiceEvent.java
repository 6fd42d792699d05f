/*
 * Carries two lists of function-module records in one object, one passed as list and one as
 * persional, so both travel together in a single event. The constructor and setters store the
 * given references as they are, so changes made later to those lists show through the getters.
 */
package com.evritor.community.home;

import com.evritor.community.data.RetFunctionModuleNavigate;

import java.util.List;

public class EditServiceEvent {

    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleList;
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleInfoList;

    public EditServiceEvent(List<RetFunctionModuleNavigate.FunctionModuleInfo> list,List<RetFunctionModuleNavigate.FunctionModuleInfo> persional) {
        mModuleList = list;
        mModuleInfoList = persional;
    }

    public List<RetFunctionModuleNavigate.FunctionModuleInfo> getModuleList() {
        return mModuleList;
    }

    public void setModuleList(List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleList) {
        this.mModuleList = mModuleList;
    }

    public List<RetFunctionModuleNavigate.FunctionModuleInfo> getModuleInfoList() {
        return mModuleInfoList;
    }

    public void setModuleInfoList(List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleInfoList) {
        this.mModuleInfoList = mModuleInfoList;
    }
}
