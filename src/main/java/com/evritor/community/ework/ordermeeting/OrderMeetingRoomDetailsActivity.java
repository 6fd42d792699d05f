/*
 * Shows the details of one meeting room and lets the user like it, view its pictures and first
 * comment, and go on to booking. onCreate builds the view tree in code: a FadingActionBarHelper
 * scroll view and a footer, stacked under a load state view inside a BottomSheetLayout. It then
 * finds the views, attaches listeners, reads the room id and booking choices from the launch
 * Intent, and requests the details over Volley. The response model is kept in
 * mMeetingRoomDetailModel and drives fillView, the like toggle and each screen opened from here.
 * The chosen begin and end time and the projector flag are passed unchanged to the web detail and
 * order screens, and a payment-complete result from either screen is handed back to the caller.
 */
package com.evritor.community.ework.ordermeeting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.download.ChangeLoveStateElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.ework.download.MeetingRoomDetailElement;
import com.evritor.community.food.FoodCommentActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.fadingactionbar.extras.FadingActionBarHelper;
import com.evritor.community.views.glide.GlideCircleTransform;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.community.views.taggroup.TagGroup;
import com.evritor.upload.UploadAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * showLoadingDialog and dissmissLoadingDialog, used by the like request, are inherited rather than
 * defined here.
 */
public class OrderMeetingRoomDetailsActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Creates the header and content scroll view in initContentView, and onCreate attaches it to
     * the action bar only after setContentView.
     */
    private FadingActionBarHelper helper;
    private LoadStateView loadStateView;
    /**
     * Set only after a non-null detail response. Until then onClickActionBar ignores the love
     * button, because liking reads the loaded model.
     */
    private boolean loadSuccess = false;
    private View scrollView;
    private View footView;
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    private BaseSliderView.OnSliderClickListener sliderClickListener;
    private SliderLayout sliderLayout;
    private TextView tvNameMeetinRoom;
    private TextView tvPrice;
    private TextView tvPriceOrginal;
    private TagGroup tagGroupFoodDesc;
    private TextView tvDesc;
    private TextView tvCommentNumber;
    private RelativeLayout rlMoreDetail;
    private TextView tvSupplier;
    private Button btnMoreComment;
    private Button btnBook;
    private ActionBar actionBar;
    private ImageView ivLike;
    private Intent startIntent;
    private String detailId;
    /**
     * One request element per call type, reused on every retry and later passed to
     * cancelPendingRequests in onDestroy.
     */
    private MeetingRoomDetailElement mRoomDetailElement;
    private ChangeLoveStateElement changeLoveStateElement;
    /**
     * Null until the first successful detail response; assigned in onResponse and again inside
     * fillView.
     */
    private MeetingRoomDetailModel mMeetingRoomDetailModel;
    private LinearLayout llComment;
    private RatingBar ratingBarComment;
    private TextView tvCommentDate;
    private TextView tvCustomerNumber;
    private ImageView headImage;
    private EmojiconTextView tvComment;
    private ImageView ivComment1;
    private ImageView ivComment2;
    private ImageView ivComment3;
    /**
     * Booking choices from the launch Intent, forwarded unchanged to the web detail and order
     * screens; null when the extra is absent.
     */
    private String selectBeginTime;
    private String selectEndTime;
    private BottomSheetLayout bottomSheetLayout;
    /**
     * View id given to bottomSheetLayout so the confirm fragment can be shown into that container.
     */
    private final int BOTTOM_SHEET_LAYOUT_ID = 10002;
    private FrameLayout rootView;
    private boolean needProjector =false;
    private LinearLayout llDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar is set up first so ivLike already exists when fillView sets its icon.
        initActionBar();
        initContentView();
        // bottomSheetLayout, built by initContentView, is the root of the screen.
        setContentView(bottomSheetLayout);
        helper.initActionBar(this);
        // Registering lets onEvent receive MeetingRoomEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Order matters. initView looks up views inside the tree built above, initEvent attaches
        // listeners to those views, and initData creates mRoomDetailElement and detailId, which
        // getMeetingRoomDetail needs.
        initView();

        initEvent();
        initData();
        getMeetingRoomDetail();
    }

    private void initContentView() {
        helper = new FadingActionBarHelper()
                .actionBarBackground(R.drawable.bg_customer_action_bar)
                .headerLayout(R.layout.layout_order_meeting_room_details_header)
                .contentLayout(R.layout.layout_order_meeting_room_details_content)
                .parallax(false);
        // Background image under a vertical layout of load state, scrolling content and footer,
        // all hosted in a bottom sheet container
        rootView = new FrameLayout(this);
        LinearLayout llRoot = new LinearLayout(this);
        ImageView imageViewBackground = new ImageView(this);
        imageViewBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageViewBackground.setImageResource(R.drawable.bg_layout_base);
        rootView.addView(imageViewBackground, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.addView(llRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        llRoot.setOrientation(LinearLayout.VERTICAL);
        // The load state view fills the height while loading. Once data arrives it is hidden, so
        // the weighted scroll view takes the space above the footer.
        loadStateView = new LoadStateView(this);
        llRoot.addView(loadStateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        scrollView = helper.createView(this);
        // Weight 1 gives the scroll view whatever height the load state view and footer leave
        // free.
        llRoot.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // Inflated without a parent, so addView below applies the LinearLayout's default layout
        // params.
        footView = LayoutInflater.from(this).inflate(R.layout.layout_order_meeting_room_details_footer, null);
        llRoot.addView(footView);

        bottomSheetLayout = new BottomSheetLayout(this);
        bottomSheetLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // This id links the sheet container to the fragment shown in showBottomFragment.
        bottomSheetLayout.setId(BOTTOM_SHEET_LAYOUT_ID);
        bottomSheetLayout.addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }


    private void initActionBar() {
        actionBar = this.getSupportActionBar();
        // With DISPLAY_SHOW_CUSTOM as the only option, the custom layout replaces the title and
        // home items.
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.layout_order_meeting_room_details_action_bar);
        ivLike = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_love);
    }

    /**
     * Handles action bar taps by view id. Back closes the screen; love acts only once loadSuccess
     * is true.
     */
    public void onClickActionBar(View button) {
        int id = button.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_love && loadSuccess) {
            setProductLoveState();
        }
    }

    private void initData() {
        startIntent = this.getIntent();
        // A missing extra leaves detailId null, and it is still set on the request element.
        detailId = startIntent.getStringExtra("key_id_meeting_room_detail");
        mRoomDetailElement = new MeetingRoomDetailElement();
        changeLoveStateElement = new ChangeLoveStateElement();
        selectBeginTime = startIntent.getStringExtra("key_order_meeting_begin_time");
        selectEndTime = startIntent.getStringExtra("key_order_meeting_end_time");
        // Defaults to false when the caller does not pass the projector choice.
        needProjector = startIntent.getBooleanExtra("key_order_meeting_need_projector", false);
    }

    private void initView() {
        // Header and content views are found through bottomSheetLayout, which now contains the
        // helper's scroll view.
        sliderLayout = (SliderLayout) bottomSheetLayout.findViewById(R.id.slider_activity_food_detail);
        tvNameMeetinRoom = (TextView) bottomSheetLayout.findViewById(R.id.tv_name_meeting_room);
        tvPrice = (TextView) bottomSheetLayout.findViewById(R.id.tv_price);
        tvPriceOrginal = (TextView) bottomSheetLayout.findViewById(R.id.tv_price_orginal);
        // setFlags replaces every paint flag with anti-aliasing plus strike-through, so the
        // original price is drawn crossed out.
        tvPriceOrginal.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tagGroupFoodDesc = (TagGroup) bottomSheetLayout.findViewById(R.id.tag_group_meeting_room_desc);
        llDesc = (LinearLayout) bottomSheetLayout.findViewById(R.id.layout_desc_meeting_room);
        tvDesc = (TextView) bottomSheetLayout.findViewById(R.id.tv_desc_meeting_room);
        rlMoreDetail = (RelativeLayout) bottomSheetLayout.findViewById(R.id.rl_more_detail_meeting_room);
        tvCommentNumber = (TextView) bottomSheetLayout.findViewById(R.id.tv_rating_num_meeting_room);
        llComment = (LinearLayout) bottomSheetLayout.findViewById(R.id.layout_comment_info);
        ratingBarComment = (RatingBar) bottomSheetLayout.findViewById(R.id.rb_user_rating);
        tvCommentDate = (TextView) bottomSheetLayout.findViewById(R.id.tv_user_rate_time);
        tvCustomerNumber = (TextView) bottomSheetLayout.findViewById(R.id.tv_user_account);
        headImage = (ImageView) bottomSheetLayout.findViewById(R.id.iv_headpic_activity_meeting_room_detail);
        tvComment = (EmojiconTextView) bottomSheetLayout.findViewById(R.id.tv_user_rate_desc);
        ivComment1 = (ImageView) bottomSheetLayout.findViewById(R.id.iv_rating_pic1);
        ivComment2 = (ImageView) bottomSheetLayout.findViewById(R.id.iv_rating_pic2);
        ivComment3 = (ImageView) bottomSheetLayout.findViewById(R.id.iv_rating_pic3);
        btnMoreComment = (Button) bottomSheetLayout.findViewById(R.id.btn_more_rate);
        tvSupplier = (TextView) bottomSheetLayout.findViewById(R.id.tv_product_supplier);
        // The book button is in the footer, outside the scrolling content.
        btnBook = (Button) footView.findViewById(R.id.btn_buy);
    }

    private void initEvent() {
        // Tapping the load state view retries the detail request, but not while a request is still
        // loading.
        loadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadStateView.isLoading()) {
                    return;
                }
                getMeetingRoomDetail();
            }
        });
        // A slider tap opens the picture viewer with the index and path string stored in that
        // slider's bundle; the index defaults to 0.
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                Bundle bundle = slider.getBundle();
                int index = bundle.getInt("key_image_index", 0);
                String imgPaths = bundle.getString("key_image_paths");
                Intent intent = new Intent(OrderMeetingRoomDetailsActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imgPaths);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };
        // Shared by the avatar and the three comment thumbnails. isFastDoubleClick drops rapid
        // repeat taps before the viewer opens.
        lookCommentPicListener = new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String imgPaths, int index) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(OrderMeetingRoomDetailsActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imgPaths);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };
        // The web detail page gets the same booking extras as the order screen and is started for
        // a result, so a payment finished there reaches onActivityResult.
        rlMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderMeetingRoomDetailsActivity.this, MeetingRoomDetailWebActivity.class);
                intent.putExtra("key_meeting_room_detail_info", mMeetingRoomDetailModel);
                intent.putExtra("key_order_meeting_need_projector", needProjector);
                intent.putExtra("key_order_meeting_begin_time", selectBeginTime);
                intent.putExtra("key_order_meeting_end_time", selectEndTime);
                startActivityForResult(intent,0);
            }
        });
        // Each thumbnail's tag holds the whole evaluation image string; only the fixed index 0, 1
        // or 2 tells the viewer which picture to open.
        ivComment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(path, 0);
            }
        });
        ivComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(path, 1);
            }
        });
        ivComment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(path, 2);
            }
        });
        // Opens the full comment list for the room's product id.
        btnMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(OrderMeetingRoomDetailsActivity.this, FoodCommentActivity.class);
                intent.putExtra("PRODUCTID", mMeetingRoomDetailModel.getProductId());
                startActivity(intent);
            }
        });
        // Repeat taps are dropped so the order screen is not started twice.
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                bookMeetingRoom();
            }
        });
    }

    /**
     * 显示底部选择弹窗
     */
    private void showBottomFragment() {
        // The arguments carry the loaded model and a flag marking the sheet as shown from this
        // detail screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_meeting_room_detail_info", mMeetingRoomDetailModel);
        bundle.putSerializable("key_show_confirm_fragment_in_detail", true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {//Android 4.0以下
            MeetingRoomConfirmLowAPIFragment fragment = new MeetingRoomConfirmLowAPIFragment();
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "MeetingRoomConfirmLowAPIFragment");
        } else {
            MeetingRoomConfirmBottomFragment fragment = new MeetingRoomConfirmBottomFragment();
            fragment.setArguments(bundle);
            // Passes the id set on bottomSheetLayout, so the fragment is shown in this activity's
            // sheet container.
            fragment.show(getSupportFragmentManager(), BOTTOM_SHEET_LAYOUT_ID);
        }
    }

    /**
     * 关闭底部选择弹窗，并显示预定会议室页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingRoomEvent event) {
        // Events whose isInDetailActivity is false are ignored here.
        if (!event.isInDetailActivity())
            return;
        if (event.isConfirm()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {//Android 4.0以下
                bookMeetingRoom();
            } else {
                // On 4.0 and later, booking waits until the sheet has finished closing. The
                // listener removes itself first, so later dismissals do not start booking again.
                bottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
                    @Override
                    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                        bottomSheetLayout.removeOnSheetDismissedListener(this);
                        bookMeetingRoom();
                    }
                });
                bottomSheetLayout.dismissSheet();
            }
        } else {
            // On 4.0 and later a cancel only closes the bottom sheet; on older versions this
            // method does nothing for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)//Android 4.0+
                bottomSheetLayout.dismissSheet();
        }
    }


    /**
     * Starts the order screen with the loaded model and the booking choices. Request code 0 is
     * never checked; onActivityResult looks only at the returned extra.
     */
    private void bookMeetingRoom() {
        Intent intent = new Intent(OrderMeetingRoomDetailsActivity.this, BookMeetingRoomOrderActivity.class);
        intent.putExtra("key_meeting_room_detail_info", mMeetingRoomDetailModel);
        intent.putExtra("key_order_meeting_need_projector", needProjector);
        intent.putExtra("key_order_meeting_begin_time", selectBeginTime);
        intent.putExtra("key_order_meeting_end_time", selectEndTime);
        startActivityForResult(intent,0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child result that carries result_pay_complete is passed back with RESULT_OK and this
        // screen closes. Null data, or data without that extra, leaves the screen open.
        if (data != null && data.hasExtra("result_pay_complete")) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * 获取会议室详情
     */
    private void getMeetingRoomDetail() {
        // loading() puts the state view in its loading state, which the retry listener checks so a
        // second request is not started.
        loadStateView.loading();
        // The same element is reused on retries; only its id is refreshed here.
        mRoomDetailElement.setId(detailId);
        Response.Listener<MeetingRoomDetailModel> listener = new Response.Listener<MeetingRoomDetailModel>() {
            @Override
            public void onResponse(MeetingRoomDetailModel response) {
                // A null model is handled like a failure, so the user can tap the state view to
                // retry.
                if (response != null) {
                    mMeetingRoomDetailModel = response;
                    fillView(mMeetingRoomDetailModel);
                    ViewUtil.gone(loadStateView);
                    ViewUtil.visiable(scrollView);
                    ViewUtil.visiable(footView);
                    // From here the love button in onClickActionBar is enabled.
                    loadSuccess = true;
                } else {
                    loadStateView.loadDataFail();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is reported with the network-error string, then the state view
                // switches to its failure state.
                VolleyErrorHelper.handleError(error, OrderMeetingRoomDetailsActivity.this, R.string.error_network);
                loadStateView.loadDataFail();
            }
        };
        Request request = new GsonRequest<MeetingRoomDetailModel>(mRoomDetailElement, MeetingRoomDetailModel.class, listener, errorListener);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void fillView(MeetingRoomDetailModel mMeetingRoomDetailModel) {
        // getIsLike is read as a boolean here, while setIsLike in the like flow is given "0" or
        // "1".
        if (mMeetingRoomDetailModel.getIsLike()) {
            ivLike.setImageResource(R.drawable.button_food_details_like);
        } else {
            ivLike.setImageResource(R.drawable.button_food_details_unlike);
        }
        this.mMeetingRoomDetailModel = mMeetingRoomDetailModel;
        initSliderLayout(mMeetingRoomDetailModel);
        tvNameMeetinRoom.setText(mMeetingRoomDetailModel.getName());
        tvPrice.setText(mMeetingRoomDetailModel.getPriceUnit());
        String priceOrginal = mMeetingRoomDetailModel.getOriginalPriceUnit();
        // An empty original price hides the crossed-out view instead of showing an empty strike.
        if (TextUtils.isEmpty(priceOrginal)) {
            ViewUtil.gone(tvPriceOrginal);
        } else {
            tvPriceOrginal.setText(priceOrginal);
        }
        setMeetingRoomDescTagGroup(mMeetingRoomDetailModel);
        // Label 1 fills the description block and label 2 the tag group; each is hidden when its
        // label is empty.
        if (TextUtils.isEmpty(mMeetingRoomDetailModel.getBoardroomLabel1())){
            ViewUtil.gone(llDesc);
        } else {
            tvDesc.setText(mMeetingRoomDetailModel.getBoardroomLabel1());
        }
        // The more-detail row, which opens the web page, is shown only when the model reports web
        // detail.
        if (mMeetingRoomDetailModel.haveWebDetail()) {
            ViewUtil.visiable(rlMoreDetail);
        } else {
            ViewUtil.gone(rlMoreDetail);
        }
        String supplier = mMeetingRoomDetailModel.getEnterPriseName();
        if (TextUtils.isEmpty(supplier)) {
            ViewUtil.gone(tvSupplier);
        } else {
            // The supplier name is inserted into the tv_supply format string.
            tvSupplier.setText(String.format(getString(R.string.tv_supply), supplier));
        }
        //显示评论相关
        initComment(mMeetingRoomDetailModel);
    }


    private void initComment(MeetingRoomDetailModel mMeetingRoomDetailModel) {
        // A null count means no comments. For example "12" gives commentCount 12, and the header
        // shows "(12)".
        int commentCount = mMeetingRoomDetailModel.getEvaluationCount() != null ? Integer.parseInt(mMeetingRoomDetailModel.getEvaluationCount()) : 0;
        if (commentCount > 0) {
            ViewUtil.visiable(llComment);
            ViewUtil.visiable(tvCommentNumber);
            ViewUtil.visiable(btnMoreComment);
            tvCommentNumber.setText("(" + commentCount + ")");
            // Only the first evaluation in the list is shown as a preview; the others are reached
            // through the more-comments button.
            final RetFoodDetails.EvaluationInfo evaluationInfo = mMeetingRoomDetailModel.getEvaluation().get(0);
            ratingBarComment.setRating(evaluationInfo.getEvaluationVal());
            tvCommentDate.setText(Utils.formatTime2Date(evaluationInfo.getCreateTime()));
            tvCustomerNumber.setText(evaluationInfo.getTel());
            tvComment.setText(evaluationInfo.getEvaluationContent());
            // The avatar is cropped to a circle, shows a placeholder while loading, and the
            // transformed result is cached on disk.
            DrawableRequestBuilder builder = Glide.with(this).load(evaluationInfo.getUserImage()).crossFade().placeholder(R.drawable.pic_headplaceholder).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new GlideCircleTransform(this));
            builder.into(headImage);
            // Tapping the avatar opens it in the viewer only when an image address exists.
            if (!TextUtils.isEmpty(evaluationInfo.getUserImage())) {
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookCommentPicListener.onLookPic(evaluationInfo.getUserImage(), 0);
                    }
                });
            }
            String[] imgArray = null;
            int picNum = 0;
            // splitImage runs only on a non-empty string. One part fills the first thumbnail, two
            // parts fill the first two, and three or more fill all three, with any further parts
            // not shown.
            if (!TextUtils.isEmpty(evaluationInfo.getEvaluationImage())) {
                imgArray = UploadAdapter.splitImage(evaluationInfo.getEvaluationImage());
                picNum = imgArray.length;
            }
            if (imgArray != null && picNum > 0) {
                if (picNum == 1) {
                    GlideUtil.loadPic(this, imgArray[0], ivComment1, R.drawable.pic_smallpicplaceholder);


                    ivComment1.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                    ViewUtil.gone(ivComment2);
                    ViewUtil.gone(ivComment3);
                } else if (picNum == 2) {
                    GlideUtil.loadPic(this, imgArray[0], ivComment1, R.drawable.pic_smallpicplaceholder);
                    ivComment1.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                    GlideUtil.loadPic(this, imgArray[1], ivComment2, R.drawable.pic_smallpicplaceholder);
                    ivComment2.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                    ViewUtil.gone(ivComment3);
                } else {
                    GlideUtil.loadPic(this, imgArray[0], ivComment1, R.drawable.pic_smallpicplaceholder);
                    ivComment1.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                    GlideUtil.loadPic(this, imgArray[1], ivComment2, R.drawable.pic_smallpicplaceholder);
                    ivComment2.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                    GlideUtil.loadPic(this, imgArray[2], ivComment3, R.drawable.pic_smallpicplaceholder);
                    ivComment3.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                }
            } else {
                // With no pictures, all three thumbnail views are passed to ViewUtil.gone.
                ViewUtil.gone(ivComment1);
                ViewUtil.gone(ivComment2);
                ViewUtil.gone(ivComment3);
            }
        } else {
            // With a count of zero, the whole comment preview, the count and the more button are
            // passed to ViewUtil.gone.
            ViewUtil.gone(llComment);
            ViewUtil.gone(tvCommentNumber);
            ViewUtil.gone(btnMoreComment);
        }
    }

    /**
     * 轮播图
     */
    private void initSliderLayout(MeetingRoomDetailModel mMeetingRoomDetailModel) {
        // An empty or missing image string still passes an empty list to the slider helper.
        ArrayList<String> images = new ArrayList<>();
        String imgs = mMeetingRoomDetailModel.getBoardroomImages();
        if (!TextUtils.isEmpty(imgs)) {
            String[] array = UploadAdapter.splitImage(imgs);
            for (int i = 0; i < array.length; i++) {
                images.add(array[i]);
            }
        }
        // sliderClickListener must already exist, so initEvent has to run before any response
        // arrives.
        SliderLayoutUtils.initFoodsliderLayout(sliderLayout, images, this, sliderClickListener);
    }

    private void setMeetingRoomDescTagGroup(MeetingRoomDetailModel meetingRoomDetailModel) {
        String tag = meetingRoomDetailModel.getBoardroomLabel2();
        if (TextUtils.isEmpty(tag)) {
            ViewUtil.gone(tagGroupFoodDesc);
        } else {
            List<String> tags = new ArrayList<>();
            // Comma-separated labels become one tag each; for example "WiFi,Whiteboard" gives two
            // tags. String.split drops trailing empty parts, so "a,b," also gives two.
            if (tag.contains(",")) {
                String[] array = tag.split(",");
                for (int i = 0; i < array.length; i++) {
                    tags.add(array[i]);
                }
            } else {
                tags.add(tag);
            }
            tagGroupFoodDesc.setTags(tags);
            ViewUtil.visiable(tagGroupFoodDesc);
        }
    }

    private void setProductLoveState() {
        //收藏 or 取消收藏
        changeLoveStateElement.setmToken(CacheUtils.getToken());
        changeLoveStateElement.setProductId(mMeetingRoomDetailModel.getProductId());
        changeLoveStateElement.setFlag(mMeetingRoomDetailModel.getIsLike());
        showLoadingDialog();
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response body is ignored. Any success flips the stored state between "1" and
                // "0" and updates the icon to match.
                mMeetingRoomDetailModel.setIsLike(mMeetingRoomDetailModel.getIsLike() ? "0" : "1");
                ivLike.setImageResource(mMeetingRoomDetailModel.getIsLike() ? R.drawable.button_food_details_like : R.drawable.button_food_details_unlike);
                dissmissLoadingDialog();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the local like state and icon stay as they were; the loading dialog
                // is closed on both paths.
                VolleyErrorHelper.handleError(error, OrderMeetingRoomDetailsActivity.this);
                dissmissLoadingDialog();
            }
        };
        Request request = new ListStringRequest(changeLoveStateElement, listener, errorListener);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-cycling stops when the screen leaves the foreground; onResume does not restart it.
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy the sliders are also removed, after auto-cycling stops.
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
        // Pending requests are cancelled through the same element objects the detail and like
        // requests were built from.
        MyApplication.getInstance().cancelPendingRequests(mRoomDetailElement);
        MyApplication.getInstance().cancelPendingRequests(changeLoveStateElement);
        // Pairs with the register call in onCreate, so events stop reaching this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
