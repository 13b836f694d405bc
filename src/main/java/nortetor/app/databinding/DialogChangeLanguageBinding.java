/*
 * Exposes the change-language dialog layout as typed view fields, obtained through static inflate
 * or bind methods that resolve Resources2.Layouts.dialog_change_language. Each overload without a
 * component argument forwards to its deprecated counterpart with the library's default component.
 * No dirty-flag logic appears here, so callers set dialog text and clicks directly on the fields.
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

import nortetor.app.Resources2;

/**
 * Binding for the change-language dialog: a frame, a close icon and two text views. It declares no
 * bindable variables.
 */
public abstract class DialogChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChangeLang;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * The four view arguments are stored as given and must come from the inflated dialog layout, in
   * the order frame, close icon, primary text, secondary text.
   */
  public DialogChangeLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flChangeLang, AppCompatImageView ivClose,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChangeLang = flChangeLang;
    this.ivClose = ivClose;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Inflates with no parent and no attach. This suits dialogs, which usually set the result as
   * their content view.
   */
  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.dialog_change_language, null, false, component);
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the inflated
   * dialog view is added to it.
   */
  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.dialog_change_language, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds this layout and casts the library's result to this type.
   */
  public static DialogChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangeLanguageBinding) ViewDataBinding.bind(component, view, Resources2.Layouts.dialog_change_language);
  }
}
