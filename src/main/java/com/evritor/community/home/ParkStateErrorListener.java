/*
 * Volley error callback for the parking-state request; it holds its PassCodeFragment but takes no
 * action on an error, so the parking view keeps whatever state it already shows.
 */
package com.evritor.community.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ParkStateErrorListener implements Response.ErrorListener {
    private final PassCodeFragment passCodeFragment;

    ParkStateErrorListener(PassCodeFragment passCodeFragment) {
        this.passCodeFragment = passCodeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
