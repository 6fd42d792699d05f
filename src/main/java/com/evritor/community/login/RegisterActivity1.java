/*
 * Runs a sign-up or profile-completion flow as pages of a ViewPager, built by
 * RegisterFragmentPagerAdapter from an isRegister flag read from the launching intent. The UI
 * container fades in only once Glide has loaded the background image. The activity and its
 * fragments talk through EventBus RegisterEvents. Activity-type events either open a photo-source
 * action sheet or scroll the pager. A photo result accepted by TakePhotoUtils is posted back as a
 * fragment-type event carrying the bitmap.
 */
package com.evritor.community.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.RegisterFragmentPagerAdapter;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册和完善信息的activity
 */
public class RegisterActivity1 extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.layout_ui_container)
    LinearLayout uiContainer;
    @BindView(R.id.iv_bg_activity_register)
    ImageView ivBackground;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.viewpager_activity_register1)
    ViewPager viewpager;
    private ActionSheet mActionSheet;
    private TakePhotoUtils mTakePhotoUtils;

    /**
     * Defaults to true when the intent lacks "key_is_register"; initData must set it before
     * initView, because the adapter receives the flag only at construction.
     */
    private boolean isRegister = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        ButterKnife.bind(this);
        checkToken = false; //该页面禁止检测token
        initData();
        initView();
        // initEvent creates mActionSheet and mTakePhotoUtils, which onEventMainThread and
        // onActivityResult dereference without null checks.
        initEvent();
        // Registering after initEvent ensures the action sheet exists by the time any
        // RegisterEvent can reach the handler.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        isRegister = getIntent().getBooleanExtra("key_is_register", true);
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        RegisterFragmentPagerAdapter adapter = new RegisterFragmentPagerAdapter(getSupportFragmentManager(), isRegister);
        viewpager.setAdapter(adapter);
        Glide.with(this)
                .load(R.drawable.bg_times_square)
                .into(new GlideDrawableImageViewTarget(ivBackground) {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // The view is made visible while the animator's first keyframe sets alpha
                        // to 0, so it appears transparent and fades in rather than popping up.
                        ViewUtil.visiable(uiContainer);
                        // Keyframes 0, 1, 1 over 500 ms put full opacity at the midpoint, so the
                        // second half of the animation holds the container fully opaque.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(uiContainer, "alpha", 0.0F, 1.0f, 1.0f).setDuration(500);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ViewUtil.visiable(uiContainer);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animator.start();
                    }
                });
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    private void initEvent() {
        mTakePhotoUtils = new TakePhotoUtils(this);
        mActionSheet = new ActionSheet(this);
        mActionSheet.setTitle("选择图片");
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setOnItemSelectedListener(new ActionSheet.OnItemSelectedListener() {
            // Position 0 starts the camera and 1 opens the gallery, both with 100, 100; any other
            // position does nothing.
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    mTakePhotoUtils.takePhoto(100, 100);
                } else if (position == 1) {
                    mTakePhotoUtils.selectPhoto(100, 100);
                }

            }
        });
    }

    /**
     * 在主线程中处理发给activity的RegisterEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterEvent event) {
        // This activity also receives the FRAGMENT_EVENT_TYPE events it posts itself, so this
        // check keeps it from reacting to its own messages.
        if (event.getEventType() == RegisterEvent.ACTIVITY_EVENT_TYPE) {
            if (event.isTakePicture()) {
                //通知拍照选择照片
                mActionSheet.show();
            } else {
                // Smooth-scrolls to the page index the sender put in the event.
                viewpager.setCurrentItem(event.getScrollTo(), true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bitmap is read and forwarded only when TakePhotoUtils reports the result as handled;
        // otherwise no event is posted.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            Bitmap resultImage = mTakePhotoUtils.getBitmap(data);
            RegisterEvent event = new RegisterEvent(RegisterEvent.FRAGMENT_EVENT_TYPE);
            event.setTakePicture(true);
            // The event carries the picture flag, a scroll target of 2 and the bitmap together, so
            // subscribers get everything in a single post.
            event.setScrollTo(2);
            event.setHeadBitmap(resultImage);
            //发送消息到fragment
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            // Wrapped so that an exception while clearing photo state is only logged and does not
            // escape onDestroy.
            mTakePhotoUtils.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
