/*
 * Binds PetActivity's three view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument form searches the
 * given view. A missing id or wrong view type throws an exception that names the field. unbind
 * nulls the fields and may be called only once.
 */
package com.talnofen.main_qwdd.ui.pet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PetActivity_ViewBinding implements Unbinder {
    private PetActivity target;

    @UiThread
    public PetActivity_ViewBinding(PetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PetActivity_ViewBinding(PetActivity target, View source) {
        this.target = target;

        target.recycler_pet_task = Utils.findRequiredViewAsType(source, R.id.recycler_pet_task, "field 'recycler_pet_task'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_pet_task = null;
        target.refreshLayout = null;
        target.tv_title = null;
    }
}
