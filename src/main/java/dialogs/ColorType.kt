package dialogs

/**
 * Colour of a dialog's right button, chosen by the kind of action it confirms.
 */
enum class ColorType {
    BLUE,
    GRAY,
    RED
}
