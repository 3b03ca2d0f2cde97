package androidx.databinding;

/**
 * The binding-component interface the data-binding compiler writes for an app; the app declares no
 * binding adapters of its own, so it holds no getters. The data-binding runtime refers to it by
 * this name.
 */
public interface DataBindingComponent {
}
