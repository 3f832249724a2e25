/*
 * Connects WeatherMainFragment to its inflated layout. The constructor looks up each needed view
 * in source and assigns it to the matching fragment field, and for clickable views it installs a
 * debouncing listener that calls the fragment's handler method. Views with click handlers are also
 * kept in fields here so that unbind can remove their listeners; views that only fill fields are
 * not kept. unbind reverses everything: it nulls the fragment's fields and detaches every
 * listener, and it can run only once for each binding.
 */
package com.talnofen.main_qwdd.ui.main.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnofen.main_qwdd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeatherMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WeatherMainFragment target;

  /**
   * Views that have click listeners, kept only so that unbind can clear them.
   */
  private View tvLocationView;
  private View tvVideoCoinView;
  private View tvSignCoinView;
  private View tvEarnCoinView;
  private View redPackageView;
  private View msgView;
  private View plusView;
  private View ivLocationView;

  /**
   * Must run on the UI thread. A missing id or a wrong view type makes the Utils lookup throw, and
   * the quoted description names the field or method in the message.
   */
  @UiThread
  public WeatherMainFragment_ViewBinding(final WeatherMainFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    // tv_location is both a field and a click target, so it is found once, cast for the field and
    // then given a listener.
    View tvLocation = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'gotoWeatherMyCity'");
    target.tv_location = Utils.castView(tvLocation, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = tvLocation;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap runs gotoWeatherMyCity once.
    tvLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWeatherMyCity();
      }
    });

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);

    // The three coin labels follow the same pattern as tv_location, each calling its own handler.
    View tvVideoCoin = Utils.findRequiredView(source, R.id.tv_video_coin, "field 'tv_video_coin' and method 'gotoVideo'");
    target.tv_video_coin = Utils.castView(tvVideoCoin, R.id.tv_video_coin, "field 'tv_video_coin'", TextView.class);
    tvVideoCoinView = tvVideoCoin;
    tvVideoCoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVideo();
      }
    });

    View tvSignCoin = Utils.findRequiredView(source, R.id.tv_sign_coin, "field 'tv_sign_coin' and method 'gotoSign'");
    target.tv_sign_coin = Utils.castView(tvSignCoin, R.id.tv_sign_coin, "field 'tv_sign_coin'", TextView.class);
    tvSignCoinView = tvSignCoin;
    tvSignCoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSign();
      }
    });

    View tvEarnCoin = Utils.findRequiredView(source, R.id.tv_earn_coin, "field 'tv_earn_coin' and method 'gotoHuoDong'");
    target.tv_earn_coin = Utils.castView(tvEarnCoin, R.id.tv_earn_coin, "field 'tv_earn_coin'", TextView.class);
    tvEarnCoinView = tvEarnCoin;
    tvEarnCoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHuoDong();
      }
    });

    // These views only display data: the field is set and no listener is added, so unbind only
    // nulls them.
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_winddir = Utils.findRequiredViewAsType(source, R.id.tv_winddir, "field 'tv_winddir'", TextView.class);
    target.tv_windlevel = Utils.findRequiredViewAsType(source, R.id.tv_windlevel, "field 'tv_windlevel'", TextView.class);
    target.tv_humidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tv_humidity'", TextView.class);
    target.tv_uvi = Utils.findRequiredViewAsType(source, R.id.tv_uvi, "field 'tv_uvi'", TextView.class);
    target.tv_air = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tv_air'", TextView.class);

    target.img_condition_today = Utils.findRequiredViewAsType(source, R.id.img_condition_today, "field 'img_condition_today'", ImageView.class);
    target.tv_temp_today = Utils.findRequiredViewAsType(source, R.id.tv_temp_today, "field 'tv_temp_today'", TextView.class);
    target.tv_air_today = Utils.findRequiredViewAsType(source, R.id.tv_air_today, "field 'tv_air_today'", TextView.class);
    target.tv_condition_today = Utils.findRequiredViewAsType(source, R.id.tv_condition_today, "field 'tv_condition_today'", TextView.class);

    target.img_condition_tomorrow = Utils.findRequiredViewAsType(source, R.id.img_condition_tomorrow, "field 'img_condition_tomorrow'", ImageView.class);
    target.tv_temp_tomorrow = Utils.findRequiredViewAsType(source, R.id.tv_temp_tomorrow, "field 'tv_temp_tomorrow'", TextView.class);
    target.tv_air_tomorrow = Utils.findRequiredViewAsType(source, R.id.tv_air_tomorrow, "field 'tv_air_tomorrow'", TextView.class);
    target.tv_condition_tomorrow = Utils.findRequiredViewAsType(source, R.id.tv_condition_tomorrow, "field 'tv_condition_tomorrow'", TextView.class);

    target.tv_sunrise = Utils.findRequiredViewAsType(source, R.id.tv_sunrise, "field 'tv_sunrise'", TextView.class);
    target.tv_sunset = Utils.findRequiredViewAsType(source, R.id.tv_sunset, "field 'tv_sunset'", TextView.class);

    target.rv_15days = Utils.findRequiredViewAsType(source, R.id.rv_15days, "field 'rv_15days'", RecyclerView.class);
    target.rv_24hour = Utils.findRequiredViewAsType(source, R.id.rv_24hour, "field 'rv_24hour'", RecyclerView.class);
    target.rv_livedata = Utils.findRequiredViewAsType(source, R.id.rv_livedata, "field 'rv_livedata'", RecyclerView.class);

    // These icons have a handler but no field in the fragment, so the view reference kept here is
    // the only way unbind can reach their listeners.
    redPackageView = Utils.findRequiredView(source, R.id.iv_redpackage, "method 'gotoRedPackage'");
    redPackageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRedPackage();
      }
    });
    msgView = Utils.findRequiredView(source, R.id.iv_msg, "method 'gotoMsgCenter'");
    msgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMsgCenter();
      }
    });
    // iv_plus calls the same gotoWeatherMyCity as tv_location.
    plusView = Utils.findRequiredView(source, R.id.iv_plus, "method 'gotoWeatherMyCity'");
    plusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWeatherMyCity();
      }
    });
    ivLocationView = Utils.findRequiredView(source, R.id.iv_location, "method 'gotoLocationWeather'");
    ivLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLocationWeather();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherMainFragment target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if the rest of
    // this method fails.
    this.target = null;

    // Drops the fragment's references to the old view tree; any use of these fields after this
    // gets null.
    target.refreshLayout = null;
    target.tv_location = null;
    target.img_bg = null;
    target.tv_video_coin = null;
    target.tv_sign_coin = null;
    target.tv_earn_coin = null;

    target.tv_temp = null;
    target.tv_condition = null;
    target.tv_winddir = null;
    target.tv_windlevel = null;
    target.tv_humidity = null;
    target.tv_uvi = null;
    target.tv_air = null;

    target.img_condition_today = null;
    target.tv_temp_today = null;
    target.tv_air_today = null;
    target.tv_condition_today = null;

    target.img_condition_tomorrow = null;
    target.tv_temp_tomorrow = null;
    target.tv_air_tomorrow = null;
    target.tv_condition_tomorrow = null;

    target.tv_sunrise = null;
    target.tv_sunset = null;

    target.rv_15days = null;
    target.rv_24hour = null;
    target.rv_livedata = null;

    // Each listener holds the fragment as its target, so listeners are removed as well as the view
    // references.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvVideoCoinView.setOnClickListener(null);
    tvVideoCoinView = null;
    tvSignCoinView.setOnClickListener(null);
    tvSignCoinView = null;
    tvEarnCoinView.setOnClickListener(null);
    tvEarnCoinView = null;
    redPackageView.setOnClickListener(null);
    redPackageView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
