package com.velnono.qwxk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.cocos2dx.javascript.AppActivity;

/**
 * WeChat SDK callbacks go to this class name under wxapi; behaviour is inherited. A granted login
 * code goes on to the Cocos game.
 */
public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppActivity.code = ((SendAuth.Resp) resp).code;
            AppActivity.callJsFunction(AppActivity.code);
        }
        super.onResp(resp);
    }
}
