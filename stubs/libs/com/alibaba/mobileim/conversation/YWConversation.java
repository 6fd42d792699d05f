// Stand-in for Alibaba IM SDK's YWConversation: a chat conversation.
package com.alibaba.mobileim.conversation;

public interface YWConversation {
}
