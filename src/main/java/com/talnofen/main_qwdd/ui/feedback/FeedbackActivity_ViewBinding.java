/*
 * Binds the feedback activity's fields to views in its layout and routes taps on the submit view
 * to submit(). The one-argument constructor searches the window's decor view. unbind clears the
 * fields and the click listener, and it may run only once.
 */
package com.talnofen.main_qwdd.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewSource;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tv_staticstics_id = Utils.findRequiredViewAsType(source, R.id.tv_staticstics_id, "field 'tv_staticstics_id'", TextView.class);
    // The input field is looked up as optional, so it is left null when the layout lacks it,
    // unlike the two required views.
    target.edt_input_id = Utils.findOptionalViewAsType(source, R.id.edt_input_id, "field 'edt_input_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSource = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables it, which keeps a fast double tap from calling submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_staticstics_id = null;
    target.edt_input_id = null;
    target.tv_submit = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
