/*
 * Connects QddHomeActivity to its layout. Each of the five tab views is looked up by id, cast to
 * TextView, stored in the matching activity field and given a click listener that forwards to
 * changTabClick. The views are also kept here so that unbind can detach their listeners and clear
 * every reference.
 */
package com.velnono.qwxk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnono.qwxk.R;

public class QddHomeActivity_ViewBinding implements Unbinder {
  private QddHomeActivity target;

  private View mainTvView;
  private View zjbTvView;
  private View hdzTvView;
  private View newsTvView;
  private View mineTvView;

  @UiThread
  public QddHomeActivity_ViewBinding(QddHomeActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QddHomeActivity_ViewBinding(final QddHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.mt_ac_home_main, "field 'mainTv' and method 'changTabClick'");
    target.mainTv = Utils.castView(view, R.id.mt_ac_home_main, "field 'mainTv'", TextView.class);
    // Kept so unbind can remove this listener after the activity field has been cleared.
    mainTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap does not reach changTabClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_ac_home_zjb, "field 'zjbTv' and method 'changTabClick'");
    target.zjbTv = Utils.castView(view, R.id.mt_ac_home_zjb, "field 'zjbTv'", TextView.class);
    zjbTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_ac_home_hdz, "field 'hdzTv' and method 'changTabClick'");
    target.hdzTv = Utils.castView(view, R.id.mt_ac_home_hdz, "field 'hdzTv'", TextView.class);
    hdzTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_ac_home_news, "field 'newsTv' and method 'changTabClick'");
    target.newsTv = Utils.castView(view, R.id.mt_ac_home_news, "field 'newsTv'", TextView.class);
    newsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_ac_home_mine, "field 'mineTv' and method 'changTabClick'");
    target.mineTv = Utils.castView(view, R.id.mt_ac_home_mine, "field 'mineTv'", TextView.class);
    mineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QddHomeActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; after this, code reading
    // mainTv or the other tab fields sees null.
    target.mainTv = null;
    target.zjbTv = null;
    target.hdzTv = null;
    target.newsTv = null;
    target.mineTv = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    mainTvView.setOnClickListener(null);
    mainTvView = null;
    zjbTvView.setOnClickListener(null);
    zjbTvView = null;
    hdzTvView.setOnClickListener(null);
    hdzTvView = null;
    newsTvView.setOnClickListener(null);
    newsTvView = null;
    mineTvView.setOnClickListener(null);
    mineTvView = null;
  }
}
