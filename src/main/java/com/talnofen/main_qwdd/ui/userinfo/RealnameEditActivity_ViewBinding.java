/*
 * Connects RealnameEditActivity to its layout. It finds tv_auth and et_realname under a source
 * view, stores them in the activity's fields, and routes clicks on tv_auth to
 * gotoEditRealNameActivity, which submits the name. unbind clears the fields and the listener and
 * may run only once per binding.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class RealnameEditActivity_ViewBinding implements Unbinder {
    private RealnameEditActivity target;

    private View tvAuthView;

    @UiThread
    public RealnameEditActivity_ViewBinding(RealnameEditActivity target) {
        // When given only the activity, the views are searched for in the whole window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealnameEditActivity_ViewBinding(final RealnameEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tv_auth' and method 'gotoEditRealNameActivity'");
        target.tv_auth = Utils.castView(view, R.id.tv_auth, "field 'tv_auth'", TextView.class);
        tvAuthView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
        // double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoEditRealNameActivity();
            }
        });
        target.et_realname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'et_realname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealnameEditActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_auth = null;
        target.et_realname = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        tvAuthView.setOnClickListener(null);
        tvAuthView = null;
    }
}
