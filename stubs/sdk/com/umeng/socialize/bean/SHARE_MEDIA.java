package com.umeng.socialize.bean;

/** Stand-in for the UMeng share SDK's SHARE_MEDIA: the share platforms, with their names. */
public enum SHARE_MEDIA {
    QZONE("QQ空间"), TENCENT("腾讯微博"), RENREN("人人网"), DOUBAN("豆瓣"), WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ"), SINA("新浪微博"), SMS("短信");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The platform's name, as the share panel shows it. */
    public String getLabel() {
        return label;
    }
}
