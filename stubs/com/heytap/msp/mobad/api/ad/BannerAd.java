/*
 * Never fetches an ad: a load just makes the bar visible and calls onAdReady then onAdShow, or
 * reports failure while the manager is not initialised.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Stand-in for the ad SDK's banner (see StandInAd): its view is a plain bar, hidden until a load
 * fills it, whose tap reports a click and whose close control reports a close.
 */
public class BannerAd extends StandInAd {
    private IBannerAdListener listener;
    private LinearLayout adView;

    public BannerAd(Context context, String posId) {
        super(context, posId);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        if (adView == null) {
            adView = new LinearLayout(context);
            adView.setBackgroundColor(0xFFFFF59D);
            adView.setVisibility(View.GONE);
            adView.setOnClickListener(v -> listener.onAdClick());
            TextView text = new TextView(context);
            text.setText("Stand-in banner ad " + posId);
            text.setTextColor(0xFF212121);
            adView.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(v -> {
                adView.setVisibility(View.GONE);
                listener.onAdClose();
            });
            adView.addView(close);
        }
        return adView;
    }

    public void loadAd() {
        main.post(fill() ? () -> {
            getAdView().setVisibility(View.VISIBLE);
            listener.onAdReady();
            listener.onAdShow();
        } : () -> listener.onAdFailed(NOT_READY, NOT_INITIALISED));
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
