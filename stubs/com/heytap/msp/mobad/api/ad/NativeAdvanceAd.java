/*
 * Never fetches: each load yields one new data object with fixed texts and images that are
 * framework drawable references, never downloaded; release only marks it invalid.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

/** Stand-in for the ad SDK's native ad (see StandInAd): each load answers one ad's data. */
public class NativeAdvanceAd extends StandInAd {
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        main.post(fill() ? () -> listener.onAdSuccess(Collections.singletonList(new Data(posId)))
                : () -> listener.onAdFailed(NOT_READY, NOT_INITIALISED));
    }

    /** One native ad, valid until released; its images are framework drawables, loaded without network. */
    private static final class Data implements INativeAdvanceData {
        private final String posId;
        private boolean valid = true;
        private INativeAdvanceInteractListener interactListener;

        Data(String posId) {
            this.posId = posId;
        }

        private static INativeAdFile file(int drawable) {
            return () -> "drawable://" + drawable;
        }

        @Override
        public boolean isAdValid() {
            return valid;
        }

        @Override
        public String getTitle() {
            return "Stand-in ad " + posId;
        }

        @Override
        public String getDesc() {
            return "No ad service is reached here";
        }

        @Override
        public String getClickBnText() {
            return "Open";
        }

        @Override
        public List<INativeAdFile> getIconFiles() {
            return Collections.singletonList(file(android.R.drawable.star_big_on));
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(file(android.R.drawable.ic_menu_gallery));
        }

        @Override
        public INativeAdFile getLogoFile() {
            return file(android.R.drawable.ic_dialog_info);
        }

        @Override
        public void setInteractListener(INativeAdvanceInteractListener listener) {
            interactListener = listener;
        }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> interactListener.onClick());
            }
        }

        @Override
        public void release() {
            valid = false;
        }
    }
}
