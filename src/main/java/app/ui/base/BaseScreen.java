package app.ui.base;

/**
 * Adds no members of its own. All behaviour comes from lj.a_2.
 */
public final class BaseScreen extends lj.a_2 {
}
