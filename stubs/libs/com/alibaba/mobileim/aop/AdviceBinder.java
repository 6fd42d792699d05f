// Stand-in for Alibaba IM SDK's AdviceBinder: no IM UI here, so bindings are ignored.
package com.alibaba.mobileim.aop;

public final class AdviceBinder {
    public static void bindAdvice(PointCutEnum pointCut, Class<?> advice) {
    }
}
