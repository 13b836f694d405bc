/*
 * Declares typed references to six views of the activity_choose_profile_photo layout, together
 * with static factories that inflate that layout or bind an existing view to it. The binding
 * declares no variable, so there is no setter or getter, and callers drive the views directly
 * through the fields. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and uses DataBindingUtil's default component when none
 * is passed.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChooseProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnslPhoto;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final GridView gvPhotos;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvChoosePhotoLbl;

  /**
   * Fields take the constructor arguments in order, and the subclass chooses which bindings slot
   * feeds each one; for example, ivBack comes from slot 1.
   */
  public ActivityChooseProfilePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cnslPhoto, FrameLayout flSubmit, GridView gvPhotos,
      AppCompatImageView ivBack, AppCompatImageView ivAvatar, AppCompatTextView tvChoosePhotoLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslPhoto = cnslPhoto;
    this.flSubmit = flSubmit;
    this.gvPhotos = gvPhotos;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvChoosePhotoLbl = tvChoosePhotoLbl;
  }

  @NonNull
  public static ActivityChooseProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout id yields a different binding class.
    return (ActivityChooseProfilePhotoBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_profile_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChooseProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds getRoot() to a hierarchy.
    return (ActivityChooseProfilePhotoBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_profile_photo, null, false, component);
  }

  public static ActivityChooseProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout.
    return (ActivityChooseProfilePhotoBinding)bind(component, view, nortetor.app.Resources2.Layouts.activity_choose_profile_photo);
  }
}
