/*
 * Shows one of three panels inside this FrameLayout (loading, failure or empty) by switching the
 * visibility of sibling containers inflated from one layout. Each public state method hides the
 * other panels. For failure and empty, it first sets an image and a message. mLoadState records
 * the result, and every failure or empty method stores STATE_LOAD_FAIL, so getLoadState reports
 * that value for both screens. loading() also plays a looping frame animation whose drawable
 * resource id comes from ConfigUtils. A TextWatcher on the empty message ties tv_empty_extra to
 * tv_empty, which makes the order of steps in loadEmptyAddress matter.
 */
package com.evritor.community.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ViewUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.module.oplus.R;

/**
 * The type Load state view.
 */
public class LoadStateView extends FrameLayout {
    /**
     * The constant STATE_LOADING.
     */
    public static final int STATE_LOADING = 0;
    /**
     * The constant STATE_LOAD_FAIL.
     */
    public static final int STATE_LOAD_FAIL = 1;
    /**
     * The constant STATE_LOAD_EMPTY.
     */
    public static final int STATE_LOAD_EMPTY = 2;
    /**
     * Starts at STATE_LOADING, so the first loading() call skips its container switch and relies
     * on the visibilities the layout sets initially. Every failure and empty method writes
     * STATE_LOAD_FAIL here, never STATE_LOAD_EMPTY. Only setLoadState can store STATE_LOAD_EMPTY
     * or any other int.
     */
    private int mLoadState = STATE_LOADING;
    private int mType = 0;
    private Context mContext;
    private LayoutInflater mInflater;

    // loading
    private View container_loading;
    /**
     * Written only by setLoadingText; its text is seen only while container_loading is the visible
     * panel.
     */
    private TextView tv_loading;
    private ImageView iv_loading;
    /**
     * The Iv frame loading.
     */
    private ImageView iv_frame_loading;
    /**
     * The V pb 1.
     */
    private View v_pb1;
    /**
     * The V pb 2.
     */
    private View v_pb2;
    /**
     * The V pb 3.
     */
    private View v_pb3;
    /**
     * The Pb loading.
     */
    private ProgressBar pb_loading;
    /**
     * animationDrawable is taken once from iv_loading's drawable at construction.
     * mAnimationDrawable is replaced by a freshly loaded drawable on every loading() call and
     * becomes iv_frame_loading's background.
     */
    private AnimationDrawable animationDrawable, mAnimationDrawable;
    private SpinKitView spinKitView;

    // load fail
    private View container_load_fail;
    /**
     * tv_fail and iv_fail are written only by loadNetWorkFail, loadServiceFail and loadDataFail,
     * which all set the same image and string.
     */
    private TextView tv_fail;
    private ImageView iv_fail;

    // load empty
    private View container_load_empty;
    /**
     * tv_empty and iv_empty are rewritten by every empty method. tv_empty_extra is shown only by
     * loadEmptyAddress and hidden again by the TextWatcher set up in initView.
     */
    private TextView tv_empty;
    private TextView tv_empty_extra;
    private ImageView iv_empty;

    /**
     * inflate with this as root attaches the layout to this view and returns the root, so
     * childView is this LoadStateView. childView.findViewById and plain findViewById therefore
     * search the same tree.
     */
    private View childView;


    /**
     * Instantiates a new Load state view.
     *
     * @param context the context
     */
    public LoadStateView(Context context) {
        super(context);
        // Both constructors route into initView, so every view field is looked up before any
        // public method can run. A LoadStateView declared in XML takes the two-argument path
        // below.
        initView(context);
    }

    /**
     * Instantiates a new Load state view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Looks up each child once and keeps the references. The public methods never search the tree
     * again, so an id missing from layout_load_state leaves its field null, and the first method
     * that touches it throws NullPointerException.
     */
    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        childView = mInflater.inflate(R.layout.layout_load_state, this);
        container_loading = childView.findViewById(R.id.container_loading_loadstate);
        container_load_fail = childView.findViewById(R.id.container_fail_loadstate);
        container_load_empty = childView.findViewById(R.id.container_empty_loadstate);

        tv_loading = findViewById(R.id.tv_loading_loadstate);
        tv_fail = findViewById(R.id.tv_fail_loadstate);
        tv_empty = findViewById(R.id.tv_empty_loadstate);

        iv_fail = findViewById(R.id.img_fail_loadstate);
        iv_empty = findViewById(R.id.img_empty_loadstate);
        tv_empty_extra = findViewById(R.id.tv_empty_extra_loadstate);
        // Every empty method sets tv_empty's text, so the extra line is hidden on each new message.
        tv_empty.addTextChangedListener(new TextWatcher() {
            // TextWatcher declares three callbacks, so the two that are not needed keep empty
            // bodies; only afterTextChanged acts.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_empty_extra.setVisibility(View.GONE);
            }
        });

        iv_loading = findViewById(R.id.iv_loading);
        iv_frame_loading = findViewById(R.id.iv_frame_loading);
        // The cast requires the layout to give iv_loading an AnimationDrawable. Any other drawable
        // type throws ClassCastException while the view is being constructed.
        animationDrawable = (AnimationDrawable) iv_loading.getDrawable();

        spinKitView = findViewById(R.id.spin_kit);
        // ChasingDots is a SpinKit drawable style. It is tinted with gray_loading_ball before
        // being handed to the SpinKitView as its indeterminate drawable.
        ChasingDots cd = new ChasingDots();
        cd.setColor(getResources().getColor(R.color.gray_loading_ball));
        spinKitView.setIndeterminateDrawable(cd);

        // These three views are touched again only in loading(), which passes v_pb1 and v_pb2 to
        // ViewUtil.gone and v_pb3 to ViewUtil.visiable on every call.
        v_pb1 = childView.findViewById(R.id.id_pb1);
        v_pb2 = childView.findViewById(R.id.id_pb2);
        v_pb3 = childView.findViewById(R.id.id_pb3);
        pb_loading = childView.findViewById(R.id.pb_loading);
    }

    /**
     * Sets type.
     *
     * @param mType the m type
     */
    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * Sets loading text.
     *
     * @param text the text
     */
    public void setLoadingText(String text) {
        tv_loading.setText(text);
    }

    /**
     * Gets load state.
     *
     * @return the load state
     */
    public int getLoadState() {
        // Returns 1 (STATE_LOAD_FAIL) after any failure or empty method. A caller that needs to
        // tell an empty screen from a failure screen by this value must have set it through
        // setLoadState(STATE_LOAD_EMPTY).
        return mLoadState;
    }

    /**
     * Is loading boolean.
     *
     * @return the boolean
     */
    public boolean isLoading() {
        // True after construction, after loading() and after setLoadState(STATE_LOADING). False
        // after any failure or empty method, because those store 1.
        return mLoadState == STATE_LOADING;
    }

    /**
     * Sets load state.
     *
     * @param state the state
     */
    public void setLoadState(int state) {
        // The value is stored before the switch, so an unknown value such as 5 is kept and
        // returned by getLoadState while all three containers stay as they were.
        mLoadState = state;
        // Each known case sets all three containers, so exactly one is visible afterwards. No
        // image, text or animation is changed here; callers that need content set it separately,
        // as the later empty methods do.
        switch (mLoadState) {
            case STATE_LOADING:
                container_loading.setVisibility(View.VISIBLE);
                container_load_fail.setVisibility(View.GONE);
                container_load_empty.setVisibility(View.GONE);
                break;
            case STATE_LOAD_EMPTY:
                container_loading.setVisibility(View.GONE);
                container_load_fail.setVisibility(View.GONE);
                container_load_empty.setVisibility(View.VISIBLE);
                break;
            case STATE_LOAD_FAIL:
                container_loading.setVisibility(View.GONE);
                container_load_fail.setVisibility(View.VISIBLE);
                container_load_empty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loading.
     */
    public void loading() {
        // Example: after loadNetWorkFail the state is 1, so this block shows the loading container
        // and hides the other two. A second loading() call sees 0 and skips it, leaving the
        // visibilities alone.
        if (mLoadState != STATE_LOADING) {
            mLoadState = STATE_LOADING;
            container_loading.setVisibility(View.VISIBLE);
            container_load_fail.setVisibility(View.GONE);
            container_load_empty.setVisibility(View.GONE);
            startAnimation(true);
        }

        // Everything from here on runs on every call, even when already loading. Each call resets
        // the progress views and loads and starts a new frame animation.
        ViewUtil.gone(v_pb1);
        ViewUtil.gone(v_pb2);
        ViewUtil.visiable(v_pb3);
        // The value from ConfigUtils is passed to getDrawable(int), so it must be a drawable
        // resource id. The cast then requires that drawable to be an AnimationDrawable, or
        // ClassCastException is thrown.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(ConfigUtils.getInstence().getAnimationDrawable());
        ConfigUtils.getInstence().getAnimationDrawable();
        // View.setBackground exists only from API 16 (JELLY_BEAN), hence the guard. On older
        // versions iv_frame_loading's background is left unchanged while the drawable below is
        // still started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            iv_frame_loading.setBackground(mAnimationDrawable);
        }
        // setOneShot(false) makes playback wrap from the last frame back to the first instead of
        // stopping, and start() begins it.
        mAnimationDrawable.setOneShot(false);
        mAnimationDrawable.start();

    }

    /**
     * Start animation. Does nothing.
     *
     * @param startOrStop the start or stop
     */
    @Deprecated
    public void startAnimation(boolean startOrStop) {
    }

    /**
     * Load net work fail.
     */
    public void loadNetWorkFail() {
        // Shows the failure container with pic_networkanomaly and error_network. loadServiceFail
        // and loadDataFail set the same image, text and visibilities, so the three produce the
        // same screen.
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_fail.setImageResource(R.drawable.pic_networkanomaly);
        tv_fail.setText(R.string.error_network);
        container_load_fail.setVisibility(View.VISIBLE);
        container_load_empty.setVisibility(View.GONE);
        startAnimation(false);
    }

    /**
     * Load service fail.
     */
    public void loadServiceFail() {
        // The result matches loadNetWorkFail: same picture, same string, same container, and
        // mLoadState becomes 1.
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_fail.setImageResource(R.drawable.pic_networkanomaly);
        tv_fail.setText(R.string.error_network);
        container_load_fail.setVisibility(View.VISIBLE);
        container_load_empty.setVisibility(View.GONE);
    }

    /**
     * Load data fail.
     */
    public void loadDataFail() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_fail.setImageResource(R.drawable.pic_networkanomaly);
        tv_fail.setText(R.string.error_network);
        container_load_fail.setVisibility(View.VISIBLE);
        container_load_empty.setVisibility(View.GONE);
        startAnimation(false);
    }

    /**
     * Load empty data.
     */
    public void loadEmptyData() {
        // Pattern shared by every empty method: hide the loading container, set iv_empty's image,
        // set tv_empty's text (which fires the TextWatcher), hide the failure container and show
        // the empty one. Since 1 is stored, a later loading() call switches back to the loading
        // container.
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_data_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty notice.
     */
    public void loadEmptyNotice() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_notice_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty order.
     */
    public void loadEmptyOrder() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_order_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty message.
     */
    public void loadEmptyMessage() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        // Uses empty_message instead of pic_empty. The other methods with their own image are
        // loadEmptyAddress, loadEmptyInvoice and the two wallet methods at the end.
        iv_empty.setImageResource(R.drawable.empty_message);
        tv_empty.setText(R.string.empty_message_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty invitation.
     */
    public void loadEmptyInvitation() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_invitation_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty company.
     */
    public void loadEmptyCompany() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        // A literal string, not a string resource, so this message is shown as written on every
        // device locale. Messages taken from R.string can vary through resource qualifiers.
        tv_empty.setText("还没有公司信息哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty property.
     */
    public void loadEmptyProperty() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有物业信息哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty verification.
     */
    public void loadEmptyVerification() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_verification);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load fail verification.
     */
    public void loadFailVerification() {
        // Shows the empty container, not the failure container, with the same image and
        // empty_verification text as loadEmptyVerification, so the two calls give identical
        // screens.
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_verification);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty building.
     */
    public void loadEmptyBuilding() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有可以验证的区域");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty project.
     */
    public void loadEmptyProject() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有可以选择的项目哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty complain.
     */
    public void loadEmptyComplain() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("目前还没有投诉哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty repair.
     */
    public void loadEmptyRepair() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("目前还没有报修哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty visitor address.
     */
    public void loadEmptyVisitAddr() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有地址信息哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty flat region.
     */
    public void loadEmptyFlatRegion() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有区域信息哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty flat collection.
     */
    public void loadEmptyFlatCollection() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有收藏信息哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty city.
     */
    public void loadEmptyCity() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有城市信息哦");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty food company.
     */
    public void loadEmptyFoodCompany() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_food_company_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        startAnimation(false);
    }

    /**
     * Load empty food company details.
     */
    public void loadEmptyFoodCompanyDetails() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_food_company_details_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty shopping trolley.
     */
    public void loadEmptyShoppingTrolley() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_shopping_trolley_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty address.
     */
    public void loadEmptyAddress() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_positionempty);
        // afterTextChanged runs inside this setText call and hides tv_empty_extra. Making the
        // extra line visible must therefore come after the text is set; the other order would hide
        // it at once.
        tv_empty.setText(R.string.empty_order_address);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
        // This is the only method that shows tv_empty_extra. The next change of tv_empty's text
        // hides it again.
        tv_empty_extra.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty parking.
     */
    public void loadEmptyParking() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有停车场信息");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty park record.
     */
    public void loadEmptyParkRecord() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有停车记录");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty coupon.
     */
    public void loadEmptyCoupon() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_coupon_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty gift.
     */
    public void loadEmptyGift() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_gift_info);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty car store.
     */
    public void loadEmptyCarStore() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_car_store);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty car type.
     */
    public void loadEmptyCarType() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_car_type);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty reservation company.
     */
    public void loadEmptyReservationCompany() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_reservation_company);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty meeting room.
     */
    public void loadEmptyMeetingRoom() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_meeting_room);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty.
     *
     * @param emptyResId the empty res id
     */
    public void loadEmpty(String emptyResId) {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        // The String is shown as given and is not looked up as a resource id. Setting it still
        // fires the TextWatcher, so tv_empty_extra is hidden.
        tv_empty.setText(emptyResId);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);

    }

    /**
     * Load empty.
     *
     * @param emptyResId the empty res id
     */
    public void loadEmpty(int emptyResId) {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        // setText(int) looks up a string resource, so an id that names no string resource throws
        // Resources.NotFoundException. Example: loadEmpty(R.string.empty_station) shows the same
        // text and pic_empty image as loadEmptyStation.
        tv_empty.setText(emptyResId);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty time.
     */
    public void loadEmptyTime() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_bath_room_time);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty flat.
     */
    public void loadEmptyFlat() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_welfare_flat);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty station.
     */
    public void loadEmptyStation() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_station);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty site.
     */
    public void loadEmptySite() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_site);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty shop.
     */
    public void loadEmptyShop() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_shop);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty house book.
     */
    public void loadEmptyHouseBook() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_book);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty house service.
     */
    public void loadEmptyHouseService() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_house);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty linkman.
     */
    public void loadEmptyLinkman() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_linkman);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty meet code.
     */
    public void loadEmptyMeetCode() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_meet_code);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty answer.
     */
    public void loadEmptyAnswer() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_answer_record);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty sign in.
     */
    public void loadEmptySignIn() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_sign_record);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty red flower new list.
     */
    public void loadEmptyRedFlowerNewList() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_red_flower_new_list);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load emptytop line news list.
     */
    public void loadEmptytopLineNewsList() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_top_line_news_list);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty more card.
     */
    public void loadEmptyMoreCard() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_more_card);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty invoice.
     */
    public void loadEmptyInvoice() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        // The only method that uses the empty_state drawable. The rest of the steps match the
        // other empty methods.
        iv_empty.setImageResource(R.drawable.empty_state);
        tv_empty.setText(R.string.no_more_invoice);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }


    /**
     * Load empty fwp record.
     */
    public void loadEmptyFWPRecord() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_fwp_come_in_record);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty desk.
     */
    public void loadEmptyDesk() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_desk_record);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load visit addr desk.
     */
    public void loadVisitAddrDesk() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_visit_addr);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty visit company.
     */
    public void loadEmptyVisitCompany() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_company);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }


    /**
     * Load hui tong empty data.
     */
    public void loadHuiTongEmptyData() {
        mLoadState = STATE_LOAD_FAIL;
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.no_hui_tong_url);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty payment.
     */
    public void loadEmptyPayment() {
        // setLoadState(1) first shows the failure container and hides the empty one. The lines
        // after it then hide the failure container and show the empty one. Moving setLoadState
        // below them would leave the failure screen visible.
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_payment);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty house.
     */
    public void loadEmptyHouse() {
        // Same order as loadEmptyPayment: the setLoadState call must come first so the visibility
        // lines after it have the final say.
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_my_house);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty house building.
     */
    public void loadEmptyHouseBuilding() {
        // Like the other setLoadState-based methods, the net visibility is empty container shown
        // and the other two hidden, with mLoadState at 1.
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_home_city);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty house members.
     */
    public void loadEmptyHouseMembers() {
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_house_member);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty steward.
     */
    public void loadEmptySteward() {
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText(R.string.empty_strward);
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty commet.
     */
    public void loadEmptyCommet() {
        // Combines the setLoadState path with a literal message rather than a string resource.
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty);
        tv_empty.setText("还没有评论");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 交易记录empty
     */
    public void loadEmptyWalletExchangeDetail() {
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        // pic_empty_state_detail is used only by this method and loadEmptyWalletAccountDetail. The
        // two differ only in their literal message.
        iv_empty.setImageResource(R.drawable.pic_empty_state_detail);
        tv_empty.setText("还没有账户明细呢");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Load empty wallet account detail.
     */
    public void loadEmptyWalletAccountDetail() {
        setLoadState(STATE_LOAD_FAIL);
        container_loading.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.pic_empty_state_detail);
        // As in every empty method, the setText above hides tv_empty_extra through the
        // TextWatcher, even though this method never touches that view directly.
        tv_empty.setText("还没有交易明细呢");
        container_load_fail.setVisibility(View.GONE);
        container_load_empty.setVisibility(View.VISIBLE);
    }
}
