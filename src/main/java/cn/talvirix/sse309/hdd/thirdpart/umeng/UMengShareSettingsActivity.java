/*
 * Configures a UMSocialService used by every method here and fills it with share content for each
 * platform. onCreate runs configurePlatforms once. That method passes platform lists and handler
 * objects to the service, then registers the QQ and WeChat handlers with fixed credentials.
 * shareWithResource, shareWithBitmap and shareWithUrl differ only in how the UMImage is built.
 * Each builds one content object apiece for WeChat, WeChat circle, Sina, QQ and SMS, and hands
 * each one to shareService.a in that order. Calling a share method again builds fresh content
 * objects and passes them in again.
 */
package cn.talvirix.sse309.hdd.thirdpart.umeng;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.e_2;
import com.umeng.socialize.sso.n;
import com.umeng.socialize.sso.p;
import com.umeng.socialize.sso.u;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UMengShareSettingsActivity extends FragmentActivity
{

    // 友盟分享服务
    public final UMSocialService shareService = UMServiceFactory.getUMSocialService(
            "com.umeng.share");

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Platform setup runs after super.onCreate, so the activity is already initialised by the
        // time it is handed to the handler constructors as a Context.
        configurePlatforms();
    }

    /**
     * 配置分享平台及各平台的处理器
     */
    private void configurePlatforms()
    {
        // The second and third calls pass the same five platforms that each share method below
        // builds content for. The first call passes four other platforms, which get no content
        // anywhere in this class.
        shareService.c().b(SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT,
                SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
        shareService.c()
                .a(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.SMS);
        shareService.c()
                .c(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.SMS);

        shareService.c().a(new n());
        setupQq();
        setupWeixin();

        new p().e();

    }

    /**
     * Builds two UMWXHandler objects from the same id and secret and calls e on each. The second
     * one differs only in receiving d(true) first.
     */
    private void setupWeixin()
    {
        final String appId = "YOUR_WEIXIN_APP_ID";
        final String appSecret = "YOUR_WEIXIN_APP_SECRET";
        // 添加微信平台
        new UMWXHandler(
                UMengShareSettingsActivity.this, appId, appSecret)
                .e();
        // 添加微信朋友圈
        final UMWXHandler circleHandler = new UMWXHandler(
                UMengShareSettingsActivity.this, appId, appSecret);
        // The flag is set before e() is called, so it is already in place when e runs on this
        // handler.
        circleHandler.d(true);
        circleHandler.e();
    }

    private void setupQq()
    {
        // Both handler objects below, u and e_2, are built from this same appId and appKey, and e
        // is called on each at once.
        final String appId = "YOUR_QQ_APP_ID";
        final String appKey = "YOUR_QQ_APP_KEY";
        new u(
                this, appId, appKey).e();

        new e_2(this, appId, appKey).e();
    }

    /**
     * 使用资源文件中的图片设置各平台的分享内容
     * 
     * @param title
     * @param content
     * @param drawableResId
     * @param targetUrl
     */
    public void shareWithResource(final String title,
            final String content, final int drawableResId, final String targetUrl)
    {

        // 微信
        final WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.e(title);
        weixinContent.b(content);
        // Each platform gets its own UMImage built from drawableResId, so no image object is
        // shared between the content objects.
        weixinContent.a(new UMImage(this, drawableResId));
        weixinContent.c(targetUrl);
        shareService.a(weixinContent);

        // 微信朋友圈
        final CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.e(title);
        circleMedia.b(content);
        circleMedia.a(new UMImage(this, drawableResId));
        circleMedia.c(targetUrl);
        shareService.a(circleMedia);

        // 新浪微博
        final SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.e(title);
        sinaContent.b(content);
        sinaContent.a(new UMImage(this, drawableResId));
        sinaContent.c(targetUrl);
        shareService.a(sinaContent);

        // 设置QQ分享内容
        final QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.e(title);
        qqShareContent.b(content);
        qqShareContent.a(new UMImage(this, drawableResId));
        qqShareContent.c(targetUrl);
        shareService.a(qqShareContent);

        // 短信分享资源文件
        final SmsShareContent smsContent = new SmsShareContent();
        // SMS content receives only the title and the image; content and targetUrl are never
        // passed to it.
        smsContent.e(title);
        smsContent.a(new UMImage(this, drawableResId));
        shareService.a(smsContent);

    }

    /**
     * 使用bitmap作为图片设置各平台的分享内容
     * 
     * @param title
     * @param content
     * @param bitmap
     * @param targetUrl
     */
    protected void shareWithBitmap(final String title, final String content,
            final Bitmap bitmap, final String targetUrl)
    {
        // 微信
        final WeiXinShareContent weixinContent = new WeiXinShareContent();
        // Same sequence as shareWithResource, but the image comes from the bitmap argument. Unlike
        // the other two share methods, this one is protected, so only subclasses and same-package
        // code can call it.
        weixinContent.e(title);
        weixinContent.b(content);
        weixinContent.a(new UMImage(this, bitmap));
        weixinContent.c(targetUrl);
        shareService.a(weixinContent);

        // 微信朋友圈
        final CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.e(title);
        circleMedia.b(content);
        circleMedia.a(new UMImage(this, bitmap));
        circleMedia.c(targetUrl);
        shareService.a(circleMedia);

        final SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.e(title);
        sinaContent.b(content);
        sinaContent.a(new UMImage(this, bitmap));
        sinaContent.c(targetUrl);
        shareService.a(sinaContent);

        // 设置QQ分享图文内容
        final QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.e(title);
        qqShareContent.b(content);
        qqShareContent.a(new UMImage(this, bitmap));
        qqShareContent.c(targetUrl);
        shareService.a(qqShareContent);

        // 短信分享
        final SmsShareContent smsContent = new SmsShareContent();
        smsContent.e(title);

        // As with the other methods, SMS gets only the title and the image.
        smsContent.a(new UMImage(this, bitmap));
        shareService.a(smsContent);

    }

    /**
     * 指定url 作为分享资源
     * 
     * @param title
     * @param shareContent
     * @param imageUrl
     * @param targetUrl
     */
    public void shareWithUrl(final String title, final String shareContent,
            final String imageUrl, final String targetUrl)
    {
        // 微信
        final WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.e(title);
        weixinContent.b(shareContent);
        // imageUrl feeds only the UMImage, while targetUrl goes to c, the same as in the other two
        // methods.
        weixinContent.a(new UMImage(this, imageUrl));
        weixinContent.c(targetUrl);
        shareService.a(weixinContent);

        // 微信朋友圈
        final CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.e(title);
        circleMedia.b(shareContent);
        circleMedia.a(new UMImage(this, imageUrl));
        circleMedia.c(targetUrl);
        shareService.a(circleMedia);

        final SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.e(title);
        sinaContent.b(shareContent);
        sinaContent.a(new UMImage(this, imageUrl));
        sinaContent.c(targetUrl);
        shareService.a(sinaContent);

        // 设置QQ分享图文内容
        final QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.e(title);
        qqShareContent.b(shareContent);
        qqShareContent.a(new UMImage(this, imageUrl));
        qqShareContent.c(targetUrl);
        shareService.a(qqShareContent);

        // 短信分享
        final SmsShareContent smsContent = new SmsShareContent();
        smsContent.e(title);

        // SMS again receives only the title and the image built from imageUrl.
        smsContent.a(new UMImage(this, imageUrl));
        shareService.a(smsContent);
    }

}
