/*
 * Gives typed access to eight views of the activity_choose_gallery_album layout, which the
 * constructor sets once in final fields. The public bind(View) and both non-deprecated inflate
 * overloads add DataBindingUtil's default component and pass through to the deprecated overloads.
 * Those call ViewDataBinding's bind or inflateInternal with that layout id and cast the result to
 * this type.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views from the activity_choose_gallery_album layout: a grid of albums, a title, a back
 * button, the view-gallery text, the select-from-phone button, the change-access text and a
 * progress bar.
 */
public abstract class ChooseGalleryAlbumBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView changeBtn;

  @NonNull
  public final TextView changePhot;

  @NonNull
  public final ConstraintLayout galleryPickerLayout;

  @NonNull
  public final GridView albumGrid;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvChoosePhotoLbl;

  @NonNull
  public final AppCompatTextView tvViewGallery;

  /**
   * The views are positional, and several parameters accept more than one of the passed views.
   * changePhot takes any TextView, and both AppCompatTextView slots also accept the
   * MaterialTextView. A reordering among those four can therefore compile and store views in the
   * wrong fields.
   */
  public ChooseGalleryAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView changeBtn, TextView changePhot, ConstraintLayout galleryPickerLayout,
      GridView albumGrid, AppCompatImageView ibBack, ProgressBar progressBar,
      AppCompatTextView tvChoosePhotoLbl, AppCompatTextView tvViewGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeBtn = changeBtn;
    this.changePhot = changePhot;
    this.galleryPickerLayout = galleryPickerLayout;
    this.albumGrid = albumGrid;
    this.ibBack = ibBack;
    this.progressBar = progressBar;
    this.tvChoosePhotoLbl = tvChoosePhotoLbl;
    this.tvViewGallery = tvViewGallery;
  }

  /**
   * Binds an already inflated view, using DataBindingUtil.getDefaultComponent(), which stays null
   * unless one has been set with setDefaultComponent.
   */
  public static ChooseGalleryAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ChooseGalleryAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the layout id resolves to a binding of another type.
    return (ChooseGalleryAlbumBinding)bind(component, view, nortetor.app.Resources2.Layouts.activity_choose_gallery_album);
  }

  @NonNull
  public static ChooseGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the view is inflated with no parent
    // and must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the parent's layout params apply without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ChooseGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChooseGalleryAlbumBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_gallery_album, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ChooseGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChooseGalleryAlbumBinding)inflateInternal(inflater, nortetor.app.Resources2.Layouts.activity_choose_gallery_album, null, false, component);
  }
}
