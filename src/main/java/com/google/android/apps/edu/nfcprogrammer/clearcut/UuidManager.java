package com.google.android.apps.edu.nfcprogrammer.clearcut;

import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A UUID manager that maps names to IDs. Each name is given an ID generated from the hash code
 * of a random UUID the first time it is seen. Collisions between hash codes are not checked.
 */
class UuidManager {
  /**
   * The map is static and never pruned, so each name keeps the same id for the whole process and
   * entries build up over time.
   */
  private static Map<String, Integer> map = new HashMap<String, Integer>();

  /**
   * Given a name, returns the ID associated with it. A new ID is generated the first time a name
   * is seen.
   * @param userInfo information associated with the UUID
   * @return UUID for the name
   */
  public static synchronized int getUUID(String userInfo) {
    Integer result = map.get(userInfo);
    if (result == null) {
      // Ids come from a UUID hash, not a counter, so different names may collide.
      result = UUID.randomUUID().hashCode();
      map.put(userInfo, result);
      ProgrammerLogger.logd(String.format(Locale.US, "Generated unique id %d for name %s", result, userInfo));
    }
    return result;
  }
}
