/*
 * Loads images into ImageViews through Glide, scoping each request to the Fragment, Activity or
 * Context passed in. Most overloads check the uri first. An empty or null uri loads the drawable
 * resource id instead, while a non-empty one is forwarded to a fuller overload that sets the disk
 * cache strategy, the placeholder and error image, and whether to animate. Listener overloads wrap
 * the view in a GlideDrawableImageViewTarget, so the OnReadyListener hears about the image after
 * it is on screen. The round and circle variants apply their transform to both the fallback
 * resource and the remote image.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evritor.community.views.glide.GlideCircleTransform;
import com.module.oplus.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {
    /**
     * With an empty uri nothing is loaded and the view keeps whatever it showed before. Otherwise
     * the call forwards with DiskCacheStrategy.ALL and animation on, and sets no placeholder.
     */
    public static void loadPic(final Fragment context,
            final String uri, final ImageView view,final OnReadyListener listener) {
        if (!TextUtils.isEmpty(uri)) {
            loadPic(context, uri, view, DiskCacheStrategy.ALL, false, listener);
        }
    }

    /**
     * Unlike the other fallbacks, the empty-uri path calls Glide.clear on the view before setting
     * the resource directly. This cancels any pending Glide request, so an earlier load that
     * finishes late cannot replace the fallback image.
     */
    public static void loadPic(Context context, String uri,
            ImageView view, int loadpic) {
        if (TextUtils.isEmpty(uri)) {
            Glide.clear(view);
            view.setImageResource(loadpic);
        } else {
            loadPic(context, uri, view, loadpic, DiskCacheStrategy.ALL, false);
        }
    }
    /**
     * An empty uri loads the resource through Glide and never calls the listener. A real uri
     * forwards with caching set to ALL and animation enabled.
     */
    public static void loadPic(final Fragment context,
            final String uri, final ImageView view, int loadpic, final OnReadyListener listener) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            loadPic(context, uri, view, loadpic, DiskCacheStrategy.ALL, false, listener);
        }
    }
    /**
     * Whenever the uri is non-empty, listener must be non-null, because onReady is called without
     * a check. The loadpic resource doubles as placeholder and error image, and onReady fires only
     * on success.
     */
    public static void loadPic(final Fragment context,
            final String uri, final ImageView view, int loadpic, DiskCacheStrategy strategy, boolean dontAnimate, final OnReadyListener listener) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            if(dontAnimate==false){
                Glide.with(context).load(uri).placeholder(loadpic).error(loadpic).diskCacheStrategy(strategy)
                        .into(new GlideDrawableImageViewTarget(view){
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                                // The super call puts the drawable into the view and runs any
                                // animation first, so by the time onReady runs the image is
                                // already displayed.
                                super.onResourceReady(drawable, animation);
                                LogUtils.e("DLIDE","onResourceReady.........");
                                listener.onReady(drawable.getCurrent());
                            }
                        });
            }else{
                // dontAnimate() makes the loaded image replace the placeholder at once, with no
                // fade.
                Glide.with(context).load(uri).placeholder(loadpic).error(loadpic).dontAnimate().diskCacheStrategy(strategy)
                        .into(new GlideDrawableImageViewTarget(view){
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(drawable, animation);
                                LogUtils.e("DLIDE","onResourceReady.........");
                                listener.onReady(drawable.getCurrent());
                            }
                        });
            }
        }
    }
    /**
     * Sets no placeholder or error image, so a failed load leaves the view unchanged. An empty uri
     * does nothing, and the listener is never called in that case.
     */
    public static void loadPic(final Fragment context,
            final String uri, final ImageView view, DiskCacheStrategy strategy, boolean dontAnimate, final OnReadyListener listener) {
        if (!TextUtils.isEmpty(uri)) {
            if(dontAnimate==false){
                Glide.with(context).load(uri).diskCacheStrategy(strategy)
                        .into(new GlideDrawableImageViewTarget(view){
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(drawable, animation);
                                LogUtils.e("DLIDE","onResourceReady.........");
                                listener.onReady(drawable.getCurrent());
                            }
                        });
            }else{
                Glide.with(context).load(uri).dontAnimate().diskCacheStrategy(strategy)
                        .into(new GlideDrawableImageViewTarget(view){
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(drawable, animation);
                                LogUtils.e("DLIDE","onResourceReady.........");
                                listener.onReady(drawable.getCurrent());
                            }
                        });
            }
        }
    }

    /**
     * Fragment-scoped shortcut with caching set to ALL and animation on. The request follows the
     * fragment's lifecycle.
     */
    public static void loadPic(Fragment context, String uri,
            ImageView view, int loadpic) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            loadPic(context, uri, view, loadpic, DiskCacheStrategy.ALL, false);
        }
    }

    /**
     * Context shortcut that keeps caching at ALL but lets the caller choose whether to animate.
     */
    public static void loadPic(Context context, String uri, ImageView view,
            int loadpic, boolean dontAnimate) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            loadPic(context, uri, view, loadpic, DiskCacheStrategy.ALL,
                    dontAnimate);
        }
    }

    /**
     * Activity shortcut with caching set to ALL and animation on.
     */
    public static void loadPic(Activity context, String uri,
            ImageView view, int loadpic) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            loadPic(context, uri, view, loadpic, DiskCacheStrategy.ALL, false);
        }
    }

    public static void loadPic(Activity context, String uri,
            ImageView view, int loadpic, boolean dontAnimate) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            loadPic(context, uri, view, loadpic, DiskCacheStrategy.ALL,
                    dontAnimate);
        }
    }

    public static void loadPic(Fragment context, String uri,
            ImageView view, int loadpic, boolean dontAnimate) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            loadPic(context, uri, view, loadpic, DiskCacheStrategy.ALL,
                    dontAnimate);
        }
    }

    /**
     * Activity-scoped full version. The loadpic resource is shown while loading and again if the
     * load fails, and the caller picks the cache strategy and animation.
     */
    public static void loadPic(final Activity context, final String uri,
            final ImageView view, int loadpic, DiskCacheStrategy strategy,
            boolean dontAnimate) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            if (dontAnimate == false) {
                Glide.with(context).load(uri).placeholder(loadpic)
                        .error(loadpic).diskCacheStrategy(strategy).into(view);
            } else {
                Glide.with(context).load(uri).placeholder(loadpic)
                        .error(loadpic).dontAnimate().diskCacheStrategy(strategy)
                        .into(view);
            }
        }
    }

    /**
     * Same as the Activity version, except the request is tied to the fragment.
     */
    public static void loadPic(final Fragment context, final String uri,
            final ImageView view, int loadpic, DiskCacheStrategy strategy,
            boolean dontAnimate) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            if (dontAnimate == false) {
                Glide.with(context).load(uri).placeholder(loadpic)
                        .error(loadpic).diskCacheStrategy(strategy).into(view);
            } else {
                Glide.with(context).load(uri).placeholder(loadpic)
                        .error(loadpic).dontAnimate().diskCacheStrategy(strategy)
                        .into(view);
            }
        }
    }

    /**
     * Context-scoped version. Glide chooses the lifecycle scope from the kind of Context it is
     * given.
     */
    public static void loadPic(final Context context, final String uri,
            final ImageView view, int loadpic, DiskCacheStrategy strategy,
            boolean dontAnimate) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic).into(view);
        } else {
            if (dontAnimate == false) {
                Glide.with(context).load(uri).placeholder(loadpic)
                        .error(loadpic).diskCacheStrategy(strategy).into(view);
            } else {
                Glide.with(context).load(uri).placeholder(loadpic)
                        .error(loadpic).dontAnimate().diskCacheStrategy(strategy)
                        .into(view);
            }
        }
    }

    /**
     * The value named margin goes into RoundedCornersTransformation as the corner radius, with 0
     * as the inset and all four corners rounded. For example, margin 10 gives 10-pixel corners and
     * no border. The fragment's activity supplies the Context for the transformation.
     */
    public static void loadRoundPic(final Fragment context, String uri,
            ImageView view, int loadpic, int margin) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context)
                    .load(loadpic)
                    .bitmapTransform(
                            new RoundedCornersTransformation(context.getActivity(),
                                    margin, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .into(view);

        } else {
            // DiskCacheStrategy.SOURCE keeps only the downloaded original on disk, so the rounding
            // is reapplied to the cached source on each load.
            Glide.with(context)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(
                            new RoundedCornersTransformation(context.getActivity(),
                                    margin, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .into(view);
            LogUtils.d("loadRoundPic","uri:"+uri);
        }
    }

    /**
     * Activity counterpart of the fragment version above, with the same radius and caching
     * behaviour.
     */
    public static void loadRoundPic(final Activity context, String uri,
            ImageView view, int loadpic, int margin) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(context)
                    .load(loadpic)
                    .bitmapTransform(
                            new RoundedCornersTransformation(context,
                                    margin, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .into(view);

        } else {
            Glide.with(context)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(
                            new RoundedCornersTransformation(context,
                                    margin, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .into(view);
        }
    }

    /**
     * The margin parameter is not read here. The circle comes only from GlideCircleTransform, and
     * crossFade is applied only to the remote image.
     */
    public static void loadCirclePic(final Fragment context, String uri,
            ImageView view, int loadpic, int margin) {

        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic)
                    .transform(new GlideCircleTransform(context.getActivity()))
                    .into(view);
        } else {
            Glide.with(context).load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade()
                    .transform(new GlideCircleTransform(context.getActivity()))
                    .into(view);

        }

    }

    /**
     * Activity counterpart, with the circle transform built from the activity itself.
     */
    public static void loadCirclePic(final Activity context, String uri,
            ImageView view, int loadpic, int margin) {

        if (TextUtils.isEmpty(uri)) {
            Glide.with(context).load(loadpic)
                    .transform(new GlideCircleTransform(context))
                    .into(view);
        } else {
            Glide.with(context).load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade()
                    .transform(new GlideCircleTransform(context))
                    .into(view);

        }

    }

	/**
	 * The target is a SimpleTarget, so the placeholder, error and finished drawables are set on the
	 * view by hand. With its default size the image is decoded at its original size before the
	 * circle transform.
	 */
	public static void loadPic(final Context context, final String uri, final ImageView iv_head_image) {
		// There is no empty-uri check here, and the head placeholder resource serves as both the
		// loading and the failure image.
		Glide.with(context)
				.load(uri)
				.transform(new GlideCircleTransform(context))
				.placeholder(R.drawable.pic_headplaceholder)
				.error(R.drawable.pic_headplaceholder)
				.into(new SimpleTarget<GlideDrawable>() {
					@Override
					public void onLoadStarted(Drawable placeholder) {
						iv_head_image.setImageDrawable(placeholder);
					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						iv_head_image.setImageDrawable(errorDrawable);
					}

					@Override
					public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
						// The glideAnimation argument is ignored, so the finished image appears
						// without any transition.
						iv_head_image.setImageDrawable(resource);
					}
				});
	}
	
	/**
	 * 监听图片被加载完成
	 */
	public interface OnReadyListener{
		/**
		 * Receives drawable.getCurrent() after the view already shows the loaded image. Glide
		 * delivers this call on the main thread.
		 */
		void onReady(Drawable d);
	}
}
