/*
 * Turns an inflated layout's root view into its generated binding class. A layout resource id is
 * first mapped to a small internal number, the root view's tag is then checked against the
 * expected "layout/<name>_0" string, and the matching binding is constructed. InnerLayoutIdLookup
 * runs the other way, from tag string back to layout resource id, and InnerBrLookup turns binding
 * variable ids into names. All three tables are static, filled once at class load and afterwards
 * only read. Layouts missing from the tables yield null or 0 rather than an error.
 */
package nortetor.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nortetor.app.databinding.ActivityChoosePhotoBindingImpl;
import nortetor.app.databinding.ActivityChoosePhotosFromBindingImpl;
import nortetor.app.databinding.ActivityChooseProfilePhotoBindingImpl;
import nortetor.app.databinding.ActivityHomeScreenBindingImpl;
import nortetor.app.databinding.ActivityImagePreviewBindingImpl;
import nortetor.app.databinding.ActivityLanguageWebViewBindingImpl;
import nortetor.app.databinding.ActivityLoginBindingImpl;
import nortetor.app.databinding.ActivityLoginOtpVerifyBindingImpl;
import nortetor.app.databinding.ActivitySplashBindingImpl;
import nortetor.app.databinding.AddPhotoFullImageBindingImpl;
import nortetor.app.databinding.ChangeLanguageBinding;
import nortetor.app.databinding.ChooseVhPhotoBindingImpl;
import nortetor.app.databinding.ChooseGalleryAlbumBindingImpl;
import nortetor.app.databinding.CountryCodeListItemBindingImpl;
import nortetor.app.databinding.GalleryAlbumBindingImpl;
import nortetor.app.databinding.GalleryFoldersBindingImpl;
import nortetor.app.databinding.ImagePreviewBindingImpl;

/**
 * Each layout here needs four entries kept in step: a LAYOUT_ constant, a row in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag row in
 * InnerLayoutIdLookup. Leaving one out makes that layout return null or 0, or throw an invalid-tag
 * error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 17 with no gaps and none is 0, because 0 is what the lookup
   * returns for an unregistered layout.
   */
  public static final int LAYOUT_ADDPHOTOFULLIMAGE = 1;

  public static final int LAYOUT_ACTIVITYCHOOSEGALLERYALBUM = 2;

  public static final int LAYOUT_ACTIVITYCHOOSEPHOTO = 3;

  public static final int LAYOUT_ACTIVITYCHOOSEPHOTOSFROM = 4;

  public static final int LAYOUT_ACTIVITYCHOOSEPROFILEPHOTO = 5;

  public static final int LAYOUT_ACTIVITYHOMESCREEN = 6;

  public static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 7;

  public static final int LAYOUT_ACTIVITYLANGUAGEWEBVIEW = 8;

  public static final int LAYOUT_ACTIVITYLOGIN = 9;

  public static final int LAYOUT_ACTIVITYLOGINOTPVERIFY = 10;

  public static final int LAYOUT_ACTIVITYSPLASH = 11;

  public static final int LAYOUT_COUNTRYCODELISTITEM = 12;

  public static final int LAYOUT_DIALOGCHANGELANGUAGE = 13;

  public static final int LAYOUT_VHCHOOSEPHOTO = 14;

  public static final int LAYOUT_VHGALLERYALBUM = 15;

  public static final int LAYOUT_VHGALLERYFOLDERS = 16;

  public static final int LAYOUT_VHIMAGEPREVIEW = 17;

  /**
   * Maps R.layout ids to the LAYOUT_ numbers. The capacity of 17 matches the entry count, and
   * SparseIntArray.get returns 0 for a missing key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Registration order does not matter because SparseIntArray keeps its keys sorted itself; only
    // the pairing of key and value counts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_photo_full_image, LAYOUT_ADDPHOTOFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_gallery_album, LAYOUT_ACTIVITYCHOOSEGALLERYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_photo, LAYOUT_ACTIVITYCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_photos_from, LAYOUT_ACTIVITYCHOOSEPHOTOSFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_profile_photo, LAYOUT_ACTIVITYCHOOSEPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_screen, LAYOUT_ACTIVITYHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_web_view, LAYOUT_ACTIVITYLANGUAGEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_otp_verify, LAYOUT_ACTIVITYLOGINOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_code_list_item, LAYOUT_COUNTRYCODELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_language, LAYOUT_DIALOGCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_choose_photo, LAYOUT_VHCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_gallery_album, LAYOUT_VHGALLERYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_gallery_folders, LAYOUT_VHGALLERYFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_image_preview, LAYOUT_VHIMAGEPREVIEW);
  }

  /**
   * Returns a one-element list holding the data binding library's base adapters mapper, so its
   * mappings are reported alongside this app's. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three steps: layout id to internal number, a null-tag check, then an exact tag match
   * inside the switch. Example: R.layout.activity_login gives 9, so a view tagged
   * "layout/activity_login_0" yields a new ActivityLoginBindingImpl, while a tag of
   * "layout/activity_login_1" throws IllegalArgumentException. An unregistered layoutId gives 0
   * and returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered, so a missing tag is an
      // error only for layouts this mapper owns.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the _0 tag of its own layout. Any other tag, even one belonging
        // to another registered layout, is rejected, and the received value appears in the
        // message.
        case  LAYOUT_ADDPHOTOFULLIMAGE: {
          if ("layout/activity_add_photo_full_image_0".equals(tag)) {
            return new AddPhotoFullImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_photo_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEGALLERYALBUM: {
          if ("layout/activity_choose_gallery_album_0".equals(tag)) {
            return new ChooseGalleryAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_gallery_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPHOTO: {
          if ("layout/activity_choose_photo_0".equals(tag)) {
            return new ActivityChoosePhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPHOTOSFROM: {
          if ("layout/activity_choose_photos_from_0".equals(tag)) {
            return new ActivityChoosePhotosFromBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_photos_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPROFILEPHOTO: {
          if ("layout/activity_choose_profile_photo_0".equals(tag)) {
            return new ActivityChooseProfilePhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_profile_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESCREEN: {
          if ("layout/activity_home_screen_0".equals(tag)) {
            return new ActivityHomeScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGEWEBVIEW: {
          if ("layout/activity_language_web_view_0".equals(tag)) {
            return new ActivityLanguageWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOTPVERIFY: {
          if ("layout/activity_login_otp_verify_0".equals(tag)) {
            return new ActivityLoginOtpVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_otp_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYCODELISTITEM: {
          if ("layout/country_code_list_item_0".equals(tag)) {
            return new CountryCodeListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_code_list_item is invalid. Received: " + tag);
        }
        // This case constructs ChangeLanguageBinding directly rather than a class named with Impl,
        // so that type must itself take a component and a root view.
        case  LAYOUT_DIALOGCHANGELANGUAGE: {
          if ("layout/dialog_change_language_0".equals(tag)) {
            return new ChangeLanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_VHCHOOSEPHOTO: {
          if ("layout/vh_choose_photo_0".equals(tag)) {
            return new ChooseVhPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vh_choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_VHGALLERYALBUM: {
          if ("layout/vh_gallery_album_0".equals(tag)) {
            return new GalleryAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vh_gallery_album is invalid. Received: " + tag);
        }
        case  LAYOUT_VHGALLERYFOLDERS: {
          if ("layout/vh_gallery_folders_0".equals(tag)) {
            return new GalleryFoldersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vh_gallery_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_VHIMAGEPREVIEW: {
          if ("layout/vh_image_preview_0".equals(tag)) {
            return new ImagePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vh_image_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layouts, since every number from 1 to 17 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant that returns null for a null or empty array. For a registered layout it
   * requires a tag on the first view. No layout has a multi-view case here, so every path that
   * does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: "layout/vh_image_preview_0" returns R.layout.vh_image_preview, and a
   * null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing, since HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all" and id 1 gives "viewModel"; any other id gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from binding variable id to name, sized for its two entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Table from tag to layout covering the same 17 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key
   * is the exact tag string that getDataBinder accepts for that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_add_photo_full_image_0", nortetor.app.R.layout.activity_add_photo_full_image);
      sKeys.put("layout/activity_choose_gallery_album_0", nortetor.app.R.layout.activity_choose_gallery_album);
      sKeys.put("layout/activity_choose_photo_0", nortetor.app.R.layout.activity_choose_photo);
      sKeys.put("layout/activity_choose_photos_from_0", nortetor.app.R.layout.activity_choose_photos_from);
      sKeys.put("layout/activity_choose_profile_photo_0", nortetor.app.R.layout.activity_choose_profile_photo);
      sKeys.put("layout/activity_home_screen_0", nortetor.app.R.layout.activity_home_screen);
      sKeys.put("layout/activity_image_preview_0", nortetor.app.R.layout.activity_image_preview);
      sKeys.put("layout/activity_language_web_view_0", nortetor.app.R.layout.activity_language_web_view);
      sKeys.put("layout/activity_login_0", nortetor.app.R.layout.activity_login);
      sKeys.put("layout/activity_login_otp_verify_0", nortetor.app.R.layout.activity_login_otp_verify);
      sKeys.put("layout/activity_splash_0", nortetor.app.R.layout.activity_splash);
      sKeys.put("layout/country_code_list_item_0", nortetor.app.R.layout.country_code_list_item);
      sKeys.put("layout/dialog_change_language_0", nortetor.app.R.layout.dialog_change_language);
      sKeys.put("layout/vh_choose_photo_0", nortetor.app.R.layout.vh_choose_photo);
      sKeys.put("layout/vh_gallery_album_0", nortetor.app.R.layout.vh_gallery_album);
      sKeys.put("layout/vh_gallery_folders_0", nortetor.app.R.layout.vh_gallery_folders);
      sKeys.put("layout/vh_image_preview_0", nortetor.app.R.layout.vh_image_preview);
    }
  }
}
