package shared.app.core.timeoff.fragment;

/**
 * Holiday helper of the older upcoming-holiday card; the card only keeps an instance.
 */
public final class HolidayHelper {
}
