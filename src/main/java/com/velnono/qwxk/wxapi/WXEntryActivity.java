package com.velnono.qwxk.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * WeChat SDK callbacks go to this class name under wxapi; behaviour is inherited.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
