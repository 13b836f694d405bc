/*
 * Exposes the splash layout's animation, network-error text, progress bar and retry text as typed
 * final fields, together with a SplashViewModel slot. Instances come from the static inflate or
 * bind methods, which ask the data binding library for Resources2.Layouts.activity_splash and cast
 * the result. Subclasses implement setViewModel and decide whether a stored model affects the
 * views.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nortetor.app.Resources2;
import nortetor.app.viewmodel.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retryButton;

  /**
   * Null until setViewModel stores a model. The subclass below only stores it here and never reads
   * it back during binding.
   */
  @Bindable
  public SplashViewModel viewModel;

  /**
   * The view arguments are stored unchecked, so the caller must pass them in the declared order:
   * animation, error text, progress bar, retry.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView networkErrorText, ProgressBar progressBar,
      TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.networkErrorText = networkErrorText;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  /**
   * The implementation below only assigns the field and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent and no attach, using the default binding component.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_splash, null, false, component);
  }

  /**
   * A non-null root gives the inflated view its layout parameters, and attachToRoot decides
   * whether the view is also added to root.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_splash, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated activity_splash view and casts the result to this type.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding) ViewDataBinding.bind(component, view, Resources2.Layouts.activity_splash);
  }
}
