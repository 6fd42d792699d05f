/*
 * Volley success callback for the parking-state request that writes straight into its
 * PassCodeFragment's package-visible parking views. The response is parsed into the fragment's
 * ParkStateElement, and the parkFree value it yields picks the image, the label and the animation
 * type passed to doAnimation.
 */
package com.evritor.community.home;

import com.android.volley.Response;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

class ParkStateResponseListener implements Response.Listener<String> {
    private final PassCodeFragment passCodeFragment;

    ParkStateResponseListener(PassCodeFragment passCodeFragment) {
        this.passCodeFragment = passCodeFragment;
    }

    @Override
    public void onResponse(String response) {
        // Parsing must come first, because getRet reads the state produced by parsing this
        // response.
        passCodeFragment.mParkStateElement.parseResponseData(response);
        String parkState = passCodeFragment.mParkStateElement.getRet().getParkFree();
        // The view is shown before branching, so only the "-1" branch ends with it hidden again.
        ViewUtil.visiable(passCodeFragment.v_parking);
        if ("3".equals(parkState)) {
            passCodeFragment.iv_parking_state.setImageResource(R.drawable.pic_parkingstatus3);
            passCodeFragment.tv_parking_state.setText(R.string.label_no_parking);
            passCodeFragment.doAnimation(3);
        } else if ("1".equals(parkState)) {
            passCodeFragment.iv_parking_state.setImageResource(R.drawable.pic_parkingstatus1);
            passCodeFragment.tv_parking_state.setText(R.string.label_parking_lots);
            passCodeFragment.doAnimation(1);
        } else if ("2".equals(parkState)) {
            passCodeFragment.iv_parking_state.setImageResource(R.drawable.pic_parkingstatus2);
            passCodeFragment.tv_parking_state.setText(R.string.label_parking_limited);
            passCodeFragment.doAnimation(2);
        } else if ("-1".equals(parkState)) {
            ViewUtil.invisible(passCodeFragment.v_parking);
        } else {
            passCodeFragment.iv_parking_state.setImageResource(R.drawable.pic_parkingstatus3);
            passCodeFragment.tv_parking_state.setText(R.string.label_no_parking);
            passCodeFragment.doAnimation(3);
        }
    }
}
