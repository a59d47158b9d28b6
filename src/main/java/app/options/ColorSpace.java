package app.options;

/**
 * Possible color spaces.
 */
public enum ColorSpace {
    /**
     * Adding or reordering constants changes their ordinal values.
     */
    SRGB,
    DISPLAY_P3
}
