package di;

/**
 * ViewModelCImpl extends this; it maps view model class names to providers.
 */
public abstract class ViewModelComponentBase implements b9.c_2.b_2, e9.a_2 {
}
