/*
 * Gives typed access to seven views of the vh_gallery_folders layout, stored once in final fields
 * by the constructor. Every bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with that layout id and casts the result. Each adds DataBindingUtil's default
 * component when the caller gives none. GalleryFoldersBindingImpl resolves the views from the tree
 * and passes them in.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views from the vh_gallery_folders layout: a thumbnail with a shadow, the folder name and count
 * texts, and a "more" label inside cnslMoreFolders.
 */
public abstract class GalleryFoldersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnslMoreFolders;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final AppCompatImageView shadowImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView folderNameText;

  @NonNull
  public final AppCompatTextView moreLabelText;

  @NonNull
  public final AppCompatTextView photoCountText;

  /**
   * The parameters are positional and repeat types: cnslMoreFolders and rootLayout are both
   * ConstraintLayouts, the two images share a type, and so do the three text views. A swap within
   * a pair or trio compiles silently.
   */
  public GalleryFoldersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnslMoreFolders, AppCompatImageView photoImage,
      AppCompatImageView shadowImage, ConstraintLayout rootLayout,
      AppCompatTextView folderNameText, AppCompatTextView moreLabelText,
      AppCompatTextView photoCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslMoreFolders = cnslMoreFolders;
    this.photoImage = photoImage;
    this.shadowImage = shadowImage;
    this.rootLayout = rootLayout;
    this.folderNameText = folderNameText;
    this.moreLabelText = moreLabelText;
    this.photoCountText = photoCountText;
  }

  public static GalleryFoldersBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static GalleryFoldersBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the layout id resolves to another binding type.
    return (GalleryFoldersBinding)bind(component, view, nortetor.app.Resources2.Layouts.vh_gallery_folders);
  }

  @NonNull
  public static GalleryFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GalleryFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (GalleryFoldersBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_gallery_folders, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GalleryFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a parent.
    return (GalleryFoldersBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_gallery_folders, null, false, component);
  }
}
