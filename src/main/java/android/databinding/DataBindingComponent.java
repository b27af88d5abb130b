package android.databinding;

/** What the data-binding compiler would generate: every @BindingAdapter of the app is static, so it has no members. */
public interface DataBindingComponent {
}
