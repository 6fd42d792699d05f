// Stand-in for Alibaba IM SDK's YWCustomMessageBody: a custom message's content and flag.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody {
    private final String content;
    private final int transparentFlag;

    public YWCustomMessageBody(String content, int transparentFlag) {
        this.content = content;
        this.transparentFlag = transparentFlag;
    }

    public String getContent() {
        return content;
    }

    public int getTransparentFlag() {
        return transparentFlag;
    }
}
