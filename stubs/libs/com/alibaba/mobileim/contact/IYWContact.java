// Stand-in for Alibaba IM SDK's IYWContact: a chat contact.
package com.alibaba.mobileim.contact;

public interface IYWContact {
}
