/*
 * Turns deal schedule codes into Android string resource ids for display, using a fixed table of
 * eight codes: ALL and the seven weekdays.
 */
package co.ralbemex.offrie.ui.dealdetail;

import co.ralbemex.offrie.R;

import java.util.HashMap;
import java.util.Map;

public class DealDetailUtils {

  private static final String SCHEDULE_ALL_CODE = "ALL";
  private static final String SCHEDULE_MONDAY_CODE = "MONDAY";
  private static final String SCHEDULE_TUESDAY_CODE = "TUESDAY";
  private static final String SCHEDULE_WEDNESDAY_CODE = "WEDNESDAY";
  private static final String SCHEDULE_THURSDAY_CODE = "THURSDAY";
  private static final String SCHEDULE_FRIDAY_CODE = "FRIDAY";
  private static final String SCHEDULE_SATURDAY_CODE = "SATURDAY";
  private static final String SCHEDULE_SUNDAY_CODE = "SUNDAY";

  /**
   * Filled only in the static block below, then only read through getScheduleNameResourceId.
   */
  private static final Map<String, Integer> dealScheduleNames = new HashMap<>(8);

  static {
    dealScheduleNames.put(SCHEDULE_ALL_CODE, R.string.schedule_all);
    dealScheduleNames.put(SCHEDULE_MONDAY_CODE, R.string.schedule_monday);
    dealScheduleNames.put(SCHEDULE_TUESDAY_CODE, R.string.schedule_tuesday);
    dealScheduleNames.put(SCHEDULE_WEDNESDAY_CODE, R.string.schedule_wednesday);
    dealScheduleNames.put(SCHEDULE_THURSDAY_CODE, R.string.schedule_thursday);
    dealScheduleNames.put(SCHEDULE_FRIDAY_CODE, R.string.schedule_friday);
    dealScheduleNames.put(SCHEDULE_SATURDAY_CODE, R.string.schedule_saturday);
    dealScheduleNames.put(SCHEDULE_SUNDAY_CODE, R.string.schedule_sunday);
  }

  /**
   * <p>
   * Returns the StringResource associated to the schedule if exist, null otherwise
   * </p>
   */
  public static Integer getScheduleNameResourceId(String scheduleStatus) {
    // The lookup is exact and case-sensitive: "MONDAY" gives R.string.schedule_monday, while
    // "monday", an unknown code or null gives null. Callers must check for null before unboxing to
    // int.
    return dealScheduleNames.get(scheduleStatus);
  }
}
