/*
 * Gives typed access to four views of the vh_choose_photo layout: three images and the
 * ConstraintLayout root, stored once in final fields by the constructor. The bind and inflate
 * overloads resolve that layout id through ViewDataBinding and cast the result to this type. They
 * use DataBindingUtil's default component when the caller gives none. ChooseVhPhotoBindingImpl is
 * the subclass that supplies the views.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChooseVhPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final AppCompatImageView selectionImage;

  @NonNull
  public final AppCompatImageView shadowImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three image parameters share one type, so swapping them compiles and silently stores each
   * image in another field; ChooseVhPhotoBindingImpl's casts follow this exact order.
   */
  public ChooseVhPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView photoImage, AppCompatImageView selectionImage,
      AppCompatImageView shadowImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.selectionImage = selectionImage;
    this.shadowImage = shadowImage;
    this.rootLayout = rootLayout;
  }

  public static ChooseVhPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ChooseVhPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the layout id resolves to another binding type.
    return (ChooseVhPhotoBinding)bind(component, view, nortetor.app.Resources2.Layouts.vh_choose_photo);
  }

  @NonNull
  public static ChooseVhPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseVhPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent's layout params are applied but the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ChooseVhPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChooseVhPhotoBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_choose_photo, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ChooseVhPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return (ChooseVhPhotoBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_choose_photo, null, false, component);
  }
}
