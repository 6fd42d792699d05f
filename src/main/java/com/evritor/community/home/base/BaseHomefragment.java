/*
 * Abstract base that combines BaseFragment with the function-module contract, fixed to
 * FunctionModuleInfo; concrete subclasses must implement setFunctionModule.
 */
package com.evritor.community.home.base;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.home.BaseFragment;

abstract public class BaseHomefragment extends BaseFragment implements FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> {
}
