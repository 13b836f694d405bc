/*
 * Empty class whose only role is to carry the data binding BindingBuildInfo annotation.
 */
package nortetor.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingMarker {
}
