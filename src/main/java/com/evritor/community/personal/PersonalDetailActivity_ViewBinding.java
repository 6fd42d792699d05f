/*
 * Binds the views of a personal-detail screen to fields of a PersonalDetailActivity and routes
 * clicks on fifteen of those views to handler methods on the same activity. The two-argument
 * constructor does every lookup against a source view; the one-argument form uses the activity
 * window's decor view as that source. Each clickable view is also kept in one of the leexGroup
 * fields so that unbind can detach its listener later. unbind clears the activity's view fields
 * and those references, and a binding can be unbound only once.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind uses null here as the marker that bindings were
   * already cleared.
   */
  private PersonalDetailActivity target;

  /**
   * leexGroup through leexGroup14 each keep one clickable view, in the order the constructor
   * registers them. The activity fields alone would not be enough, because six of these views (the
   * rows for myCar, goHouse, goPassArea, shippingAddress, invoice and changePassword) have no
   * field on the activity.
   */
  private View leexGroup;

  private View leexGroup1;

  private View leexGroup2;

  private View leexGroup3;

  private View leexGroup4;

  private View leexGroup5;

  private View leexGroup6;

  private View leexGroup7;

  private View leexGroup8;

  private View leexGroup9;

  private View leexGroup10;

  private View leexGroup11;

  private View leexGroup12;

  private View leexGroup13;

  private View leexGroup14;

  @UiThread
  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    // This view is both a field and a click target. It is found as a plain View first so it can
    // get a listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    // castView throws if the view found for the id is not a LoadStateView, so the layout element
    // must be that type or a subclass.
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    leexGroup = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive before the
    // previous one has been handled, so reload cannot be fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    leexGroup1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // findRequiredViewAsType does the find and the cast in one call. It is used for views that
    // only need a field and no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headpic_activity_personal_detail, "field 'rlHeadPic' and method 'chooseHeadPic'");
    // The row is stored as a plain View with no cast, so any view type in the layout satisfies
    // this binding.
    target.rlHeadPic = view;
    leexGroup2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHeadPic();
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_headpic_activity_personal_detail, "field 'imgHead'", CircularImage.class);
    view = Utils.findRequiredView(source, R.id.rl_user_name_activity_personal_detail, "field 'rlUserName' and method 'changeUserName'");
    target.rlUserName = view;
    leexGroup3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserName();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_activity_personal_detail, "field 'tvUserName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // The account row is bound without a listener, so this binding gives it no click behaviour,
    // unlike the phone and mail rows around it.
    target.rlAccount = Utils.findRequiredView(source, R.id.rl_account_activity_personal_detail, "field 'rlAccount'");
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_activity_personal_detail, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_activity_personal_detail, "field 'rlPhone' and method 'bindPhoneNumber'");
    target.rlPhone = view;
    leexGroup4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhoneNumber();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_activity_personal_detail, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_mail_activity_personal_detail, "field 'viewPersonalMail' and method 'bindPersonMail'");
    target.viewPersonalMail = view;
    leexGroup5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPersonMail();
      }
    });
    target.tvPersonalMail = Utils.findRequiredViewAsType(source, R.id.tv_personal_mail_activity_personal_detail, "field 'tvPersonalMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company_mail_activity_personal_detail, "field 'rlCompanyMail' and method 'bindCompanyMail'");
    target.rlCompanyMail = view;
    leexGroup6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindCompanyMail();
      }
    });
    target.tvCompanyMail = Utils.findRequiredViewAsType(source, R.id.tv_company_mail_activity_personal_detail, "field 'tvCompanyMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out_activity_personal_detail, "field 'tvLoginOut' and method 'logout'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out_activity_personal_detail, "field 'tvLoginOut'", TextView.class);
    leexGroup7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.tv_my_pass_area = Utils.findRequiredViewAsType(source, R.id.tv_my_pass_area, "field 'tv_my_pass_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_signature_activity_personal_detail, "field 'rl_signature_activity_personal_detail' and method 'changeSignature'");
    target.rl_signature_activity_personal_detail = Utils.castView(view, R.id.rl_signature_activity_personal_detail, "field 'rl_signature_activity_personal_detail'", RelativeLayout.class);
    leexGroup8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSignature();
      }
    });
    // From here on the views are bound only for clicks. The leexGroup field is the sole reference
    // kept, and the activity never receives the view itself.
    view = Utils.findRequiredView(source, R.id.rl_my_car, "method 'myCar'");
    leexGroup9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_house, "method 'goHouse'");
    leexGroup10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pass_area, "method 'goPassArea'");
    leexGroup11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPassArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'shippingAddress'");
    leexGroup12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shippingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'invoice'");
    leexGroup13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'changePassword'");
    leexGroup14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a failure partway through still leaves the
    // binding marked as unbound.
    this.target = null;

    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.rlHeadPic = null;
    target.imgHead = null;
    target.rlUserName = null;
    target.tvUserName = null;
    target.tvSignature = null;
    target.rlAccount = null;
    target.tvAccount = null;
    target.rlPhone = null;
    target.tvPhone = null;
    target.viewPersonalMail = null;
    target.tvPersonalMail = null;
    target.rlCompanyMail = null;
    target.tvCompanyMail = null;
    target.tvLoginOut = null;
    target.tv_my_pass_area = null;
    target.rl_signature_activity_personal_detail = null;

    // Each listener is an anonymous class that captures the activity. Removing it breaks the chain
    // from view to listener to activity, and nulling the field drops this binding's hold on the
    // view.
    leexGroup.setOnClickListener(null);
    leexGroup = null;
    leexGroup1.setOnClickListener(null);
    leexGroup1 = null;
    leexGroup2.setOnClickListener(null);
    leexGroup2 = null;
    leexGroup3.setOnClickListener(null);
    leexGroup3 = null;
    leexGroup4.setOnClickListener(null);
    leexGroup4 = null;
    leexGroup5.setOnClickListener(null);
    leexGroup5 = null;
    leexGroup6.setOnClickListener(null);
    leexGroup6 = null;
    leexGroup7.setOnClickListener(null);
    leexGroup7 = null;
    leexGroup8.setOnClickListener(null);
    leexGroup8 = null;
    leexGroup9.setOnClickListener(null);
    leexGroup9 = null;
    leexGroup10.setOnClickListener(null);
    leexGroup10 = null;
    leexGroup11.setOnClickListener(null);
    leexGroup11 = null;
    leexGroup12.setOnClickListener(null);
    leexGroup12 = null;
    leexGroup13.setOnClickListener(null);
    leexGroup13 = null;
    leexGroup14.setOnClickListener(null);
    leexGroup14 = null;
  }
}
