package com.talnofen.main_qwdd.arouter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.common.util.kv.KVStorage;

/**
 * Desc login interceptor
 */
@Interceptor(priority = 8)
public class LoginInterceptor implements IInterceptor {


    private static int LOGIN_STATUS_MASK = 0x0001;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Comparing with 1 only holds while the mask is the lowest bit.
        if ((postcard.getExtra() &  LOGIN_STATUS_MASK) == 1){
            if (isNotLoggedIn()){
                //拦截，不能继续执行
                String path = postcard.getPath();
                Bundle bundle = postcard.getExtras();
                // The login route also passes through interceptors, so it must not carry the login
                // bit. The blocked route's extras go along, with its path under "arouter_path".
                ARouter.getInstance().build(ARouterPath.LOGIN_ACTIVITY)
                        .with(bundle)
                        .withString("arouter_path", path)
                        .navigation();
                // The blocked navigation ends here; the login screen goes on to its path after a login.
                callback.onInterrupt(null);
            }else{
                callback.onContinue(postcard);
            }

        }else{
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }

    // true when no stored user info, i.e. the user is not logged in
    private boolean isNotLoggedIn(){
        // Any UserInfoEntity stored under "qwdd_userinfo" counts as logged in.
        return KVStorage
                .getDefault()
                .getParcelable("qwdd_userinfo", UserInfoEntity.class, null) == null;
    }
}
