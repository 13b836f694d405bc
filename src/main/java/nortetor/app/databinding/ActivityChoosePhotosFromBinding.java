/*
 * Declares typed references to the twenty views of the activity_choose_photos_from layout,
 * including the containers, icons and labels that receive click listeners, a RecyclerView and a
 * progress bar. It also holds a bindable PhotosViewModel. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * substitutes DataBindingUtil's default component when none is passed, and casts the result to
 * this type. The concrete subclass supplies the views to the constructor and implements
 * setViewModel, which records the change and requests a rebind.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortetor.app.viewmodel.photo.PhotosViewModel;

public abstract class ActivityChoosePhotosFromBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnslCamera;

  @NonNull
  public final ConstraintLayout cnslFromGalley;

  @NonNull
  public final ConstraintLayout cnslWhatsApp;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivCameraArrow;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivGalleryArrow;

  @NonNull
  public final AppCompatImageView ivWhatsAppArrow;

  @NonNull
  public final AppCompatImageView ivDoLaterArrow;

  @NonNull
  public final AppCompatImageView ivTopImg;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvPhotoFolders;

  @NonNull
  public final AppCompatTextView tvAddPhotoLbl;

  @NonNull
  public final AppCompatTextView tvChooseCamera;

  @NonNull
  public final AppCompatTextView tvChooseGallery;

  @NonNull
  public final AppCompatTextView tvChooseGalleryArrow;

  @NonNull
  public final AppCompatTextView tvChooseWhatsApp;

  @NonNull
  public final AppCompatTextView tvDoLater;

  /**
   * Held here for getViewModel and read by the subclass's click callbacks at tap time; while it is
   * null, taps do nothing.
   */
  @Bindable
  public PhotosViewModel viewModel;

  public ActivityChoosePhotosFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cnslCamera, ConstraintLayout cnslFromGalley,
      ConstraintLayout cnslWhatsApp, AppCompatImageView ibBack, AppCompatImageView ivCamera,
      AppCompatImageView ivCameraArrow, AppCompatImageView ivGallery,
      AppCompatImageView ivGalleryArrow, AppCompatImageView ivWhatsAppArrow,
      AppCompatImageView ivDoLaterArrow, AppCompatImageView ivTopImg, AppCompatImageView ivWhatsApp,
      ProgressBar pbLoader, RecyclerView rvPhotoFolders, AppCompatTextView tvAddPhotoLbl,
      AppCompatTextView tvChooseCamera, AppCompatTextView tvChooseGallery,
      AppCompatTextView tvChooseGalleryArrow, AppCompatTextView tvChooseWhatsApp,
      AppCompatTextView tvDoLater) {
    // The subclass passes a local field count of 0, since no observable fields of the view model
    // are watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order, and each view arrives already cast from its slot in the
    // bindings array, so any change to the parameter list must be matched in the subclass's super
    // call.
    this.cnslCamera = cnslCamera;
    this.cnslFromGalley = cnslFromGalley;
    this.cnslWhatsApp = cnslWhatsApp;
    this.ibBack = ibBack;
    this.ivCamera = ivCamera;
    this.ivCameraArrow = ivCameraArrow;
    this.ivGallery = ivGallery;
    this.ivGalleryArrow = ivGalleryArrow;
    this.ivWhatsAppArrow = ivWhatsAppArrow;
    this.ivDoLaterArrow = ivDoLaterArrow;
    this.ivTopImg = ivTopImg;
    this.ivWhatsApp = ivWhatsApp;
    this.pbLoader = pbLoader;
    this.rvPhotoFolders = rvPhotoFolders;
    this.tvAddPhotoLbl = tvAddPhotoLbl;
    this.tvChooseCamera = tvChooseCamera;
    this.tvChooseGallery = tvChooseGallery;
    this.tvChooseGalleryArrow = tvChooseGalleryArrow;
    this.tvChooseWhatsApp = tvChooseWhatsApp;
    this.tvDoLater = tvDoLater;
  }

  /**
   * Implementations store the model, set a dirty bit and notify property id 1, then request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PhotosViewModel viewModel);

  @Nullable
  public PhotosViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityChoosePhotosFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosePhotosFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhotosFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout id resolves to a different binding class.
    return (ActivityChoosePhotosFromBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_photos_from, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhotosFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller adds getRoot() to its hierarchy.
    return (ActivityChoosePhotosFromBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_photos_from, null, false, component);
  }

  public static ActivityChoosePhotosFromBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePhotosFromBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChoosePhotosFromBinding)bind(component, view, nortetor.app.Resources2.Layouts.activity_choose_photos_from);
  }
}
