// Stand-in for Umeng Social SDK's SHARE_MEDIA: share platforms (no sharing service here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
