package avatar;

/**
 * The background colours of initials avatars. A key (a name, an id's hash, ...) always gets the same
 * colour of the palette; a null key gets the first one.
 */
public final class AvatarColors {

    public static final AvatarColors INSTANCE = new AvatarColors();
    public static final AvatarColors Companion = INSTANCE;
    public static final AvatarColors colors = INSTANCE;
    public static final AvatarColors DEFAULT_PALETTE = INSTANCE;

    private static final int[] PALETTE = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
            0xFFD4E157, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE
    };

    private AvatarColors() {
    }

    public int colorFor(Object key) {
        if (key == null) {
            return PALETTE[0];
        }
        return PALETTE[Math.abs(key.hashCode() % PALETTE.length)];
    }

    public int getColor(Object key) {
        return colorFor(key);
    }

    public int getColorFromName(Object key) {
        return colorFor(key);
    }

    public int getBackgroundColor(Object key) {
        return colorFor(key);
    }
}
