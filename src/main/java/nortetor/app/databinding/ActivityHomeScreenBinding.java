package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nortetor.app.Resources2;

/**
 * Binding for the activity_home_screen layout.
 */
public abstract class ActivityHomeScreenBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Views of the layout that have an id.
	 */
	@NonNull
	public final LottieAnimationView animationView;
	@NonNull
	public final ConstraintLayout addPhotoLoader;
	@NonNull
	public final LinearLayout regLoader;
	@NonNull
	public final ProgressBar loader;
	@NonNull
	public final WebView webApps;

	/**
	 * Constructor of the databinding class.
	 */
	public ActivityHomeScreenBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, ConstraintLayout addPhotoLoader, LinearLayout regLoader, ProgressBar loader, WebView webApps) {
		// localFieldCount is the number of observable fields the subclass watches;
		// ActivityHomeScreenBindingImpl passes 0.
		super(bindingComponent, root, localFieldCount);
		// Parameter order must match the casts in ActivityHomeScreenBindingImpl, which picks each
		// view out of the bindings array by index.
		this.animationView = animationView;
		this.addPhotoLoader = addPhotoLoader;
		this.regLoader = regLoader;
		this.loader = loader;
		this.webApps = webApps;
	}

	/**
	 * This method will bind the root view from the layout and
	 * initialise the data binding class for it
	 *
	 * @param root the root view
	 * @return the binding class for the layout
	 */
	public static ActivityHomeScreenBinding bind(@NonNull View root) {
		// The default component is whatever DataBindingUtil holds globally, null when none has
		// been set.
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
	public static ActivityHomeScreenBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast assumes root was inflated from activity_home_screen; the layout id decides
		// which binding class the library builds.
		return (ActivityHomeScreenBinding)ViewDataBinding.bind(bindingComponent, root, Resources2.Layouts.activity_home_screen);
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
	public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root is not attached anywhere.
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
	public static ActivityHomeScreenBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// When attachToParent is false, parent still supplies the layout params for the root.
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
	public static ActivityHomeScreenBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
		// All inflate overloads end here or in inflateWithComponent, both keyed on
		// activity_home_screen.
		return (ActivityHomeScreenBinding)ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_home_screen, parent, attachToParent, bindingComponent);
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
	public static ActivityHomeScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With a null parent the root gets no layout params; the container that later adds it
		// decides them.
		return (ActivityHomeScreenBinding)ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_home_screen,null, false, bindingComponent);
	}

}
