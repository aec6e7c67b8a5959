/*
 * Empty subclass that inherits all behaviour from WXCallbackActivity unchanged.
 */
package cn.talvirix.sse309.hdd.thirdpart.umeng;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity
{
}
