// Stand-in for Alibaba IM SDK's Pointcut: a customisation point.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
