// Stand-in for Alibaba IM SDK's EServiceContact: a customer-service contact.
package com.alibaba.mobileim.conversation;

public class EServiceContact {
    public EServiceContact(String userId, int groupId) {
    }
}
