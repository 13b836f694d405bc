/*
 * Gives typed access to four views of the vh_image_preview layout: two images, a progress bar and
 * a text view, stored once in final fields. The inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with that layout id and cast the result. They add
 * DataBindingUtil's default component when none is given. ImagePreviewBindingImpl supplies the
 * views, and the root view has no field here, so it is reached through getRoot().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCancelUpload;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView photoPathText;

  /**
   * ivCancelUpload and ivPhoto share a type, so swapping them compiles and stores each image in
   * the other's field.
   */
  public ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCancelUpload, AppCompatImageView ivPhoto, ProgressBar progressBar,
      AppCompatTextView photoPathText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancelUpload = ivCancelUpload;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.photoPathText = photoPathText;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the layout id resolves to another binding type.
    return (ImagePreviewBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_image_preview, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return (ImagePreviewBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_image_preview, null, false, component);
  }

  public static ImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException when the view's layout maps to another binding type.
    return (ImagePreviewBinding)bind(component, view, nortetor.app.Resources2.Layouts.vh_image_preview);
  }
}
