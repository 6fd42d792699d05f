/*
 * Abstract popup window that builds its content from a subclass layout during construction and
 * shows it over an activity at center, bottom or top while dimming that activity. Construction
 * inflates getLayoutID, makes the popup focusable with a transparent background, wires the back
 * key to dismiss, then calls initView, initData and initListener on the inflated view. Each show
 * method sets the activity window alpha to 0.7 with dim-behind, registers a dismiss listener that
 * restores alpha to 1, shows the popup against the activity's content view and finally calls the
 * onWindowShowUp hook.
 */
package com.example.test.module_commonconstrution.Base.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public  abstract  class BasePopupwindow extends PopupWindow {
    private Context mContext ;

    public BasePopupwindow(Context context) {
      super(context);
      initWindow(context);

    }
    public BasePopupwindow(Context context , AttributeSet attr ) {
        super(context ,attr);
        initWindow(context);

    }

    /**
     * Runs from the constructors, so the subclass's abstract methods are called before the
     * subclass constructor body and field initializers run; they must not rely on subclass fields.
     */
    private void initWindow(Context context) {
        // 通过LayoutInflater得到View
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the layout root's own layout params are not applied.
        View convertView = mLayoutInflater.inflate(
               getLayoutID(), null);
        this.setContentView(convertView);
        // /这里初始化mContext
        mContext = context ;

        // Focus lets the popup receive key events, which the back-key listener below depends on.
        this.setFocusable(true);


        // 为了使用户点击PopWindow的外部也能之隐藏，这里将背景滤镜设置为透明
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));


        // Only the back key is consumed and dismisses the popup; any other key returns false so
        // normal handling continues.
        convertView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        initView(convertView);
        initData(convertView);
        initListener(convertView);

    }
    ///子类调用此参数前，先setContentView
    protected   abstract  void  initView(View convertView) ;
    protected   abstract  void  initData(View convertView) ;
    protected   abstract  void  initListener(View convertView) ;

    protected  abstract  int  getLayoutID();
    /**
     * Hook called after showAtLocation in each show method; empty by default, override it to react
     * once the popup is visible.
     */
    public   void  onWindowShowUp(){

    }


    public void showAtCenter(final Activity activiy ){

        // A null activity is only logged through the thrown-and-caught exception, and the method
        // returns without showing; nothing reaches the caller.
        if (activiy == null)
            try {
                throw new Exception(
                        "activity is null,try show after Activity's onResum() method runed ");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        ViewGroup rootView = (ViewGroup)activiy.getWindow().getDecorView().findViewById(android.R.id.content);
        WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
        // Dims the activity by adding dim-behind and lowering its own window alpha to 0.7; the
        // dismiss listener below sets alpha back to 1.0.
        activiy.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        activiy.getWindow().setAttributes(lp);

        // This replaces any dismiss listener set earlier, and a listener set after showing would
        // in turn drop the alpha restore.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
                lp.alpha = 1.f;
                activiy.getWindow().setAttributes(lp);
            }
        });


        // The content view is only the anchor for the window token; Gravity.CENTER with zero
        // offsets centers the popup in the activity window.
        showAtLocation(rootView,
                Gravity.CENTER, 0, 0);
        onWindowShowUp();
    }
    /**
     * Same steps as showAtCenter, but Gravity.BOTTOM places the popup against the bottom edge of
     * the activity window.
     */
    public void showAtBottom(final Activity activiy ){

        if (activiy == null)
            try {
                throw new Exception(
                        "activity is null,try show after Activity's onResum() method runed ");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        ViewGroup rootView = (ViewGroup)activiy.getWindow().getDecorView().findViewById(android.R.id.content);
        WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
        activiy.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        activiy.getWindow().setAttributes(lp);

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
                lp.alpha = 1.f;
                activiy.getWindow().setAttributes(lp);
            }
        });


        showAtLocation(rootView,
                Gravity.BOTTOM, 0, 0);
        onWindowShowUp();
    }
    /**
     * Same steps as showAtCenter, but Gravity.TOP places the popup against the top edge of the
     * activity window.
     */
    public void showAtTop(final Activity activiy ){

        if (activiy == null)
            try {
                throw new Exception(
                        "activity is null,try show after Activity's onResum() method runed ");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        ViewGroup rootView = (ViewGroup)activiy.getWindow().getDecorView().findViewById(android.R.id.content);
        WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
        activiy.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        activiy.getWindow().setAttributes(lp);

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activiy.getWindow().getAttributes();
                lp.alpha = 1.f;
                activiy.getWindow().setAttributes(lp);
            }
        });


        showAtLocation(rootView,
                Gravity.TOP, 0, 0);
        onWindowShowUp();
    }
}
