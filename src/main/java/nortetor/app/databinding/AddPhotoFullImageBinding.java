/*
 * Gives typed access to three views of the activity_add_photo_full_image layout: a frame, an image
 * and a text view, which the constructor stores once in final fields. Every static bind and
 * inflate overload ends in ViewDataBinding's bind or inflateInternal with that single layout id.
 * Each fills in DataBindingUtil's default component when the caller passes none and casts the
 * result to this type. The constructor looks nothing up; AddPhotoFullImageBindingImpl resolves the
 * views from the inflated tree and hands them in.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AddPhotoFullImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * The three view parameters all have different types, so passing them in the wrong order fails
   * to compile rather than filling the wrong field.
   */
  public AddPhotoFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSubmit, AppCompatImageView photoImage, AppCompatTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSubmit = flSubmit;
    this.photoImage = photoImage;
    this.submitText = submitText;
  }

  public static AddPhotoFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static AddPhotoFullImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a binding of this type; otherwise it
    // throws ClassCastException.
    return (AddPhotoFullImageBinding)bind(component, view, nortetor.app.Resources2.Layouts.activity_add_photo_full_image);
  }

  @NonNull
  public static AddPhotoFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddPhotoFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AddPhotoFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddPhotoFullImageBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_add_photo_full_image, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AddPhotoFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view on its own, so the caller must add
    // getRoot() to a parent itself.
    return (AddPhotoFullImageBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_add_photo_full_image, null, false, component);
  }
}
