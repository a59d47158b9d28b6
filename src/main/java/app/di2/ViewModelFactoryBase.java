package app.di2;

/**
 * Declares no members. It only joins two interfaces for subclasses.
 */
public abstract class ViewModelFactoryBase implements ik.c_2.a_2, kk.a_2 {
}
