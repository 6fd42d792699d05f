// Stand-in for SimpleScanner's ZBarScannerView: no camera here; shows the viewfinder and hands the handler a result only when one is given to it.
package cn.szx.simplescanner.zbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result result);
    }

    private final ResultHandler resultHandler;
    private boolean scanning;

    public ZBarScannerView(Context context, View viewFinder, ResultHandler resultHandler) {
        super(context);
        this.resultHandler = resultHandler;
        addView(viewFinder);
    }

    public void startCamera() {
        scanning = true;
    }

    public void stopCamera() {
        scanning = false;
    }

    public void getOneMoreFrame() {
        scanning = true;
    }

    public void isOpenOrCloseFlash(boolean open) {
    }

    public void onResult(Result result) {
        if (!scanning) return;
        scanning = false;
        resultHandler.handleResult(result);
    }
}
