package di;

/**
 * ActivityRetainedCImpl extends this; one instance is shared by every ActivityComponentBuilderImpl
 * it creates.
 */
public abstract class ServiceComponentBase implements y8.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, e9.a_2 {
}
