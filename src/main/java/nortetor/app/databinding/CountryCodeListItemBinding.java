/*
 * Exposes the country-code list row layout as three typed view fields: the country name text, the
 * row container and the radio image. The row has no bindable variable, so callers fill these views
 * directly after getting an instance from inflate or bind. Every factory method resolves
 * Resources2.Layouts.country_code_list_item through the data binding library.
 */
package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nortetor.app.Resources2;

public abstract class CountryCodeListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView radioButton;

  /**
   * The stored views must match the layout: the name text, the container and then the radio image,
   * in that order.
   */
  public CountryCodeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryNameText, LinearLayout rootLayout, ImageView radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryNameText = countryNameText;
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
  }

  /**
   * Inflates with no parent and no attach, using the default binding component.
   */
  @NonNull
  public static CountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.country_code_list_item, null, false, component);
  }

  /**
   * root supplies layout parameters when it is non-null, and attachToRoot adds the row to it at
   * once. List adapters usually pass false and let the list attach the row.
   */
  @NonNull
  public static CountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.country_code_list_item, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated row view and casts the library's result to this type.
   */
  public static CountryCodeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountryCodeListItemBinding) ViewDataBinding.bind(component, view, Resources2.Layouts.country_code_list_item);
  }
}
