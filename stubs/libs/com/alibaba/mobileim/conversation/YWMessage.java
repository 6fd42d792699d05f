// Stand-in for Alibaba IM SDK's YWMessage: a chat message.
package com.alibaba.mobileim.conversation;

public interface YWMessage {
    int getSubType();

    Object getMessageBody();
}
