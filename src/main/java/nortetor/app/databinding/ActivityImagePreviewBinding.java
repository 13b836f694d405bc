package nortetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortetor.app.Resources2;

/**
 * Binding for the activity_image_preview layout.
 */
public abstract class ActivityImagePreviewBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Views of the layout that have an id.
	 */
	@NonNull
	public final AppCompatImageView backButton;
	@NonNull
	public final RecyclerView uploadList;
	@NonNull
	public final AppCompatTextView doneText;
	@NonNull
	public final AppCompatTextView photoLabel;

	/**
	 * Constructor of the databinding class.
	 */
	public ActivityImagePreviewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, RecyclerView uploadList, AppCompatTextView doneText, AppCompatTextView photoLabel) {
		// ActivityImagePreviewBindingImpl passes 0 for localFieldCount because it observes
		// nothing.
		super(bindingComponent, root, localFieldCount);
		// Parameter order must match the casts in ActivityImagePreviewBindingImpl. doneText and
		// photoLabel share a type, so swapping them would compile and bind the wrong views.
		this.backButton = backButton;
		this.uploadList = uploadList;
		this.doneText = doneText;
		this.photoLabel = photoLabel;
	}

	/**
	 * This method will bind the root view from the layout and
	 * initialise the data binding class for it
	 *
	 * @param root the root view
	 * @return the binding class for the layout
	 */
	public static ActivityImagePreviewBinding bind(@NonNull View root) {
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
	public static ActivityImagePreviewBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast assumes root was inflated from activity_image_preview.
		return (ActivityImagePreviewBinding)ViewDataBinding.bind(bindingComponent, root, Resources2.Layouts.activity_image_preview);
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
	public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ActivityImagePreviewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
	public static ActivityImagePreviewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
		return (ActivityImagePreviewBinding)ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_image_preview, parent, attachToParent, bindingComponent);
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
	public static ActivityImagePreviewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With a null parent the root gets no layout params until a container adds it.
		return (ActivityImagePreviewBinding)ViewDataBinding.inflateInternal(inflater, Resources2.Layouts.activity_image_preview,null, false, bindingComponent);
	}

}
