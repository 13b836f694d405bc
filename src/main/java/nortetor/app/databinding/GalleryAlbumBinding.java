/*
 * Gives typed access to nine views of the vh_gallery_album layout: three ConstraintLayouts, three
 * images and three text views, each stored once in a final field. The static bind and inflate
 * overloads all reach ViewDataBinding's bind or inflateInternal with that layout id and cast the
 * result. They fill in DataBindingUtil's default component when none is given.
 * GalleryAlbumBindingImpl supplies the views from the mapped tree.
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

public abstract class GalleryAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cameraPic;

  @NonNull
  public final ConstraintLayout albumLayout;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final AppCompatImageView shadowImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView folderNameText;

  @NonNull
  public final AppCompatTextView newPicText;

  @NonNull
  public final AppCompatTextView photoCountText;

  /**
   * The parameters are positional and come in three groups of one type: ConstraintLayouts,
   * AppCompatImageViews and AppCompatTextViews. A swap within a group compiles and stores views in
   * the wrong fields, so GalleryAlbumBindingImpl's cast list must follow this order.
   */
  public GalleryAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cameraPic, ConstraintLayout albumLayout, ConstraintLayout cameraLayout,
      AppCompatImageView photoImage, AppCompatImageView shadowImage,
      ConstraintLayout rootLayout, AppCompatTextView folderNameText, AppCompatTextView newPicText,
      AppCompatTextView photoCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPic = cameraPic;
    this.albumLayout = albumLayout;
    this.cameraLayout = cameraLayout;
    this.photoImage = photoImage;
    this.shadowImage = shadowImage;
    this.rootLayout = rootLayout;
    this.folderNameText = folderNameText;
    this.newPicText = newPicText;
    this.photoCountText = photoCountText;
  }

  public static GalleryAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static GalleryAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the layout id resolves to another binding type.
    return (GalleryAlbumBinding)bind(component, view, nortetor.app.Resources2.Layouts.vh_gallery_album);
  }

  @NonNull
  public static GalleryAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GalleryAlbumBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_gallery_album, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GalleryAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return (GalleryAlbumBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.vh_gallery_album, null, false, component);
  }
}
