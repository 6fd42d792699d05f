/*
 * Contract for passing one function-module description of type T to an implementer.
 */
package com.evritor.community.home.base;

public interface FunctionModuleInterface<T> {

    public void setFunctionModule(T functionModuleInfo);

}
