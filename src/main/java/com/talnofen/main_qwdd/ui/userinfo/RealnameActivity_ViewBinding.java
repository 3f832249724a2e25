/*
 * Connects RealnameActivity to its layout. It finds tv_goto_edit and tv_realname under a source
 * view, stores them in the activity's fields, and routes clicks on tv_goto_edit to
 * gotoEditRealNameActivity. unbind reverses all of this and may run only once per binding.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class RealnameActivity_ViewBinding implements Unbinder {
    private RealnameActivity target;

    private View tvGotoEditView;

    @UiThread
    public RealnameActivity_ViewBinding(RealnameActivity target) {
        // When given only the activity, the views are searched for in the whole window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealnameActivity_ViewBinding(final RealnameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_goto_edit, "field 'tv_goto_edit' and method 'gotoEditRealNameActivity'");
        target.tv_goto_edit = Utils.castView(view, R.id.tv_goto_edit, "field 'tv_goto_edit'", TextView.class);
        tvGotoEditView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // fast double tap opens the editor only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoEditRealNameActivity();
            }
        });
        target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealnameActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_goto_edit = null;
        target.tv_realname = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        tvGotoEditView.setOnClickListener(null);
        tvGotoEditView = null;
    }
}
