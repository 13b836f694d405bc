/*
 * Holds typed references to the seven views of the activity_choose_photo layout and a bindable
 * ChoosePhotoViewModel. It also offers static factories that either inflate that layout or bind a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and uses DataBindingUtil's default component when
 * none is given. The result is cast to this type, and the concrete subclass fills the view fields
 * and decides how setViewModel schedules a rebind.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nortetor.app.viewmodel.photo.ChoosePhotoViewModel;

public abstract class ActivityChoosePhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GridView gvPhotos;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final AppCompatTextView tvChoosePhotoLbl;

  @NonNull
  public final AppCompatTextView tvMoreThanOneLbl;

  @NonNull
  public final AppCompatTextView tvUpload;

  /**
   * Read by the subclass's click callback at the moment of each tap, so it can be null until
   * setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  public ChoosePhotoViewModel viewModel;

  public ActivityChoosePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, GridView gvPhotos, AppCompatImageView ibBack, ProgressBar pbLoader,
      AppCompatTextView tvChoosePhotoLbl, AppCompatTextView tvMoreThanOneLbl,
      AppCompatTextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.gvPhotos = gvPhotos;
    this.ibBack = ibBack;
    this.pbLoader = pbLoader;
    this.tvChoosePhotoLbl = tvChoosePhotoLbl;
    this.tvMoreThanOneLbl = tvMoreThanOneLbl;
    this.tvUpload = tvUpload;
  }

  public abstract void setViewModel(@Nullable ChoosePhotoViewModel viewModel);

  @Nullable
  public ChoosePhotoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root only supplies layout parameters unless attachToRoot is true; the cast throws
    // ClassCastException if the layout id yields a different binding class.
    return (ActivityChoosePhotoBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityChoosePhotoBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_photo, null, false, component);
  }

  public static ActivityChoosePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the static ViewDataBinding.bind with this layout id on a view that was already inflated
    // from it.
    return (ActivityChoosePhotoBinding)bind(component, view, nortetor.app.Resources2.Layouts.activity_choose_photo);
  }
}
