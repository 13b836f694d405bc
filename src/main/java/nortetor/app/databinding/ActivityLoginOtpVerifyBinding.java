/*
 * Exposes the views of the OTP login layout as typed final fields and holds the LoginOtpViewModel
 * bound to that layout. Callers get an instance only through the static inflate or bind methods,
 * all of which end in the data binding library resolving
 * Resources2.Layouts.activity_login_otp_verify. Subclasses do the actual work of pushing model
 * values into views, and they also implement setViewModel. Four PasteDetectEditText fields each
 * hold one OTP digit. The other fields are the containers, icons and labels that a subclass wires
 * clicks and text to.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nortetor.app.Resources2;
import nortetor.app.view.PasteDetectEditText;
import nortetor.app.viewmodel.login.LoginOtpViewModel;

public abstract class ActivityLoginOtpVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnslMainView;

  @NonNull
  public final PasteDetectEditText otpInput1;

  @NonNull
  public final PasteDetectEditText otpInput2;

  @NonNull
  public final PasteDetectEditText otpInput3;

  @NonNull
  public final PasteDetectEditText otpInput4;

  @NonNull
  public final FrameLayout submitContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView ivChangeLang;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final LinearLayout otpGrid;

  @NonNull
  public final RelativeLayout rlResendOTP;

  @NonNull
  public final AppCompatTextView existingAccountLabel;

  @NonNull
  public final AppCompatTextView resendOtpLabel;

  @NonNull
  public final AppCompatTextView verifyLabel;

  @NonNull
  public final AppCompatTextView submitLabel;

  /**
   * Stays null until setViewModel stores a model, so the subclass checks it for null before
   * reading digits or forwarding clicks.
   */
  @Bindable
  public LoginOtpViewModel viewModel;

  /**
   * The first three arguments go to ViewDataBinding unchanged. The view arguments are stored as
   * given, so the caller must pass the matching views from the inflated layout in this exact
   * order.
   */
  public ActivityLoginOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnslMainView, PasteDetectEditText otpInput1, PasteDetectEditText otpInput2,
      PasteDetectEditText otpInput3, PasteDetectEditText otpInput4, FrameLayout submitContainer,
      AppCompatImageView backButton, AppCompatImageView ivChangeLang, AppCompatImageView ivRightArrow,
      LinearLayout otpGrid, RelativeLayout rlResendOTP,
      AppCompatTextView existingAccountLabel, AppCompatTextView resendOtpLabel,
      AppCompatTextView verifyLabel, AppCompatTextView submitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslMainView = cnslMainView;
    this.otpInput1 = otpInput1;
    this.otpInput2 = otpInput2;
    this.otpInput3 = otpInput3;
    this.otpInput4 = otpInput4;
    this.submitContainer = submitContainer;
    this.backButton = backButton;
    this.ivChangeLang = ivChangeLang;
    this.ivRightArrow = ivRightArrow;
    this.otpGrid = otpGrid;
    this.rlResendOTP = rlResendOTP;
    this.existingAccountLabel = existingAccountLabel;
    this.resendOtpLabel = resendOtpLabel;
    this.verifyLabel = verifyLabel;
    this.submitLabel = submitLabel;
  }

  /**
   * Implementations decide what storing a model triggers. The subclass below also marks the model
   * dirty, notifies property id 1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LoginOtpViewModel viewModel);

  @Nullable
  public LoginOtpViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with a null parent and without attaching, using the library's default binding
   * component.
   */
  @NonNull
  public static ActivityLoginOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_login_otp_verify, null, false, component);
  }

  /**
   * When root is non-null, it supplies layout parameters, and with attachToRoot true the inflated
   * tree is added to it as well.
   */
  @NonNull
  public static ActivityLoginOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_login_otp_verify, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The library's result is
   * cast to this type, so the view must come from this layout.
   */
  public static ActivityLoginOtpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOtpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginOtpVerifyBinding) ViewDataBinding.bind(component, view, Resources2.Layouts.activity_login_otp_verify);
  }
}
