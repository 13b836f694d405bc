package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortetor.app.Resources2;
import nortetor.app.viewmodel.login.LoginViewModel;

/**
 * Binding for the activity_login layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

	/**
	 * The view model bound to the layout.
	 */
	@Bindable
	public LoginViewModel viewModel;

	/**
	 * Views of the layout that have an id.
	 */
	@NonNull
	public final RecyclerView countryCodeRecycler;
	@NonNull
	public final TextView countryName;
	@NonNull
	public final RelativeLayout countryCodeLayout;
	@NonNull
	public final ImageView dropDown;
	@NonNull
	public final AppCompatEditText mobileNumberEdit;
	@NonNull
	public final FrameLayout flSubmit;
	@NonNull
	public final FrameLayout submitFrame;
	@NonNull
	public final AppCompatImageView backButton;
	@NonNull
	public final AppCompatImageView clickIcon;
	@NonNull
	public final ConstraintLayout mobileNumberParentLayout;
	@NonNull
	public final CardView recyclerCard;
	@NonNull
	public final TextView textView;
	@NonNull
	public final AppCompatTextView countryNameError;
	@NonNull
	public final AppCompatTextView enterMobileLabel;
	@NonNull
	public final AppCompatTextView mobileError;
	@NonNull
	public final AppCompatTextView submitText;
	@NonNull
	public final AppCompatTextView submitLabel;
	@NonNull
	public final AppCompatEditText countryCodeEdit;

	/**
	 * Constructor of the databinding class.
	 */
	public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView countryCodeRecycler, TextView countryName, RelativeLayout countryCodeLayout, ImageView dropDown, AppCompatEditText mobileNumberEdit, FrameLayout flSubmit, FrameLayout submitFrame, AppCompatImageView backButton, AppCompatImageView clickIcon, ConstraintLayout mobileNumberParentLayout, CardView recyclerCard, TextView textView, AppCompatTextView countryNameError, AppCompatTextView enterMobileLabel, AppCompatTextView mobileError, AppCompatTextView submitText, AppCompatTextView submitLabel, AppCompatEditText countryCodeEdit) {
		// localFieldCount is 2 in ActivityLoginBindingImpl, one observer slot per ObservableField
		// read from the view model.
		super(bindingComponent, root, localFieldCount);
		// Parameter order must match the casts in ActivityLoginBindingImpl. Several parameters
		// share a type (AppCompatTextView, FrameLayout, AppCompatEditText), so a swap would
		// compile and bind the wrong view.
		this.countryCodeRecycler = countryCodeRecycler;
		this.countryName = countryName;
		this.countryCodeLayout = countryCodeLayout;
		this.dropDown = dropDown;
		this.mobileNumberEdit = mobileNumberEdit;
		this.flSubmit = flSubmit;
		this.submitFrame = submitFrame;
		this.backButton = backButton;
		this.clickIcon = clickIcon;
		this.mobileNumberParentLayout = mobileNumberParentLayout;
		this.recyclerCard = recyclerCard;
		this.textView = textView;
		this.countryNameError = countryNameError;
		this.enterMobileLabel = enterMobileLabel;
		this.mobileError = mobileError;
		this.submitText = submitText;
		this.submitLabel = submitLabel;
		this.countryCodeEdit = countryCodeEdit;
	}

	/**
	 * This method will bind the root view from the layout and
	 * initialise the data binding class for it
	 *
	 * @param root the root view
	 * @return the binding class for the layout
	 */
	public static ActivityLoginBinding bind(@NonNull View root) {
		// The default component comes from DataBindingUtil and is null unless one has been set.
		return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method will attach the binding class with the components
	 *
	 * @param root             The root view
	 * @param bindingComponent the binding component
	 * @return the binding class for the layout
	 */
	@Deprecated
	public static ActivityLoginBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast assumes root was inflated from activity_login.
		return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, root, Resources2.Layouts.activity_login);
	}

	/**
	 * This method will inflate the data binding class' view from the layout
	 * <p>
	 * This will inflate the view for the inflater passed
	 *
	 * @param inflater the inflater to inflate the view
	 * @return the data binding class for the layout
	 */
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and does not attach the result.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method will inflate the data binding class' view from the layout
	 * <p>
	 * This will inflate the view for the inflater passed
	 *
	 * @param inflater the inflater to inflate the view
	 * @param parent   the parent to which the view has to be added
	 * @return the data binding class for the layout
	 */
	@NonNull
	public static ActivityLoginBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// When attachToParent is false, parent still supplies the root's layout params.
		return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method will inflate the data binding class' view from the layout
	 * <p>
	 * This will inflate the view for the inflater passed and attach it to the parent
	 * which is passed.
	 * With the binding components set.
	 *
	 * @param inflater the inflater to inflate the view
	 * @param parent   the parent to which the view has to be added
	 * @param bindingComponent the binding component
	 * @return the data binding class for the layout
	 */
	@Deprecated
	@NonNull
	public static ActivityLoginBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
		return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_login, parent, attachToParent, bindingComponent);
	}

	/**
	 * This method will inflate the data binding class' view from the layout
	 * <p>
	 * This will inflate the view for the inflater passed, with the binding
	 * components set.
	 *
	 * @param inflater the inflater to inflate the view
	 * @param bindingComponent the binding component
	 * @return the data binding class for the layout
	 */
	@Deprecated
	@NonNull
	public static ActivityLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With a null parent the root has no layout params until a container adds it.
		return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_login,null, false, bindingComponent);
	}

	/**
	 * Field getter for viewModel
	 *
	 * @return the viewModel
	 */
	@Nullable
	public LoginViewModel getViewModel() {
		// Null until setViewModel, or setVariable with id 1, is called. While it is null the
		// implementation's click handlers and text listeners do nothing. Writing the public field
		// directly skips the dirty flag and property notification that setViewModel raises.
		return viewModel;
	}

	/**
	 * Setter for the variable viewModel
	 * @param viewModel the viewModel to be set
	 */
	public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
