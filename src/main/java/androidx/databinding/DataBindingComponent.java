package androidx.databinding;

/** Written by the data-binding compiler in a Gradle build (one getter per adapter class); empty here. */
public interface DataBindingComponent {
}
