/*
 * Connects the activity_home_screen layout to its binding. The view tree is walked once, views
 * with ids are dropped into numbered slots, and the base constructor copies those slots into its
 * public fields. No variables or observed fields exist, so the pending-work state is a single flag
 * that invalidateAll sets to 1 and executeBindings resets to 0.
 */
package nortetor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nortetor.app.Resources2;

public class ActivityHomeScreenBindingImpl extends ActivityHomeScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Each value is a slot index. Slot 0 is kept for the root, so the five views take 1 to 5
        // and mapBindings is asked for 6 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Resources2.Ids.wvWebApps, 1);
        viewsWithIds.put(Resources2.Ids.pbLoader, 2);
        viewsWithIds.put(Resources2.Ids.llRegLoader, 3);
        viewsWithIds.put(Resources2.Ids.animationView, 4);
        viewsWithIds.put(Resources2.Ids.cnslAddPhotoLoader, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public	long	mDirtyFlags = -1L;

    public ActivityHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ActivityHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in viewsWithIds; for example, slot 4 is the
        // animationView id. Editing one table without the other puts the wrong view in a field or
        // fails the cast.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[5], (LinearLayout) bindings[3], (ProgressBar) bindings[2], (WebView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
